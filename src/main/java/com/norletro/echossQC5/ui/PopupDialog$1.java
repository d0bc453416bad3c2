/*
 * Closes the dialog a button click came from, whatever button was pressed. The constructor and
 * onClick first read the static $change. If it is non-null, the call goes to that object under a
 * method-signature string and the local body is skipped; otherwise the local body runs. The second
 * constructor, init$1 and access$super let the replacement build instances and reach the methods
 * inherited from Object.
 */
package com.norletro.echossQC5.ui;

import android.content.DialogInterface;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public final class PopupDialog$1 implements DialogInterface.OnClickListener {
    /**
     * Shared by every instance and read at the start of each call; volatile so a replacement set
     * on one thread is seen by the next call on any thread, and null means run the bodies written
     * here.
     */
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0L;

    public PopupDialog$1() {
        init$0();
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            // The signature string names the method and its parameter types so the replacement can
            // pick its body; which is boxed because the dispatch takes objects.
            incrementalChange._access$dispatch("onClick.(Landroid/content/DialogInterface;I)V", this, dialogInterface, new Integer(which));
        } else {
            // Dismisses for any which value, so every button this listener is attached to just
            // closes the dialog.
            dialogInterface.dismiss();
        }
    }

    PopupDialog$1(Object[] args, InstantReloadException instantReloadException) {
        init$1(args, instantReloadException);
    }

    // Instant Run hook that lets hot-swapped code reach the superclass methods
    public static Object access$super(PopupDialog$1 target, String name, Object... args) {
        try {
            Object result;
            // Each known hash calls the matching super$ helper, void ones yield null and the
            // boolean is boxed; an unknown name throws InstantReloadException carrying the name,
            // its hash and this class path.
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
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", name, name.hashCode(), "com/norletro/echossQC5/ui/PopupDialog$1"));
            }
            return result;
        } catch (Throwable undeclared) {
            // Goes through rethrow$ so checked throwables from wait, finalize or clone leave
            // unchanged although this method declares none.
            throw rethrow$(undeclared);
        }
    }

    private void init$0() {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            // The returned array holds, in slot 0, the arguments later given to init$body and, in
            // slot 1, the signature string that init$1 switches on.
            Object[] args = (Object[])incrementalChange._access$dispatch("init$args.([Lcom/norletro/echossQC5/ui/PopupDialog$1;[Ljava/lang/Object;)Ljava/lang/Object;", null, new Object[0]);
            Object[] bodyArgs = (Object[])args[0];
            init$1(args, null);
            bodyArgs[0] = this;
            incrementalChange._access$dispatch("init$body.(Lcom/norletro/echossQC5/ui/PopupDialog$1;[Ljava/lang/Object;)V", bodyArgs);
        }
    }

    private void init$1(Object[] args, InstantReloadException instantReloadException) {
        try {
            String signature = (String)args[1];
            switch (signature.hashCode()) {
                case -1968665286: {
                    return;
                }
                case 1734041231: {
                    init$0();
                    return;
                }
            }
            throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", signature, signature.hashCode(), "com/norletro/echossQC5/ui/PopupDialog$1"));
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable, checked or not, is what
        // leaves; the RuntimeException return type lets callers write throw rethrow$(...) to end
        // the branch.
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
