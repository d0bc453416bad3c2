/*
 * Tests the barcode scanner screen on Robolectric, using cameras registered in ShadowCamera.
 * scan() registers a back camera and builds CaptureActivity. It then paints a QR code of TEXT into
 * the luminance plane of one preview frame and passes that frame to the preview callback, so the
 * result screen appears without a real camera. press() clicks one result button and returns the
 * intent the click started. setUp starts Host and clears camera info before each test, so each
 * test chooses which cameras exist. The last test checks how StampActivity hands off to the
 * scanner and handles its result.
 */
package com.google.zxing.client.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.SearchManager;
import android.content.Intent;
import android.hardware.Camera;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.client.android.camera.OpenCameraInterface;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.norletro.echossQC5.Host;
import com.norletro.echossQC5.R;
import com.norletro.echossQC5.StampActivity;
import com.norletro.echossQC5.StampActivity$2;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CaptureActivityTest {
    /**
     * Every scanned frame encodes this text, and the result screen and all action intents are
     * checked against it.
     */
    private static final String TEXT = "echoss QC 0123456";

    @Before
    public void setUp() throws Exception {
        Host.start();
        // Without this, cameras added by an earlier test would still be listed when the next test
        // opens a camera.
        ShadowCamera.clearCameraInfo();
    }

    /**
     * Registers a camera under id with the given facing; OpenCameraInterface and CaptureActivity
     * choose among these.
     */
    private static void addCamera(int id, int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = facing;
        ShadowCamera.addCameraInfo(id, info);
    }

    /** The host camera delivers one preview frame (NV21) showing a QR code of TEXT. */
    private static CaptureActivity scan() throws Exception {
        addCamera(0, Camera.CameraInfo.CAMERA_FACING_BACK);
        CaptureActivity activity = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        // The private camera field holds the Camera the activity opened, and its preview size sets
        // the frame size.
        Camera camera = ReflectionHelpers.getField(activity, "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The code is encoded at the preview size, so each matrix cell is one frame pixel; a
        // 640x480 preview gives a 640x480 matrix.
        BitMatrix code = new QRCodeWriter().encode(TEXT, BarcodeFormat.QR_CODE, size.width, size.height);
        // NV21 is a full Y plane followed by a half-size interleaved VU plane, hence
        // width*height*3/2 bytes. For 640x480 that is 460800 bytes, and only the first 307200
        // (luminance) are filled.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        for (int y = 0; y < size.height; y++)
            for (int x = 0; x < size.width; x++)
                frame[y * size.width + x] = (byte) (code.get(x, y) ? 0 : 255);
        // The assertions that follow expect the decode to be done once this single frame has been
        // delivered.
        shadowOf(camera).invokePreviewCallback(frame);
        return activity;
    }

    private static Intent press(CaptureActivity activity, int button) {
        ((ViewGroup) activity.findViewById(R.id.result_buttons)).getChildAt(button).performClick();
        // Returns the intent the click started, or null if it started none.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void decodedTextShowsWithAButtonForEachAction() throws Exception {
        CaptureActivity activity = scan();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.result_view).getVisibility());
        assertEquals("텍스트", ((TextView) activity.findViewById(R.id.result_title)).getText().toString());
        assertEquals(TEXT, ((TextView) activity.findViewById(R.id.result_contents)).getText().toString());
        // After a decode the activity is expected to have set result code 1.
        assertEquals(1, shadowOf(activity).getResultCode());
        // The viewfinder should have kept at least one candidate point from the decode.
        assertTrue(ReflectionHelpers.<java.util.List<?>>getField(activity.findViewById(R.id.viewfinder_view),
                "possibleResultPoints").size() > 0);
        ViewGroup buttons = (ViewGroup) activity.findViewById(R.id.result_buttons);
        // Plain text gets three actions, pressed below in order: web search, email and SMS.
        assertEquals(3, buttons.getChildCount());
        assertEquals("웹 검색", ((Button) buttons.getChildAt(0)).getText().toString());

        Intent search = press(activity, 0);
        assertEquals(Intent.ACTION_WEB_SEARCH, search.getAction());
        assertEquals(TEXT, search.getStringExtra(SearchManager.QUERY));
        Intent email = press(activity, 1);
        assertEquals("mailto:", email.getDataString());
        assertEquals(TEXT, email.getStringExtra(Intent.EXTRA_TEXT));
        Intent sms = press(activity, 2);
        assertEquals("smsto:", sms.getDataString());
        assertEquals(TEXT, sms.getStringExtra("sms_body"));
    }

    @Test
    public void customProductSearchIsOfferedOnlyWhenItsPreferenceIsSet() throws Exception {
        // commit writes synchronously, so the preference is set before scan() builds the activity
        // that reads it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("preferences_custom_product_search", "https://search.example/find?q=%s").commit();
        CaptureActivity activity = scan();
        assertEquals(4, ((ViewGroup) activity.findViewById(R.id.result_buttons)).getChildCount());
        Intent custom = press(activity, 3);
        assertEquals(Intent.ACTION_VIEW, custom.getAction());
        // %s is replaced by the URL-encoded text: "echoss QC 0123456" becomes
        // echoss%20QC%200123456.
        assertEquals("https://search.example/find?q=echoss%20QC%200123456", custom.getDataString());
    }

    @Test
    public void openPicksTheBackCameraOrCameraZeroOrNone() {
        // With no camera registered, open returns null and the activity shows the no-camera status
        // text.
        assertNull(OpenCameraInterface.open());
        CaptureActivity activity = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        assertEquals("사용할 수 있는 카메라가 없습니다.",
                ((TextView) activity.findViewById(R.id.status_view)).getText().toString());

        // A front camera alone is still opened, as id 0, when there is no back camera.
        addCamera(0, Camera.CameraInfo.CAMERA_FACING_FRONT);
        OpenCameraInterface.open().release();
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        // Once a back camera exists at id 1, it is chosen over camera 0.
        addCamera(1, Camera.CameraInfo.CAMERA_FACING_BACK);
        OpenCameraInterface.open().release();
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
    }

    @Test
    public void stampScreenOpensTheScannerAndEndsOnItsResult() throws Exception {
        StampActivity stamp = Robolectric.buildActivity(StampActivity.class,
                new Intent().putExtra("stpAbbrSeqNo", "0123456")).setup().get();
        // Calls the stamp screen's second anonymous callback directly with a serial-number answer,
        // as if the server had replied. This should start the scanner with both serial extras.
        new StampActivity$2(stamp).onSuccess(new JSONObject().put("stpSeqNo", "QC-0001"));
        Intent scanner = shadowOf(stamp).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), scanner.getComponent().getClassName());
        assertEquals("QC-0001", scanner.getStringExtra("stpSeqNo"));
        assertEquals("0123456", scanner.getStringExtra("stpAbbrSeqNo"));

        // A count other than 5 is set first so the reset is visible: a cancelled scan (result 0)
        // brings it back to 5.
        stamp._cntStampInput = 2;
        shadowOf(stamp).receiveResult(scanner, 0, null);
        assertEquals(5, stamp._cntStampInput);
        // A decoded result ends the stamp screen.
        shadowOf(stamp).receiveResult(scanner, CaptureActivity.RESULT_DECODED, null);
        assertTrue(stamp.isFinishing());
    }
}
