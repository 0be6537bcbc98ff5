/*
 * Robolectric tests for the home screens, run against a local backend that is started once and
 * then shared by every test in the class. Tests that need a user sign in before they build an
 * activity. Screens load their data asynchronously, so assertions come after `await` has polled
 * until the expected state appears. Two tests call beans or the presenter's transformer directly
 * and build no screen.
 */
package com.pribenix.taipinghuihui.home;

import static com.pribenix.taipinghuihui.AppLauncher.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.pribenix.taipinghuihui.AppLauncher;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.bean.cms.channel.ChannelBean;
import com.pribenix.taipinghuihui.bean.event_bean.good_sub.GoodSubBean;
import com.pribenix.taipinghuihui.bean.event_bean.good_sub.GoodSubBeanRoot;
import com.pribenix.taipinghuihui.bean.event_bean.good_sub.GoodSubMultiBean;
import com.pribenix.taipinghuihui.ui.home.ChannelActivity;
import com.pribenix.taipinghuihui.ui.home.GuestSortActivity;
import com.pribenix.taipinghuihui.ui.home.cms.ArticleCommentsActivity;
import com.pribenix.taipinghuihui.ui.home.cms.PublishArticleCommentActivity;
import com.pribenix.taipinghuihui.ui.home.cms.bean.CommentDetailBean;
import com.pribenix.taipinghuihui.ui.home.cms.bean.CouponListBean;
import com.pribenix.taipinghuihui.ui.home.cms.bean.PromoteRspBean;
import com.pribenix.taipinghuihui.ui.rehome.presenter.SupplementarySubPresenter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/** An article's comments (read, praise, write), the guest-acquisition ranking, the channel settings' save and followed goods grouped by shop. */
@RunWith(RobolectricTestRunner.class)
public class HomeContentTest {

    /**
     * Runs once before any test, so every activity finds the backend already up.
     */
    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    @Test
    public void commentsListPraiseAndPublish() throws Exception {
        AppLauncher.signIn("13800000001", "pass1234");
        // as the article page opens them: ArticleCommentsActivity.start(context, contentId)
        Intent open = new Intent().putExtra("contentId", "501");
        ActivityController<ArticleCommentsActivity> list = Robolectric.buildActivity(ArticleCommentsActivity.class, open).setup();
        ArticleCommentsActivity a = list.get();
        // The comments load asynchronously, so indexing the adapter earlier would hit an empty
        // list.
        await(() -> a.adapter.getData().size() == 2);
        // Index 0 holds the newest comment, so the list runs newest first; the check after
        // republishing relies on this too.
        CommentDetailBean newest = (CommentDetailBean) a.adapter.getData().get(0);
        assertEquals("Shared with my customers.", newest.getText());

        // praise the older comment: 2 seeded ups + mine
        CommentDetailBean older = (CommentDetailBean) a.adapter.getData().get(1);
        // A RecyclerView creates no view holders until it is measured and laid out, and without
        // this findViewHolderForAdapterPosition returns null.
        a.recyclerView.measure(0, 0);
        a.recyclerView.layout(0, 0, 1080, 1920);
        a.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_prise).performClick();
        // The praise request is asynchronous, so the count is read only once the bean is marked as
        // praised: 2 seeded ups + 1 = 3.
        await(older::isPrised);
        assertEquals(3, older.getUps());

        // Robolectric records a started activity but does not launch it, so the test takes the
        // intent and builds the publish screen from it, extras included.
        a.findViewById(R.id.rl_buy).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(PublishArticleCommentActivity.class.getName(), next.getComponent().getClassName());
        PublishArticleCommentActivity p = Robolectric.buildActivity(PublishArticleCommentActivity.class, next).setup().get();
        // Text made only of spaces counts as empty, so a toast appears and the screen stays open.
        p.etComment.setText("   ");
        p.tvPublish.performClick();
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        p.etComment.setText("Helpful, thanks");
        p.tvPublish.performClick();
        await(p::isFinishing);
        assertTrue(p.isFinishing());

