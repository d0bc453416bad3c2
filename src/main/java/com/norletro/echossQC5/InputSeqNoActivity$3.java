/*
 * Clears the owning InputSeqNoActivity's isFinishing flag when run; the local run body does
 * nothing else. The constructor and run first check the static $change and hand the call to an
 * installed patch instead. access$super lets such a patch reach the Object methods this Runnable
 * inherits.
 */
package com.norletro.echossQC5;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class InputSeqNoActivity$3 implements Runnable{
    
    public static transient volatile IncrementalChange  $change = null;
    public static final           long               serialVersionUID = 0L;
    /**
     * The activity whose isFinishing field run resets.
     */
    public final                  InputSeqNoActivity activity;
    
    public InputSeqNoActivity$3(final InputSeqNoActivity activity) {
        IncrementalChange change = $change;
        this.activity = activity;
        // Instant Run hook: lets a hot-swapped patch run its own constructor body
        if (change != null) {
            // The init$args result holds the init$body arguments, and slot 0 becomes this so the
            // patched constructor acts on the new instance.
            Object[] initArgs = (Object[]) change.access$dispatch("init$args.([Lcom/norletro/echossQC5/InputSeqNoActivity$3;Lcom/norletro/echossQC5/InputSeqNoActivity;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[]{null, activity, new Object[0]});
            Object[] bodyArgs = (Object[]) initArgs[0];
            bodyArgs[0] = this;
            change.access$dispatch("init$body.(Lcom/norletro/echossQC5/InputSeqNoActivity$3;Lcom/norletro/echossQC5/InputSeqNoActivity;[Ljava/lang/Object;)V", bodyArgs);
        }
    }

    public void run() {
        IncrementalChange change = $change;
        if (change != null) {
            // A patch replaces the body entirely, so the flag is not touched locally when $change
            // is set.
            change.access$dispatch("run.()V", new Object[]{this});
        } else {
            // Writes false directly to the activity's field; the flag is never set to true here.
            activity.isFinishing = false;
        }
    }

    // Lets Instant Run patches call this class's superclass methods by signature hash
    public static Object access$super(InputSeqNoActivity$3 instance, String methodName, Object... args) {
        try {
            Object result;
            // Switches on the hash of methodName to the matching super$ helper and boxes its
            // result. Void helpers give null, and an unknown hash throws InstantReloadException
            // naming this class.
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
                            methodName, Integer.valueOf(methodName.hashCode()), "com/norletro/echossQC5/InputSeqNoActivity$3"));
            }
            return result;
        } catch (Throwable undeclared$) {
            // The caught Throwable is passed to rethrow$, which always throws it unchanged, so
            // this return-typed call never completes normally.
            throw rethrow$(undeclared$);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Like the other super$ methods, this bridge lets the static access$super reach the Object
     * version through super.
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
