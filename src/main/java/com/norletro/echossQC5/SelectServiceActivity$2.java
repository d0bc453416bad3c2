/*
 * Click listener that calls reqEQ1010 on the SelectServiceActivity it was built with, and does
 * nothing else on its normal path. The constructor and onClick first read the static $change patch
 * slot and, when it is set, forward their arguments to the patch and return early. access$super,
 * backed by the private super$ helpers, gives a loaded patch a way to run Object's own methods on
 * an instance.
 */
package com.norletro.echossQC5;

import android.view.View;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

/**
 * Click handler that reloads the owning activity's product list.
 */
public class SelectServiceActivity$2
  implements View.OnClickListener
{
  /**
   * Null unless a patch has been loaded, in which case it takes over both the constructor and
   * onClick.
   */
  public static transient volatile IncrementalChange $change;
  public static final long serialVersionUID = 0L;
  public final SelectServiceActivity activity;
  
  public SelectServiceActivity$2(SelectServiceActivity selectServiceActivity)
  {
    // The activity field is assigned before the patch check, so it is set on both the patched and
    // the normal path.
    IncrementalChange change = $change;
    activity = selectServiceActivity;
    if (change != null)
    {
      // init$args yields an array whose element 0 is the argument array for init$body; its slot 0
      // is overwritten with this before init$body is dispatched.
      Object[] initArgs = (Object[])change.access$dispatch("init$args.([Lcom/norletro/echossQC5/SelectServiceActivity$2;Lcom/norletro/echossQC5/SelectServiceActivity;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[] { null, selectServiceActivity, new Object[0] });
      Object[] bodyArgs = (Object[])initArgs[0];
      bodyArgs[0] = this;
      change.access$dispatch("init$body.(Lcom/norletro/echossQC5/SelectServiceActivity$2;Lcom/norletro/echossQC5/SelectServiceActivity;[Ljava/lang/Object;)V", bodyArgs);
      return;
    }
  }
  
  @Override
  public void onClick(View v)
  {
    IncrementalChange change = $change;
    if (change != null)
    {
      // The patch receives this as its first argument followed by the clicked view.
      change.access$dispatch("onClick.(Landroid/view/View;)V", new Object[] { this, v });
      return;
    }
    // The clicked view is not passed on; the click always triggers the same request on the
    // captured activity.
    activity.reqEQ1010();
  }
  
  // Instant Run hook: runs the Object method picked by its descriptor's hash on the given instance
  public static Object access$super(SelectServiceActivity$2 instance, String name, Object... args)
  {
    try
    {
      Object result;
      // Dispatch is by hash of the name only; each case calls one super$ helper and methods
      // returning void yield null.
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
        // Any name whose hash matches none of the cases above ends here with an
        // InstantReloadException.
        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[] { name, Integer.valueOf(name.hashCode()), "com/norletro/echossQC5/SelectServiceActivity$2" }));
      }
      return result;
    }
    catch (Throwable thrown)
    {
      // Rethrows the caught throwable unchanged; rethrow$ itself throws, so nothing is ever
      // returned from it.
      throw rethrow$(thrown);
    }
  }
  
  // Rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown)
    throws T
  {
    // The unchecked cast to T is erased at run time, which lets a checked exception escape without
    // a throws clause.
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
