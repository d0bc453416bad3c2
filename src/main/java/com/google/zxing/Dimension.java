/*
 * Holds a width and height, both checked to be zero or more, with value-based equals and hashCode
 * and a compact text form. Every constructor and method first checks the volatile $change field.
 * If that field is set, the call is forwarded with its signature string, and that result replaces
 * the local logic. access$super and the private super$ helpers expose the inherited Object methods
 * to forwarded code, and rethrow$ passes any throwable on unchecked.
 */
package com.google.zxing;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

/**
 * Simply encapsulates a width and height.
 */
public final class Dimension {
  // Set by the Instant Run runtime when a patched version of this class is loaded
  public static transient volatile IncrementalChange $change;

  /**
   * Assigned only in the constructor and never changed afterwards by the code here.
   */
  private int width;
  private int height;

  public Dimension(int width, int height) {
    IncrementalChange change = $change;
    if (change != null) {
      // The int arguments are boxed as Integer for init$args. Slot 0 of the returned inner array
      // receives this before init$body runs. The early return skips the range check and the field
      // assignments below.
      Object[] initArgs = (Object[]) change
          ._access$dispatch("init$args.([Lcom/google/zxing/Dimension;II[Ljava/lang/Object;)Ljava/lang/Object;", null,
              new Integer(width), new Integer(height), new Object[0]);
      Object[] initBodyArgs = (Object[]) initArgs[0];
      initBodyArgs[0] = this;
      change._access$dispatch("init$body.(Lcom/google/zxing/Dimension;II[Ljava/lang/Object;)V",
          initBodyArgs);
      return;
    }

    // Negative sizes are rejected with no message. Zero is allowed, so a 0x0 Dimension is valid.
    if (width < 0 || height < 0) {
      throw new IllegalArgumentException();
    }
    this.width = width;
    this.height = height;
  }

  public int getWidth() {
    IncrementalChange change = $change;
    if (change != null)
      return ((Number) change._access$dispatch("getWidth.()I", this)).intValue();
    else
      return width;
  }

  public int getHeight() {
    IncrementalChange change = $change;
    if (change != null)
      return ((Number) change._access$dispatch("getHeight.()I", this)).intValue();
    else
      return height;
  }

  @Override
  public boolean equals(Object other) {
    IncrementalChange change = $change;
    if (change != null)
      return ((Boolean) change._access$dispatch("equals.(Ljava/lang/Object;)Z", this, other))
          .booleanValue();
    else {
      // instanceof is false for null and for every other type, so both cases give false. Otherwise
      // the result is true only when width and height both match.
      if (other instanceof Dimension) {
        Dimension d = (Dimension) other;
        return width == d.width && height == d.height;
      }
      return false;
    }
  }

  /**
   * Consistent with equals, because it depends only on width and height; for example, a 3x4
   * Dimension hashes to 3 * 32713 + 4 = 98143.
   */
  @Override
  public int hashCode() {
    IncrementalChange change = $change;
    if (change != null)
      return ((Number) change._access$dispatch("hashCode.()I", this)).intValue();
    else
      return width * 32713 + height;
  }

  /**
   * Writes width, the letter x, then height, so a 640 by 480 Dimension prints as 640x480.
   */
  @Override
  public String toString() {
    IncrementalChange change = $change;
    if (change != null)
      return (String) change._access$dispatch("toString.()Ljava/lang/String;", this);
    else
      return width + "x" + height;
  }

  public static final long serialVersionUID = 0L;

  // Constructor selected by the Instant Run runtime via the hash of the target constructor's signature
  Dimension(Object[] args, InstantReloadException instantReloadException) {
    try {
      // args[1] is the signature string. Only the two accepted hashes pass, and any other string
      // raises InstantReloadException naming the string and this class.
      String s = (String) args[1];
      switch (s.hashCode()) {
        case -1968665286:
          break;
        case -1715176902:
          break;
        default:
          throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
              s, Integer.valueOf(s.hashCode()), "com/google/zxing/Dimension"));
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  // Lets a patched class invoke the superclass implementations of this instance's methods
  public static Object access$super(Dimension dimension, String s, Object... os) {
    try {
      Object o;
      // Only the inherited Object methods are routed here. An unmatched hash raises
      // InstantReloadException, and each failure leaves through rethrow$.
      switch (s.hashCode()) {
        case -2128160755:
          o = dimension.super$toString();
          break;
        case -1554832987:
          dimension.super$finalize();
          o = null;
          break;
        case -1021472056:
          dimension.super$wait(((Number) os[0]).longValue());
          o = null;
          break;
        case 244142972:
          dimension.super$wait();
          o = null;
          break;
        case 1814730534: {
          boolean equals = dimension.super$equals(os[0]);
          // Boxed so that the boolean can be returned as Object.
          o = new Boolean(equals);
          break;
        }
        case 2025021518:
          o = dimension.super$clone();
          break;
        default:
          throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
              s, Integer.valueOf(s.hashCode()), "com/google/zxing/Dimension"));
      }
      return o;
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  // Rethrows any throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    // Erasure leaves the cast to T unchecked, so the original throwable is thrown as is; the
    // RuntimeException return type only lets callers write throw rethrow$(...).
    throw (T) thrown;
  }

  /**
   * These helpers call the Object implementations directly for access$super, bypassing the
   * overrides of toString and equals above.
   */
  private String super$toString() {
    return super.toString();
  }

  private void super$finalize() throws Throwable {
    super.finalize();
  }

  private void super$wait(long p0) throws InterruptedException {
    super.wait(p0);
  }

  private void super$wait() throws InterruptedException {
    super.wait();
  }

  private boolean super$equals(Object p0) {
    return super.equals(p0);
  }

  private Object super$clone() throws CloneNotSupportedException {
    return super.clone();
  }
}
