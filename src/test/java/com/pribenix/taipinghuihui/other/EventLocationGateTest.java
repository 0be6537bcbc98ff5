/*
 * Runs the app's full start twice for one employee under Robolectric, against a locally started
 * backend. The first start has a location fix allowed and checks that the backend's recorded
 * location matches the coordinates the application stores; the second has both location
 * permissions denied and checks that cancelling the location reminder ends the login. AppLauncher
 * signs in and starts the app, and EventRoutes reads back what the backend recorded.
 */
package com.pribenix.taipinghuihui.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pribenix.taipinghuihui.AppLauncher;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.base.TaipingApplication;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.BackendServer;
import server.EventRoutes;

/**
 * An employee's main screen reports the phone's location to the backend and keeps the session; an employee
 * who refuses the location is signed out.
 */
@RunWith(RobolectricTestRunner.class)
public class EventLocationGateTest {

    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    @Test
    public void employeeLocationGate() throws Exception {
        // a fix: reported (as the app converts it) and still signed in
        AppLauncher.signIn("13800000001", "pass1234");
        // The raw fix given to the app; the stored values must differ from it yet stay within 0.02
        // degrees.
        AppLauncher.allowLocation(22.5431, 114.0579);
        AppLauncher.start();
        TaipingApplication app = TaipingApplication.getInstance();
        assertTrue(app.hasLogin());
        JsonObject reported = EventRoutes.reportedLocation("13800000001");
        assertNotNull(reported);
        // The backend must hold exactly the strings the application stores, compared as text.
        assertEquals(app.getLatitude(), reported.get("latitude").getAsString());
        assertEquals(app.getLongitude(), reported.get("longitude").getAsString());
        double lat = Double.parseDouble(app.getLatitude()), lon = Double.parseDouble(app.getLongitude());
        // Example: a latitude of exactly 22.5431 fails, as does any at or beyond 22.5631 or
        // 22.5231.
        assertTrue(lat != 22.5431 && Math.abs(lat - 22.5431) < 0.02);
        assertTrue(lon != 114.0579 && Math.abs(lon - 114.0579) < 0.02);

        // location refused: the reminder's cancel signs the employee out
        AppLauncher.signIn("13800000001", "pass1234");
        // Denying both location permissions makes the second start take the refused path.
        shadowOf(RuntimeEnvironment.getApplication())
                .denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        AppLauncher.start();
        // Still signed in: the refusal alone has not ended the session.
        assertTrue(app.hasLogin());
        Dialog remind = null;
        // Looks through every dialog shown so far for one still showing whose title contains 定位;
        // the last match wins.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            TextView title = d.findViewById(R.id.dialogTitle);
            if (d.isShowing() && title != null && title.getText().toString().contains("定位")) remind = d;
        }
        assertNotNull(remind);
        remind.findViewById(R.id.dialogDisagreeButton).performClick();
        // Lets work queued by the click run before the login state is read.
        AppLauncher.settle(200);
        assertFalse(app.hasLogin());
    }
}
