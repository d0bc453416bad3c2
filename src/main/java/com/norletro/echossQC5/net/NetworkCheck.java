/*
 * Reports whether the device has a connected Wi-Fi or mobile network by asking ConnectivityManager
 * about each network type in turn. isAvailable tries Wi-Fi first and checks mobile only when Wi-Fi
 * is not connected. Every method first reads the shared static $change; when it is non-null, the
 * call goes to its _access$dispatch with a signature string, and that result replaces the local
 * body. The remaining members send constructor and superclass calls through the same mechanism.
 */
package com.norletro.echossQC5.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class NetworkCheck {
  /**
   * When non-null, methods hand their work to this object instead of running their own bodies;
   * volatile means a value set on another thread is seen here.
   */
  public static transient volatile IncrementalChange $change;
  public static final long serialVersionUID = 0L;

  public NetworkCheck() {
    init$0();
  }

  /**
   * 判断网络是否可用
   */
  public static boolean isAvailable(Context mContext) {
    boolean isAvailable = false;
    IncrementalChange localIncrementalChange = $change;
    if (localIncrementalChange != null) {
      isAvailable = ((Boolean) localIncrementalChange._access$dispatch("isAvailable.(Landroid/content/Context;)Z", new Object[]{mContext})).booleanValue();
    } else {
      // The mobile network is queried only if Wi-Fi reports false, so a connected Wi-Fi skips the
      // second lookup.
      if (IsWifiAvailable(mContext)) {
        isAvailable = true;
      } else if (Is3GAvailable(mContext)) {
        isAvailable = true;
      }
    }
    return isAvailable;
  }

  /**
   * 判断WIFI网络是否可用
   */
  private static boolean IsWifiAvailable(Context mContext) {
    boolean isAvailable = false;
    IncrementalChange localIncrementalChange = $change;
    if (localIncrementalChange != null) {
      isAvailable = ((Boolean) localIncrementalChange._access$dispatch("IsWifiAvailable.(Landroid/content/Context;)Z", new Object[]{mContext})).booleanValue();
    } else {
      // A null ConnectivityManager, or any exception thrown by the query, leaves the result false
      // instead of passing the failure to the caller.
      ConnectivityManager connectivity = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
      if (connectivity != null) {
        try {
          NetworkInfo info = connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
          // Both conditions must hold, so a network that exists but is not yet connected counts as
          // unavailable.
          if (info != null && info.isAvailable() && info.isConnected()) {
            isAvailable = true;
          }
        } catch (Exception e) {
        }
      }
    }
    return isAvailable;
  }

  /**
   * 判断3G网络是否可用
   */
  private static boolean Is3GAvailable(Context mContext) {
    boolean isAvailable = false;
    IncrementalChange localIncrementalChange = $change;
    if (localIncrementalChange != null) {
      isAvailable = ((Boolean) localIncrementalChange._access$dispatch("Is3GAvailable.(Landroid/content/Context;)Z", new Object[]{mContext})).booleanValue();
    } else {
      ConnectivityManager connectivity = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
      if (connectivity != null) {
        try {
          // Same steps as the Wi-Fi check but for TYPE_MOBILE, so a connected cellular network of
          // any generation returns true.
          NetworkInfo info = connectivity.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
          if (info != null && info.isAvailable() && info.isConnected()) {
            isAvailable = true;
          }
        } catch (Exception e) {
        }
      }
    }
    return isAvailable;
  }

  NetworkCheck(Object[] args, InstantReloadException exception) {
    init$1(args, exception);
  }

  /**
   * Picks the superclass method by the hash code of name and calls it through the private super$
   * helpers; a name with no matching case throws InstantReloadException giving the name and its
   * hash.
   */
  public static Object access$super(NetworkCheck check, String name, Object... args) {
    try {
      Object result;
      switch (name.hashCode()) {
        case -2128160755:
          result = check.super$toString();
          break;
        case -1554832987:
          check.super$finalize();
          result = null;
          break;
        case -1021472056:
          check.super$wait(((Number) args[0]).longValue());
          result = null;
          break;
        case 244142972:
          check.super$wait();
          result = null;
          break;
        case 1814730534: {
          boolean equals = check.super$equals(args[0]);
          // Boxes the primitive so every case yields an Object.
          result = new Boolean(equals);
          break;
        }
        case 2025021518:
          result = check.super$clone();
          break;
        default:
          throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
              name, Integer.valueOf(name.hashCode()), "com/onetwocm/echossQC5/net/NetworkCheck"));
      }
      return result;
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  private void init$0() {
    IncrementalChange localIncrementalChange = $change;
    if (localIncrementalChange != null) {
      // Gets constructor arguments from the delegate; args[0] holds the array later passed to the
      // body dispatch, with this placed in its slot 0.
      Object[] args = (Object[]) localIncrementalChange._access$dispatch("init$args.([Lcom/norletro/echossQC5/net/NetworkCheck;[Ljava/lang/Object;)Ljava/lang/Object;",
          null, new Object[0]);
      Object[] bodyArgs = (Object[]) args[0];
      init$1(args, null);
      bodyArgs[0] = this;
      localIncrementalChange._access$dispatch("init$body.(Lcom/norletro/echossQC5/net/NetworkCheck;[Ljava/lang/Object;)V", bodyArgs);
    }
  }

  private void init$1(Object[] args, InstantReloadException exception) {
    try {
      String name = (String) args[1];
      // args[1] names the constructor to run: one case does nothing, the other runs init$0, and
      // any other name throws.
      switch (name.hashCode()) {
        case -1968665286:
          break;
        case -1531630059:
          init$0();
          break;
        default:
          throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
              name, Integer.valueOf(name.hashCode()), "com/onetwocm/echossQC5/net/NetworkCheck"));
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * The unchecked cast to T lets a checked Throwable leave methods that do not declare it; the
   * RuntimeException return type only lets callers write throw before the call.
   */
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
