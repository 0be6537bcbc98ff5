/*
 * Walks the employee's customer screens against a backend started once for the class: the customer
 * list, one customer's detail with its dynamics and connections tabs, that customer's addresses,
 * and the detail's call button. Each screen is built from the intent the previous one started,
 * read back through Robolectric's shadow, because clicks in these tests only record the start. The
 * steps must therefore run in order: sign in, build the list, wait for its data, lay it out,
 * click, and only then read the next intent. The data seen depends on the account signed in
 * through AppLauncher.signIn.
 */
package com.pribenix.taipinghuihui.home;

import static com.pribenix.taipinghuihui.AppLauncher.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.pribenix.taipinghuihui.AppLauncher;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.minenew.GuestConnectionFragment;
import com.pribenix.taipinghuihui.ui.minenew.GuestDynamicFragment;
import com.pribenix.taipinghuihui.ui.minenew.GuestManagerDetailActivity;
import com.pribenix.taipinghuihui.ui.minenew.GuestManagerListActivity;
import com.pribenix.taipinghuihui.ui.minenew.ShareAddressActivity;
import com.pribenix.taipinghuihui.bean.HuoKeAddrBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;

/** The employee's bought customers, one customer's detail (shares, dynamics, connections) and delivery addresses. */
@RunWith(RobolectricTestRunner.class)
public class CrmCustomerTest {

    /**
     * Runs once before both tests, so both read the same backend data and whatever earlier
     * requests left in it.
     */
    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    @Test
    public void boughtCustomersDetailAndAddresses() throws Exception {
        // Signing in before the activity is built makes its first requests go out as this
        // employee.
        AppLauncher.signIn("13800000001", "pass1234");
        // as GuestManagerListActivity.launch(context) opens it from the home navigation, the message adapters and push 105
        GuestManagerListActivity list = Robolectric.buildActivity(GuestManagerListActivity.class).setup().get();
        // The list loads asynchronously after setup, so asserting at once would see an empty list;
        // await polls until both bought customers are in.
        await(() -> list.customers.size() == 2);
        // bought customers only (Sun Mei has not bought), newest activity first
        assertEquals("Li Na", list.customers.get(0).getNickName());
        assertEquals("Zhao Lei", list.customers.get(1).getNickName());
        // The list needs at least one child before the first row's name can be checked for being
        // hidden.
        await(() -> list.guestListView.getChildCount() > 0);
        assertEquals("", AppLauncher.hidden(list.guestListView.getChildAt(0).findViewById(R.id.tv_name)));
        // With no real window, the RecyclerView binds no holders until it is measured and laid
        // out, so a fixed 1080x1920 pass makes positions 0 and 1 available.
        list.guestListView.measure(0, 0);
        list.guestListView.layout(0, 0, 1080, 1920);
        // Position 0 is Li Na, by the order asserted above.
        View row = list.guestListView.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_dot_top).getVisibility());
        // The click only records the started detail intent, which the next line takes.
        row.findViewById(R.id.ll_bottom_part).performClick();

        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(GuestManagerDetailActivity.class.getName(), next.getComponent().getClassName());
        // Building from the captured intent passes on the extras the list put in, which is how the
        // detail knows to show Li Na.
        GuestManagerDetailActivity d = Robolectric.buildActivity(GuestManagerDetailActivity.class, next).setup().get();
        assertEquals("Li Na", d.tvName.getText().toString());
        // Goods count, article count and the address row arrive separately, so all three are
        // awaited together before any is read.
        await(() -> d.goodsCount == 1 && d.articleCount == 2 && d.llAddress.getVisibility() == View.VISIBLE);
        // The summary is built from goodsCount 1 and articleCount 2.
        assertEquals("共分享商品 1 种 、文章 2 篇 ", d.tvShareInfo.getText().toString());
        assertEquals("", AppLauncher.hidden(d.tvName, d.tvShareInfo, d.tvCallPhone, d.indicator));
        // Index 0 of fragments is the dynamics tab and index 1 the connections tab.
        GuestDynamicFragment dynamics = (GuestDynamicFragment) d.fragments.get(0);
        await(() -> dynamics.dynamicList != null && dynamics.dynamicList.size() == 3);
        assertEquals("How to choose health cover", dynamics.dynamicList.get(0).getShowTitle());
        assertEquals("1", dynamics.dynamicList.get(2).getBuyCount());
        // Selects the second page first, then waits on the connections fragment's data instead of
        // reading it at once.
        d.viewPager.setCurrentItem(1);
        GuestConnectionFragment connections = (GuestConnectionFragment) d.fragments.get(1);
        await(() -> connections.userList != null && connections.userList.size() == 2);
        assertEquals("Li Na", connections.connectList.get(0).getNickName());

        // The address row was awaited as visible above, so this click starts ShareAddressActivity.
        d.llAddress.performClick();
        Intent addr = shadowOf(d).getNextStartedActivity();
        ShareAddressActivity a = Robolectric.buildActivity(ShareAddressActivity.class, addr).setup().get();
        await(() -> a.adapter != null && a.adapter.getData().size() == 2);
        assertEquals("88 Century Avenue", ((HuoKeAddrBean.data) a.adapter.getData().get(0)).getAddress());

        // a customer without a mobile or address: the row shows the placeholder and no address
        View second = list.guestListView.findViewHolderForAdapterPosition(1).itemView;
        // Row 1 is Zhao Lei; it was already bound by the earlier layout pass, so no new measure is
        // needed.
        assertEquals(" 暂无", ((android.widget.TextView) second.findViewById(R.id.tv_phone)).getText().toString());
        assertFalse(second.findViewById(R.id.tv_address).getVisibility() == View.VISIBLE);
        // Checked last, after Li Na's detail was opened, which is what marks her entry as read.
        assertTrue(list.customers.get(0).getIsRead() == 1);
    }

    /** A customer's 拨打 opens the dialler on the customer's mobile; it asks for no call permission. */
    @Test
    public void customerCallOpensTheDialler() throws Exception {
        AppLauncher.signIn("13800000001", "pass1234");
        GuestManagerListActivity list = Robolectric.buildActivity(GuestManagerListActivity.class).setup().get();
        // Both the data and a bound child are awaited before the layout pass, so position 0
        // exists.
        await(() -> list.customers.size() == 2 && list.guestListView.getChildCount() > 0);
        list.guestListView.measure(0, 0);
        list.guestListView.layout(0, 0, 1080, 1920);
        list.guestListView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_bottom_part).performClick();
        GuestManagerDetailActivity d = Robolectric.buildActivity(GuestManagerDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        // No permission is granted in this test, so the dial intent must start without one.
        d.tvCallPhone.performClick();
        Intent dial = shadowOf(d).getNextStartedActivity();
        // Action and data are joined into one string so that a failure shows both; the expected
        // number is the mobile the backend holds for Li Na.
        assertEquals(Intent.ACTION_DIAL + " tel:13900000002", dial.getAction() + " " + dial.getDataString());
    }
}
