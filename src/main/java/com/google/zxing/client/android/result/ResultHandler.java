/*
 * Holds a parsed scan result and the activity that shows it. Subclasses get display text and
 * helpers that build Android intents for contacts, email, SMS, MMS, dialing, maps, URLs and web
 * search. Every helper ends in launchIntent, which calls rawLaunchIntent and turns a missing
 * target app into a short toast. putExtra skips null and empty values, so optional fields leave no
 * extra. The custom product search template is read once from default shared preferences when the
 * handler is made.
 */
package com.google.zxing.client.android.result;

import android.app.Activity;
import android.app.SearchManager;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.widget.Toast;

import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ParsedResultType;
import com.norletro.echossQC5.R;

/**
 * Base of the handlers for decoded results: what to show, which buttons to offer and the intents
 * those buttons launch.
 */
public abstract class ResultHandler {

    /** Preference holding the custom product search URL; %s stands for the scanned text. */
    static final String KEY_CUSTOM_PRODUCT_SEARCH = "preferences_custom_product_search";

    private final Activity activity;
    private final ParsedResult result;
    /**
     * Trimmed template. It is empty when the preference is missing, and hasCustomProductSearch
     * then reports no custom search.
     */
    private final String customProductSearch;

    ResultHandler(Activity activity, ParsedResult result, Result rawResult) {
        this.activity = activity;
        this.result = result;
        // The preference is read once per handler, so a changed preference only affects handlers
        // made afterwards.
        this.customProductSearch = PreferenceManager.getDefaultSharedPreferences(activity)
                .getString(KEY_CUSTOM_PRODUCT_SEARCH, "").trim();
    }

    public final ParsedResult getResult() {
        return result;
    }

    final Activity getActivity() {
        return activity;
    }

    public final ParsedResultType getType() {
        return result.getType();
    }

    public CharSequence getDisplayContents() {
        // Carriage returns are removed so CRLF line ends show as single newlines. For example,
        // "a\r\nb" becomes "a\nb".
        return result.getDisplayResult().replace("\r", "");
    }

    public boolean areContentsSecure() {
        return false;
    }

    /**
     * CaptureActivity creates one button for each index from 0 to this count minus one and uses
     * that index for getButtonText and for the listener.
     */
    public abstract int getButtonCount();

    public abstract int getButtonText(int index);

    public abstract void handleButtonPress(int index);

    public abstract int getDisplayTitle();

    boolean hasCustomProductSearch() {
        return customProductSearch.length() > 0;
    }

    final String fillInCustomSearchURL(String text) {
        // Every %s in the template is replaced by the URL-encoded text. For example, a template
        // ending in q=%s with text "a b" ends in q=a%20b.
        return customProductSearch.replace("%s", Uri.encode(text));
    }

    final void addPhoneOnlyContact(String[] phoneNumbers, String[] phoneTypes) {
        // Only the phone arrays are passed. Every other field is null and so adds no extra.
        addContact(null, null, null, phoneNumbers, phoneTypes, null, null, null, null, null, null, null, null, null, null, null);
    }

    final void addEmailOnlyContact(String[] emails, String[] emailTypes) {
        addContact(null, null, null, null, null, emails, emailTypes, null, null, null, null, null, null, null, null, null);
    }

    final void addContact(String[] names, String[] nicknames, String pronunciation, String[] phoneNumbers,
            String[] phoneTypes, String[] emails, String[] emailTypes, String note, String instantMessenger,
            String address, String addressType, String org, String title, String[] urls, String birthday,
            String[] geo) {
        Intent intent = new Intent(ContactsContract.Intents.Insert.ACTION, ContactsContract.Contacts.CONTENT_URI);
        // Only the first name is used, so names must be null or non-empty.
        putExtra(intent, ContactsContract.Intents.Insert.NAME, names == null ? null : names[0]);
        putExtra(intent, ContactsContract.Intents.Insert.PHONETIC_NAME, pronunciation);
        // Each row pairs a value key with its type key. The insert takes at most three phones and
        // three emails, and putAll drops any entries beyond that.
        String[][] phoneKeys = {
                { ContactsContract.Intents.Insert.PHONE, ContactsContract.Intents.Insert.PHONE_TYPE },
                { ContactsContract.Intents.Insert.SECONDARY_PHONE, ContactsContract.Intents.Insert.SECONDARY_PHONE_TYPE },
                { ContactsContract.Intents.Insert.TERTIARY_PHONE, ContactsContract.Intents.Insert.TERTIARY_PHONE_TYPE } };
        String[][] emailKeys = {
                { ContactsContract.Intents.Insert.EMAIL, ContactsContract.Intents.Insert.EMAIL_TYPE },
                { ContactsContract.Intents.Insert.SECONDARY_EMAIL, ContactsContract.Intents.Insert.SECONDARY_EMAIL_TYPE },
                { ContactsContract.Intents.Insert.TERTIARY_EMAIL, ContactsContract.Intents.Insert.TERTIARY_EMAIL_TYPE } };
        putAll(intent, phoneKeys, phoneNumbers, phoneTypes);
        putAll(intent, emailKeys, emails, emailTypes);

        // Fields the insert screen has no place for go into the note.
        StringBuilder notes = new StringBuilder();
        // Non-empty parts are joined with newlines in this order: note, birthday, nicknames joined
        // by ", ", urls one per line, and geo parts joined by commas after "geo:". For example,
        // note "x" and geo {"1","2"} give "x\ngeo:1,2".
        for (String part : new String[] { note, birthday, nicknames == null ? null : String.join(", ", nicknames),
                urls == null ? null : String.join("\n", urls), geo == null ? null : "geo:" + String.join(",", geo) }) {
            if (part != null && part.length() > 0)
                notes.append(notes.length() > 0 ? "\n" : "").append(part);
        }
        // When no part was present, the note is an empty string, which putExtra skips.
        putExtra(intent, ContactsContract.Intents.Insert.NOTES, notes.toString());
        putExtra(intent, ContactsContract.Intents.Insert.IM_HANDLE, instantMessenger);
        putExtra(intent, ContactsContract.Intents.Insert.POSTAL, address);
        putExtra(intent, ContactsContract.Intents.Insert.POSTAL_TYPE, addressType);
        putExtra(intent, ContactsContract.Intents.Insert.COMPANY, org);
        putExtra(intent, ContactsContract.Intents.Insert.JOB_TITLE, title);
        launchIntent(intent);
    }

