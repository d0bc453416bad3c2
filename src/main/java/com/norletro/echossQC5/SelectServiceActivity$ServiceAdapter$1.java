/*
 * Click listener for one row of SelectServiceActivity's service list, built with the adapter and
 * the row's ServiceInfo. A click copies that row's stamp region, stamp type and step type into
 * static fields of MakeStampManager, derives PATTERN_TYPE from the step type, and sets
 * AppConst.STAMP_MAX_POINT from the stamp type. It then starts InputSeqNoActivity for a result
 * with request code 0 and finishes the current activity. A loaded $change patch replaces the
 * constructor and onClick.
 */
package com.norletro.echossQC5;

import android.content.Intent;
import android.view.View;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class SelectServiceActivity$ServiceAdapter$1
  implements View.OnClickListener
{
  public static transient volatile IncrementalChange $change;
  public static final long serialVersionUID = 0L;
  /**
   * Gives access to the adapter's activity, which is used both to start the next screen and to be
   * finished.
   */
  public final SelectServiceActivity.ServiceAdapter adapter;
  /**
   * The row's values, read only when the row is clicked.
   */
  public final SelectServiceActivity.ServiceInfo data;
  
  public SelectServiceActivity$ServiceAdapter$1(SelectServiceActivity.ServiceAdapter serviceAdapter, SelectServiceActivity.ServiceInfo serviceInfo)
  {
    IncrementalChange change = $change;
    // Both fields are set before the patch check, so they hold their values on the patched path as
    // well.
    adapter = serviceAdapter;
    data = serviceInfo;
    if (change != null)
    {
      Object[] initArgs = (Object[])change.access$dispatch("init$args.([Lcom/norletro/echossQC5/SelectServiceActivity$ServiceAdapter$1;Lcom/norletro/echossQC5/SelectServiceActivity$ServiceAdapter;Lcom/norletro/echossQC5/SelectServiceActivity$ServiceInfo;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[] { null, serviceAdapter, serviceInfo, new Object[0] });
      Object[] bodyArgs = (Object[])initArgs[0];
      bodyArgs[0] = this;
      change.access$dispatch("init$body.(Lcom/norletro/echossQC5/SelectServiceActivity$ServiceAdapter$1;Lcom/norletro/echossQC5/SelectServiceActivity$ServiceAdapter;Lcom/norletro/echossQC5/SelectServiceActivity$ServiceInfo;[Ljava/lang/Object;)V", bodyArgs);
      return;
    }
  }
  
  @Override
  public void onClick(View v)
  {
    IncrementalChange change = $change;
    if (change != null)
    {
      // The patch receives this and the clicked view; no static is changed and no activity is
      // started.
      change.access$dispatch("onClick.(Landroid/view/View;)V", new Object[] { this, v });
      return;
    }
    // These fields are static and shared across the process, so each click overwrites the previous
    // row's values.
    MakeStampManager.STAMP_REGION = data.stampRegion;
    MakeStampManager.STAMP_TYPE = data.stampType;
    MakeStampManager.STEP_TYPE = data.stepType;
    // stepType and stampType must be non-null, since length() and contains() are called on them;
    // for example a stepType of 123 gives PATTERN_TYPE 3.
    MakeStampManager.PATTERN_TYPE = String.valueOf(data.stepType.length());
    // A step type of exactly 0 would otherwise give PATTERN_TYPE 1 from its length; this branch
    // forces it to 0.
    if (MakeStampManager.STEP_TYPE.equals("0")) {
      MakeStampManager.PATTERN_TYPE = "0";
    }
    // contains is a substring test: a stamp type of A74 or 76 gives 4 points, while 75 or 7 gives
    // 5.
    if ((!data.stampType.contains("74")) && (!data.stampType.contains("76"))) {
      AppConst.STAMP_MAX_POINT = 5;
    } else {
      AppConst.STAMP_MAX_POINT = 4;
    }
    // The Intent uses the adapter's activity as its Context, and every row starts the same screen.
    Intent intent = new Intent(adapter.activity, InputSeqNoActivity.class);
    adapter.activity.startActivityForResult(intent, 0);
    // finish runs right after the launch, so the selection screen is closed rather than left under
    // InputSeqNoActivity.
    adapter.activity.finish();
  }
  
  // Instant Run hook: runs the Object method picked by its descriptor's hash on the given instance
  public static Object access$super(SelectServiceActivity$ServiceAdapter$1 instance, String name, Object... args)
  {
    try
    {
      Object result;
      // Hash-keyed dispatch to the super$ helpers; a name whose hash matches no case ends in
      // default and throws InstantReloadException.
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
        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[] { name, Integer.valueOf(name.hashCode()), "com/norletro/echossQC5/SelectServiceActivity$ServiceAdapter$1" }));
      }
      return result;
    }
    catch (Throwable thrown)
    {
      // rethrow$ throws the original throwable, so callers receive it unchanged, checked or not,
      // and this throw is never actually reached.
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
