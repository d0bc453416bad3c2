/*
 * Runs a Runnable once after a delay on its own Timer thread: timer_once wraps the Runnable in a
 * FlickTimerTask, whose run only forwards to it, and the anonymous subclass cancels the owning
 * Timer right after that run.
 */
package com.norletro.echossQC5.util;

import android.view.View;

import java.util.Timer;
import java.util.TimerTask;

public class CommonUtil {

    public static class FlickTimerTask extends TimerTask {

        public View _view;
        private Runnable _runnable;

        public FlickTimerTask(Runnable r) {
            _runnable = r;
        }

        @Override
        public void run() {
            _runnable.run();
        }
    }

    /**
     * delay is in milliseconds, as Timer.schedule takes it, and each call starts a new Timer
     * thread.
     */
    public static void timer_once(Runnable r, int delay) {
        final Timer timer = new Timer();
        TimerTask timerTask = new FlickTimerTask(r) {
            @Override
            public void run() {
                super.run();
                // The one task is done: its thread ends.
                timer.cancel();
            }
        };
        timer.schedule(timerTask, delay);
    }
}
