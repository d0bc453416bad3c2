/*
 * Checks the digit field when the soft keyboard's Done or Next action fires in InputSeqNoActivity.
 * It reads activity.editDigit's text, and if it is shorter than AppConst.STAMP_ABBR_SEQ_NO_LENGTH,
 * it shows an alert whose button is handled by InputSeqNoActivity$1$1. Otherwise it hides the soft
 * keyboard for that field. As in the sibling listeners, the constructor and onEditorAction forward
 * to a patch held in $change when one is set.
 */
package com.norletro.echossQC5;

import android.app.AlertDialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class InputSeqNoActivity$1 implements TextView.OnEditorActionListener{
    
    public static transient volatile    IncrementalChange $change = null;
    public static final                 long              serialVersionUID = 0L;
    /**
     * Supplies editDigit, the context used to build the alert, and the input method service
     * lookup.
     */
    public final                        InputSeqNoActivity activity;
    
    public InputSeqNoActivity$1(final InputSeqNoActivity activity) {
        IncrementalChange change = $change;
        this.activity = activity;
        // Instant Run hook: lets a hot-swapped patch run its own constructor body
        if (change != null) {
            // The patch returns arguments for init$body, and slot 0 is replaced with this so the
            // patched constructor body runs on the new instance.
            Object[] initArgs = (Object[]) change.access$dispatch("init$args.([Lcom/norletro/echossQC5/InputSeqNoActivity$1;Lcom/norletro/echossQC5/InputSeqNoActivity;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[]{null, activity, new Object[0]});
            Object[] bodyArgs = (Object[]) initArgs[0];
            bodyArgs[0] = this;
            change.access$dispatch("init$body.(Lcom/norletro/echossQC5/InputSeqNoActivity$1;Lcom/norletro/echossQC5/InputSeqNoActivity;[Ljava/lang/Object;)V", bodyArgs);
        }
    }

    public boolean onEditorAction(final TextView view, final int actionId, final KeyEvent event) {
        IncrementalChange change = $change;
        if (change != null) {
            // The patch returns a boxed Boolean, which is unboxed here to satisfy the listener
            // contract.
            return ((Boolean)change.access$dispatch("onEditorAction.(Landroid/widget/TextView;ILandroid/view/KeyEvent;)Z", new Object[]{this, view, actionId, event})).booleanValue();
        } else {
            boolean handled;
            // Masking with IME_MASK_ACTION keeps only the action code, so any bits outside the
            // mask are ignored before comparing with Done and Next.
            if ((actionId & EditorInfo.IME_MASK_ACTION) == EditorInfo.IME_ACTION_DONE || (actionId & EditorInfo.IME_MASK_ACTION) == EditorInfo.IME_ACTION_NEXT) {
                final String number = this.activity.editDigit.getText().toString();
                // Only the length is checked, not whether the characters are digits. For a
                // required length of 4, input "12" is rejected and the message reports 2, while
                // "12345" passes because only shorter input is refused.
                if (number.length() < AppConst.STAMP_ABBR_SEQ_NO_LENGTH) {
                    (new AlertDialog.Builder(this.activity)).setIcon(R.drawable.ic_launcher).setTitle("\uc785\ub825 \uc624\ub958").setMessage(AppConst.STAMP_ABBR_SEQ_NO_LENGTH + "\uc790\ub9ac \uc22b\uc790\uc5d0 " + number.length() + "\uc790\ub9ac \ub9cc \uc785\ub825\ub418\uc5c8\uc2b5\ub2c8\ub2e4.").setPositiveButton("\ud655\uc778", new InputSeqNoActivity$1$1(this)).show();
                } else {
                    ((InputMethodManager)this.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.activity.editDigit.getWindowToken(), 0);
                }

                // Set for both the alert and the keyboard-hiding outcomes, so a Done or Next
                // action is always reported as consumed.
                handled = true;
            } else {
                // Any other action returns false and is left to the default editor handling.
                handled = false;
            }

            return handled;
        }
    }

    // Lets Instant Run patches call this class's superclass methods by signature hash
    public static Object access$super(InputSeqNoActivity$1 instance, String methodName, Object... args) {
        try {
            Object result;
            // Dispatches on the hash of methodName to the matching super$ helper, boxing results.
            // Void helpers give null, and an unknown hash throws InstantReloadException naming
            // this class.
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
                            methodName, Integer.valueOf(methodName.hashCode()), "com/norletro/echossQC5/InputSeqNoActivity$1"));
            }
            return result;
        } catch (Throwable undeclared$) {
            // Rethrows the original Throwable unchanged, so checked exceptions from the helpers
            // escape without wrapping.
            throw rethrow$(undeclared$);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * The super$ bridges are private instance methods so that access$super can invoke the Object
     * versions through super.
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
