/*
 * Walks the app's screens for tests. Each helper builds a screen with Robolectric, acts on it as a
 * user would, and follows the intent it recorded to build the next screen. Popup lookups read the
 * latest dialog Robolectric has seen, so they find a PopupDialog only while it is still showing.
 */
package com.norletro.echossQC5;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.norletro.echossQC5.ui.PopupDialog;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Test helpers: the screens as a user goes through them. */
final class Flow {
    private Flow() {
    }

    static SelectServiceActivity selectScreen() {
        SelectServiceActivity activity = Robolectric.buildActivity(SelectServiceActivity.class).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.serviceListView);
        // Returns only once the product list has rows and a toast has shown, so callers can use
        // the rows at once.
        Host.waitFor(() -> list.getCount() > 0 && ShadowToast.getLatestToast() != null);
        return activity;
    }

    static void chooseProduct(SelectServiceActivity activity, int row) {
        ListView list = (ListView) activity.findViewById(R.id.serviceListView);
        // Builds the row view from the adapter and clicks it; the row's own click handling chooses
        // the product.
        list.getAdapter().getView(row, null, list).performClick();
    }

    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails with the intent actually started, or null, when nothing or a different screen was
        // started.
        if (intent == null || !intent.getComponent().getClassName().equals(type.getName()))
            throw new AssertionError("not started: " + type.getSimpleName() + ", but " + intent);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** From the product list through the serial number to the stamp screen. */
    static StampActivity stampScreen(int productRow, int firstDigit, String digits) {
        SelectServiceActivity select = selectScreen();
        chooseProduct(select, productRow);
        InputSeqNoActivity input = next(select, InputSeqNoActivity.class);
        input.spinnerCap.setSelection(firstDigit);
        input.editDigit.setText(digits);
        input.findViewById(R.id.startButton).performClick();
        return next(input, StampActivity.class);
    }

    static PopupDialog popup() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns null when the latest dialog is another type or has been dismissed.
        return dialog instanceof PopupDialog && dialog.isShowing() ? (PopupDialog) dialog : null;
    }

    static String popupMessage() {
        // Throws NullPointerException when no popup is showing.
        return ((TextView) popup().findViewById(R.id.popupMessage)).getText().toString();
    }
}
