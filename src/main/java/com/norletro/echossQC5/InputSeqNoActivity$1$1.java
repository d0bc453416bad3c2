/*
 * Dismisses an error dialog when its button is clicked, acting as the positive-button listener
 * that InputSeqNoActivity$1 attaches to its alert for input that is too short. The constructor and
 * onClick each read the static $change first. When a patch is installed there, they forward the
 * call through access$dispatch instead of running the local body. access$super gives such a patch
 * a way to reach the Object methods this class inherits.
 */
package com.norletro.echossQC5;

import android.content.DialogInterface;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class InputSeqNoActivity$1$1 implements DialogInterface.OnClickListener{
    
    /**
     * Null until a patch is installed, and volatile so every call sees the latest value. Each
     * method copies it into a local once, so the null check and the dispatch use the same object.
     */
    public static transient volatile    IncrementalChange $change = null;
    public static final                 long              serialVersionUID = 0L;
    /**
     * Kept so a patched body can reach the listener that created this one; the local onClick never
     * reads it.
     */
    public final                        InputSeqNoActivity$1 outerListener;
    
    public InputSeqNoActivity$1$1(final InputSeqNoActivity$1 outerListener) {
        IncrementalChange change = $change;
        this.outerListener = outerListener;
        // Instant Run hook: lets a hot-swapped patch run its own constructor body
        if (change != null) {
            // The patch's init$args call returns an array whose first element holds the arguments
            // for init$body. Slot 0 is then overwritten with this, so the patched body runs
            // against the new instance.
            Object[] initArgs = (Object[]) change.access$dispatch("init$args.([Lcom/norletro/echossQC5/InputSeqNoActivity$1$1;Lcom/norletro/echossQC5/InputSeqNoActivity$1;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[]{null, outerListener, new Object[0]});
            Object[] bodyArgs = (Object[]) initArgs[0];
            bodyArgs[0] = this;
            change.access$dispatch("init$body.(Lcom/norletro/echossQC5/InputSeqNoActivity$1$1;Lcom/norletro/echossQC5/InputSeqNoActivity$1;[Ljava/lang/Object;)V", bodyArgs);
        }
    }

    public void onClick(final DialogInterface dialog, int which) {
        IncrementalChange change = $change;
        if (change != null) {
            change.access$dispatch("onClick.(Landroid/content/DialogInterface;I)V", new Object[]{this, dialog, which});
        } else {
            // Only dismisses; unlike InputSeqNoActivity$2$1, it leaves the soft keyboard as it is.
            dialog.dismiss();
        }
    }

    // Lets Instant Run patches call this class's superclass methods by signature hash
    public static Object access$super(InputSeqNoActivity$1$1 instance, String methodName, Object... args) {
        try {
            Object result;
            // The switch compares the hash of methodName with each case label and calls the
            // matching super$ helper. Results are boxed, and void helpers yield null. An unmatched
            // hash throws InstantReloadException naming the method and this class.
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
                            methodName, Integer.valueOf(methodName.hashCode()), "com/norletro/echossQC5/InputSeqNoActivity$1$1"));
            }
            return result;
        } catch (Throwable undeclared$) {
            // rethrow$ is declared to return a value only so it can follow throw; it always throws
            // the caught Throwable unchanged, so checked exceptions from finalize, wait or clone
            // pass through without wrapping.
            throw rethrow$(undeclared$);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is erased at run time, so any Throwable, checked or not, is thrown as is.
        throw (T) thrown;
    }

    /**
     * Private bridges like this one let the static access$super reach the Object implementation
     * through super, which a static method cannot call directly.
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
