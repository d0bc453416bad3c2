/*
 * Holds an int table with one slot per ParsedResultType constant, sized from values().length when
 * the class loads. It also carries the same replaceable-dispatch helpers as ResultButtonListener.
 * Each slot starts at 0, and nothing in this class assigns one.
 */
package com.google.zxing.client.android.result;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.google.zxing.client.result.ParsedResultType;

public class ResultHandlerFactory$1 {
	public static transient volatile IncrementalChange $change;
	public static final long serialVersionUID = 0L;
	/**
	 * Indexed by constant ordinal. Its length follows the enum, so adding a ParsedResultType
	 * constant grows it without edits here.
	 */
	public static final int[] $SwitchMap$com$google$zxing$client$result$ParsedResultType = new int[ParsedResultType.values().length];

/**
 * Instant Run generated constructor
 */
 ResultHandlerFactory$1(Object[] args, InstantReloadException reload) {
	// Accepts exactly one signature hash and does no setup for it. Any other signature throws
	// InstantReloadException carrying the signature, its hash and this class path.
	try {
		String signature = (String) args[1];
		switch (signature.hashCode()) {
			case -1968665286:
				break;
			default:
				throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", signature, signature.hashCode(), "com/google/zxing/client/android/result/ResultHandlerFactory$1"));
		}
	} catch (Throwable throwable) {
		throw $rethrowInstantRunDispatcherException(throwable);
	}
}

public static Object access$super(ResultHandlerFactory$1 instance, String name, Object... args) {
	try {
		Object result;
		// Maps a method name, by its hashCode, to the matching Object method through the private
		// super$ helpers. The wait(long) timeout is unboxed through Number, and the equals result
		// is boxed into a Boolean.
		switch (name.hashCode()) {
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
			case 1814730534: {
				boolean equals = instance.super$equals(args[0]);
				result = new Boolean(equals);
				break;
			}
			case 2025021518:
				result = instance.super$clone();
				break;
			default:
				throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", name, name.hashCode(), "com/google/zxing/client/android/result/ResultHandlerFactory$1"));
		}
		return result;
	} catch (Throwable throwable) {
		throw $rethrowInstantRunDispatcherException(throwable);
	}
}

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
