/*
 * The host's part of running the app under Robolectric: what a phone has and Robolectric does
 * not. The stand-in server (stubs/server) on a free local port with both server settings pointing
 * at it, a signing certificate for the app's package, and media info for the sound players.
 */
package com.norletro.echossQC5;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.Signature;
import android.os.Looper;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import standin.StandInServer;

public final class Host {
    /**
     * Fixed bytes, so every run gives the package the same signature.
     */
    private static final byte[] CERTIFICATE = "echossQC5 debug certificate".getBytes();
    /**
     * Every sound reports a 300 ms duration, so the players can prepare and start.
     */
    private static final int SOUND_MS = 300;
    /**
     * Upper bound for waitFor: 10000 ms, which is 10 s before a test fails with "timed out".
     */
    private static final long WAIT_MS = 10000;

    private static StandInServer server = null;

    private Host() {
    }

    public static StandInServer start() throws IOException {
        // The server is made only while the field is still null. Later calls reuse it and only
        // redo the per-application setup below.
        if (server == null) {
            // Port 0 lets the system pick a free port, and baseUrl carries the port chosen.
            server = new StandInServer(0);
            System.setProperty("echoss.server", server.baseUrl());
            System.setProperty("qc.server", server.baseUrl());
        }
        // Robolectric gives each test a new application and resets shadow state, so the signature
        // and media info are set on every call.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[] { new Signature(CERTIFICATE) };
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(SOUND_MS, 0));
        return server;
    }

    /** Runs the main looper until done holds, as the phone would while a request is out. */
    public static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + WAIT_MS;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end)
                throw new AssertionError("timed out");
            try {
                // The sleep lets background request threads run, and idle then delivers what they
                // posted to the main looper.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
