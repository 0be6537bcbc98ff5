/*
 * Drives the push-routing screen under Robolectric against a backend started once for the class.
 * The push tests sign in, start the app and drain the activities the start launched on its own.
 * They then build SepecialPushActivity with a JSON body and check the intent it starts. The push
 * helper builds that activity, waits until a start is queued, checks that the push screen finished
 * itself and returns the intent, which a test may build into the target screen. The last test
 * checks that the cash coupons screen, rebuilt by recreate, lists coupons again.
 */
package com.pribenix.taipinghuihui.other;

import static com.pribenix.taipinghuihui.AppLauncher.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.pribenix.taipinghuihui.AppLauncher;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.MainActivity;
import com.pribenix.taipinghuihui.ui.SepecialPushActivity;
import com.pribenix.taipinghuihui.ui.WebViewActivity;
import com.pribenix.taipinghuihui.ui.cash.CashActivity;
import com.pribenix.taipinghuihui.ui.cash.adapter.CashGiveAdapter;
import com.pribenix.taipinghuihui.ui.event.order.TicketsOrderDetailsActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/**
 * A tapped push notification is routed by its type to the screen it names (the shipping push to the
 * logistics page of its parcel); a body that is not JSON opens nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class PushRouteTest {

    @BeforeClass
    public static void startBackend() {
        // Runs once before any test in the class, so every sign-in and every background call made
        // by the screens below finds the backend up.
        BackendServer.start();
    }

    @Test
    public void pushTypesOpenTheirScreens() throws Exception {
        AppLauncher.signIn("13800000001", "pass1234");
        MainActivity main = (MainActivity) AppLauncher.start();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Empties the queue of started activities, so the next intent read is the one the push
        // opened and not a screen the start launched.
        while (app.getNextStartedActivity() != null) {
            // what the start opened on its own
        }

        // Type 51 carries an orderId; the ticket order screen is built from the same intent to
        // check that the id arrived as an extra.
        Intent next = push(app, "{\"extra\":{\"type\":\"51\",\"orderId\":\"T9001\"}}");
        assertEquals(TicketsOrderDetailsActivity.class.getName(), next.getComponent().getClassName());
        TicketsOrderDetailsActivity detail = Robolectric.buildActivity(TicketsOrderDetailsActivity.class, next).setup().get();
        assertEquals("T9001", detail.orderId);

        next = push(app, "{\"extra\":{\"type\":\"70\",\"id\":\"M1\"}}");
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        // Type 70 opens the web view, whose path ends with the ticket-detail page and M1 as its
        // sid query value.
        assertEquals(true, next.getBundleExtra("bundle").getString("path").endsWith("ticket-detail/index.html?sid=M1"));

        next = push(app, "{\"extra\":{\"type\":\"115\",\"company\":\"SF\",\"transportId\":\"SF100\",\"mobile\":\"13800000001\"}}");
        // Type 115 opens a page whose path carries company, transportId and mobile as query
        // parameters, read back here through Uri.
        Uri logistics = Uri.parse(next.getBundleExtra("bundle").getString("path"));
        assertEquals("SF", logistics.getQueryParameter("company"));
        assertEquals("SF100", logistics.getQueryParameter("transportId"));
        assertEquals("13800000001", logistics.getQueryParameter("mobile"));

        // The body is not JSON, so after AppLauncher.settle(200) no activity has been started and
        // the main screen is not finishing.
        Robolectric.buildActivity(SepecialPushActivity.class, new Intent().putExtra("body", "type=51")).setup();
        AppLauncher.settle(200);
        assertNull(app.getNextStartedActivity());
        assertEquals(false, main.isFinishing());
    }

    /** A given-coupon push (91) opens the cash coupons on the given page at that coupon; taken back, it is the user's own again. */
    @Test
    public void givenCouponPushOpensCashCouponsAndTheCouponIsTakenBack() throws Exception {
        AppLauncher.signIn("13800000001", "pass1234");
        AppLauncher.start();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        while (app.getNextStartedActivity() != null) {
            // what the start opened on its own
        }
        // Type 91 names coupon CC-0202; the intent is built into CashActivity and made visible so
        // its pages can lay out rows.
        Intent next = push(app, "{\"extra\":{\"type\":\"91\",\"couponCode\":\"CC-0202\"}}");
        CashActivity cash = Robolectric.buildActivity(CashActivity.class, next).setup().visible().get();
        // Both pages fill their adapters from background calls, so the tab counts are read only
        // after both adapters exist.
        await(() -> cash.giveFragment.adapter != null && cash.mineUsedFragment.adapter != null);
        assertEquals("本人使用(3)", cash.selfUseTabText.getText().toString()); // goods and appointed goods coupons
        assertEquals("赠送客户(2)", cash.giveTabText.getText().toString());
        // The push selects page index 1, the given page, instead of the first page.
        assertEquals(1, cash.viewPager.getCurrentItem());
        RecyclerView given = cash.giveFragment.recyclerView;
        await(() -> given.findViewHolderForAdapterPosition(1) != null); // scrolled to the pushed coupon
        // The row at position 1 is the pushed coupon, and its name text shows who has claimed it.
        CashGiveAdapter.ViewHolder row = (CashGiveAdapter.ViewHolder) given.findViewHolderForAdapterPosition(1);
        assertEquals("Li Na已领取", row.tvName.getText().toString());

        // Taking back opens a confirmation dialog that is answered through tv_lose; afterwards one
        // coupon moves from given (2 to 1) to self-use (3 to 4).
        row.btnRecycleCash.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_lose).performClick();
        await(() -> "本人使用(4)".equals(cash.selfUseTabText.getText().toString()));
        assertEquals("赠送客户(1)", cash.giveTabText.getText().toString());
        assertEquals("回收成功", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Builds the push screen with body as its "body" extra, waits until a start is queued and
     * checks that the push screen finished itself. It then takes the intent off the queue, so the
     * next call sees only its own.
     */
    private static Intent push(ShadowApplication app, String body) throws Exception {
        SepecialPushActivity push = Robolectric.buildActivity(SepecialPushActivity.class, new Intent().putExtra("body", body)).setup().get();
        await(() -> app.peekNextStartedActivity() != null);
        assertEquals(true, push.isFinishing());
        return app.getNextStartedActivity();
    }

    /** The cash coupons made again (as after turning the phone) list the coupons on the pages they show. */
    @Test
    public void cashCouponsListAgainWhenTheScreenIsMadeAgain() throws Exception {
        AppLauncher.signIn("13800000001", "pass1234");
        // opened without extras, as CashActivity.start opens it from a received plan
        ActivityController<CashActivity> screen = Robolectric.buildActivity(CashActivity.class).setup().visible();
        await(() -> screen.get().giveFragment.adapter != null && screen.get().mineUsedFragment.adapter != null);

        // recreate destroys the activity and builds a new one, so the fragments are read from the
        // new instance; each must be attached and list at least one row.
        CashActivity again = screen.recreate().get();
        await(() -> again.giveFragment.adapter != null && again.mineUsedFragment.adapter != null);
        assertEquals(true, again.giveFragment.isAdded() && again.mineUsedFragment.isAdded());
        assertEquals(true, again.giveFragment.recyclerView.getAdapter().getItemCount() > 0);
        assertEquals(true, again.mineUsedFragment.recyclerView.getAdapter().getItemCount() > 0);
    }
}
