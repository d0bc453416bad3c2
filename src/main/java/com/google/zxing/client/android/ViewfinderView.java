/*
 * Overlay that keeps up to the 20 most recent possible result points and draws each one as a
 * filled circle of radius 6 in the paint's colour. addPossibleResultPoint and onDraw lock the same
 * list, and new points trigger a redraw through postInvalidate.
 */
package com.google.zxing.client.android;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.google.zxing.ResultPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Drawn over the camera preview: marks the points the decoder reports as possible parts of a code.
 */
public final class ViewfinderView extends View {

    /**
     * Once more points than this are held, the oldest is dropped.
     */
    private static final int MAX_RESULT_POINTS = 20;
    private static final float POINT_RADIUS = 6.0f;

    private final List<ResultPoint> possibleResultPoints = new ArrayList<ResultPoint>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xC0FFBD21);
    }

    public void addPossibleResultPoint(ResultPoint point) {
        // The list is shared by callers of this method and by onDraw, so both lock on it.
        synchronized (possibleResultPoints) {
            possibleResultPoints.add(point);
            // Only one point is added per call, so removing index 0 once keeps the limit. For
            // example, the 21st point pushes out the first.
            if (possibleResultPoints.size() > MAX_RESULT_POINTS)
                possibleResultPoints.remove(0);
        }
        // postInvalidate schedules onDraw on the UI thread and may be called from any thread.
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        synchronized (possibleResultPoints) {
            for (ResultPoint point : possibleResultPoints)
                canvas.drawCircle(point.getX(), point.getY(), POINT_RADIUS, paint);
        }
    }
}
