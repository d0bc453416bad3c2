/*
 * Offers four actions on a scanned plain-text result: web search, share by e-mail, share by SMS
 * and a custom product search, each chosen by button index. buttons maps each index to a string
 * resource. getButtonCount hides the last entry when hasCustomProductSearch is false, and
 * handleButtonPress turns an index into one of the inherited ResultHandler actions on the result's
 * display text. Each override checks the static $change first and, if it is set, returns what its
 * _access$dispatch yields. access$super and the private super$ helpers expose the inherited
 * ResultHandler and Object methods by name.
 */
package com.google.zxing.client.android.result;

import android.app.Activity;
import android.content.Intent;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ParsedResultType;
import com.norletro.echossQC5.R;

/**
 * Handles plain text results: web search, sharing by e-mail or SMS, and an optional custom product search.
 */
public final class TextResultHandler extends ResultHandler {
	
	public static transient volatile IncrementalChange $change;
	public static final long serialVersionUID = 0L;

/**
 * Position equals the button index used by getButtonText and handleButtonPress. The custom product
 * search must stay last, because getButtonCount drops the final entry when no custom search is
 * configured.
 */
private static final int[] buttons = {
    R.string.button_web_search,
    R.string.button_share_by_email,
    R.string.button_share_by_sms,
    R.string.button_custom_product_search
};

/**
 * The superclass constructor runs first with the given arguments. The dispatch below then only
 * hands the finished instance to the replacement's init$body, and the init$args result supplies
 * nothing but the body array.
 */
public TextResultHandler(Activity activity, ParsedResult result, Result rawResult) {
	super(activity, result, rawResult);
    IncrementalChange change = $change;
     if (change != null) {
	 final Object[] init$args = (Object[])change._access$dispatch("init$args.([Lcom/google/zxing/client/android/result/TextResultHandler;Landroid/app/Activity;Lcom/google/zxing/client/result/ParsedResult;Lcom/google/zxing/Result;[Ljava/lang/Object;)Ljava/lang/Object;",new Object[]{null,activity,result,rawResult,new Object[0]});
	 final Object[] init$body = ((Object[])init$args[0]);
	 init$body[0] = this;
	 change._access$dispatch("init$body.(Lcom/google/zxing/client/android/result/TextResultHandler;Landroid/app/Activity;Lcom/google/zxing/client/result/ParsedResult;Lcom/google/zxing/Result;[Ljava/lang/Object;)V",init$body);
}
}

@Override
public int getButtonCount() {
    IncrementalChange change = $change;
     if (change != null) {
	// The dispatched result arrives boxed, so it is read back through Number.intValue.
	return((Number)change._access$dispatch("getButtonCount.()I",new Object[]{this})).intValue();
}
else {
// Example: with a custom product search configured, the count is 4. Without one, it is 4 - 1 = 3,
// so index 3 is never counted.
return hasCustomProductSearch() ? buttons.length : buttons.length - 1;
}
}

@Override
public int getButtonText(int index) {
    IncrementalChange change = $change;
     if (change != null) {
	return((Number)change._access$dispatch("getButtonText.(I)I",new Object[]{this,new Integer(index)})).intValue();
}
else {
// index must be 0 to 3. Any other value throws ArrayIndexOutOfBoundsException.
return buttons[index];
}
}

@Override
public void handleButtonPress(int index) {
    IncrementalChange change = $change;
     if (change != null) {
	// index is boxed as an Integer so it fits the Object[] argument list.
	change._access$dispatch("handleButtonPress.(I)V",new Object[]{this,new Integer(index)});
}
else {
// Every action uses the parsed result's display form, not the raw decoded text.
String text = getResult().getDisplayResult();
// An index outside 0 to 3 matches no case, and the press does nothing.
switch (index) {
		case 0:
			webSearch(text);
			break;
		case 1:
			shareByEmail(text);
			break;
		case 2:
			shareBySMS(text);
			break;
		case 3:
			// fillInCustomSearchURL builds the URL from the text before openURL opens it. Index 3
			// is counted only when hasCustomProductSearch is true.
			openURL(fillInCustomSearchURL(text));
			break;
	}
}
}

@Override
public int getDisplayTitle() {
    IncrementalChange change = $change;
     if (change != null) {
	return((Number)change._access$dispatch("getDisplayTitle.()I",new Object[]{this})).intValue();
}
else {
return R.string.result_text;
}
}

/**
 * Instant Run generated constructor
 */
TextResultHandler(Object[] args, InstantReloadException reload) {
	// The superclass arguments are cast from args[2] to args[4], so the caller must place the
	// activity, the parsed result and the raw result there. A wrong type throws ClassCastException
	// before the try block is reached.
	super((Activity) args[2], (ParsedResult) args[3], (Result) args[4]);
	try {
		String signature = (String) args[1];
		// Three signature hashes are accepted, and none needs further setup because the superclass
		// constructor has already run.
		switch (signature.hashCode()) {
			case 525158500:
			case -115984201:
			case -2066046035:
				break;
			default:
				throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", signature, signature.hashCode(), "com/google/zxing/client/android/result/TextResultHandler"));
		}
	} catch (Throwable throwable) {
		throw $rethrowInstantRunDispatcherException(throwable);
	}
}

public static Object access$super(TextResultHandler handler, String name, Object... args) {
	try {
		Object result;
		// Looks up the superclass method by the hashCode of name. long and double arguments are
		// unboxed through Number, boolean results are boxed, and void calls return null. An
		// unknown name throws InstantReloadException naming the string, its hash and this class.
		switch (name.hashCode()) {
			case -2128461924:
				result = handler.super$getActivity();
				break;
			case -2128160755:
				result = handler.super$toString();
				break;
			case -1989790924:
				handler.super$shareBySMS((String) args[0]);
				result = null;
				break;
			case -1884986599:
				handler.super$sendEmail((String) args[0], (String) args[1], (String) args[2]);
				result = null;
				break;
			case -1733427403:
				handler.super$dialPhoneFromUri((String) args[0]);
				result = null;
				break;
			case -1675009221:
				handler.super$rawLaunchIntent((Intent) args[0]);
				result = null;
				break;
			case -1554832987:
				handler.super$finalize();
				result = null;
				break;
			case -1531986432:
				handler.super$addEmailOnlyContact((String[]) args[0], (String[]) args[1]);
				result = null;
				break;
			case -1508013443:
				handler.super$sendEmailFromUri((String) args[0], (String) args[1], (String) args[2], (String) args[3]);
				result = null;
				break;
			case -1274835838:
				// Passes all sixteen arguments in order, so args needs at least sixteen entries of
				// the matching String or String[] types.
				handler.super$addContact((String[]) args[0], (String[]) args[1], (String) args[2], (String[]) args[3],
						(String[]) args[4], (String[]) args[5], (String[]) args[6], (String) args[7], (String) args[8],
						(String) args[9], (String) args[10], (String) args[11], (String) args[12], (String[]) args[13],
						(String) args[14], (String[]) args[15]);
				result = null;
				break;
			case -1021472056:
				handler.super$wait(((Number) args[0]).longValue());
				result = null;
				break;
			case -909503458:
				handler.super$openProductSearch((String) args[0]);
				result = null;
				break;
			case -469265268:
				handler.super$sendSMSFromUri((String) args[0], (String) args[1]);
				result = null;
				break;
			case -427364976:
				handler.super$sendMMS((String) args[0], (String) args[1], (String) args[2]);
				result = null;
				break;
			case -327109456: {
				boolean areContentsSecure = handler.super$areContentsSecure();
				result = new Boolean(areContentsSecure);
				break;
			}
			case -228137007:
				handler.super$getDirections(((Number) args[0]).doubleValue(), ((Number) args[1]).doubleValue());
				result = null;
				break;
			case -201779359:
				result = handler.super$fillInCustomSearchURL((String) args[0]);
				break;
			case 56384037:
				handler.super$searchMap((String) args[0]);
				result = null;
				break;
			case 72498220:
				handler.super$openBookSearch((String) args[0]);
				result = null;
				break;
			case 114900247: {
				boolean hasCustomProductSearch = handler.super$hasCustomProductSearch();
				result = new Boolean(hasCustomProductSearch);
				break;
			}
			case 244142972:
				handler.super$wait();
				result = null;
				break;
			case 259688119:
				handler.super$shareByEmail((String) args[0]);
				result = null;
				break;
			case 282970095:
				handler.super$dialPhone((String) args[0]);
				result = null;
				break;
			case 534334318:
				handler.super$addPhoneOnlyContact((String[]) args[0], (String[]) args[1]);
				result = null;
				break;
			case 542865532:
				result = handler.super$getResult();
				break;
			case 663924630:
				handler.super$openURL((String) args[0]);
				result = null;
				break;
			case 725467135:
				result = handler.super$getType();
				break;
			case 958477251:
				handler.super$openMap((String) args[0]);
				result = null;
				break;
			case 1022824179:
				handler.super$launchIntent((Intent) args[0]);
				result = null;
				break;
			case 1033101772:
				handler.super$sendSMS((String) args[0], (String) args[1]);
				result = null;
				break;
			case 1646872860:
				handler.super$sendMMSFromUri((String) args[0], (String) args[1], (String) args[2]);
				result = null;
				break;
			case 1712588749:
				result = handler.super$getDisplayContents();
				break;
			case 1814730534: {
				boolean equals = handler.super$equals(args[0]);
				result = new Boolean(equals);
				break;
			}
			case 2025021518:
				result = handler.super$clone();
				break;
			case 2116144045:
				handler.super$webSearch((String) args[0]);
				result = null;
				break;
			default:
				throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", name, name.hashCode(), "com/google/zxing/client/android/result/TextResultHandler"));
		}
		return result;
	} catch (Throwable throwable) {
		throw $rethrowInstantRunDispatcherException(throwable);
	}
}

/**
 * Throws the given Throwable unchanged, checked or not, through the unchecked cast to T. The
 * RuntimeException return type only lets callers write throw in front of the call.
 */
private static <T extends java.lang.Throwable> RuntimeException $rethrowInstantRunDispatcherException(Throwable throwable) throws T{ 
 throw (T)throwable;
 }

/**
 * Each super$ helper calls the ResultHandler or Object version directly, skipping any override in
 * this class. access$super is their only caller here.
 */
private Activity super$getActivity() {
	return super.getActivity();
}

private String super$toString() {
	return super.toString();
}

private void super$shareBySMS(String contents) {
	super.shareBySMS(contents);
}

private void super$sendEmail(String address, String subject, String body) {
	super.sendEmail(address, subject, body);
}

private void super$dialPhoneFromUri(String uri) {
	super.dialPhoneFromUri(uri);
}

private void super$rawLaunchIntent(Intent intent) {
	super.rawLaunchIntent(intent);
}

private void super$finalize() throws Throwable {
	super.finalize();
}

private void super$addEmailOnlyContact(String[] emails, String[] emailTypes) {
	super.addEmailOnlyContact(emails, emailTypes);
}

private void super$sendEmailFromUri(String uri, String email, String subject, String body) {
	super.sendEmailFromUri(uri, email, subject, body);
}

private void super$addContact(String[] p0, String[] p1, String p2, String[] p3, String[] p4, String[] p5,
		String[] p6, String p7, String p8, String p9, String p10, String p11, String p12, String[] p13, String p14,
		String[] p15) {
	super.addContact(p0, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14, p15);
}

private void super$wait(long timeout) throws InterruptedException {
	super.wait(timeout);
}

private void super$openProductSearch(String upc) {
	super.openProductSearch(upc);
}

private void super$sendSMSFromUri(String uri, String body) {
	super.sendSMSFromUri(uri, body);
}

private void super$sendMMS(String phoneNumber, String subject, String body) {
	super.sendMMS(phoneNumber, subject, body);
}

private boolean super$areContentsSecure() {
	return super.areContentsSecure();
}

private void super$getDirections(double latitude, double longitude) {
	super.getDirections(latitude, longitude);
}

private String super$fillInCustomSearchURL(String text) {
	return super.fillInCustomSearchURL(text);
}

private void super$searchMap(String address) {
	super.searchMap(address);
}

private void super$openBookSearch(String isbn) {
	super.openBookSearch(isbn);
}

private boolean super$hasCustomProductSearch() {
	return super.hasCustomProductSearch();
}

private void super$wait() throws InterruptedException {
	super.wait();
}

private void super$shareByEmail(String contents) {
	super.shareByEmail(contents);
}

private void super$dialPhone(String phoneNumber) {
	super.dialPhone(phoneNumber);
}

private void super$addPhoneOnlyContact(String[] phoneNumbers, String[] phoneTypes) {
	super.addPhoneOnlyContact(phoneNumbers, phoneTypes);
}

private ParsedResult super$getResult() {
	return super.getResult();
}

private void super$openURL(String url) {
	super.openURL(url);
}

private ParsedResultType super$getType() {
	return super.getType();
}

private void super$openMap(String geoURI) {
	super.openMap(geoURI);
}

private void super$launchIntent(Intent intent) {
	super.launchIntent(intent);
}

private void super$sendSMS(String phoneNumber, String body) {
	super.sendSMS(phoneNumber, body);
}

private void super$sendMMSFromUri(String uri, String subject, String body) {
	super.sendMMSFromUri(uri, subject, body);
}

private CharSequence super$getDisplayContents() {
	return super.getDisplayContents();
}

private boolean super$equals(Object other) {
	return super.equals(other);
}

private Object super$clone() throws CloneNotSupportedException {
	return super.clone();
}

private void super$webSearch(String query) {
	super.webSearch(query);
}
 }
