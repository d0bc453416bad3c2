/*
 * Click handler that calls resetData on the owning StampActivity to clear its state when the bound
 * view is tapped, unless $change takes the call.
 */
package com.norletro.echossQC5;

import android.view.View;

import com.android.tools.fd.runtime.IncrementalChange;

public class StampActivity$1 implements View.OnClickListener {
    // Instant Run 이 교체 구현을 설정하면 호출이 그쪽으로 위임됨
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0;

    public final StampActivity activity;

    public StampActivity$1(StampActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("onClick.(Landroid/view/View;)V", this, v);
            // Returning here stops resetData from also running after the forwarded call.
            return;
        }
        this.activity.resetData();
    }
}
