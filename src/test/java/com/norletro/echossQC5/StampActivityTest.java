/*
 * Tests the stamp screen: presses from Touches on the stamp area count down, and the last one
 * sends a QC record to the server from Host. Each test reaches the screen through Flow.stampScreen
 * and waits for the answer popup. Confirming that popup should finish the screen with RESULT_OK.
 * The server field keeps Host's server so tests can read the records it received.
 */
package com.norletro.echossQC5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.nortadex.echosdk.Touches;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class StampActivityTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = Host.start();
        Touches.newProcess();
    }

    /**
     * Presses the stamp area times times, each press with the given number of fingers.
     */
    private static void stampAll(StampActivity activity, int fingers, int times) {
        for (int i = 0; i < times; i++)
            Touches.stamp(activity.findViewById(R.id.stampAreaView), fingers, 40);
    }

    private static void confirmAndCheckFinished(StampActivity activity) {
        Flow.popup().findViewById(R.id.popupPositive).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void stampingTheSetCountSendsTheQcDataAndShowsTheAnswer() {
        StampActivity activity = Flow.stampScreen(0, 0, "123456");
        // The record count is taken before stamping, so the new record is found by index even when
        // earlier tests left records.
        int records = server.qcRecords().size();
        stampAll(activity, 5, 4);
        // With the stamp count at 5, four stamps leave 1 and the fifth leaves 0.
        assertEquals("1", ((TextView) activity.findViewById(R.id.countDownView)).getText().toString());
        stampAll(activity, 5, 1);
        assertEquals("0", ((TextView) activity.findViewById(R.id.countDownView)).getText().toString());

        Host.waitFor(() -> Flow.popup() != null);
        Map<String, String> record = server.qcRecords().get(records);
        assertEquals("0123456", record.get("stpNo"));
        // Product row 0 carries region KR, stamp type ST51 and step 123.
        assertEquals("KR|ST51|123", record.get("regionCd") + "|" + record.get("stpTyp") + "|" + record.get("stepTyp"));
        // s, p and c each hold one value per stamp joined by "|", so five stamps give five parts.
        assertEquals(5, record.get("s").split("\\|").length);
        assertEquals(5, record.get("p").split("\\|").length);
        assertEquals(5, record.get("c").split("\\|").length);
        assertEquals("050003", record.get("version"));
        assertEquals(String.valueOf(activity._metric.densityDpi), record.get("dpi"));
        assertEquals("단축일련번호 0123456\n도장 5회 점검 결과가 입력되었습니다.", Flow.popupMessage());
        confirmAndCheckFinished(activity);

        // Row 1 is the four-point product; first digit 7 and 654321 give serial 7654321.
        StampActivity fourPoint = Flow.stampScreen(1, 7, "654321");
        stampAll(fourPoint, 4, 5);
        Host.waitFor(() -> Flow.popup() != null);
        assertEquals("ST74", server.qcRecords().get(records + 1).get("stpTyp"));
        assertEquals("단축일련번호 7654321\n도장 5회 점검 결과가 입력되었습니다.", Flow.popupMessage());
        confirmAndCheckFinished(fourPoint);
    }

    @Test
    public void failedAnswerAndUnreachableServerShowTheirPopups() {
        StampActivity activity = Flow.stampScreen(0, 1, "000001");
        // The stamp type is changed after the screen opened, so the server is expected to answer
        // with a failure.
        MakeStampManager.STAMP_TYPE = "ST99";
        stampAll(activity, 5, 5);
        Host.waitFor(() -> Flow.popup() != null);
        assertEquals("점검결과 입력에 실패했습니다.\n다시 시도해 주세요.", Flow.popupMessage());
        confirmAndCheckFinished(activity);

        StampActivity second = Flow.stampScreen(0, 1, "000002");
        Touches.networkOff();
        // With the network off the request is sent directly, and its failure popup shows at once
        // with no wait.
        second.reqEQ1020();
        assertEquals("점검정보가 잘못 입력되었습니다.\n다시 시도해 주세요.", Flow.popupMessage());
        confirmAndCheckFinished(second);
    }

    @Test
    public void rejectedPressesAreCountedUntilTheStampNeedsChecking() {
        StampActivity activity = Flow.stampScreen(0, 0, "123456");
        // Three-finger presses are rejected with S001 and counted in _rejectTouchCnt, but no popup
        // shows yet.
        stampAll(activity, 3, 2);
        assertEquals("[S001] 정확한 승인을 위해 도장을 1초간 지그시 눌러 다시 찍어주세요.", ShadowToast.getTextOfLatestToast());
        assertEquals(2, activity._rejectTouchCnt);
        assertEquals(null, Flow.popup());
        // A four-finger press on this five-point product is rejected with S005 and ends in the
        // check-needed popup, with the countdown still at 5.
        stampAll(activity, 4, 1);
        assertEquals("[S005] 다닥 도장으로 인식되지 않았습니다.", ShadowToast.getTextOfLatestToast());
        assertEquals("점검 요망\n\n별도 관리 장소에 보관하여\n주시기 바랍니다.", Flow.popupMessage());
        assertEquals("5", ((TextView) activity.findViewById(R.id.countDownView)).getText().toString());
        confirmAndCheckFinished(activity);
    }

    @Test
    public void backButtonOpensTheStart() {
        StampActivity activity = Flow.stampScreen(0, 0, "123456");
        activity.findViewById(R.id.backButtonView).performClick();
        Flow.next(activity, MainActivity.class);
    }
}
