package com.pribenix.taipinghuihui.mall;

import static com.pribenix.taipinghuihui.AppLauncher.await;
import static com.pribenix.taipinghuihui.AppLauncher.touch;
import static com.pribenix.taipinghuihui.ViewsInOtherScreensTest.mineTab;
import static com.pribenix.taipinghuihui.ViewsInOtherScreensTest.opened;
import static com.pribenix.taipinghuihui.mall.MallTestSupport.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.pribenix.taipinghuihui.AppLauncher;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.bean.mall_bean.order_list.SpusBean;
import com.pribenix.taipinghuihui.mine.CardEditKeptTest;
import com.pribenix.taipinghuihui.ui.MainActivity;
import com.pribenix.taipinghuihui.ui.base.BaseListFragment;
import com.pribenix.taipinghuihui.ui.mall.detailnew.GoodsDetailNewActivity;
import com.pribenix.taipinghuihui.ui.mall.bean.GoodsCommentBean;
import com.pribenix.taipinghuihui.ui.mall.order.OrderActivity;
import com.pribenix.taipinghuihui.ui.mall.order.OrderFragment;
import com.pribenix.taipinghuihui.ui.mall.order.SelfShopOrderFragment;
import com.pribenix.taipinghuihui.ui.minenew.MyCommentsActivity;
import com.pribenix.taipinghuihui.ui.minenew.bean.MyCommentsBena;
import com.pribenix.taipinghuihui.ui.minenew.coins.CommentCenterActivity;
import com.pribenix.taipinghuihui.ui.minenew.coins.PublishCommentActivity;
import com.pribenix.taipinghuihui.ui.minenew.coins.PublishServiceCommentActivity;
import com.pribenix.taipinghuihui.ui.minenew.coins.ServiceCommentFragment;
import com.pribenix.taipinghuihui.ui.minenew.coins.WaitCommentFragment;
import com.pribenix.taipinghuihui.ui.minenew.coins.WriteCommentActivity;
import com.pribenix.taipinghuihui.ui.minenew.coins.adapter.ModifyCommentAdapter;
import com.pribenix.taipinghuihui.ui.minenew.coins.bean.CommentBean;
import com.pribenix.taipinghuihui.ui.minenew.coins.bean.CommentServiceBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.widget.RatingBar;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import server.BackendServer;

