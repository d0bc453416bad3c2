/*
 * Handles the reply to a stamp request for StampActivity. On success it opens the capture screen
 * and passes on the sequence numbers. On error it shows the message and resets the activity.
 */
package com.norletro.echossQC5;

import android.content.Intent;

import com.android.tools.fd.runtime.IncrementalChange;
import com.google.zxing.client.android.CaptureActivity;

import org.json.JSONObject;

public class StampActivity$2 implements MakeStampManager.OnDataListener {
    // Instant Run 이 교체 구현을 설정하면 호출이 그쪽으로 위임됨
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0;

    public final StampActivity activity;

    public StampActivity$2(StampActivity activity) {
        this.activity = activity;
    }

    public void onSuccess(JSONObject response) throws Exception {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("onSuccess.(Lorg/json/JSONObject;)V", this, response);
            return;
        }
        // getString throws if "stpSeqNo" is missing. onSuccess passes that exception up to its
        // caller, and the capture screen is not started.
        String stpSeqNo = response.getString("stpSeqNo");
        Intent intent = new Intent(this.activity, CaptureActivity.class);
        intent.putExtra("stpSeqNo", stpSeqNo);
        intent.putExtra("stpAbbrSeqNo", this.activity.stampAbbrSeqNo);
        // Request code 1 marks the capture result when it comes back to the activity.
        this.activity.startActivityForResult(intent, 1);
    }

    public void onError(String ret, String msg) {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("onError.(Ljava/lang/String;Ljava/lang/String;)V", this, ret, msg);
            return;
        }
        // An error reply ends the flow here: the message is shown and the activity's data is
        // cleared, and no capture screen is opened.
        this.activity.popupErrorMsg(ret, msg);
        this.activity.resetData();
    }
}
