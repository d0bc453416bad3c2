package com.nortadex.echosdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.norletro.echossQC5.Host;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EchossManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private String server;

    static class Recorder implements EchossManager.OnEchossManagerListener {
        final List<String> calls = new ArrayList<String>();

        public void OnInit(String type, String locationUseType) {
            calls.add("init " + type + " " + locationUseType);
        }

        public void OnInitError(String errorCode, String errorMsg) {
            calls.add(errorCode + " " + errorMsg);
        }
    }

    @Before
    public void setUp() throws Exception {
        server = Host.start().baseUrl();
        Touches.newProcess();
    }

    @After
    public void tearDown() {
        System.setProperty("echoss.server", server);
    }

    private Recorder init(String serviceCode) {
        Recorder recorder = new Recorder();
        EchossManager.initEchossLib(app, serviceCode, false, true, recorder);
        Host.waitFor(() -> !recorder.calls.isEmpty());
        return recorder;
    }

    @Test
    public void initAppliesTheSettingsOfTheAnswer() {
        assertEquals("[init O M]", init("QCPTN52").calls.toString());
        assertTrue(EchossManager.isAppIdValid());
        assertEquals(2, EchossManager.getTouchDetectDotCount());
        assertEquals(4, EchossManager.getAuthProcDotCount());
        assertEquals(2, EchossManager.getEffectApplyDotCount());
        assertTrue(EchossManager.isPatternOn(4));
        assertFalse(EchossManager.isPatternOn(0));
        assertTrue(EchossManager.isMagicFingerDot(2));
        assertFalse(EchossManager.isMagicFingerDot(3));

        assertEquals("[init X O]", init("QCAPP51").calls.toString());
        assertEquals(3, EchossManager.getTouchDetectDotCount());
        assertTrue(EchossManager.isPatternOn(0));
    }

    @Test
    public void initVariantsEndInOnInit() {
        Recorder recorder = new Recorder();
        EchossManager.initEchossLibByEquipTyp(app, "QCAPP51", true, true, "MA", recorder);
        EchossManager.initEchossMngrLib(app, "QCAPP51", false, false, recorder);
        EchossManager.initEchossLibAutoRetry(app, "QCAPP51", false, true, recorder, 50);
        Host.waitFor(() -> recorder.calls.size() == 3);
        assertEquals("[init X O, init X O, init X O]", recorder.calls.toString());
    }

    @Test
    public void initErrorsCarryTheirCodes() {
        assertEquals("A002", init("SHOP100").calls.get(0).substring(0, 4));
        assertFalse(EchossManager.isAppIdValid());

        assertEquals("A003", init("QCOLD40").calls.get(0).substring(0, 4));
        assertTrue(EchossManager.isExcepted());

        Touches.newProcess();
        assertEquals("[E100 등록되지 않은 서비스 코드입니다.]", init("QCNONE0").calls.toString());
        assertFalse(EchossManager.isAppIdValid());
    }

    @Test
    public void initWithoutNetworkReportsA001() {
        Touches.networkOff();
        Recorder recorder = new Recorder();
        EchossManager.initEchossLib(app, "QCAPP51", false, true, recorder);
        assertEquals(1, recorder.calls.size());
        assertTrue(recorder.calls.get(0).startsWith("A001 네트워크"));
    }

    @Test
    public void autoRetryRetriesUntilStopped() throws Exception {
        System.setProperty("echoss.server", "http://127.0.0.1:1");
        Recorder recorder = new Recorder();
        EchossManager.initEchossLibAutoRetry(app, "QCAPP51", false, true, recorder, 50);
        Host.waitFor(() -> recorder.calls.size() == 1);
        assertTrue(recorder.calls.get(0).startsWith("A001"));
        retryOnce();
        System.setProperty("echoss.server", server);
        for (int i = 0; i < 20 && recorder.calls.size() < 2; i++)
            retryOnce();
        assertEquals("init X O", recorder.calls.get(1));

        Touches.newProcess();
        System.setProperty("echoss.server", "http://127.0.0.1:1");
        Recorder stopped = new Recorder();
        EchossManager.initEchossLibAutoRetry(app, "QCAPP51", false, true, stopped, 50);
        Host.waitFor(() -> stopped.calls.size() == 1);
        EchossManager.stopEchossLibAutoRetry();
        retryOnce();
        System.setProperty("echoss.server", server);
        retryOnce();
        retryOnce();
        assertEquals(1, stopped.calls.size());
    }

    // lets the pending retry run and its request fail or succeed
    private static void retryOnce() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60));
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