/**
 * A received order offers 评价 on the all tab and is reviewed from the "to review" tab (a too
 * short text is refused); reviewed, it leaves that tab. The review centre (我的评价) reviews goods
 * with a photo and rates a shop. Both tests share the stand-in's orders, so they run in name order: O900 is reviewed
 * from the order list first, its shop then rated from the review centre. A review photo picked from the
 * gallery is shown in the goods' reviews as picked.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MallReviewTest {

    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    @Test
    public void receivedOrderIsReviewed() throws Exception {
        login("13900000002", "pass5678");
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class, new Intent().putExtra(OrderActivity.EXTRA_BUNDLE, new Bundle()))
                .setup().visible().get();
        SelfShopOrderFragment tabs = (SelfShopOrderFragment) orders.getSupportFragmentManager().findFragmentById(R.id.fl_order_content);
        await(() -> tabs.fragments != null && ((OrderFragment) tabs.fragments.get(0)).orderItems.size() > 0);
        // the all tab offers 评价 on the received order (worded for the running review act), in its row of buttons each worded and sized
        TextView comment = (TextView) visibleComment((OrderFragment) tabs.fragments.get(0));
        assertEquals("评价得惠点", comment.getText().toString());
        ViewGroup actions = (ViewGroup) comment.getParent();
        for (int i = 0; i < actions.getChildCount(); i++) {
            View b = actions.getChildAt(i);
            if (b.getVisibility() == View.VISIBLE) assertTrue(b instanceof TextView && ((TextView) b).length() > 0 && b.getWidth() > 0 && b.getHeight() > 0);
        }
        tabs.mViewPager.setCurrentItem(4);
        OrderFragment toReview = (OrderFragment) tabs.fragments.get(4);
        await(() -> toReview.orderItems.size() > 0);
        visibleComment(toReview).performClick();
        Intent next = shadowOf(orders).getNextStartedActivity();
        assertEquals(WriteCommentActivity.class.getName(), next.getComponent().getClassName());

        WriteCommentActivity a = Robolectric.buildActivity(WriteCommentActivity.class, next).setup().visible().get();
        a.recyclerView.measure(0, 0);
        a.recyclerView.layout(0, 0, 1080, 1920);
        EditText text = a.recyclerView.getChildAt(0).findViewById(R.id.et_content);
        text.setText("Good");
        a.findViewById(R.id.tvRight).performClick();
        assertEquals("请输入更多的评论内容（5字以上）", ShadowToast.getTextOfLatestToast());

        text.setText("Heavy and heats evenly");
        a.findViewById(R.id.tvRight).performClick();
        await(a::isFinishing);
        assertEquals("Thank you for your review", ShadowToast.getTextOfLatestToast());
        assertEquals(0, HttpUtil.getInstance().createMallApi().getCommentNumber().blockingFirst().getData().getNotCommentNum());
        // back on the order list the reviewed order has left 待评价 and stays under 已完成
        tabs.mViewPager.setCurrentItem(5);
        OrderFragment done = (OrderFragment) tabs.fragments.get(5);
        await(() -> done.orderItems.size() > 0);
        assertEquals("O900", done.orderItems.get(0).getNewsBean().getOrderId());
        tabs.mViewPager.setCurrentItem(4);
        await(() -> toReview.orderItems.get(0).getItemType() == 5);
        assertEquals(1, toReview.orderItems.size());
        assertEquals(5, toReview.orderItems.get(0).getItemType()); // the empty list's placeholder

        // the review centre: no goods left to review, the order now waits for its service rating
        CommentCenterActivity centre = Robolectric.buildActivity(CommentCenterActivity.class).setup().visible().get();
        WaitCommentFragment goods = (WaitCommentFragment) centre.fragments.get(0);
        ServiceCommentFragment service = (ServiceCommentFragment) centre.fragments.get(1);
        service.setUserVisibleHint(true);
        await(() -> goods.adapter.getData().size() == 1 && service.adapter.getData().size() == 1);
        assertEquals(0, ((CommentBean) goods.adapter.getData().get(0)).getItemType()); // the "nothing to review" row
        CommentServiceBean order = (CommentServiceBean) service.adapter.getData().get(0);
        assertEquals("O900", order.getOrderNum());
        assertEquals("Cast iron pan", order.getTitle());
    }

    /**
     * In 我的评价 the goods tab's 去评价 opens the review page; with a photo and five characters or more
     * (fewer are refused) the review is saved, the goods' reviews list it with the photo's address and the order leaves
     * the goods tab; the shop tab's 评价 rates O900's shop with three ratings and O900 leaves that tab. The customer's
     * delivered O901 is received first, so that goods are left to review after the order list's review of O900.
     */
    @Test
    public void reviewCentreReviewsAndRates() throws Exception {
        login("13900000002", "pass5678");
        HttpUtil.getInstance().getServiceApi().confirmReceive(HttpUtil.jsonRequestBody("{\"orderId\":\"O901\"}")).blockingFirst();
        ActivityController<CommentCenterActivity> opened = Robolectric.buildActivity(CommentCenterActivity.class).setup().visible();
        CommentCenterActivity centre = opened.get();
        WaitCommentFragment goods = (WaitCommentFragment) centre.fragments.get(0);
        await(() -> rowOf(goods, "O901") != null);
        rowOf(goods, "O901").findViewById(R.id.tv_go_comment).performClick();
        Intent next = shadowOf(centre).getNextStartedActivity();
        assertEquals(PublishCommentActivity.class.getName(), next.getComponent().getClassName());

        PublishCommentActivity a = Robolectric.buildActivity(PublishCommentActivity.class, next).setup().visible().get();
        assertEquals("发布", a.titleRight.getText().toString());
        assertEquals("", AppLauncher.hidden(a.titleRight, a.ivImage, a.rbStar, a.etContent));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        a.rv.measure(0, 0);
        a.rv.layout(0, 0, 1080, 400);
        a.rv.getChildAt(0).findViewById(R.id.mLlAdd).performClick();
        Intent picker = shadowOf(a).getNextStartedActivity();
        ImageItem photo = new ImageItem();
        photo.path = photo(a.getCacheDir());
        ArrayList<ImageItem> picked = new ArrayList<>(List.of(photo));
        shadowOf(a).receiveResult(picker, ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, picked));
        assertEquals(List.of(photo.path), a.getCommentImagePaths());

        a.etContent.setText("Good");
        a.titleRight.performClick();
        assertEquals("请输入不少于5个字的购买心得", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper(); // ButterKnife's click debounce lets the next click through after a frame
        a.etContent.setText("Crisp and fresh");
        a.titleRight.performClick();
        await(a::isFinishing);
        GoodsCommentBean.DataBean review = HttpUtil.getInstance().getServiceApi().getSpuComments("G1002", 1).blockingFirst().getData().get(0);
        assertEquals("Crisp and fresh", review.getContent());
        assertEquals(1, review.getCommentPic().size());
        assertTrue(review.getCommentPic().get(0).startsWith(BackendServer.baseUrl() + "mb/ca/v1/attachments/CommentMerchandise/"));
        opened.pause().resume(); // back on the review centre
        await(() -> !orders(goods).contains("O901"));
        assertFalse(orders(goods).contains("O901"));

        centre.vp.setCurrentItem(1);
        ServiceCommentFragment service = (ServiceCommentFragment) centre.fragments.get(1);
        await(() -> rowOf(service, "O900") != null);
        rowOf(service, "O900").findViewById(R.id.tv_assess).performClick();
        PublishServiceCommentActivity rate = Robolectric.buildActivity(PublishServiceCommentActivity.class,
                shadowOf(centre).getNextStartedActivity()).setup().visible().get();
        ShadowLooper.idleMainLooper();
        for (RatingBar stars : new RatingBar[]{rate.rbServer, rate.rbSend, rate.rbLogistics}) tap(stars, stars.getWidth() - 1);
        rate.findViewById(R.id.publish).performClick();
        await(rate::isFinishing);
        opened.pause().resume();
        await(() -> !orders(service).contains("O900"));
        assertEquals(List.of("O901"), orders(service)); // the other order's shop is still to rate
    }

    /**
     * The employee reviews the received O902 from 我的评价 with a photo picked from the gallery (red above,
     * blue below); the goods' reviews show that photo, its pixels served back.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void reviewPhotoIsShownAsPicked() throws Exception {
        AppLauncher.signIn("13800000001", "pass1234");
        HttpUtil.getInstance().getServiceApi().confirmReceive(HttpUtil.jsonRequestBody("{\"orderId\":\"O902\"}")).blockingFirst();
        MainActivity main = (MainActivity) AppLauncher.start();
        touch(mineTab(main).containerAdapter.getHeaderLayout().findViewById(R.id.mine_tab5)); // 评价
        CommentCenterActivity centre = opened(main, MyCommentsActivity.class);
        WaitCommentFragment goods = (WaitCommentFragment) centre.fragments.get(0);
        await(() -> goods.recyclerView.findViewById(R.id.tv_go_comment) != null); // O902's goods, the employee's only
        touch(goods.recyclerView.findViewById(R.id.tv_go_comment)); // 去评价
        PublishCommentActivity a = opened(centre, PublishCommentActivity.class);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        touch(a.rv.getChildAt(0).findViewById(R.id.mLlAdd));
        ImageGridActivity gallery = opened(a, ImageGridActivity.class);
        File photo = CardEditKeptTest.redOverBlue(new File(a.getCacheDir(), "review-photo.png"));
        shadowOf(gallery).receiveResult(shadowOf(gallery).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        shadowOf(a).receiveResult(new Intent(a, ImageGridActivity.class), shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());
        touch(a.etContent);
        a.etContent.setText("Fragrant and clear");
        touch(a.titleRight); // 发布
        await(a::isFinishing);

        GoodsDetailNewActivity detail = Robolectric.buildActivity(GoodsDetailNewActivity.class, new Intent().putExtra("goods_sid", "G1001")).setup().visible().get();
        await(() -> detail.commentsAdapter.getData().size() > 0 && shownPhoto(detail) != null && "red blue".equals(CardEditKeptTest.colours(shownPhoto(detail))));
        assertEquals("red blue", CardEditKeptTest.colours(shownPhoto(detail)));
    }

    /**
     * The third customer's self-pick O940, received, is reviewed and its shop rated from 我的评价: each accepted
     * submission shows the success toast (its icon), not the failure one. Runs last, after the others' reviews.
     */
    @Test
    public void submittedReviewAndRatingToastSuccess() throws Exception {
        login("13700000003", "pass9012");
        HttpUtil.getInstance().getServiceApi().confirmReceive(HttpUtil.jsonRequestBody("{\"orderId\":\"O940\"}")).blockingFirst();
        CommentCenterActivity centre = Robolectric.buildActivity(CommentCenterActivity.class).setup().visible().get();
        WaitCommentFragment goods = (WaitCommentFragment) centre.fragments.get(0);
        await(() -> rowOf(goods, "O940") != null);
        rowOf(goods, "O940").findViewById(R.id.tv_go_comment).performClick();
        PublishCommentActivity a = Robolectric.buildActivity(PublishCommentActivity.class, shadowOf(centre).getNextStartedActivity()).setup().visible().get();
        a.etContent.setText("Picked up and fresh");
        a.titleRight.performClick();
        await(a::isFinishing);
        assertEquals(R.drawable.ic_toast_success, toastIcon());

        centre.vp.setCurrentItem(1);
        ServiceCommentFragment service = (ServiceCommentFragment) centre.fragments.get(1);
        await(() -> rowOf(service, "O940") != null);
        rowOf(service, "O940").findViewById(R.id.tv_assess).performClick();
        PublishServiceCommentActivity rate = Robolectric.buildActivity(PublishServiceCommentActivity.class,
                shadowOf(centre).getNextStartedActivity()).setup().visible().get();
        ShadowLooper.idleMainLooper();
        for (RatingBar stars : new RatingBar[]{rate.rbServer, rate.rbSend, rate.rbLogistics}) tap(stars, stars.getWidth() - 1);
        rate.findViewById(R.id.publish).performClick();
        await(rate::isFinishing);
        assertEquals(R.drawable.ic_toast_success, toastIcon());
    }

    /** The resource of the latest toast's icon (the app's toast: success or failure). */
    public static int toastIcon() {
        ImageView icon = ShadowToast.getLatestToast().getView().findViewById(R.id.img_v);
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    /** The first review photo the goods details show, or null. */
    static ImageView shownPhoto(GoodsDetailNewActivity detail) {
        ShadowLooper.idleMainLooper();
        return detail.binding.commentsRecyclerView.findViewById(R.id.iv_pic);
    }

    /** The orders of a review centre tab's rows. */
    static List<String> orders(BaseListFragment tab) {
        List<String> ids = new ArrayList<>();
        for (Object row : tab.adapter.getData()) ids.add(row instanceof CommentBean ? ((CommentBean) row).getOrderSubNum() : ((CommentServiceBean) row).getOrderNum());
        return ids;
    }

    /** The shown row of this order in a review centre tab, or null. */
    static View rowOf(BaseListFragment tab, String orderId) {
        tab.recyclerView.measure(0, 0);
        tab.recyclerView.layout(0, 0, 1080, 10000);
        RecyclerView.ViewHolder holder = tab.recyclerView.findViewHolderForAdapterPosition(orders(tab).indexOf(orderId));
        return holder == null ? null : holder.itemView;
    }

    /** A finger's tap at x on the view. */
    static void tap(View v, float x) {
        long now = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 1, 0));
    }

    /** A small picture in the app's cache, as the picker leaves one. */
    static String photo(File dir) throws Exception {
        File f = new File(dir, "review-photo.png");
        try (OutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f.getAbsolutePath();
    }

    /** The order list tab's visible 评价 button (the orders' action rows set its tap), or null. */
    static View visibleComment(OrderFragment tab) {
        tab.recyclerView.measure(0, 0);
        tab.recyclerView.layout(0, 0, 1080, 10000);
        View comment = null;
        for (int i = 0; i < tab.recyclerView.getChildCount(); i++) {
            View b = tab.recyclerView.getChildAt(i).findViewById(R.id.tv_comment);
            if (b != null && b.getVisibility() == View.VISIBLE && b.hasOnClickListeners()) comment = b;
        }
        return comment;
    }

    /** A review typed with Chinese punctuation keeps it (only emoji are refused). Runs first, reviewing nothing. */
    @Test
    public void orderReviewKeepsChinesePunctuation() throws Exception {
        login("13900000002", "pass5678");
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class, new Intent().putExtra(OrderActivity.EXTRA_BUNDLE, new Bundle()))
                .setup().visible().get();
        SelfShopOrderFragment tabs = (SelfShopOrderFragment) orders.getSupportFragmentManager().findFragmentById(R.id.fl_order_content);
        await(() -> tabs.fragments != null && ((OrderFragment) tabs.fragments.get(0)).orderItems.size() > 0);
        tabs.mViewPager.setCurrentItem(4);
        OrderFragment toReview = (OrderFragment) tabs.fragments.get(4);
        await(() -> toReview.orderItems.size() > 0);
        visibleComment(toReview).performClick();
        WriteCommentActivity a = Robolectric.buildActivity(WriteCommentActivity.class, shadowOf(orders).getNextStartedActivity()).setup().visible().get();
        a.recyclerView.measure(0, 0);
        a.recyclerView.layout(0, 0, 1080, 1920);
        EditText text = a.recyclerView.getChildAt(0).findViewById(R.id.et_content);
        text.setText("很好用，推荐购买。");
        assertEquals("很好用，推荐购买。", text.getText().toString());
    }

    /**
     * Editing a review, stars changed on a row are still shown when the row is bound again (scrolled away and back).
     * The rows are shown in a plain screen: the edit screen itself binds none of its views.
     */
    @Test
    public void reviewEditKeepsChangedStarsOnRebind() throws Exception {
        MyCommentsBena.DataBean review = new MyCommentsBena.DataBean();
        review.productScore = 5;
        Activity screen = Robolectric.buildActivity(Activity.class).setup().visible().get();
        RecyclerView list = new RecyclerView(screen);
        list.setLayoutManager(new LinearLayoutManager(screen));
        ModifyCommentAdapter adapter = new ModifyCommentAdapter(screen, new ArrayList<>(List.of(review)));
        list.setAdapter(adapter);
        screen.setContentView(list);
        ShadowLooper.idleMainLooper();
        tap(list.getChildAt(0).findViewById(R.id.ratingBar), 1); // one star
        adapter.notifyDataSetChanged();
        ShadowLooper.idleMainLooper();
        assertEquals(1f, ((RatingBar) list.getChildAt(0).findViewById(R.id.ratingBar)).getStarStep(), 0f);
    }

    /** The review page, recreated while the camera is in front, takes the camera's result without crashing. */
    @Test
    public void reviewPageRecreatedUnderTheCameraTakesItsResult() throws Exception {
        Bundle bundle = new Bundle();
        bundle.putSerializable("spus", new ArrayList<>(List.of(new SpusBean())));
        ActivityController<WriteCommentActivity> page = Robolectric.buildActivity(WriteCommentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WriteCommentActivity.class).putExtra("bundle", bundle)).setup().visible();
        page.recreate();
        page.get().onActivityResult(0, Activity.RESULT_OK, null);
        assertFalse(page.get().isFinishing());
    }
}
