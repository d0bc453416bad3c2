/*
 * Provides one shared FormatException for reporting a barcode that was found but rejected because
 * its format was wrong. getFormatInstance and the private constructor consult the volatile $change
 * field first. When it is set, they forward to the dispatcher under a signature string and skip
 * their own body. access$super maps the hash of a signature string to a private super$ helper,
 * which calls the inherited Throwable or Object method. All failures are sent through rethrow$ so
 * that they propagate unchecked.
 */
package com.google.zxing;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

import java.io.PrintStream;
import java.io.PrintWriter;

/**
 * Thrown when a barcode was successfully detected and decoded, but
 * was not returned because of a problem with its format.
 */
public final class FormatException extends ReaderException {
  // Set by the Instant Run runtime when a patched version of this class is loaded
  public static transient volatile IncrementalChange $change;

  /**
   * Built once when the class initializes. Every call to getFormatInstance returns this object, so
   * a cause or suppressed exception added by one caller is visible to all the others.
   */
  private static final FormatException instance = new FormatException();

  /**
   * Private, so no other instance is made outside the forwarded path. When $change is set, this
   * object is placed in slot 0 of the inner array from init$args, init$body is dispatched, and the
   * constructor returns without further work.
   */
  private FormatException() {
    IncrementalChange change = $change;
    if (change != null) {
      Object[] initArgs = (Object[]) change
          ._access$dispatch("init$args.([Lcom/google/zxing/FormatException;[Ljava/lang/Object;)Ljava/lang/Object;",
              null, new Object[0]);
      Object[] initBodyArgs = (Object[]) initArgs[0];
      initBodyArgs[0] = this;
      change._access$dispatch("init$body.(Lcom/google/zxing/FormatException;[Ljava/lang/Object;)V",
          initBodyArgs);
      return;
    }
  }

  /**
   * Returns the shared instance, or, while $change is set, the object produced by the forwarded
   * call, cast to this type.
   */
  public static FormatException getFormatInstance() {
    IncrementalChange change = $change;
    if (change != null)
      return (FormatException) change
          ._access$dispatch("getFormatInstance.()Lcom/google/zxing/FormatException;");
    else
      return instance;
  }

  public static final long serialVersionUID = 3418135675618108055L;

  // Constructor selected by the Instant Run runtime via the hash of the target constructor's signature
  FormatException(Object[] args, InstantReloadException instantReloadException) {
    try {
      // The signature string in args[1] selects the constructor body. Only its two accepted hashes
      // pass, and any other string raises InstantReloadException that names the string, its hash
      // and this class.
      String s = (String) args[1];
      switch (s.hashCode()) {
        case 117189196:
          break;
        case 1469019392:
          break;
        default:
          throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
              s, Integer.valueOf(s.hashCode()), "com/google/zxing/FormatException"));
      }
    } catch (Throwable undeclared$) {
      // Any throwable, including the InstantReloadException above, is rethrown unchecked, so the
      // constructor declares nothing.
      throw rethrow$(undeclared$);
    }
  }

  // Lets a patched class invoke the superclass implementations of this instance's methods
  public static Object access$super(FormatException e, String s, Object... os) {
    try {
      Object o;
      // The hash of s picks the inherited method. Arguments are cast from os in order, and void
      // methods return null.
      switch (s.hashCode()) {
        case -2128160755:
          o = e.super$toString();
          break;
        case -1554832987:
          e.super$finalize();
          o = null;
          break;
        case -1021472056:
          e.super$wait(((Number) os[0]).longValue());
          o = null;
          break;
        case -947073615:
          e.super$printStackTrace();
          o = null;
          break;
        case -926732344:
          o = e.super$getMessage();
          break;
        case -900819737:
          e.super$setStackTrace((StackTraceElement[]) os[0]);
          o = null;
          break;
        case -796114471:
          e.super$addSuppressed((Throwable) os[0]);
          o = null;
          break;
        case -600859878:
          o = e.super$initCause((Throwable) os[0]);
          break;
        case -192100763:
          o = e.super$getSuppressed();
          break;
        case -98975329:
          o = e.super$getCause();
          break;
        case 244142972:
          e.super$wait();
          o = null;
          break;
        case 485227564:
          e.super$printStackTrace((PrintWriter) os[0]);
          o = null;
          break;
        case 1083380861:
          o = e.super$getStackTrace();
          break;
        case 1405970615:
          o = e.super$getLocalizedMessage();
          break;
        case 1575049727:
          e.super$printStackTrace((PrintStream) os[0]);
          o = null;
          break;
        case 1814730534: {
          boolean equals = e.super$equals(os[0]);
          // The result is boxed so that the equals outcome can travel as an Object.
          o = new Boolean(equals);
          break;
        }
        case 1821098161:
          o = e.super$fillInStackTrace();
          break;
        case 2025021518:
          o = e.super$clone();
          break;
        // An unrecognized signature string ends here with InstantReloadException.
        default:
          throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
              s, Integer.valueOf(s.hashCode()), "com/google/zxing/FormatException"));
      }
      return o;
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  // Rethrows any throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    // The cast to T is erased and never checked, so the caught throwable propagates unchanged, and
    // the method never returns a value.
    throw (T) thrown;
  }

  /**
   * Each helper invokes the inherited method directly, so access$super gets the
   * ReaderException-or-higher behaviour and not any override in this class.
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

  private void super$printStackTrace() {
    super.printStackTrace();
  }

  private String super$getMessage() {
    return super.getMessage();
  }

  private void super$setStackTrace(StackTraceElement[] p0) {
    super.setStackTrace(p0);
  }

  private void super$addSuppressed(Throwable p0) {
    super.addSuppressed(p0);
  }

  private Throwable super$initCause(Throwable p0) {
    return super.initCause(p0);
  }

  private Throwable[] super$getSuppressed() {
    return super.getSuppressed();
  }

  private Throwable super$getCause() {
    return super.getCause();
  }

  private void super$wait() throws InterruptedException {
    super.wait();
  }

  private void super$printStackTrace(PrintWriter p0) {
    super.printStackTrace(p0);
  }

  private StackTraceElement[] super$getStackTrace() {
    return super.getStackTrace();
  }

  private String super$getLocalizedMessage() {
    return super.getLocalizedMessage();
  }

  private void super$printStackTrace(PrintStream p0) {
    super.printStackTrace(p0);
  }

  private boolean super$equals(Object p0) {
    return super.equals(p0);
  }

  private Throwable super$fillInStackTrace() {
    return super.fillInStackTrace();
  }

  private Object super$clone() throws CloneNotSupportedException {
    return super.clone();
  }
}
