/*
 * Forwards a click to a ResultHandler: each listener stores one handler and one button index, and
 * onClick calls handleButtonPress with that index. Every entry point first reads the static
 * $change field. When it holds an IncrementalChange, the call goes to its _access$dispatch with a
 * signature string and boxed arguments instead of the local body. The Object[] constructor and
 * access$super let that replacement create instances and reach the inherited Object methods.
 */
package com.google.zxing.client.android.result;

import android.view.View;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public final class ResultButtonListener implements View.OnClickListener {
	public static transient volatile IncrementalChange $change;
	public static final long serialVersionUID = 0L;

/**
 * Not checked for null here, but onClick dereferences it, so it must be set by the time the view
 * is first clicked.
 */
private ResultHandler resultHandler;
private int index;

public ResultButtonListener(ResultHandler resultHandler, int index) {
    this.$init$(resultHandler, index);
}

private void $init$(ResultHandler resultHandler, int index) {
    IncrementalChange change = $change;
     // With a replacement present, init$args returns an array whose element 0 holds the body
     // arguments. The instance is placed in that array and passed to init$body, and the field
     // assignments in the else branch are skipped.
     if (change != null) {
	  final Object[] init$args = (Object[])change._access$dispatch("init$args.([Lcom/google/zxing/client/android/result/ResultButtonListener;Lcom/google/zxing/client/android/result/ResultHandler;I[Ljava/lang/Object;)Ljava/lang/Object;",new Object[]{null,resultHandler,new Integer(index),new Object[0]});
	 this.$init$(init$args);
	 final Object[] init$body = ((Object[])init$args[0]);
	 init$body[0] = this;
	 change._access$dispatch("init$body.(Lcom/google/zxing/client/android/result/ResultButtonListener;Lcom/google/zxing/client/android/result/ResultHandler;I[Ljava/lang/Object;)V",init$body);
} else {
this.resultHandler = resultHandler;
    this.index = index;
}
}

@Override
public void onClick(View view) {
    IncrementalChange change = $change;
     if (change != null) {
	 change._access$dispatch("onClick.(Landroid/view/View;)V",new Object[]{this,view});
}
else {
resultHandler.handleButtonPress(index);
}
}

/**
 * Instant Run generated constructor
 */
ResultButtonListener(Object[] args, InstantReloadException reload) {
	this.$init$(args);
}

private void $init$(Object[] args) {
	try {
		String signature = (String) args[1];
		// Chooses setup by the hashCode of the signature in args[1]. One case reruns normal setup
		// with args[2] and with args[3] unboxed through Number, one case needs no setup, and any
		// other signature throws.
		switch (signature.hashCode()) {
			case -1497320555:
				this.$init$((ResultHandler) args[2], ((Number) args[3]).intValue());
				break;
			case -1968665286:
				break;
			default:
				throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", signature, signature.hashCode(), "com/google/zxing/client/android/result/ResultButtonListener"));
		}
	} catch (Throwable throwable) {
		throw $rethrowInstantRunDispatcherException(throwable);
	}
}

public static Object access$super(ResultButtonListener listener, String name, Object... args) {
	try {
		Object result;
		switch (name.hashCode()) {
			case -2128160755:
				result = listener.super$toString();
				break;
			case -1554832987:
				listener.super$finalize();
				result = null;
				break;
			case -1021472056:
				listener.super$wait(((Number) args[0]).longValue());
				result = null;
				break;
			case 244142972:
				listener.super$wait();
				result = null;
				break;
			case 1814730534: {
				boolean equals = listener.super$equals(args[0]);
				result = new Boolean(equals);
				break;
			}
			case 2025021518:
				result = listener.super$clone();
				break;
			default:
				throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", name, name.hashCode(), "com/google/zxing/client/android/result/ResultButtonListener"));
		}
		return result;
	} catch (Throwable throwable) {
		throw $rethrowInstantRunDispatcherException(throwable);
	}
}

/**
 * Throws the given Throwable unchanged, checked or not, because the cast to T is unchecked. The
 * RuntimeException return type only lets callers write throw in front of the call.
 */
private static <T extends java.lang.Throwable> RuntimeException $rethrowInstantRunDispatcherException(Throwable throwable) throws T{ 
 throw (T)throwable;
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
