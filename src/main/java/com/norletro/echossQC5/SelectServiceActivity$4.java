/*
 * Receives the reply to the product-list request made through MakeStampManager and fills
 * SelectServiceActivity's service list from it. An error reply, or a reply without a prdtList key,
 * ends in a popup through the activity's popupErrorMsg and leaves the list as it was. Otherwise
 * the list is emptied, each prdtList entry is turned into a ServiceInfo and appended, and the
 * activity's adapter is told the data changed. A loaded $change patch replaces the constructor and
 * both callbacks.
 */
package com.norletro.echossQC5;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectServiceActivity$4
  implements MakeStampManager.OnDataListener
{
  public static transient volatile IncrementalChange $change;
  public static final long serialVersionUID = 0L;
  /**
   * The activity owns the service list, the adapter and the error popup that both callbacks act
   * on.
   */
  public final SelectServiceActivity activity;
  
  public SelectServiceActivity$4(SelectServiceActivity selectServiceActivity)
  {
    IncrementalChange change = $change;
    activity = selectServiceActivity;
    if (change != null)
    {
      Object[] initArgs = (Object[])change.access$dispatch("init$args.([Lcom/norletro/echossQC5/SelectServiceActivity$4;Lcom/norletro/echossQC5/SelectServiceActivity;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[] { null, selectServiceActivity, new Object[0] });
      Object[] bodyArgs = (Object[])initArgs[0];
      bodyArgs[0] = this;
      change.access$dispatch("init$body.(Lcom/norletro/echossQC5/SelectServiceActivity$4;Lcom/norletro/echossQC5/SelectServiceActivity;[Ljava/lang/Object;)V", bodyArgs);
      return;
    }
  }
  
  @Override
  public void onError(String errorCode, String message)
  {
    IncrementalChange change = $change;
    if (change != null)
    {
      // Arguments go to the patch as this, error code, message; the popup below is skipped.
      change.access$dispatch("onError.(Ljava/lang/String;Ljava/lang/String;)V", new Object[] { this, errorCode, message });
      return;
    }
    // The error code and message are shown as received, with no change.
    activity.popupErrorMsg(errorCode, message);
  }
  
  @Override
  public void onSuccess(JSONObject jsonObject)
    throws Exception
  {
    IncrementalChange change = $change;
    if (change != null)
    {
      change.access$dispatch("onSuccess.(Lorg/json/JSONObject;)V", new Object[] { this, jsonObject });
      return;
    }
    // Checked before clearing, so a reply without the key keeps the previously shown entries on
    // screen.
    if (!jsonObject.has("prdtList"))
    {
      // This case and the parse failure below both use XXX as the popup's error code.
      activity.popupErrorMsg("XXX", "prdtList가 없습니다.");
      return;
    }
    try
    {
      // The list is cleared before parsing; a JSONException part way through leaves it holding
      // only the entries already added.
      activity.getServiceList().clear();
      // Only JSONException is caught below; any other exception thrown by the ServiceInfo
      // constructor or the adapter leaves through this method's throws Exception clause.
      JSONArray prdtList = jsonObject.getJSONArray("prdtList");
      int i = 0;
      // Entries are appended in array order; for example a three-entry array gives i = 0, 1, 2 and
      // a list of size 3, while an empty array leaves the list empty and still notifies the
      // adapter.
      while (i < prdtList.length())
      {
        JSONObject serviceInfoObj = prdtList.getJSONObject(i);
        // ServiceInfo is an inner class of SelectServiceActivity, so it is built with the activity
        // as its outer instance and reads its fields from the JSON entry.
        SelectServiceActivity.ServiceInfo serviceInfo = activity.new ServiceInfo(serviceInfoObj);
        activity.getServiceList().add(serviceInfo);
        i += 1;
      }
      // A single notification after the whole loop, rather than one per entry, refreshes the list
      // view once.
      activity.getServiceAdapter().notifyDataSetChanged();
      return;
    }
    catch (JSONException e)
    {
      e.printStackTrace();
      // The adapter is still notified so the view matches the list, which was cleared and possibly
      // partly refilled before the failure.
      activity.getServiceAdapter().notifyDataSetChanged();
      activity.popupErrorMsg("XXX", "EQ1010 - JSONException");
      return;
    }
  }
  
  // Instant Run hook: runs the Object method picked by its descriptor's hash on the given instance
  public static Object access$super(SelectServiceActivity$4 instance, String name, Object... args)
  {
    // Each case runs one Object method through a super$ helper; a name with an unknown hash
    // reaches default and throws InstantReloadException.
    try
    {
      Object result;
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
        // The message carries the requested name, its hash and this class's internal name.
        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[] { name, Integer.valueOf(name.hashCode()), "com/norletro/echossQC5/SelectServiceActivity$4" }));
      }
      return result;
    }
    catch (Throwable thrown)
    {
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
