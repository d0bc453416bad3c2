/*
 * Handles the activity's submit click by checking the length of editDigit's text. Short input
 * brings up the same error alert as InputSeqNoActivity$1, with InputSeqNoActivity$2$1 as its
 * button listener. Input of enough length starts StampActivity for a result with request code 1.
 * On that path it first writes the spinner position into the static
 * MakeStampManager.STAMP_SEQ_FIRST_NO, so this shared state is set before the next activity
 * starts.
 */
package com.norletro.echossQC5;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class InputSeqNoActivity$2 implements View.OnClickListener{
    
    public static transient volatile    IncrementalChange     $change          = null;
    public static final                 long                  serialVersionUID = 0L;
    /**
     * Source of editDigit, spinnerCap and the context used to build the alert and launch
     * StampActivity.
     */
    public final                        InputSeqNoActivity    activity;

    public InputSeqNoActivity$2(final InputSeqNoActivity activity) {
        IncrementalChange change = $change;
        this.activity = activity;
        // Instant Run hook: lets a hot-swapped patch run its own constructor body
        if (change != null) {
            // The patch's init$args result carries the init$body arguments, and slot 0 is set to
            // this before the body call.
            Object[] initArgs = (Object[]) change.access$dispatch("init$args.([Lcom/norletro/echossQC5/InputSeqNoActivity$2;Lcom/norletro/echossQC5/InputSeqNoActivity;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[]{null, activity, new Object[0]});
            Object[] bodyArgs = (Object[]) initArgs[0];
            bodyArgs[0] = this;
            change.access$dispatch("init$body.(Lcom/norletro/echossQC5/InputSeqNoActivity$2;Lcom/norletro/echossQC5/InputSeqNoActivity;[Ljava/lang/Object;)V", bodyArgs);
        }
    }

    public void onClick(final View view) {
        IncrementalChange change = $change;
        if (change != null) {
            change.access$dispatch("onClick.(Landroid/view/View;)V", new Object[]{this, view});
        } else {
            final String number = this.activity.editDigit.getText().toString();
            // Input equal to or longer than the required length passes. For a required length of
            // 4, "123" raises the alert and "1234" continues.
            if (number.length() < AppConst.STAMP_ABBR_SEQ_NO_LENGTH) {
                (new AlertDialog.Builder(this.activity)).setIcon(R.drawable.ic_launcher).setTitle("\uc785\ub825 \uc624\ub958").setMessage(AppConst.STAMP_ABBR_SEQ_NO_LENGTH + "\uc790\ub9ac \uc22b\uc790\uc5d0 " + number.length() + "\uc790\ub9ac \ub9cc \uc785\ub825\ub418\uc5c8\uc2b5\ub2c8\ub2e4.").setPositiveButton("\ud655\uc778", new InputSeqNoActivity$2$1(this)).show();
            } else {
                // Stored as a zero-based index in a static field before startActivityForResult, so
                // code that reads it later sees the current selection.
                MakeStampManager.STAMP_SEQ_FIRST_NO = activity.spinnerCap.getSelectedItemPosition();
                Intent intent = new Intent(this.activity, StampActivity.class);
                // The extra is the selected spinner item's text followed by the typed digits; for
                // example, item "A" and input "0123" give "A0123".
                intent.putExtra("stpAbbrSeqNo", activity.spinnerCap.getSelectedItem().toString() + number);
                // Request code 1 lets the activity's result callback recognise this launch.
                this.activity.startActivityForResult(intent, 1);
            }
        }
    }

    // Lets Instant Run patches call this class's superclass methods by signature hash
    public static Object access$super(InputSeqNoActivity$2 instance, String methodName, Object... args) {
        try {
            Object result;
            // Each case label is compared with methodName's hash and calls the matching super$
            // helper; an unmatched hash throws InstantReloadException naming this class.
            switch (methodName.hashCode()) {
                case -2128160755:
                    result = instance.super$toString();
                    break;
                case -1554832987:
                    instance.super$finalize();
                    result = null;
                    break;
                case -1021472056:
                    instance.super$wait(((Number) args[0]).longValue());
                    result = null;
                    break;
                case 244142972:
                    instance.super$wait();
                    result = null;
                    break;
                case 1814730534:
                    {
                        boolean equals = instance.super$equals(args[0]);
                        result = new Boolean(equals);
                        break;
                    }
                case 2025021518:
                    result = instance.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            methodName, Integer.valueOf(methodName.hashCode()), "com/norletro/echossQC5/InputSeqNoActivity$2"));
            }
            return result;
        } catch (Throwable undeclared$) {
            // Rethrows the original Throwable unchanged through the generic helper.
            throw rethrow$(undeclared$);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * The private bridges expose the Object implementations to access$super through super.
     */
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
