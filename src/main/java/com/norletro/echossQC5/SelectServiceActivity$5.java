/*
 * Runnable whose normal run sets the isFinishing field of the SelectServiceActivity it was built
 * with back to false. The flag changes on whichever thread calls run, and only when that thread
 * calls it. The constructor and run first check the static $change patch slot and, when it is set,
 * hand the call to the patch and return. access$super and the private super$ helpers let such a
 * patch call Object's methods on an instance.
 */
package com.norletro.echossQC5;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class SelectServiceActivity$5
  implements Runnable
{
  /**
   * Read at the start of the constructor and of run; while it is null, the normal bodies execute.
   */
  public static transient volatile IncrementalChange $change;
  public static final long serialVersionUID = 0L;
  public final SelectServiceActivity activity;
  
  public SelectServiceActivity$5(SelectServiceActivity selectServiceActivity)
  {
    // Read once into a local so the null check and the dispatch calls in this call agree on one
    // patch.
    IncrementalChange change = $change;
    activity = selectServiceActivity;
    if (change != null)
    {
      Object[] initArgs = (Object[])change.access$dispatch("init$args.([Lcom/norletro/echossQC5/SelectServiceActivity$5;Lcom/norletro/echossQC5/SelectServiceActivity;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[] { null, selectServiceActivity, new Object[0] });
      Object[] bodyArgs = (Object[])initArgs[0];
      bodyArgs[0] = this;
      // init$body receives element 0 of the init$args result, with this placed in its slot 0.
      change.access$dispatch("init$body.(Lcom/norletro/echossQC5/SelectServiceActivity$5;Lcom/norletro/echossQC5/SelectServiceActivity;[Ljava/lang/Object;)V", bodyArgs);
      return;
    }
  }
  
  @Override
  public void run()
  {
    IncrementalChange change = $change;
    if (change != null)
    {
      change.access$dispatch("run.()V", new Object[] { this });
      return;
    }
    // Writes the activity's field directly; no method on the activity runs here.
    activity.isFinishing = false;
  }
  
  // Instant Run hook: runs the Object method picked by its descriptor's hash on the given instance
  public static Object access$super(SelectServiceActivity$5 instance, String name, Object... args)
  {
    try
    {
      Object result;
      // Matches on the hash of the requested name; void methods yield null and equals is boxed to
      // Boolean.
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
        // args[0] is compared with this instance using Object's own equality, which is identity.
        boolean equals = instance.super$equals(args[0]);
        result = new Boolean(equals);
        break;
      case 2025021518: 
        result = instance.super$clone();
        break;
      default: 
        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[] { name, Integer.valueOf(name.hashCode()), "com/norletro/echossQC5/SelectServiceActivity$5" }));
      }
      return result;
    }
    catch (Throwable thrown)
    {
      // The caught throwable is rethrown as is; rethrow$ never returns, so this throw only
      // satisfies the compiler.
      throw rethrow$(thrown);
    }
  }
  
  // Rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown)
    throws T
  {
    // Erasure removes the cast to T at run time, letting checked throwables pass without being
    // declared.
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
