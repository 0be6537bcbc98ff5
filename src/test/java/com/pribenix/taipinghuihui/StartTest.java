/*
 * Signs in with a phone number and password, starts the app, then reads MainActivity's fields to
 * tell the employee layout from the customer one by which nav view is visible and how many tab
 * fragments exist. Tabs are switched by clicking their views, and shown() picks the one fragment
 * that is both added and not hidden, so every tab check rests on the other tabs being hidden
 * rather than removed.
 */
package com.pribenix.taipinghuihui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.pribenix.taipinghuihui.ui.MainActivity;
import com.pribenix.taipinghuihui.ui.chat.ConversationFragment;
import com.pribenix.taipinghuihui.ui.mallpage.ShopMallFragment;
import com.pribenix.taipinghuihui.ui.minenew.UserFragment;
import com.pribenix.taipinghuihui.ui.newhome.HomeNewFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;

/**
 * The program's start against the backend stand-in: the launcher's advert countdown hands over to
 * MainActivity, which builds the employee's four tabs or the customer's three, and each tab shows
 * its fragment filled from the backend.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Runs once before both tests, so they talk to the same started backend.
     */
    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    @Test
    public void employeeStartsOnTheMallWithFourTabs() throws Exception {
        // Sign-in comes before start(), so the MainActivity that start() returns builds its tabs
        // for this account.
        AppLauncher.signIn("13800000001", "pass1234");
        MainActivity main = (MainActivity) AppLauncher.start();

        assertEquals(View.VISIBLE, main.mMainNavView.getVisibility());
        assertEquals(View.GONE, main.mMainNormalNavView.getVisibility());
        assertEquals(4, main.fragments.size());
        ShopMallFragment mall = (ShopMallFragment) shown(main);
        assertEquals(3, mall.channels.size());

        click(main, R.id.tab_1);
        HomeNewFragment home = (HomeNewFragment) shown(main);
        // The daily-task text comes from backend data for this employee: none of two tasks done.
        assertEquals("已完成 0/2", home.binding.tvDailyTaskComplete.getText().toString());

        click(main, R.id.tab_3);
        assertTrue(shown(main) instanceof ConversationFragment);

        click(main, R.id.tab_4);
        assertTrue(shown(main) instanceof UserFragment);
    }

    @Test
    public void customerGetsThreeTabsWithTheMallFirst() throws Exception {
        AppLauncher.signIn("13900000002", "pass5678");
        MainActivity main = (MainActivity) AppLauncher.start();

        assertEquals(View.VISIBLE, main.mMainNormalNavView.getVisibility());
        assertEquals(View.GONE, main.mMainNavView.getVisibility());
        assertEquals(3, main.fragments.size());
        // The customer's first shown tab is the mall, and its current channel is the one named
        // Recommended.
        assertEquals("Recommended", ((ShopMallFragment) shown(main)).getCurrentChannel().getName());

        click(main, R.id.tab_4_normal);
        assertTrue(shown(main) instanceof UserFragment);
    }

    /**
     * Settles with 1_500 after the click so the tab switch has run before shown() reads the
     * fragments.
     */
    private static void click(Activity activity, int tabId) {
        activity.findViewById(tabId).performClick();
        AppLauncher.settle(1_500);
    }

    /** The one tab fragment that is added and not hidden. */
    private static Fragment shown(MainActivity main) {
        Fragment visible = null;
        for (Fragment f : main.fragments) {
            if (f.isAdded() && !f.isHidden()) {
                // A second visible fragment fails this, since visible is no longer null once one
                // is found.
                assertEquals("two tabs shown at once", null, visible);
                visible = f;
            }
        }
        // Null when no tab fragment is added and visible.
        return visible;
    }
}
