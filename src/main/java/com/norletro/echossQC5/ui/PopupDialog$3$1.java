/*
 * Hides the PopupDialog reached through its PopupDialog$3 parent, intended to be run on the UI
 * thread. The parent reference is the only instance state and is read again at each run, not
 * copied at construction. Construction and run first check the static $change; if it is set, the
 * work is dispatched to it by signature string, with parent passed along to the replacement
 * constructor. init$1, the second constructor and access$super serve that replacement path.
 */
package com.norletro.echossQC5.ui;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class PopupDialog$3$1 implements Runnable {
    /**
     * Static and volatile, so setting it affects all instances at once and is visible to the next
     * call on any thread; null runs the local bodies.
     */
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0L;
    /**
     * Public and read at run time, so if parent.dialog is reassigned after this object is built,
     * the newer dialog is the one hidden.
     */
    public PopupDialog$3 parent;

    public PopupDialog$3$1(PopupDialog$3 parent) {
        // Must be set before init$0, because init$0 passes parent to the swapped constructor.
        this.parent = parent;
        init$0();
    }

    @Override
    public void run() {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            // Only this instance is passed; the replacement reaches parent through it.
            incrementalChange._access$dispatch("run.()V", this);
        } else {
            // Uses hide rather than dismiss, so the dialog object is kept and can be shown again.
            // This requires parent and its dialog to be non-null.
            this.parent.dialog.hide();
        }
    }

    PopupDialog$3$1(Object[] args, InstantReloadException instantReloadException) {
        init$1(args, instantReloadException);
    }

    // Instant Run hook that lets hot-swapped code reach the superclass methods
    public static Object access$super(PopupDialog$3$1 target, String name, Object... args) {
        try {
            Object result;
            // Known hashes call the super$ helpers, returning null for void ones and a boxed
            // Boolean for equals; other names throw InstantReloadException with the name, its hash
            // and this class path.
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
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", name, name.hashCode(), "com/norletro/echossQC5/ui/PopupDialog$3$1"));
            }
            return result;
        } catch (Throwable undeclared) {
            // Passed through rethrow$ so checked throwables, such as InterruptedException from
            // wait, escape unchanged.
            throw rethrow$(undeclared);
        }
    }

    private void init$0() {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            // this.parent is included in the dispatch, so the replacement's constructor sees the
            // same parent the caller supplied.
            Object[] args = (Object[])incrementalChange._access$dispatch("init$args.([Lcom/norletro/echossQC5/ui/PopupDialog$3$1;Lcom/norletro/echossQC5/ui/PopupDialog$3;[Ljava/lang/Object;)Ljava/lang/Object;", null, this.parent, new Object[0]);
            Object[] bodyArgs = (Object[])args[0];
            init$1(args, null);
            bodyArgs[0] = this;
            incrementalChange._access$dispatch("init$body.(Lcom/norletro/echossQC5/ui/PopupDialog$3$1;Lcom/norletro/echossQC5/ui/PopupDialog$3;[Ljava/lang/Object;)V", bodyArgs);
        }
    }

    private void init$1(Object[] args, InstantReloadException instantReloadException) {
        try {
            String signature = (String)args[1];
            switch (signature.hashCode()) {
                case -911028967: {
                    // Restores parent from slot 2 before rerunning init$0, so the field is set by
                    // the time init$0 reads it again.
                    this.parent = (PopupDialog$3)args[2];
                    init$0();
                    return;
                }
                // A constructor that needs no state: nothing to copy, so it returns at once.
                case -1968665286: {
                    return;
                }
            }
            throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", signature, signature.hashCode(), "com/norletro/echossQC5/ui/PopupDialog$3$1"));
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The unchecked cast disappears at run time, so the original throwable is thrown as is;
        // the return type only lets callers write throw rethrow$(...).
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
