/*
 * Dialog button handler for StampActivity that clears the activity's data and then closes the
 * dialog that was clicked.
 */
package com.norletro.echossQC5;

import android.content.DialogInterface;

import com.android.tools.fd.runtime.IncrementalChange;

public class StampActivity$3 implements DialogInterface.OnClickListener {
    // Instant Run 이 교체 구현을 설정하면 호출이 그쪽으로 위임됨
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0;

    public final StampActivity activity;

    public StampActivity$3(StampActivity activity) {
        this.activity = activity;
    }

    /**
     * Every button sent to this handler is treated the same way, because the index i is never
     * read.
     */
    public void onClick(DialogInterface dialogInterface, int i) {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("onClick.(Landroid/content/DialogInterface;I)V", this, dialogInterface, new Integer(i));
            return;
        }
        this.activity.resetData();
        dialogInterface.dismiss();
    }
}
