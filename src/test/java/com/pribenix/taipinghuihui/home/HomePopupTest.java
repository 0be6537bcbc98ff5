package com.pribenix.taipinghuihui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;

import com.pribenix.taipinghuihui.AppLauncher;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.MainActivity;
import com.pribenix.taipinghuihui.ui.mall.detailnew.GoodsDetailNewActivity;
import com.pribenix.taipinghuihui.ui.minenew.lock.ACache;
import com.pribenix.taipinghuihui.view.dialog.DialogEnjoyCard;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.BackendServer;

/**
 * Job 22: the start-up popups: an employee with a privilege card to take gets its popup first; without one, the home
 * advert shows once a day and opens what it links to.
 */
@RunWith(RobolectricTestRunner.class)
public class HomePopupTest {

    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    @Test
    public void customerWithoutCardGetsTheHomeAdvertOnceADay() throws Exception {
        AppLauncher.signIn("13900000002", "pass5678");
        MainActivity main = (MainActivity) AppLauncher.start();
        // no privilege card for this customer: no card dialog, the customers' advert instead
        for (Dialog d : ShadowDialog.getShownDialogs()) assertFalse(d instanceof DialogEnjoyCard);
        assertEquals("temporary_key", ACache.get(main).getAsString("show_main_ad_time"));
        ShadowDialog.getLatestDialog().findViewById(R.id.img_pop).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GoodsDetailNewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("G1002", next.getStringExtra("goods_sid"));

        // shown today already: the next popup round skips it
        ShadowDialog.reset();
        main.showMainPopup();
        AppLauncher.settle(1_000);
        Dialog after = ShadowDialog.getLatestDialog();
        assertNull(after == null ? null : after.findViewById(R.id.img_pop));
    }

    @Test
    public void employeeTakesThePrivilegeCardFromItsPopup() throws Exception {
        // an employee's start asks for the location; this one allows it
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        AppLauncher.signIn("13800000001", "pass1234");
        AppLauncher.start();
        assertEquals(0, card().cardType);
        card().findViewById(R.id.action_text).performClick();
        HomeTasksTest.await(() -> card().cardType == 1);
        assertEquals(1, card().cardType);
    }

    /** The privilege card dialog shown last (a loading dialog may be shown over it). */
    private static DialogEnjoyCard card() {
        DialogEnjoyCard card = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof DialogEnjoyCard && d.isShowing()) card = (DialogEnjoyCard) d;
        }
        return card;
    }
}
