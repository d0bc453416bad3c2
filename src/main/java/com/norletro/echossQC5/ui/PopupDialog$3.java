/*
 * Hides a PopupDialog by posting a PopupDialog$3$1 to that dialog's activity through
 * runOnUiThread. The nested runnable holds this object as its parent and reads dialog through it
 * only when it runs, so the field is shared state between the two. Construction and run first
 * check the static $change and, if it is set, hand the call to it by signature string, passing
 * dialog along at construction. init$1, the second constructor and access$super support that
 * replacement path.
 */
package com.norletro.echossQC5.ui;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public final class PopupDialog$3
implements Runnable {
    /**
     * Static and volatile: one value for all instances, seen by the next call on any thread; null
     * means the bodies here run.
     */
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0L;
    /**
     * Read twice at different times: here for _activity when run executes, and by PopupDialog$3$1
     * through parent.dialog when the hide runs. Reassigning it in between splits the two.
     */
    public PopupDialog dialog;

    public PopupDialog$3(PopupDialog dialog) {
        // Must be assigned before init$0, because init$0 hands dialog to the swapped
        // constructor.
        this.dialog = dialog;
        init$0();
    }

    @Override
    public void run() {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            // Only this is passed; the replacement reads dialog from it.
            incrementalChange._access$dispatch("run.()V", this);
        } else {
            // The hide itself is posted, not done here, because this run may execute off the UI
            // thread. This needs dialog and its _activity to be non-null at run time, not at
            // construction.
            this.dialog._activity.runOnUiThread(new PopupDialog$3$1(this));
        }
    }

    PopupDialog$3(Object[] args, InstantReloadException instantReloadException) {
        init$1(args, instantReloadException);
    }

    // Instant Run hook that lets hot-swapped code reach the superclass methods
    public static Object access$super(PopupDialog$3 target, String name, Object... args) {
        try {
            Object result;
            // Known hashes call the matching super$ helpers, null for void results and a boxed
            // Boolean for equals; an unknown name throws InstantReloadException with the name, its
            // hash and this class path.
            switch (name.hashCode()) {
                case -2128160755:
                    result = target.super$toString();
                    break;
                case -1554832987:
                    target.super$finalize();
                    result = null;
                    break;
                case -1021472056:
                    target.super$wait(((Number) args[0]).longValue());
                    result = null;
                    break;
                case 244142972:
                    target.super$wait();
                    result = null;
                    break;
                case 1814730534: {
                    boolean equals = target.super$equals(args[0]);
                    result = new Boolean(equals);
                    break;
                }
                case 2025021518:
                    result = target.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", name, name.hashCode(), "com/norletro/echossQC5/ui/PopupDialog$3"));
            }
            return result;
        } catch (Throwable undeclared) {
            // Uses rethrow$ so checked throwables from wait, finalize or clone pass through
            // unchanged.
            throw rethrow$(undeclared);
        }
    }

    private void init$0() {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            // dialog is passed so the replacement constructor gets the same dialog; slot 0 of the
            // result becomes the init$body arguments and slot 1 the signature checked in init$1.
            Object[] args = (Object[])incrementalChange._access$dispatch("init$args.([Lcom/norletro/echossQC5/ui/PopupDialog$3;Lcom/norletro/echossQC5/ui/PopupDialog;[Ljava/lang/Object;)Ljava/lang/Object;", null, this.dialog, new Object[0]);
            Object[] bodyArgs = (Object[])args[0];
            init$1(args, null);
            bodyArgs[0] = this;
            incrementalChange._access$dispatch("init$body.(Lcom/norletro/echossQC5/ui/PopupDialog$3;Lcom/norletro/echossQC5/ui/PopupDialog;[Ljava/lang/Object;)V", bodyArgs);
        }
    }

    private void init$1(Object[] args, InstantReloadException instantReloadException) {
        try {
            String signature = (String)args[1];
            switch (signature.hashCode()) {
                case -728747979: {
                    // Takes the dialog from slot 2 before init$0 runs again, so the field is set
                    // when init$0 reads it.
                    this.dialog = (PopupDialog)args[2];
                    init$0();
                    return;
                }
                case -1968665286: {
                    return;
                }
            }
            throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", signature, signature.hashCode(), "com/norletro/echossQC5/ui/PopupDialog$3"));
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // Erasure makes the cast unchecked, so the same throwable object is thrown; the
        // RuntimeException return type lets callers end a branch with throw rethrow$(...).
        throw (T) thrown;
    }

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
