/*
 * Tests EchossLayout's stamp detection. RecordingLayout adds "stamp" for each detection and the
 * error code for each rejection to events, so tests compare the whole sequence. setUp starts Host
 * and builds a bare activity. It initialises the library with QCAPP51, waits for its listener and
 * sets the layout as the content view. Touches supplies finger presses, and the server's touchLogs
 * show what the library sent. Other tests cover location in the touch log, the stamp effect dialog
 * and its sound, the magic finger overlay and the magic modes.
 */
package com.nortadex.echosdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.WindowManager;

import com.norletro.echossQC5.Host;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class EchossLayoutTest {
    private StandInServer server;
    private Activity activity;
    private RecordingLayout layout;

    /**
     * Detections and errors land in one list in call order, so a test reads both outcomes and
     * their order from a single string.
     */
    static class RecordingLayout extends EchossLayout {
        final List<String> events = new ArrayList<String>();

        RecordingLayout(Context context) {
            super(context);
        }

        @Override
        protected void onStampDetected() {
            events.add("stamp");
        }

        @Override
        public void onError(String code, String error) {
            events.add(code);
        }
    }

    @Before
    public void setUp() throws Exception {
        server = Host.start();
        Touches.newProcess();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        init("QCAPP51");
        layout = new RecordingLayout(activity);
        layout.init(activity.getResources().getDisplayMetrics());
        activity.setContentView(layout);
    }

    /**
     * Blocks until OnInit or OnInitError fires, so later presses run under the new service code.
     */
    private void init(String serviceCode) {
        List<String> done = new ArrayList<String>();
        EchossManager.initEchossLib(activity, serviceCode, false, true, new EchossManager.OnEchossManagerListener() {
            public void OnInit(String type, String locationUseType) {
                done.add(type);
            }

            public void OnInitError(String errorCode, String errorMsg) {
                done.add(errorCode);
            }
        });
        Host.waitFor(() -> !done.isEmpty());
    }

    /**
     * Waits for the log at index before to arrive and returns it; logs reach the server while the
     * looper is pumped.
     */
    private Map<String, String> nextLog(int before) {
        Host.waitFor(() -> server.touchLogs().size() > before);
        return server.touchLogs().get(before);
    }

    @Test
    public void fiveFingerPressIsDetectedWithItsTouchData() {
        Touches.stamp(layout, 5, 40);
        assertEquals("[stamp]", layout.events.toString());
        List<String> keys = new ArrayList<String>();
        for (Object entry : layout._touchFormData)
            keys.add(String.valueOf(((Map.Entry<?, ?>) entry).getKey()));
        // Expected order: seven device fields, then x, y and size for each finger, three entries
        // per finger for five fingers.
        assertEquals("[modlNm, dpi, density, xdpi, ydpi, hpic, wpic, p_x1, p_y1, s_1, p_x2, p_y2, s_2, p_x3, p_y3, s_3,"
                + " p_x4, p_y4, s_4, p_x5, p_y5, s_5]", keys.toString());
        // Index 7 is the first finger's point and index 19 the fifth's, since 7 + 4 * 3 = 19.
        assertEquals("p_x1=100.0,100.0", String.valueOf(layout._touchFormData.get(7)));
        assertEquals("p_x5=220.0,220.0", String.valueOf(layout._touchFormData.get(19)));

        // the layout off its parent's origin: the finger lifted last keeps its own point
        EchossManager.applyStampingDelay(false);
        layout.offsetLeftAndRight(60);
        // The delay was turned off just above, so this stamp right after the first one is not
        // rejected.
        Touches.stamp(layout, 5, 40, true);
        assertEquals("p_x1=280.0,280.0", String.valueOf(layout._touchFormData.get(7)));
    }

    @Test
    public void rejectedPressesEndInOnErrorWithTheirCodes() {
        // A two-finger press gives neither event; three fingers give S001, and four fingers are
        // detected as a stamp.
        Touches.stamp(layout, 2, 40);
        assertEquals("[]", layout.events.toString());
        Touches.stamp(layout, 3, 40);
        Touches.stamp(layout, 4, 40);
        assertEquals("[S001, stamp]", layout.events.toString());

        // After this, a five-finger stamp gives B001, the same stamp after re-init with QCOLD40
        // gives B002, and with the network off it gives S003.
        Touches.newProcess();
        Touches.stamp(layout, 5, 40);
        init("QCOLD40");
        Touches.stamp(layout, 5, 40);
        Touches.networkOff();
        Touches.stamp(layout, 5, 40);
        assertEquals("[S001, stamp, B001, B002, S003]", layout.events.toString());
    }

    @Test
    public void secondStampWithinASecondIsRejectedWhileTheDelayIsOn() {
        // With the delay on, the first stamp is detected, the second is rejected with S002, and
        // the third is accepted again; with the delay off the fourth is accepted too.
        Touches.stamp(layout, 5, 40);
        Touches.stamp(layout, 5, 40);
        Touches.stamp(layout, 5, 40);
        EchossManager.applyStampingDelay(false);
        Touches.stamp(layout, 5, 40);
        assertEquals("[stamp, S002, stamp, stamp]", layout.events.toString());
    }

    @Test
    public void patternFilterRejectsAStampWithoutItsTouchCount() {
        // Under QCPTN52 the same four-finger press gives S001 with third argument 0 and is
        // detected with 50.
        init("QCPTN52");
        Touches.stamp(layout, 4, 0);
        Touches.stamp(layout, 4, 50);
        assertEquals("[S001, stamp]", layout.events.toString());
    }

    @Test
    public void touchLogCarriesTheDotCountFromItsThresholdUp() {
        // The delay is off so that back-to-back presses all reach the log.
        EchossManager.applyStampingDelay(false);
        int before = server.touchLogs().size();
        Touches.stamp(layout, 5, 40);
        Map<String, String> log = nextLog(before);
        assertEquals("5", log.get("inputDotCnt"));
        assertEquals("QCAPP51", log.get("svcCd"));
        assertEquals("N", log.get("mgcFgrYn"));
        // The rejected three-finger press is still logged, with inputDotCnt 3.
        Touches.stamp(layout, 3, 40);
        assertEquals("3", nextLog(before + 1).get("inputDotCnt"));

        // Under QCPTN52 the three-finger press is not logged and the four-finger one is. The final
        // count confirms it: two logs under QCAPP51 plus one here give before + 3.
        init("QCPTN52");
        Touches.stamp(layout, 3, 40);
        Touches.stamp(layout, 4, 50);
        assertEquals("4", nextLog(before + 2).get("inputDotCnt"));
        assertEquals(before + 3, server.touchLogs().size());
    }

    @Test
    public void locationUpdatesFeedTheTouchLog() {
        EchossManager.applyStampingDelay(false);
        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        EchossManager.startUpdateLocation(activity);
        // Idling delivers the simulated location to the listener before the next press.
        shadowOf(locationManager).simulateLocation(location(37.5665, 126.978));
        shadowOf(Looper.getMainLooper()).idle();
        int before = server.touchLogs().size();
        Touches.stamp(layout, 5, 40);
        Map<String, String> log = nextLog(before);
        assertEquals("37.5665", log.get("lati"));
        assertEquals("126.978", log.get("longti"));

        // After endUpdateLocation the new location is ignored, and the log keeps the earlier
        // latitude.
        EchossManager.endUpdateLocation();
        shadowOf(locationManager).simulateLocation(location(35.1796, 129.0756));
        shadowOf(Looper.getMainLooper()).idle();
        Touches.stamp(layout, 5, 40);
        assertEquals("37.5665", nextLog(before + 1).get("lati"));

        // every provider off: nothing to ask
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        shadowOf(locationManager).setProviderEnabled(LocationManager.PASSIVE_PROVIDER, false);
        // This only checks that starting updates with every provider disabled does not throw.
        EchossManager.startUpdateLocation(activity);
    }

    private static Location location(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        return location;
    }

    @Test
    public void stampEffectShowsAndEnds() {
        // With the choreographer paused, frames advance only as the clock moves, so idleFor drives
        // the animation one frame at a time.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        layout.applyStampingEffect(true);
        Touches.stamp(layout, 5, 40);
        Dialog effect = ShadowDialog.getLatestDialog();
        assertTrue(effect instanceof StampEffectDialog);
        assertTrue(effect.isShowing());

        List<String> finished = new ArrayList<String>();
        layout.stopStampingEffect(() -> finished.add("finished"));
        // frames run as the clock moves, one each 16 ms (the effect's animations never all end)
        for (int frame = 0; frame < 200 && finished.isEmpty(); frame++)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        // Up to 200 frames of 16 ms (3.2 s) are allowed for the stop callback to run and the
        // dialog to close.
        assertEquals("[finished]", finished.toString());
        assertFalse(effect.isShowing());
    }

    @Test
    public void stampSoundIsSetUpAgainAfterAFailedSetup() {
        EchossManager.applyStampingDelay(false);
        layout.applyStampingEffect(true);
        // Null media info makes the sound setup fail on this stamp. Media info is restored before
        // the next stamp, which should set the player up again and start it.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> null);
        Touches.stamp(layout, 5, 40);
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(300, 0));
        Touches.stamp(layout, 5, 40);
        // sound is a static field of StampEffectDialog, read by reflection.
        MediaPlayer sound = ReflectionHelpers.getStaticField(StampEffectDialog.class, "sound");
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(sound).getState());
    }

    @Test
    public void magicFingerOverlayLeavesAfterItsSlideOut() {
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        // The shadow window manager lists the added windows, and counts are compared with the
        // number taken before.
        ShadowWindowManagerImpl windowManager = Shadow.extract(activity.getWindowManager());
        int windows = windowManager.getViews().size();
        MagicFinger finger = new MagicFinger(activity, layout);
        // Guide one then none starts the slide-out, and guide one again during it keeps the
        // overlay. After 40 frames (640 ms) there is still one more window.
        finger.setMagicFingerStatus(MagicFinger.MAGIC_FINGER.MAGIC_FINGER_GUIDE_ONE);
        finger.setMagicFingerStatus(MagicFinger.MAGIC_FINGER.MAGIC_FINGER_NONE);
        // shown again during the slide-out: the overlay stays
        finger.setMagicFingerStatus(MagicFinger.MAGIC_FINGER.MAGIC_FINGER_GUIDE_ONE);
        for (int frame = 0; frame < 40; frame++)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        assertEquals(windows + 1, windowManager.getViews().size());

        // closed from the second guide
        finger.setMagicFingerStatus(MagicFinger.MAGIC_FINGER.MAGIC_FINGER_GUIDE_TWO);
        // From guide two, none removes the overlay once the 40 frames of slide-out have run.
        finger.setMagicFingerStatus(MagicFinger.MAGIC_FINGER.MAGIC_FINGER_NONE);
        for (int frame = 0; frame < 40; frame++)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        assertEquals(windows, windowManager.getViews().size());
    }

    @Test
    public void magicModesAddTheirViewsOnlyOnTheirModel() {
        // On the default model, magic finger mode adds no child view.
        layout.setMagicMode(EchossManager.MAGIC_MODE.MAGIC_FINGER_MODE);
        assertEquals(0, layout.getChildCount());

        // With this model set, the mode adds one child, and the guide screen adds one window.
        ShadowBuild.setModel("SHV-E250S");
        WindowManager windowManager = activity.getWindowManager();
        int windows = ((ShadowWindowManagerImpl) Shadow.extract(windowManager)).getViews().size();
        layout.setMagicMode(EchossManager.MAGIC_MODE.MAGIC_FINGER_MODE);
        assertEquals(1, layout.getChildCount());
        layout.showGuideScreen();
        assertEquals(windows + 1, ((ShadowWindowManagerImpl) Shadow.extract(windowManager)).getViews().size());

        // Slide mode starts with no children; showMagicSlide adds two, the first an ImageView with
        // a drawable.
        layout.setMagicMode(EchossManager.MAGIC_MODE.MAGIC_SLIDE_MODE);
        assertEquals(0, layout.getChildCount());
        layout.showMagicSlide();
        assertEquals(2, layout.getChildCount());
        assertNotNull(((android.widget.ImageView) layout.getChildAt(0)).getDrawable());

        // No magic mode removes every child.
        layout.setMagicMode(EchossManager.MAGIC_MODE.NO_MAGIC_MODE);
        assertEquals(0, layout.getChildCount());
    }
}
