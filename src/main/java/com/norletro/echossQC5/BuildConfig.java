package com.norletro.echossQC5;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static transient volatile IncrementalChange $change;
  public static final String APPLICATION_ID = "com.norletro.echossQC5";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final long serialVersionUID = 0L;
  public static final boolean DEBUG = Boolean.parseBoolean("true");

  public BuildConfig() {
    initInstance();
  }

  BuildConfig(Object[] data, InstantReloadException reloadException) {
    initOverride(data, reloadException);
  }

  // Instant Run entry point for invoking superclass methods by name
  public static Object access$super(BuildConfig config, String methodName, Object... args) {
    try {
      Object result;
      switch (methodName.hashCode()) {
        case -2128160755:
          result = config.super$toString();
          break;
        case -1554832987:
          config.super$finalize();
          result = null;
          break;
        case -1021472056:
          config.super$wait(((Number) args[0]).longValue());
          result = null;
          break;
        case 244142972:
          config.super$wait();
          result = null;
          break;
        case 1814730534: {
          boolean equals = config.super$equals(args[0]);
          result = new Boolean(equals);
          break;
        }
        case 2025021518:
          result = config.super$clone();
          break;
        default:
          throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
              methodName, Integer.valueOf(methodName.hashCode()), "com/onetwocm/echossQC5/BuildConfig"));
      }
      return result;
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  private void initInstance() {
    IncrementalChange change = $change;
    if (change != null) {
      Object[] initArgs = (Object[]) change._access$dispatch("init$args.([Lcom/norletro/echossQC5/BuildConfig;[Ljava/lang/Object;)Ljava/lang/Object;",
          null, new Object[0]);
      Object[] bodyArgs = (Object[]) initArgs[0];
      initOverride(initArgs, null);
      bodyArgs[0] = this;
      change._access$dispatch("init$body.(Lcom/norletro/echossQC5/BuildConfig;[Ljava/lang/Object;)V", bodyArgs);
    } else {}
  }

  private void initOverride(Object[] data, InstantReloadException reloadException) {
    try {
      String signature = (String) data[1];
      switch (signature.hashCode()) {
        case -1968665286:
          break;
        case 538167733:
          initInstance();
          break;
        default:
          throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
              signature, Integer.valueOf(signature.hashCode()), "com/onetwocm/echossQC5/BuildConfig"));
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  // Rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }

  private String super$toString() {
    return super.toString();
  }

  private void super$finalize() throws Throwable {
    super.finalize();
  }

  private void super$wait(long timeout) throws InterruptedException {
    super.wait(timeout);
  }

  private void super$wait() throws InterruptedException {
    super.wait();
  }

  private boolean super$equals(Object other) {
    return super.equals(other);
  }

  private Object super$clone() throws CloneNotSupportedException {
    return super.clone();
  }
}
