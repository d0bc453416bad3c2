/*
 * Click listener that asks the SelectServiceActivity captured at construction to show its settings
 * by calling showSetting. When the static $change field holds an Instant Run patch, the
 * constructor and onClick pass their arguments to that patch and return without running their own
 * bodies. access$super and the private super$ helpers let such a patch call Object's toString,
 * equals, clone, wait and finalize on an instance.
 */
package com.norletro.echossQC5;

import android.view.View;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class SelectServiceActivity$1
  implements View.OnClickListener
{
  /**
   * Patch slot checked at the start of the constructor and of onClick; while it is null the class
   * runs its own code.
   */
  public static transient volatile IncrementalChange $change;
  public static final long serialVersionUID = 0L;
  public final SelectServiceActivity activity;
  
  public SelectServiceActivity$1(SelectServiceActivity selectServiceActivity)
  {
    // The volatile field is read once into a local, so the null check and the dispatch calls below
    // use the same patch even if the field changes during the call.
    IncrementalChange change = $change;
    activity = selectServiceActivity;
    if (change != null)
    {
      // The patch's init$args call returns an array whose first element becomes the argument array
      // for init$body, with slot 0 then replaced by this.
      Object[] initArgs = (Object[])change.access$dispatch("init$args.([Lcom/norletro/echossQC5/SelectServiceActivity$1;Lcom/norletro/echossQC5/SelectServiceActivity;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[] { null, selectServiceActivity, new Object[0] });
      Object[] bodyArgs = (Object[])initArgs[0];
      bodyArgs[0] = this;
      change.access$dispatch("init$body.(Lcom/norletro/echossQC5/SelectServiceActivity$1;Lcom/norletro/echossQC5/SelectServiceActivity;[Ljava/lang/Object;)V", bodyArgs);
      return;
    }
  }
  
  @Override
  public void onClick(View v)
  {
    IncrementalChange change = $change;
    if (change != null)
    {
      change.access$dispatch("onClick.(Landroid/view/View;)V", new Object[] { this, v });
      return;
    }
    // Reached only when no patch is loaded.
    activity.showSetting();
  }
  
  // Instant Run hook: runs the Object method picked by its descriptor's hash on the given instance
  public static Object access$super(SelectServiceActivity$1 instance, String name, Object... args)
  {
    try
    {
      Object result;
      // Chooses the method by String.hashCode of the requested name; a hash matching no case falls
      // to default, which throws InstantReloadException naming the string, its hash and this
      // class.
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
        // equals returns a primitive, so it is boxed here because every case must produce an
        // Object.
        result = new Boolean(equals);
        break;
      case 2025021518: 
        result = instance.super$clone();
        break;
      default: 
        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[] { name, Integer.valueOf(name.hashCode()), "com/norletro/echossQC5/SelectServiceActivity$1" }));
      }
      return result;
    }
    catch (Throwable thrown)
    {
      // rethrow$ never returns normally, so this throw only satisfies the compiler; the caught
      // throwable reaches the caller as is, checked or not, without wrapping.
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
