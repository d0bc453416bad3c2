/*
 * Tests the app's screens in the order a user meets them: launcher, product list, settings popup,
 * serial input and back-button handling. Flow builds each screen and follows the intent it starts.
 * Host.waitFor pumps the main looper while a request to the local server is out. setUp starts Host
 * and calls Touches.newProcess before each test. tearDown puts AppConst.STAMP_COUNT back to 5,
 * because the settings test changes that static value.
 */
package com.norletro.echossQC5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.nortadex.echosdk.Touches;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppScreensTest {
    @Before
    public void setUp() throws Exception {
        Host.start();
        Touches.newProcess();
    }

    @After
    public void tearDown() {
        // STAMP_COUNT is static and lives for the whole JVM, so without this reset the settings
        // test would change the stamp count other tests see.
        AppConst.STAMP_COUNT = 5;
    }

    @Test
    public void launcherOpensTheProductList() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Flow.next fails unless the next intent the launcher started targets
        // SelectServiceActivity.
        Flow.next(main, SelectServiceActivity.class);
        assertTrue(main.isFinishing());
    }

    @Test
    public void productListShowsWithTheSdkReady() {
        SelectServiceActivity activity = Flow.selectScreen();
        assertEquals("echoss SDK 초기화 성공!", ShadowToast.getTextOfLatestToast());
        ListView list = (ListView) activity.findViewById(R.id.serviceListView);
        // The server's list holds three products; a row's type line joins region, stamp type and
        // step with " / ", matching the values row 1 sets below.
        assertEquals(3, list.getCount());
        ViewGroup row = (ViewGroup) list.getAdapter().getView(1, null, list);
        assertEquals("echoss 도장 4점", ((TextView) row.findViewById(R.id.serviceNameView)).getText().toString());
        assertEquals("KR / ST74 / 12", ((TextView) row.findViewById(R.id.serviceTypeView)).getText().toString());
    }

    @Test
    public void requestErrorsShowTheErrorPopup() {
        SelectServiceActivity activity = Flow.selectScreen();
        // Requests a path the server is expected not to serve, with the screen's fourth anonymous
        // callback, to reach the network error popup.
        activity.reqData("/prdt/EQ9999.action", new ArrayList<>(), false, new SelectServiceActivity$4(activity));
        Host.waitFor(() -> Flow.popup() != null);
        assertTrue(Flow.popupMessage().startsWith("[A001] 네트워크"));
        // The positive button dismisses the popup, so Flow.popup then returns null.
        Flow.popup().findViewById(R.id.popupPositive).performClick();
        assertNull(Flow.popup());

        // With the network off, a new list screen shows the same error popup, and the SDK init
        // toast reports the failure with the same code.
        Touches.networkOff();
        Robolectric.buildActivity(SelectServiceActivity.class).setup();
        assertTrue(Flow.popupMessage().startsWith("[A001] 네트워크"));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("echoss SDK 초기화 실패!\n[A001]"));
    }

    @Test
    public void choosingAProductSetsTheStampAndAsksForTheSerial() {
        SelectServiceActivity activity = Flow.selectScreen();
        // Row 1 sets every static stamp setting; row 2 below is then checked only for the pattern
        // and max point it changes.
        Flow.chooseProduct(activity, 1);
        assertEquals("KR", MakeStampManager.STAMP_REGION);
        assertEquals("ST74", MakeStampManager.STAMP_TYPE);
        assertEquals("12", MakeStampManager.STEP_TYPE);
        assertEquals("2", MakeStampManager.PATTERN_TYPE);
        assertEquals(4, AppConst.STAMP_MAX_POINT);
        Flow.next(activity, InputSeqNoActivity.class);
        assertTrue(activity.isFinishing());

        Flow.chooseProduct(activity, 2);
        assertEquals("0", MakeStampManager.PATTERN_TYPE);
        assertEquals(5, AppConst.STAMP_MAX_POINT);
    }

    /**
     * Opens the settings popup, types count into the first child of its content area and closes it
     * with button; either button must dismiss the popup.
     */
    private static void setStampCount(SelectServiceActivity activity, String count, int button) {
        activity.findViewById(R.id.settingButton).performClick();
        ((EditText) ((ViewGroup) Flow.popup().findViewById(R.id.popupContent)).getChildAt(0)).setText(count);
        Flow.popup().findViewById(button).performClick();
        assertNull(Flow.popup());
    }

    @Test
    public void settingsChangeHowManyStampsTheStampScreenAsksFor() {
        SelectServiceActivity activity = Flow.selectScreen();
        // The negative button drops the typed 9, so the count stays 5.
        setStampCount(activity, "9", R.id.popupNegative);
        assertEquals(5, AppConst.STAMP_COUNT);
        // The positive button keeps 3, which the stamp screen then shows in its prompt and its
        // countdown.
        setStampCount(activity, "3", R.id.popupPositive);

        StampActivity stamp = Flow.stampScreen(0, 0, "123456");
        assertEquals("화면에 echoss 도장을\n3회 찍어주세요.",
                ((TextView) stamp.findViewById(R.id.naviTextView)).getText().toString());
        assertEquals("3", ((TextView) stamp.findViewById(R.id.countDownView)).getText().toString());
    }

    @Test
    public void shortSerialShowsTheInputErrorAndAFullOneOpensTheStampScreen() {
        SelectServiceActivity select = Flow.selectScreen();
        Flow.chooseProduct(select, 0);
        InputSeqNoActivity input = Flow.next(select, InputSeqNoActivity.class);
        // Only three of the six digits; the done action shows an alert naming both counts.
        input.editDigit.setText("123");
        input.editDigit.onEditorAction(EditorInfo.IME_ACTION_DONE);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("6자리 숫자에 3자리 만 입력되었습니다.", shadowOf(alert).getMessage().toString());
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The dismissal is posted to the main looper, so it is idled before isShowing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(alert.isShowing());
        input.findViewById(R.id.startButton).performClick();
        // The start button with the same short serial shows the alert again and starts no screen.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertNull(shadowOf(input).getNextStartedActivity());

        // Spinner position 7 becomes the first digit: 7 followed by 123456 gives 7123456, and
        // STAMP_SEQ_FIRST_NO becomes 7.
        input.spinnerCap.setSelection(7);
        input.editDigit.setText("123456");
        input.findViewById(R.id.startButton).performClick();
        StampActivity stamp = Flow.next(input, StampActivity.class);
        assertEquals("7123456", stamp.stampAbbrSeqNo);
        assertEquals(7, MakeStampManager.STAMP_SEQ_FIRST_NO);
    }

    @Test
    public void backPressedTwiceWithinTheDelayLeaves() throws Exception {
        SelectServiceActivity select = Flow.selectScreen();
        // The first back press only shows the confirm popup; a second one within the delay
        // finishes the screen.
        select.onBackPressed();
        assertFalse(select.isFinishing());
        assertEquals("'뒤로' 버튼을 한 번 더 누르면 종료됩니다.", Flow.popupMessage());
        select.onBackPressed();
        assertTrue(select.isFinishing());

        InputSeqNoActivity input = Robolectric.buildActivity(InputSeqNoActivity.class).setup().get();
        input.onBackPressed();
        // Waits FINISH_DELAY plus 300 ms in real time, then idles the looper so the delayed reset
        // runs. The popup is gone, and the next press counts as a first press again.
        Thread.sleep(CommonActivity.FINISH_DELAY + 300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(Flow.popup());
        input.onBackPressed();
        assertFalse(input.isFinishing());
        input.onBackPressed();
        assertTrue(input.isFinishing());
    }
}
