package com.nortadex.echosdk;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** Test helpers: a stamp pressed on a view, the phone's network, and the SDK as a new process has it. */
public final class Touches {
    private Touches() {
    }

    /** Presses fingers one after another, stepMs apart, then lifts them the same way. */
    public static void stamp(View view, int fingers, long stepMs) {
        stamp(view, fingers, stepMs, false);
    }

    /** As stamp(view, fingers, stepMs); with firstUp the first finger lifts first, the last one last. */
    public static void stamp(View view, int fingers, long stepMs, boolean firstUp) {
        long down = 1000;
        int step = 0;
        for (int count = 1; count <= fingers; count++)
            send(view, down, down + stepMs * step++, 0, count,
                    count == 1 ? MotionEvent.ACTION_DOWN : pointerAction(MotionEvent.ACTION_POINTER_DOWN, count - 1));
        for (int count = fingers; count >= 1; count--)
            send(view, down, down + stepMs * step++, firstUp ? fingers - count : 0, count, count == 1
                    ? MotionEvent.ACTION_UP : pointerAction(MotionEvent.ACTION_POINTER_UP, firstUp ? 0 : count - 1));
    }

    private static int pointerAction(int action, int index) {
        return action | (index << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
    }

    /** Sends an event with fingers first to first + count - 1 down. */
    private static void send(View view, long downTime, long time, int first, int count, int action) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int index = 0; index < count; index++) {
            int i = first + index;
            properties[index] = new MotionEvent.PointerProperties();
            properties[index].id = i;
            properties[index].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[index] = new MotionEvent.PointerCoords();
            coords[index].x = 100 + 30 * i;
            coords[index].y = 200 + (i % 2) * 40;
            coords[index].size = 0.1f + 0.01f * i;
        }
        MotionEvent event = MotionEvent.obtain(downTime, time, action, count, properties, coords, 0, 0, 1, 1, 0, 0,
                InputDevice.SOURCE_TOUCHSCREEN, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    public static void networkOff() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
    }

    /** The SDK's state as a newly started app process has it. */
    public static void newProcess() {
        ReflectionHelpers.setStaticField(EchossManager.class, "instance", null);
        ReflectionHelpers.setStaticField(EchossManager.class, "appIdValid", false);
        ReflectionHelpers.setStaticField(EchossManager.class, "exceptionModel", false);
        ReflectionHelpers.setStaticField(EchossManager.class, "autoRetry", false);
        ReflectionHelpers.setStaticField(EchossManager.class, "initErrorSent", false);
        ReflectionHelpers.setStaticField(EchossManager.class, "retryStopped", false);
        EchossManager.applyStampingDelay(true);
        ReflectionHelpers.setStaticField(StampEffectDialog.class, "sound", null);
    }
}
