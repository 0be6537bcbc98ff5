package com.pribenix.taipinghuihui.mall;

import static com.pribenix.taipinghuihui.AppLauncher.await;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.apshare.DialogShareCouponFragment;
import com.pribenix.taipinghuihui.apshare.DialogShareFragment4;
import com.pribenix.taipinghuihui.ui.mall.coupon.CouponGetDialog;
import com.pribenix.taipinghuihui.ui.mall.coupon.CouponListFragment;
import com.pribenix.taipinghuihui.ui.mall.coupon.MineDiscountActivity;
import com.pribenix.taipinghuihui.ui.mall.coupon.adapter.CouponAdapter;
import com.pribenix.taipinghuihui.ui.mall.detailnew.GoodsDetailNewActivity;
import com.pribenix.taipinghuihui.util.HttpUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;
import server.OrderRoutes;

/**
 * Mall jobs 36/37: claim the goods' coupons from the goods detail, then see them under "my coupons";
 * give a claimed coupon to a friend on a greeting card (job 36's share part).
 */
@RunWith(RobolectricTestRunner.class)
public class MallCouponTest {

    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The dialog of this type the activity shows, or null. */
    static <T> T shown(FragmentActivity a, Class<T> type) {
        return a.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).map(type::cast).findFirst().orElse(null);
    }

    @Test
    public void goodsCouponsAreClaimedAndListedAsMine() throws Exception {
        MallTestSupport.login("13900000002", "pass5678");
        GoodsDetailNewActivity a = Robolectric.buildActivity(GoodsDetailNewActivity.class,
                new Intent().putExtra("goods_sid", "G1001")).setup().get();
        await(() -> a.goodsDetail != null);
        a.binding.couponView.performClick();
        await(() -> a.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof CouponGetDialog));
        CouponGetDialog d = (CouponGetDialog) a.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CouponGetDialog).findFirst().get();
        await(() -> d.getAdapter() != null && d.getAdapter().getData().size() == 2); // the tea coupon and the whole-mall one
        RecyclerView list = d.requireView().findViewById(R.id.recycler);

        TextView claim = row(list, 0).findViewById(R.id.tv_item_allcoupons_use);
        assertEquals("领取", claim.getText().toString());
        claim.performClick();
        await(() -> "已领取".equals(((TextView) row(list, 0).findViewById(R.id.tv_item_allcoupons_use)).getText().toString()));
        ((TextView) row(list, 1).findViewById(R.id.tv_item_allcoupons_use)).performClick();
        await(() -> d.getAdapter().getData().get(1).isReceiveCoup());

        // the pan's own coupon is all given out: refused, and it stays unclaimed
        CouponGetDialog pan = CouponGetDialog.newInstance("G2001");
        pan.showFromActivity(a);
        await(() -> pan.getAdapter() != null && pan.getAdapter().getData().size() == 2);
        RecyclerView panList = pan.requireView().findViewById(R.id.recycler);
        int i = "Cast iron pan".equals(pan.getAdapter().getData().get(0).couName) ? 0 : 1;
        ((TextView) row(panList, i).findViewById(R.id.tv_item_allcoupons_use)).performClick();
        await(() -> "优惠券已领完".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("领取", ((TextView) row(panList, i).findViewById(R.id.tv_item_allcoupons_use)).getText().toString());

        // my coupons: both unused, counted on the first tab
        MineDiscountActivity m = Robolectric.buildActivity(MineDiscountActivity.class).setup().visible().get();
        CouponListFragment unused = (CouponListFragment) m.getSupportFragmentManager().getFragments().get(0);
        CouponAdapter mine = (CouponAdapter) ((RecyclerView) unused.requireView().findViewById(R.id.recyclerview)).getAdapter();
        await(() -> mine.getData().size() == 2);
        assertEquals("Whole mall", mine.getData().get(0).couName); // the newest first
    }

    @Test
    public void claimedCouponIsGivenToAFriendOnAGreetingCard() throws Exception {
        MallTestSupport.login("13800000001", "pass1234");
        HttpUtil.getInstance().createMallApi().receiveCoupon("CP-TEA10").blockingFirst();
        HttpUtil.getInstance().createMallApi().receiveCoupon("CP-ALL5").blockingFirst();
        ActivityController<MineDiscountActivity> mc = Robolectric.buildActivity(MineDiscountActivity.class).setup().visible();
        MineDiscountActivity m = mc.get();
        CouponListFragment unused = (CouponListFragment) m.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = unused.requireView().findViewById(R.id.recyclerview);
        CouponAdapter mine = (CouponAdapter) list.getAdapter();
        await(() -> mine.getData().size() == 2);
        // only the whole-mall coupon may be given
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.tv_item_allcoupons_service).getVisibility());
        TextView give = row(list, 0).findViewById(R.id.tv_item_allcoupons_service);
        assertEquals("赠送好友", give.getText().toString());
        give.performClick();

        await(() -> shown(m, DialogShareFragment4.class) != null);
        View cards = shown(m, DialogShareFragment4.class).requireView();
        row(cards.findViewById(R.id.recyclerView), 1).performClick(); // the birthday card
        EditText message = cards.findViewById(R.id.et_message);
        assertEquals("Happy birthday, a coupon for you", message.getText().toString());
        message.setText(""); // an emptied greeting is sent as the default one
        cards.findViewById(R.id.tv_confirm).performClick();

        await(() -> shown(m, DialogShareCouponFragment.class) != null);
        DialogShareCouponFragment confirm = shown(m, DialogShareCouponFragment.class);
        assertEquals("确认将Whole mall赠送好友吗？", ((TextView) confirm.requireView().findViewById(R.id.tv_info)).getText().toString());
        confirm.requireView().findViewById(R.id.btn_ok).performClick();
        await(() -> OrderRoutes.lastCouponShare() != null);
        JsonObject share = OrderRoutes.lastCouponShare();
        assertEquals(mine.getData().get(0).couponSid, share.get("couponGetSid").getAsString());
        assertEquals("BIRTHDAY", share.get("shareType").getAsString());
        assertEquals("朋友，我熬夜抢到的红包送给你啦！", share.get("shareTitle").getAsString());
        // WeChat is not reachable here: the dialog stays until the user comes back to the app
        await(() -> {
            mc.pause().resume();
            return !confirm.isAdded();
        });
    }
}
