/*
 * Opens the camera on resume, shows its preview once the preview surface exists, and passes each
 * preview frame to one multi-format reader until a frame decodes. The reader's hints carry a
 * result point callback built around the viewfinder overlay. On the first successful decode, the
 * frame callback is removed, so scanning stops until the next onResume. The result view is then
 * filled from a ResultHandler chosen for the result, with one button per action. onPause clears
 * the callback and releases the camera; onResume opens a new camera and registers the frame
 * callback again.
 */
package com.google.zxing.client.android;

import android.app.Activity;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.client.android.camera.OpenCameraInterface;
import com.google.zxing.client.android.result.ResultButtonListener;
import com.google.zxing.client.android.result.ResultHandler;
import com.google.zxing.client.android.result.ResultHandlerFactory;
import com.google.zxing.common.HybridBinarizer;
import com.norletro.echossQC5.R;

import java.io.IOException;
import java.util.EnumMap;
import java.util.Map;

/**
 * Scans the camera preview for a code and shows what it holds, with a button for each action its
 * result handler offers. Result code 1 tells the caller that a code was read.
 */
public final class CaptureActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    /**
     * Passed to setResult once a frame decodes, so the caller receives it as the result code.
     */
    public static final int RESULT_DECODED = 1;

    /**
     * One reader serves every frame. Its hints are set once in onCreate, and its per-frame state
     * is reset after each attempt in onPreviewFrame.
     */
    private final MultiFormatReader reader = new MultiFormatReader();
    /**
     * Null while paused or when no camera could be opened. surfaceCreated and onPause both check
     * for null before using it.
     */
    private Camera camera = null;
    private TextView statusView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.capture);
        statusView = (TextView) findViewById(R.id.status_view);

        // The map is keyed by hint type, and its only entry is the result point callback.
        Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
        ViewfinderView viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);
        hints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, new ViewfinderResultPointCallback(viewfinderView));
        reader.setHints(hints);
        ((SurfaceView) findViewById(R.id.preview_view)).getHolder().addCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When open returns null, a message is shown and no frame callback is set, so no scanning
        // happens.
        camera = OpenCameraInterface.open();
        if (camera == null)
            statusView.setText(R.string.msg_no_camera);
        else
            camera.setPreviewCallback(this);
    }

    @Override
    protected void onPause() {
        // The callback is cleared before the camera is stopped and released, so no frame arrives
        // for a released camera. Setting the field to null makes the other callbacks skip it.
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        super.onPause();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Without an open camera there is nothing to attach the surface to.
        if (camera == null)
            return;
        // The preview starts only after the display surface is set. A failure to attach the
        // surface shows the same message as a missing camera.
        try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException e) {
            statusView.setText(R.string.msg_no_camera);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // The size comes from the camera's current preview setting, so the luminance source covers
        // the whole frame. For example, a 640x480 preview gives a crop at 0,0 of 640 by 480 with
        // no mirroring.
        Camera.Size size = camera.getParameters().getPreviewSize();
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0,
                size.width, size.height, false);
        try {
            // HybridBinarizer reduces the luminance to black and white before decoding, and
            // decodeWithState uses the hints set in onCreate. Only a frame that decodes reaches
            // handleDecode.
            handleDecode(reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source))));
        } catch (ReaderException e) {
            // no code in this frame; try the next one
        } finally {
            // The reset runs whether or not the frame decoded, so state from one attempt does not
            // carry into the next.
            reader.reset();
        }
    }

    private void handleDecode(Result rawResult) {
        // The frame callback is removed first, so later frames cannot replace this result.
        camera.setPreviewCallback(null);
        // The handler picked for this result supplies the title, the contents and the buttons used
        // below.
        ResultHandler resultHandler = ResultHandlerFactory.makeResultHandler(this, rawResult);
        ((TextView) findViewById(R.id.result_title)).setText(resultHandler.getDisplayTitle());
        ((TextView) findViewById(R.id.result_contents)).setText(resultHandler.getDisplayContents());
        ViewGroup buttons = (ViewGroup) findViewById(R.id.result_buttons);
        // Old buttons are removed so a later result does not add to an earlier result's set.
        buttons.removeAllViews();
        // Buttons get indexes 0 to count minus one. The same index is used for the label and is
        // given to the listener together with the handler.
        for (int i = 0; i < resultHandler.getButtonCount(); i++) {
            Button button = new Button(this);
            button.setText(resultHandler.getButtonText(i));
            button.setOnClickListener(new ResultButtonListener(resultHandler, i));
            buttons.addView(button);
        }
        statusView.setVisibility(View.GONE);
        findViewById(R.id.result_view).setVisibility(View.VISIBLE);
        // Only the result code is set. The activity stays open showing the result, and the code
        // reaches the caller when the activity ends.
        setResult(RESULT_DECODED);
    }
}
