/*
 * Receives the outcome of EchossManager initialisation for SelectServiceActivity. On success it
 * shows a short toast and switches the manager's stamping delay off with
 * applyStampingDelay(false); on failure it shows a short toast carrying the error code in brackets
 * followed by the error message. The activity serves only as the Context for these toasts. A
 * loaded $change patch takes over the constructor and both callbacks, forwarding their arguments
 * and returning early, and access$super lets that patch reach Object's methods on an instance.
 */
package com.norletro.echossQC5;

import android.widget.Toast;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.nortadex.echosdk.EchossManager;

public class SelectServiceActivity$3
  implements EchossManager.OnEchossManagerListener
{
  /**
   * Patch slot consulted first by the constructor, OnInit and OnInitError; null means each runs
   * its own body.
   */
  public static transient volatile IncrementalChange $change;
  public static final long serialVersionUID = 0L;
  public final SelectServiceActivity activity;
  
  public SelectServiceActivity$3(SelectServiceActivity selectServiceActivity)
  {
    IncrementalChange change = $change;
    activity = selectServiceActivity;
    if (change != null)
    {
      // Element 0 of the array returned by init$args is reused as the init$body argument array
      // after its slot 0 is set to this.
      Object[] initArgs = (Object[])change.access$dispatch("init$args.([Lcom/norletro/echossQC5/SelectServiceActivity$3;Lcom/norletro/echossQC5/SelectServiceActivity;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[] { null, selectServiceActivity, new Object[0] });
      Object[] bodyArgs = (Object[])initArgs[0];
      bodyArgs[0] = this;
      change.access$dispatch("init$body.(Lcom/norletro/echossQC5/SelectServiceActivity$3;Lcom/norletro/echossQC5/SelectServiceActivity;[Ljava/lang/Object;)V", bodyArgs);
      return;
    }
  }
  
  @Override
  public void OnInit(String crdlUseTyp, String locUseTyp)
  {
    IncrementalChange change = $change;
    if (change != null)
    {
      // Both type strings are forwarded to the patch unchanged, after this.
      change.access$dispatch("OnInit.(Ljava/lang/String;Ljava/lang/String;)V", new Object[] { this, crdlUseTyp, locUseTyp });
      return;
    }
    Toast.makeText(activity, "echoss SDK 초기화 성공!", Toast.LENGTH_SHORT).show();
    // The stamping delay is changed only on successful initialisation; OnInitError leaves the
    // manager's settings untouched.
    EchossManager.applyStampingDelay(false);
  }
  
  @Override
  public void OnInitError(String errorCode, String errorMsg)
  {
    IncrementalChange change = $change;
    if (change != null)
    {
      // The patch gets this, then the error code and message, and the toast below is skipped.
      change.access$dispatch("OnInitError.(Ljava/lang/String;Ljava/lang/String;)V", new Object[] { this, errorCode, errorMsg });
      return;
    }
    // Example: code E01 with message timeout gives a second toast line reading "[E01] timeout".
    Toast.makeText(activity, "echoss SDK 초기화 실패!\n[" + errorCode + "] " + errorMsg, Toast.LENGTH_SHORT).show();
  }
  
  // Instant Run hook: runs the Object method picked by its descriptor's hash on the given instance
  public static Object access$super(SelectServiceActivity$3 instance, String name, Object... args)
  {
    try
    {
      Object result;
      // Switch on the hash of the requested name; the matching case calls the corresponding super$
      // helper and void results become null.
      switch (name.hashCode())
      {
      case -2128160755: 
        result = instance.super$toString();
        break;
      case -1554832987: 
        instance.super$finalize();
        result = null;
        break;
      case -1021472056: 
        instance.super$wait(((Number)args[0]).longValue());
        result = null;
        break;
      case 244142972: 
        instance.super$wait();
        result = null;
        break;
      case 1814730534: 
        boolean equals = instance.super$equals(args[0]);
        result = new Boolean(equals);
        break;
      case 2025021518: 
        result = instance.super$clone();
        break;
      default: 
        // Reached for any name whose hash matches no case; the message lists the name, its hash
        // and this class.
        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[] { name, Integer.valueOf(name.hashCode()), "com/norletro/echossQC5/SelectServiceActivity$3" }));
      }
      return result;
    }
    catch (Throwable thrown)
    {
      // rethrow$ throws the original throwable, so callers see it unwrapped; the throw keyword
      // here only satisfies the compiler.
      throw rethrow$(thrown);
    }
  }
  
  // Rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown)
    throws T
  {
    throw (T)thrown;
  }
  
  private String super$toString()
  {
    return super.toString();
  }
  
  private void super$finalize()
    throws Throwable
  {
    super.finalize();
  }
  
  private void super$wait(long timeout)
    throws InterruptedException
  {
    super.wait(timeout);
  }
  
  private void super$wait()
    throws InterruptedException
  {
    super.wait();
  }
  
  private boolean super$equals(Object other)
  {
    return super.equals(other);
  }
  
  private Object super$clone()
    throws CloneNotSupportedException
  {
    return super.clone();
  }
}