        // Pausing and resuming the list makes it load again, so the new comment comes first and
        // the count goes from 2 to 3.
        list.pause().resume();
        await(() -> a.adapter.getData().size() == 3);
        assertEquals("Helpful, thanks", ((CommentDetailBean) a.adapter.getData().get(0)).getText());
    }

    @Test
    public void guestRankingShowsOwnRank() throws Exception {
        AppLauncher.signIn("13800000001", "pass1234");
        GuestSortActivity a = Robolectric.buildActivity(GuestSortActivity.class).setup().get();
        // The ranking list and the user's own rank can arrive separately, so the test waits for
        // both.
        await(() -> a.rankList.size() == 2 && "2".contentEquals(a.rankText.getText()));
        assertEquals(1, a.rankList.get(0).getRank());
        assertEquals("3", a.customersText.getText().toString());
        // AppLauncher.hidden must give an empty string for all these views, including the name in
        // the second rendered row.
        assertEquals("", AppLauncher.hidden(a.customersText, a.rankText, a.monthText, a.recycler.getChildAt(1).findViewById(R.id.tv_name)));
    }

    /** An author's goods promotion with a coupon goes whole through serialization, as an extra takes it. */
    @Test
    public void promotionWithCouponsSerializes() throws Exception {
        CouponListBean coupon = new CouponListBean();
        coupon.name = "10 off 50";
        PromoteRspBean rsp = new PromoteRspBean();
        rsp.couponList = List.of(coupon);
        // A Java serialization round trip fails with NotSerializableException if any object it
        // reaches cannot be serialized, so the coupon list inside is checked too.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new ObjectOutputStream(bytes).writeObject(rsp);
        PromoteRspBean back = (PromoteRspBean) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals("10 off 50", back.couponList.get(0).name);
    }

    /**
     * Sets only the name and the fixed flag, and leaves the other fields at their defaults.
     */
    private static ChannelBean channel(String name, int fixed) {
        ChannelBean c = new ChannelBean();
        c.channelName = name;
        c.channelFixed = fixed;
        return c;
    }

    /** 栏目设置: a channel taken in and the save failing (the backend knows no such request) tells 网络异常 and reports nothing saved. */
    @Test
    public void channelSaveThatFailsIsToldAndNotReportedSaved() throws Exception {
        AppLauncher.signIn("13800000001", "pass1234");
        ChannelActivity a = Robolectric.buildActivity(ChannelActivity.class).setup().get();
        // as the presenter hands over the user's channels and the others
        a.setChannels(new ArrayList<>(List.of(channel("推荐", 1), channel("Pensions", 2))), new ArrayList<>(List.of(channel("Health", 2))));
        a.rvTuijian.measure(0, 0);
        a.rvTuijian.layout(0, 0, 1080, 400);
        // Tapping the first row of rvTuijian takes in the channel shown there.
        a.rvTuijian.findViewHolderForAdapterPosition(0).itemView.performClick();
        // tvEdit starts the save, which the backend rejects, and the screen then finishes.
        a.tvEdit.performClick();
        await(a::isFinishing);
        assertEquals("网络异常", ShadowToast.getTextOfLatestToast());
        // The result code 202 stands for a reported save, so the screen must not have set it.
        assertNotEquals(202, shadowOf(a).getResultCode());
    }

    /** Followed goods: a first page (code 200, one item) gives its shop's header row and the item. */
    @Test
    public void followedGoodsPageIsGroupedByShop() throws Throwable {
        GoodSubBean item = new GoodSubBean();
        item.shopSid = "S1";
        item.shopName = "Tea shop";
        GoodSubBeanRoot page = new GoodSubBeanRoot();
        page.code = 200;
        page.data = new ArrayList<>(List.of(item));
        // An empty anonymous subclass gives the transformer a presenter instance with no further
        // setup.
        SupplementarySubPresenter.ShopGroupTransformer groups = new SupplementarySubPresenter.ShopGroupTransformer(new SupplementarySubPresenter() { });
        // Calling apply directly tests the grouping without any reactive stream: the result is 1
        // header row for shop S1 plus 1 item row, which makes 2.
        List<GoodSubMultiBean> rows = new SupplementarySubPresenter.ShopGroupTransformer.ShopGroupFunction(groups).apply(page);
        assertEquals(2, rows.size());
    }
}
