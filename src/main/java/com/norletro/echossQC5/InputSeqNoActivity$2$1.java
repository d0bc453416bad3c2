/*
 * Closes the input-error alert raised by the InputSeqNoActivity$2 click handler and asks for the
 * soft keyboard on the activity's editDigit field. It reaches the activity through
 * outerListener.activity. As in the sibling classes, $change lets a patch replace the constructor
 * and onClick, and access$super exposes inherited Object methods to such a patch.
 */
package com.norletro.echossQC5;

import android.content.Context;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class InputSeqNoActivity$2$1 implements DialogInterface.OnClickListener{
    
    public static transient volatile    IncrementalChange $change = null;
    public static final                 long              serialVersionUID = 0L;
    /**
     * This is the only route to the activity here: onClick needs outerListener.activity both for
     * the input method service and for the field to show the keyboard on.
     */
    public final                        InputSeqNoActivity$2 outerListener;
    
    public InputSeqNoActivity$2$1(final InputSeqNoActivity$2 outerListener) {
        IncrementalChange change = $change;
        this.outerListener = outerListener;
        // Instant Run hook: lets a hot-swapped patch run its own constructor body
        if (change != null) {
            // Slot 0 of the argument array returned by init$args is replaced with this before
            // init$body runs, so the patched body sees the real instance.
            Object[] initArgs = (Object[]) change.access$dispatch("init$args.([Lcom/norletro/echossQC5/InputSeqNoActivity$2$1;Lcom/norletro/echossQC5/InputSeqNoActivity$2;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[]{null, outerListener, new Object[0]});
            Object[] bodyArgs = (Object[]) initArgs[0];
            bodyArgs[0] = this;
            change.access$dispatch("init$body.(Lcom/norletro/echossQC5/InputSeqNoActivity$2$1;Lcom/norletro/echossQC5/InputSeqNoActivity$2;[Ljava/lang/Object;)V", bodyArgs);
        }
    }

    public void onClick(final DialogInterface dialog, int which) {
        IncrementalChange change = $change;
        if (change != null) {
            // When a patch is set, neither the dismiss nor the keyboard request below runs
            // locally.
            change.access$dispatch("onClick.(Landroid/content/DialogInterface;I)V", new Object[]{this, dialog, which});
        } else {
            // The dialog is dismissed first, and then InputMethodManager.showSoftInput is called
            // for editDigit with flags 0. The keyboard request therefore targets the field rather
            // than the closing dialog.
            dialog.dismiss();
            ((InputMethodManager)this.outerListener.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(this.outerListener.activity.editDigit, 0);
        }
    }

    // Lets Instant Run patches call this class's superclass methods by signature hash
    public static Object access$super(InputSeqNoActivity$2$1 instance, String methodName, Object... args) {
        try {
            Object result;
            // Switches on the hash of methodName to the matching super$ helper and boxes the
            // result. Void helpers give null, and an unknown hash throws InstantReloadException
            // with the method name and this class.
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
                            methodName, Integer.valueOf(methodName.hashCode()), "com/norletro/echossQC5/InputSeqNoActivity$2$1"));
            }
            return result;
        } catch (Throwable undeclared$) {
            // The caught Throwable is rethrown as is through rethrow$, without wrapping.
            throw rethrow$(undeclared$);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The generic cast is erased, which lets checked exceptions be thrown from a method that
        // does not declare them.
        throw (T) thrown;
    }

    /**
     * The bridges give access$super a way to call the Object implementations through super.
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
