/*
 * Builds the handler for a decoded scan: makeResultHandler parses the raw Result through
 * parseResult, which delegates to ResultParser. It then wraps the activity, the parsed result and
 * the raw result in a TextResultHandler. The switch on the parsed type has only a default branch,
 * so every type gets that handler. Each static method checks $change first and returns the
 * replacement's dispatched result when one is installed.
 */
package com.google.zxing.client.android.result;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.google.zxing.Result;
import com.google.zxing.client.android.CaptureActivity;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ResultParser;

public final class ResultHandlerFactory {
	public static transient volatile IncrementalChange $change;
	public static final long serialVersionUID = 0L;
	/**
	 * Private, so callers use only the static methods.
	 */
	private  ResultHandlerFactory() {
	    this.$init$();
}

 private  void $init$() {
	IncrementalChange change = $change;
	// A replacement's init$args result goes through the Object[] setup before the instance is
	// handed to its init$body. Without a replacement, the constructor has no work.
	if (change != null) {
		final Object[] init$args = (Object[])change._access$dispatch("init$args.([Lcom/google/zxing/client/android/result/ResultHandlerFactory;[Ljava/lang/Object;)Ljava/lang/Object;",new Object[]{null,new Object[0]});
		final Object[] init$body = ((Object[])init$args[0]);
		this.$init$(init$args);
		init$body[0] = this;
		change._access$dispatch("init$body.(Lcom/google/zxing/client/android/result/ResultHandlerFactory;[Ljava/lang/Object;)V",init$body);
	}
 }

public static ResultHandler makeResultHandler(CaptureActivity activity, Result rawResult) {
    IncrementalChange change = $change;
     if (change != null) {
	// Static, so the dispatch array holds only activity and rawResult, with no instance slot.
	return (ResultHandler)change._access$dispatch("makeResultHandler.(Lcom/google/zxing/client/android/CaptureActivity;Lcom/google/zxing/Result;)Lcom/google/zxing/client/android/result/ResultHandler;",new Object[]{activity,rawResult});
}
else {
ParsedResult result = parseResult(rawResult);
// parseResult must return non-null here, since getType is called on its result at once.
switch (result.getType()) {
		
		default:
			break;
	}
	return new TextResultHandler(activity, result, rawResult);
}
}

private static ParsedResult parseResult(Result rawResult) {
    IncrementalChange change = $change;
     if (change != null) {
	return (ParsedResult)change._access$dispatch("parseResult.(Lcom/google/zxing/Result;)Lcom/google/zxing/client/result/ParsedResult;",new Object[]{rawResult});
}
else {
// Having its own $change check lets a replacement change parsing alone while makeResultHandler
// keeps its body.
return ResultParser.parseResult(rawResult);
}
}

/**
 * Instant Run generated constructor
 */
ResultHandlerFactory(Object[] args, InstantReloadException reload) {
	this.$init$(args);
}

private void $init$(Object[] args) {
	try {
		String signature = (String) args[1];
		// One signature hash reruns the no-argument setup and one needs none. Any other signature
		// throws InstantReloadException.
		switch (signature.hashCode()) {
			case -1490848283:
				this.$init$();
				break;
			case -1968665286:
				break;
			default:
				throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", signature, signature.hashCode(), "com/google/zxing/client/android/result/ResultHandlerFactory"));
		}
	} catch (Throwable throwable) {
		throw $rethrowInstantRunDispatcherException(throwable);
	}
}

/**
 * Uses the same name-hash dispatch to inherited Object methods as the other classes, and unknown
 * names throw.
 */
public static Object access$super(ResultHandlerFactory factory, String name, Object... args) {
	try {
		Object result;
		switch (name.hashCode()) {
			case -2128160755:
				result = factory.super$toString();
				break;
			case -1554832987:
				factory.super$finalize();
				result = null;
				break;
			case -1021472056:
				factory.super$wait(((Number) args[0]).longValue());
				result = null;
				break;
			case 244142972:
				factory.super$wait();
				result = null;
				break;
			case 1814730534: {
				boolean equals = factory.super$equals(args[0]);
				result = new Boolean(equals);
				break;
			}
			case 2025021518:
				result = factory.super$clone();
				break;
			default:
				throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", name, name.hashCode(), "com/google/zxing/client/android/result/ResultHandlerFactory"));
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
