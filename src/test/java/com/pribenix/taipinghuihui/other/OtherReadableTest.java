package com.pribenix.taipinghuihui.other;

import static com.pribenix.taipinghuihui.AppLauncher.await;
import static com.pribenix.taipinghuihui.ViewsInOtherScreensTest.opened;
import static com.pribenix.taipinghuihui.ViewsInOtherScreensTest.showing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pribenix.taipinghuihui.AppLauncher;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.MainActivity;
import com.pribenix.taipinghuihui.ui.cash.SelectCashActivity;
import com.pribenix.taipinghuihui.ui.mall.SureOrderActivityNew;
import com.pribenix.taipinghuihui.ui.mall.detailnew.GoodsDetailNewActivity;
import com.pribenix.taipinghuihui.ui.mallpage.MallDetailFragment;
import com.pribenix.taipinghuihui.ui.newhome.TaskListActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import server.BackendServer;

/**
 * Issue 61, from the start and by touch: the words of the cash coupons' empty goods tab and of an unfinished task's "/N"
 * read on what they are drawn on.
 */
@RunWith(RobolectricTestRunner.class)
public class OtherReadableTest {

    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    /** The contrast ratio of a text's colour on the first colour drawn behind it (white where none is). */
    static double contrast(TextView text) {
        int back = Color.WHITE;
        for (View v = text; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getBackground() instanceof ColorDrawable) {
                back = ((ColorDrawable) v.getBackground()).getColor();
                break;
            }
        }
        double a = Color.luminance(text.getCurrentTextColor()), b = Color.luminance(back);
        return (Math.max(a, b) + 0.05) / (Math.min(a, b) + 0.05);
    }

    /** The employee's tea, a bag bought now: the voucher picker's goods tab is empty; the task centre's share task. */
    @Test
    public void emptyGoodsVouchersAndAnUnfinishedTaskCountRead() throws Exception {
        AppLauncher.signIn("13800000001", "pass1234");
        MainActivity main = (MainActivity) AppLauncher.start();
        MallDetailFragment[] page = new MallDetailFragment[1];
        await(() -> {
            for (Fragment f : main.shopMallFragment.getChildFragmentManager().getFragments()) {
                if (f instanceof MallDetailFragment && "CH01".equals(((MallDetailFragment) f).channelCode)) page[0] = (MallDetailFragment) f;
            }
            return page[0] != null && page[0].mRecyclerView.getLayoutManager().findViewByPosition(0) != null;
        });
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drop what the start opened
        }
        RecyclerView cells = page[0].mRecyclerView.getLayoutManager().findViewByPosition(0).findViewById(R.id.rv_mallPageItem_container);
        AppLauncher.touch(cells.getChildAt(0)); // the tea
        GoodsDetailNewActivity tea = opened(main, GoodsDetailNewActivity.class);
        await(() -> tea.skuBean != null && tea.goodsDetail != null);
        AppLauncher.touch(tea.findViewById(R.id.layoutBuyNow));
        AppLauncher.touch(showing(tea.skuSelectDialog.specRecyclerView, "Bag")); // no goods voucher is for the bag
        AppLauncher.touch(tea.skuSelectDialog.bottomButton);
        SureOrderActivityNew sure = opened(tea, SureOrderActivityNew.class);
        await(() -> sure.couponEntry != null && sure.couponEntry.getVisibility() == View.VISIBLE);
        sure.recycler.scrollToPosition(sure.adapter.getItemCount() - 1); // down to the amounts, as a finger scrolls
        ShadowLooper.idleMainLooper();
        AppLauncher.touch(sure.couponEntry);
        SelectCashActivity pick = opened(sure, SelectCashActivity.class);
        await(() -> pick.goodsFragment != null && pick.goodsFragment.mStatusView.emptyView != null);
        TextView empty = pick.goodsFragment.mStatusView.emptyView.findViewById(R.id.t2);
        assertEquals("还没有可用代金券", empty.getText().toString());
        assertEquals("", AppLauncher.hidden(empty));
        assertTrue("还没有可用代金券 at " + contrast(empty), contrast(empty) >= 4.5);

        AppLauncher.touch(main.findViewById(R.id.tab_1));
        AppLauncher.settle(1_500);
        AppLauncher.touch(main.homeFragment.binding.llTask);
        TaskListActivity tasks = opened(main, TaskListActivity.class);
        await(() -> tasks.items.size() == 7);
        ShadowLooper.idleMainLooper();
        TextView needed = (TextView) showing(tasks.binding.rlTaskList, "/2"); // Share two goods, none shared yet
        assertEquals("", AppLauncher.hidden(needed));
        assertTrue("/2 at " + contrast(needed), contrast(needed) >= 4.5);
    }
}
