/*
 * The start: runs the app under Robolectric (the host) from its launcher, MainActivity, against
 * the stand-in server, and prints what the first screen shows.
 * Run with: mvn -q test -Dtest=AppStart
 */
package com.norletro.echossQC5;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The Robolectric runner supplies the Android classes and shadows, so the app's activities can be
 * built and run on the host JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        // Host.start runs before any activity is built, so the server properties, the package
        // signature and the media info are already in place.
        System.out.println("Stand-in server at " + Host.start().baseUrl());
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The launcher only records the intent it starts; that intent is passed in here to build
        // SelectServiceActivity.
        SelectServiceActivity screen = Robolectric
                .buildActivity(SelectServiceActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ListView list = (ListView) screen.findViewById(R.id.serviceListView);
        // Pumps the main looper until the list has rows and a toast has shown, and fails once
        // Host's wait limit runs out.
        Host.waitFor(() -> list.getCount() > 0 && ShadowToast.getLatestToast() != null);

        System.out.println("== " + screen.getString(R.string.app_name) + " : "
                + ((Button) screen.findViewById(R.id.settingButton)).getText() + " | "
                + ((Button) screen.findViewById(R.id.reloadButton)).getText());
        for (int i = 0; i < list.getCount(); i++) {
            // Each row is built from the adapter with no view to reuse, so its name and type views
            // can be read.
            android.view.View row = list.getAdapter().getView(i, null, list);
            System.out.println("  " + ((TextView) row.findViewById(R.id.serviceNameView)).getText() + "  ("
                    + ((TextView) row.findViewById(R.id.serviceTypeView)).getText() + ")");
        }
        System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
    }
}
