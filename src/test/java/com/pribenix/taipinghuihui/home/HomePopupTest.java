package com.pribenix.taipinghuihui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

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

/** The start-up popups: without a privilege card to take, the home advert shows once a day and opens what it links to. */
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
        for (int i = 0; i < 400 && ACache.get(main).getAsString("show_main_ad_time") == null; i++) AppLauncher.settle(100);
        // no privilege card for this customer: no card dialog, the customers' advert instead
        assertNull(card());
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

    /** A privilege card dialog that is showing, if any. */
    private static DialogEnjoyCard card() {
        DialogEnjoyCard card = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof DialogEnjoyCard && d.isShowing()) card = (DialogEnjoyCard) d;
        }
        return card;
    }
}
