/*
 * Checks the customer card that MainActivity pops up when a push map is posted as a sticky
 * EventBus event. The card's counts come from the backend, its × and 我知道了 each close it, and a
 * signed-in customer gets no card. card() looks up the dialog among MainActivity's fragments and
 * returns null once it is gone. Each post is followed by AppLauncher.settle, which gives the
 * request and the dialog transaction time to finish.
 */
package com.pribenix.taipinghuihui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pribenix.taipinghuihui.AppLauncher;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.MainActivity;
import com.pribenix.taipinghuihui.ui.guest.DialogMainGuestFragment;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackendServer;

/** A customer push (type 104 / 116) pops up the employee's customer card with the backend's counts; its × and 我知道了 answer a touch. */
@RunWith(RobolectricTestRunner.class)
public class CrmPopupTest {

    /**
     * Starts the backend once for the class; the test signs in as two different accounts against
     * it.
     */
    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    /**
     * Returns null when no DialogMainGuestFragment is added, which lets the test assert that a
     * closed card is gone with assertNull.
     */
    static DialogMainGuestFragment card(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogMainGuestFragment && f.isAdded()) return (DialogMainGuestFragment) f;
        }
        return null;
    }

    /**
     * Casts without a check, so the id must name a TextView in the card.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void pushShowsCustomerCard() throws Exception {
        AppLauncher.signIn("13800000001", "pass1234");
        // the employee's main screen signs out a device without a location: allow it and give one
        Application app = RuntimeEnvironment.getApplication();
        // Permissions and a last known GPS fix must be in place before AppLauncher.start, or the
        // main screen signs the device out.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.23);
        here.setLongitude(121.47);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        MainActivity main = (MainActivity) AppLauncher.start();
        // as the push receiver hands a notification's fields to MainActivity
        EventBus.getDefault().postSticky(Map.of("type", "104"));
        AppLauncher.settle(2_000);
        DialogMainGuestFragment card = card(main);
        View v = card.getView();
        assertEquals("2", text(v, R.id.tv_guest_no));
        assertEquals("2", text(v, R.id.tv_clue_no));
        assertEquals("¥3", text(v, R.id.tv_share_all_no));
        // A dash stands in the up/down field where the backend gives no change to show.
        assertEquals("-", text(v, R.id.tv_guest_no_up_down));
        assertEquals("", AppLauncher.hidden(v.findViewById(R.id.tv_guest_no), v.findViewById(R.id.tv_clue_no), v.findViewById(R.id.tv_share_all_no)));
        AppLauncher.touch(v.findViewById(R.id.iv_close));
        AppLauncher.settle(500);
        assertNull(card(main));
        // its 我知道了, touched, goes to the home tab
        EventBus.getDefault().postSticky(Map.of("type", "104"));
        AppLauncher.settle(2_000);
        // The empty loop drains every activity the start opened, so the next read returns only
        // what 我知道了 starts.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drop what the start opened
        }
        AppLauncher.touch(card(main).getView().findViewById(R.id.tv_guest_know));
        AppLauncher.settle(500);
        assertNull(card(main));
        // The home tab is reached by starting MainActivity again.
        assertEquals(MainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // a customer has no customer card: the backend has no counts for them
        AppLauncher.signIn("13900000002", "pass5678");
        EventBus.getDefault().postSticky(Map.of("type", "116"));
        AppLauncher.settle(2_000);
        assertNull(card(main));
    }
}