    private static void putAll(Intent intent, String[][] keys, String[] values, String[] types) {
        // The loop stops at the shorter of keys and values. A missing or shorter types array only
        // leaves those type extras unset. For example, four numbers with one type fill three phone
        // keys and only the first phone type.
        for (int i = 0; values != null && i < Math.min(keys.length, values.length); i++) {
            putExtra(intent, keys[i][0], values[i]);
            if (types != null && i < types.length)
                putExtra(intent, keys[i][1], types[i]);
        }
    }

    final void shareByEmail(String contents) {
        // A bare mailto: leaves the recipient to the user, and only the body is filled in.
        sendEmailFromUri("mailto:", null, null, contents);
    }

    final void sendEmail(String address, String subject, String body) {
        // The address goes both into the URI and into EXTRA_EMAIL.
        sendEmailFromUri("mailto:" + address, address, subject, body);
    }

    final void sendEmailFromUri(String uri, String email, String subject, String body) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(uri));
        // EXTRA_EMAIL takes an array, so the single address is wrapped in one.
        if (email != null)
            intent.putExtra(Intent.EXTRA_EMAIL, new String[] { email });
        putExtra(intent, Intent.EXTRA_SUBJECT, subject);
        putExtra(intent, Intent.EXTRA_TEXT, body);
        launchIntent(intent);
    }

    final void shareBySMS(String contents) {
        // A bare smsto: leaves the recipient open, and only the body is prefilled.
        sendSMSFromUri("smsto:", contents);
    }

    final void sendSMS(String phoneNumber, String body) {
        sendSMSFromUri("smsto:" + phoneNumber, body);
    }

    final void sendSMSFromUri(String uri, String body) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(uri));
        // The body goes under the sms_body key. An empty body adds nothing.
        putExtra(intent, "sms_body", body);
        launchIntent(intent);
    }

    final void sendMMS(String phoneNumber, String subject, String body) {
        sendMMSFromUri("mmsto:" + phoneNumber, subject, body);
    }

    final void sendMMSFromUri(String uri, String subject, String body) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(uri));
        putExtra(intent, "subject", subject);
        putExtra(intent, "sms_body", body);
        launchIntent(intent);
    }

    final void dialPhone(String phoneNumber) {
        // ACTION_DIAL opens the dialer with the number filled in rather than placing the call.
        dialPhoneFromUri("tel:" + phoneNumber);
    }

    final void dialPhoneFromUri(String uri) {
        launchIntent(new Intent(Intent.ACTION_DIAL, Uri.parse(uri)));
    }

    final void openMap(String geoURI) {
        openURL(geoURI);
    }

    final void searchMap(String address) {
        // geo:0,0 with a q parameter asks for a search of the encoded address instead of a fixed
        // point.
        openMap("geo:0,0?q=" + Uri.encode(address));
    }

    final void getDirections(double latitude, double longitude) {
        // The point is used both as the location and as the query. For example, 1.5 and 2.0 give
        // geo:1.5,2.0?q=1.5,2.0.
        openMap("geo:" + latitude + ',' + longitude + "?q=" + latitude + ',' + longitude);
    }

    final void openProductSearch(String upc) {
        webSearch(upc);
    }

    final void openBookSearch(String isbn) {
        webSearch("ISBN " + isbn);
    }

    final void openURL(String url) {
        launchIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    final void webSearch(String query) {
        Intent intent = new Intent(Intent.ACTION_WEB_SEARCH);
        intent.putExtra(SearchManager.QUERY, query);
        launchIntent(intent);
    }

    /**
     * This method is not final, so subclasses may change how intents are started. A null intent is
     * ignored.
     */
    void rawLaunchIntent(Intent intent) {
        if (intent != null)
            activity.startActivity(intent);
    }

    /**
     * ActivityNotFoundException, thrown when no app handles the intent, becomes a toast instead of
     * escaping. Other exceptions propagate.
     */
    final void launchIntent(Intent intent) {
        try {
            rawLaunchIntent(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, R.string.msg_intent_failed, Toast.LENGTH_SHORT).show();
        }
    }

    private static void putExtra(Intent intent, String key, String value) {
        // Null and empty values add no extra, so callers can pass optional fields without checks.
        if (value != null && value.length() > 0)
            intent.putExtra(key, value);
    }
}
