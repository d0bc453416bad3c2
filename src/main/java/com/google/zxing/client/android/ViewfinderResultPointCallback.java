/*
 * Forwards each candidate result point reported through the ResultPointCallback interface to a
 * ViewfinderView by calling its addPossibleResultPoint. The constructor stores the view through
 * init. Both init and foundPossibleResultPoint first read the static $change hook, and when it is
 * set they hand the call to its _access$dispatch with a signature string and the arguments,
 * skipping the local body. initWithArgs and access$super pick a constructor body or an Object
 * method by the hashCode of a signature string, and throw InstantReloadException for any hash they
 * do not recognise.
 */
package com.google.zxing.client.android;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;

public final class ViewfinderResultPointCallback implements ResultPointCallback {

    /**
     * Static hook shared by all instances; while it is null every method runs its own body. Each
     * method copies it into a local once so that the check and the dispatch use the same value.
     */
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0L;

    /**
     * Target of every forwarded point. It must be non-null before the first point arrives, because
     * foundPossibleResultPoint dereferences it without a check.
     */
    private ViewfinderView viewfinderView;

    public ViewfinderResultPointCallback(ViewfinderView viewfinderView) {
        // Delegating to init means the hook check also covers construction.
        init(viewfinderView);
    }

    private void init(ViewfinderView viewfinderView) {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            // init$args gets a null receiver and the view, because the instance is not ready yet.
            // The returned array holds at index 0 the argument array later passed to init$body,
            // and at index 1 the signature string that initWithArgs reads.
            Object[] init$args = (Object[]) incrementalChange._access$dispatch("init$args.([Lcom/google/zxing/client/android/ViewfinderResultPointCallback;Lcom/google/zxing/client/android/ViewfinderView;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[]{null, viewfinderView, new Object[0]});
            Object[] objArr = (Object[]) init$args[0];
            initWithArgs(init$args, null);
            // Slot 0 of the argument array is set to this instance before init$body runs.
            objArr[0] = this;
            incrementalChange._access$dispatch("init$body.(Lcom/google/zxing/client/android/ViewfinderResultPointCallback;Lcom/google/zxing/client/android/ViewfinderView;[Ljava/lang/Object;)V", objArr);
            // Returning here skips the field assignment, so viewfinderView keeps whatever
            // init$body set.
            return;
        }
        this.viewfinderView = viewfinderView;
    }

    @Override // com.google.zxing.ResultPointCallback
    public void foundPossibleResultPoint(ResultPoint point) {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            // The receiver goes first in the argument array, followed by the point.
            incrementalChange._access$dispatch("foundPossibleResultPoint.(Lcom/google/zxing/ResultPoint;)V", new Object[]{this, point});
            return;
        }
        this.viewfinderView.addPossibleResultPoint(point);
    }

    ViewfinderResultPointCallback(Object[] initialState, InstantReloadException reloadException) {
        // Used by the dispatch path to build an instance from a prepared state array instead of a
        // ViewfinderView; reloadException is passed on but not read.
        initWithArgs(initialState, reloadException);
    }

    // Runs the constructor selected by the hash of its signature
    private void initWithArgs(Object[] initialState, InstantReloadException reloadException) {
        try {
            String signature = (String) initialState[1];
            // The switch works on the signature's hashCode, not on the string itself. One case
            // returns without running a body, the other runs init with the view taken from index
            // 2, and any other hash throws InstantReloadException naming the signature and the
            // class.
            switch (signature.hashCode()) {
                case -1968665286:
                    break;
                case 583293137:
                    init((ViewfinderView) initialState[2]);
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            signature, Integer.valueOf(signature.hashCode()),
                            "com/google/zxing/client/android/ViewfinderResultPointCallback"));
            }
        } catch (Throwable undeclared$) {
            // rethrow$ rethrows the original throwable unchanged, including the
            // InstantReloadException from the default case. The throw keyword is only here because
            // rethrow$ is declared to return a value, and it never returns normally.
            throw rethrow$(undeclared$);
        }
    }

    // Calls the superclass method selected by the hash of its signature
    public static Object access$super(ViewfinderResultPointCallback callback, String signature, Object... args) {
        try {
            Object result;
            // Each recognised hash calls the matching Object method on the given instance. Void
            // methods yield null, and the result of equals is boxed to a Boolean.
            switch (signature.hashCode()) {
                case -2128160755:
                    result = callback.super$toString();
                    break;
                case -1554832987:
                    callback.super$finalize();
                    result = null;
                    break;
                case -1021472056:
                    // The timeout arrives boxed as any Number and is narrowed with longValue.
                    callback.super$wait(((Number) args[0]).longValue());
                    result = null;
                    break;
                case 244142972:
                    callback.super$wait();
                    result = null;
                    break;
                case 1814730534:
                    {
                        boolean equals = callback.super$equals(args[0]);
                        result = new Boolean(equals);
                        break;
                    }
                case 2025021518:
                    result = callback.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            signature, Integer.valueOf(signature.hashCode()),
                            "com/google/zxing/client/android/ViewfinderResultPointCallback"));
            }
            return result;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The unchecked cast to the type parameter lets a checked throwable escape without a
        // throws clause. The method never returns.
        throw (T) thrown;
    }

    /**
     * These private wrappers give access$super a way to reach the Object implementations, because
     * super can only be used on this.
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
