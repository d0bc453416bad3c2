/*
 * Provides one shared FormatException for reporting a barcode that was found but could not be
 * accepted because of its checksum. The static accessor and the private constructor first read the
 * volatile $change field. When that field is set, the work is forwarded through _access$dispatch
 * under a signature string and the local code is skipped. access$super and the private super$
 * helpers let forwarded code reach the inherited Throwable and Object methods of an instance,
 * picked by the hash of a signature string, and rethrow$ passes any failure on unchecked.
 */
package com.google.zxing;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

import java.io.PrintStream;
import java.io.PrintWriter;

/**
 * Thrown when a barcode was successfully detected and decoded, but
 * was not returned because its checksum feature failed.
 */
public final class ChecksumException extends ReaderException {
  // Set by the Instant Run runtime when a patched version of this class is loaded
  public static transient volatile IncrementalChange $change;

  /**
   * Created once during class initialization. getChecksumInstance hands this same object to every
   * caller, so any state set on it, such as a cause or suppressed exceptions, is seen by all of
   * them.
   */
  private static final ChecksumException instance = new ChecksumException();

  /**
   * Private, so the static field above is the only instance built here. When $change is set,
   * init$args returns an array whose first element is itself an array; this object is stored in
   * slot 0 of that inner array before init$body is dispatched, and the return then ends the
   * constructor.
   */
  private ChecksumException() {
    IncrementalChange change = $change;
    if (change != null) {
      Object[] initArgs = (Object[]) change
          ._access$dispatch("init$args.([Lcom/google/zxing/ChecksumException;[Ljava/lang/Object;)Ljava/lang/Object;",
              null, new Object[0]);
      Object[] initBodyArgs = (Object[]) initArgs[0];
      initBodyArgs[0] = this;
      change._access$dispatch("init$body.(Lcom/google/zxing/ChecksumException;[Ljava/lang/Object;)V",
          initBodyArgs);
      return;
    }
  }

  /**
   * Returns the shared instance unless $change is set, in which case the object returned by the
   * forwarded call is cast and returned instead.
   */
  public static ChecksumException getChecksumInstance() {
    IncrementalChange change = $change;
    if (change != null)
      return (ChecksumException) change
          ._access$dispatch("getChecksumInstance.()Lcom/google/zxing/ChecksumException;");
    else
      return instance;
  }

  public static final long serialVersionUID = -4672388383904189837L;

  // Constructor selected by the Instant Run runtime via the hash of the target constructor's signature
  ChecksumException(Object[] args, InstantReloadException instantReloadException) {
    try {
      // Slot 1 of args carries the signature string that chooses which constructor body applies.
      String s = (String) args[1];
      // Both accepted hashes simply break with no further work; any other string raises
      // InstantReloadException naming the string, its hash and this class.
      switch (s.hashCode()) {
        case 1177348672:
          break;
        case 1469019392:
          break;
        default:
          throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
              s, Integer.valueOf(s.hashCode()), "com/google/zxing/ChecksumException"));
      }
    } catch (Throwable undeclared$) {
      // Every throwable caught here, including the InstantReloadException built above, leaves
      // through rethrow$, so the constructor needs no throws clause.
      throw rethrow$(undeclared$);
    }
  }

  // Lets a patched class invoke the superclass implementations of this instance's methods
  public static Object access$super(ChecksumException e, String s, Object... os) {
    try {
      Object o;
      // The hash of s picks the inherited method to call; its arguments are taken from os and cast
      // to the parameter types, and void methods yield null as the result.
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
          // The primitive result is boxed so that it fits the Object return value.
          boolean equals = e.super$equals(os[0]);
          o = new Boolean(equals);
          break;
        }
        case 1821098161:
          o = e.super$fillInStackTrace();
          break;
        case 2025021518:
          o = e.super$clone();
          break;
        default:
          throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
              s, Integer.valueOf(s.hashCode()), "com/google/zxing/ChecksumException"));
      }
      return o;
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  // Rethrows any throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    // Generic erasure means the cast to T is not checked at run time, so the throwable is thrown
    // unchanged while callers need not declare it. Callers write throw rethrow$(...) and the
    // method never returns normally.
    throw (T) thrown;
  }

  /**
   * Each super$ helper calls the inherited implementation directly, skipping any override in this
   * class, so access$super can reach it by name.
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
