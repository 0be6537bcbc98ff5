package com.pribenix.taipinghuihui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app.network.api.ContentApi;
import app.util.GsonUtils;

import com.pribenix.taipinghuihui.AppLauncher;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ViewsInOtherScreensTest;
import com.pribenix.taipinghuihui.apshare.FontSetAndShareActivity;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.bean.cms.ad.AdBeanRoot;
import com.pribenix.taipinghuihui.bean.home_bean.share.ShareArticleBean;
import com.pribenix.taipinghuihui.bean.home_bean.news_detail.NewsDetailBean;
import com.pribenix.taipinghuihui.ui.MainActivity;
import com.pribenix.taipinghuihui.ui.home.cms.ArticleCommentsActivity;
import com.pribenix.taipinghuihui.ui.home.cms.RewardActivity;
import com.pribenix.taipinghuihui.ui.home.cms.author.AuthorMoreActivity;
import com.pribenix.taipinghuihui.ui.home.newsdetail.NewsDetailActivity;
import com.pribenix.taipinghuihui.ui.mine.MySubActivity;
import com.pribenix.taipinghuihui.ui.minenew.UserFragment;
import com.pribenix.taipinghuihui.ui.minenew.share.UseShareActivity;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.widget.AddGoodsDialog;

import io.reactivex.rxjava3.core.Observable;

import java.lang.reflect.Proxy;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/** Reading an article: the author, following them, putting it on the personal page, its comments, the font size, sharing it. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the backend keeps its state: the follow tests run before readFollow… follows 9001
public class HomeArticleTest {

    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    private static NewsDetailActivity open(int articleId) throws Exception {
        // as NewsDetailActivity.startDetail(context, id) opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class).putExtra("article_id_need", articleId);
        NewsDetailActivity a = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
        // loaded once the related articles (card rows) are in
        AppLauncher.await(() -> a.adapter.getData().stream().anyMatch(row -> row.getItemType() == 6));
        return a;
    }

    private static View header(NewsDetailActivity a) {
        a.recyclerView.measure(0, 0);
        a.recyclerView.layout(0, 0, 1080, 4000);
        return a.recyclerView.findViewHolderForAdapterPosition(0).itemView;
    }

    @Test
    public void readFollowAuthorPutOnPersonalPageAndFontSize() throws Exception {
        AppLauncher.signIn("13800000001", "pass1234");
        NewsDetailActivity a = open(501);
        assertEquals("Insight Desk", a.titleContent.getText().toString());
        assertEquals("", AppLauncher.hidden(a.titleContent, a.btShare));
        assertEquals(View.VISIBLE, a.btShare.getVisibility());
        assertEquals(0, a.adapter.getData().get(0).is_subscrible);

        // follow the author from the article's header; a new visit shows them followed
        header(a).findViewById(R.id.text_article_attention).performClick();
        AppLauncher.await(() -> a.adapter.getData().get(0).is_subscrible == 1);
        assertEquals(1, a.adapter.getData().get(0).is_subscrible);
        assertTrue(open(502).presenter.articleInfo.data.isSubscripted());

        // put the article on the personal page, with a recommendation
        a.ivAddOrDel.performClick();
        AddGoodsDialog dialog = (AddGoodsDialog) ShadowDialog.getLatestDialog();
        dialog.editText.setText("Worth reading");
        dialog.findViewById(R.id.dialog_btn2).performClick();
        AppLauncher.await(() -> a.presenter.articleData.isHomeUser == 1);
        assertEquals(1, open(501).presenter.articleData.isHomeUser);
        assertEquals(0, open(502).presenter.articleData.isHomeUser);

        // the comment button opens the article's comments
        a.btComment.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ArticleCommentsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("501", next.getStringExtra("contentId"));

        // the font size page: "large" zooms the article text
        a.titleRight.performClick();
        next = shadowOf(a).getNextStartedActivity();
        assertEquals(FontSetAndShareActivity.class.getName(), next.getComponent().getClassName());
        FontSetAndShareActivity font = Robolectric.buildActivity(FontSetAndShareActivity.class, next).setup().get();
        // the sheet shows the seven platforms, each icon and word in the window, the four sizes and 取消 worded
        StringBuilder words = new StringBuilder();
        for (int i = 0; i < font.shareList.getChildCount(); i++) {
            View cell = font.shareList.getChildAt(i);
            assertEquals("", AppLauncher.hidden(cell.findViewById(R.id.iv_image), cell.findViewById(R.id.tv_name)));
            words.append(((TextView) cell.findViewById(R.id.tv_name)).getText()).append(' ');
        }
        assertEquals("朋友圈 微信 新浪微博 QQ QQ空间 支付宝 复制链接 ", words.toString());
        assertEquals("", AppLauncher.hidden(font.fontSizeSmall, font.fontSizeMedium, font.fontSizeLarge, font.fontSizeXLarge, font.backButton));
        assertEquals("小 中 大 特大 取消", String.join(" ", font.fontSizeSmall.getText(), font.fontSizeMedium.getText(),
                font.fontSizeLarge.getText(), font.fontSizeXLarge.getText(), font.backButton.getText()));
        font.findViewById(R.id.font_size_large).performClick();
        assertEquals(3, TaipingApplication.instance.getFontSize());
        assertEquals(115, a.adapter.webSettings.getTextZoom());
    }

    /** Sharing an article to WeChat moments sends a link the backend tracks; the share statistics then list it first. */
    @Test
    public void sharedArticleIsRecordedInTheShareStatistics() throws Exception {
        AppLauncher.signIn("13800000001", "pass1234");
        NewsDetailActivity a = open(502);
        a.titleRight.performClick();
        FontSetAndShareActivity font = Robolectric.buildActivity(FontSetAndShareActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        font.shareList.performItemClick(null, 0, 0);
        AppLauncher.await(() -> font.shareUrl.contains("&linkId="));
        assertTrue(font.shareUrl.endsWith("&ptype=c&linkId=AL503"));

        UseShareActivity shares = Robolectric.buildActivity(UseShareActivity.class).setup().get();
        AppLauncher.await(() -> shares.adapter.getData().size() == 3);
        ShareArticleBean newest = (ShareArticleBean) shares.adapter.getData().get(0);
        assertEquals("AL503", newest.linkId);
        assertEquals("Five facts about pensions", newest.articleName);
    }

    /**
     * After the start, + 关注 on an author's page toasts 关注成功 and its tick in the screen's size.
     * A second touch toasts 取消成功 and + 关注 is back. Followed again, 我的 → 我的订阅 lists him
     * (name, date, picture) beside the two authors the employee followed before; its cancel takes him off, and his page,
     * opened again, reads + 关注.
     */
    @Test
    public void followAndUnfollowAnAuthorOnHisPageAndInMySubscriptions() throws Exception {
        AppLauncher.signIn("13800000001", "pass1234");
        MainActivity main = (MainActivity) AppLauncher.start();
        AuthorMoreActivity author = authorPage(main);
        TextView follow = author.findViewById(R.id.follower_btn_right);
        assertEquals("+ 关注", follow.getText().toString());
        AppLauncher.touch(follow);
        AppLauncher.await(() -> ShadowToast.getLatestToast() != null);
        View toast = AppLauncher.toastShown(author); // the toast's window, as the system shows it
        TextView word = toast.findViewById(R.id.jd_toast_txt);
        assertEquals("关注成功", word.getText().toString());
        assertEquals("", AppLauncher.hidden(toast.findViewById(R.id.custom_toast), word, toast.findViewById(R.id.jd_toast_image)));
        AppLauncher.touch(follow); // 已关注
        AppLauncher.await(() -> "+ 关注".equals(follow.getText().toString()));
        assertEquals("取消成功 + 关注", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.jd_toast_txt)).getText() + " " + follow.getText());
        AppLauncher.touch(follow);
        AppLauncher.await(() -> "已关注".equals(follow.getText().toString()));

        UserFragment f = ViewsInOtherScreensTest.mineTab(main);
        f.rv.scrollToPosition(f.containerAdapter.getItemCount() - 1); // the finger scrolls to the footer
        ShadowLooper.idleMainLooper();
        AppLauncher.touch(f.footerView.findViewById(R.id.tv_my_sub));
        MySubActivity subs = ViewsInOtherScreensTest.opened(main, MySubActivity.class);
        AppLauncher.await(() -> subs.authors.size() == 3);
        ListView list = subs.findViewById(R.id.lv_mine_sub);
        ShadowLooper.idleMainLooper();
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.append(((TextView) list.getChildAt(i).findViewById(R.id.item_sub_title)).getText()).append(", ");
        }
        assertEquals("Tea notes, Home cooking, Insight Desk, ", rows.toString());
        View him = list.getChildAt(2);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()),
                ((TextView) him.findViewById(R.id.item_sub_time)).getText().toString().substring(0, 10));
        ImageView picture = him.findViewById(R.id.item_sub_image); // his picture in, in its size (the placeholder is smaller)
        AppLauncher.await(() -> picture.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth() == picture.getWidth());
        assertEquals(picture.getWidth(), ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth());
        TextView cancel = him.findViewById(R.id.qmui_item_right);
        assertEquals("取消关注", cancel.getText().toString());
        AppLauncher.touch(cancel);
        assertEquals(2, subs.authors.size());
        assertEquals("+ 关注", ((TextView) authorPage(main).findViewById(R.id.follower_btn_right)).getText().toString());
    }

    /**
     * On the article (消息 → the system message's article) the author row's button follows him; the
     * article left and opened again reads him followed, and the button then unfollows him.
     */
    @Test
    public void followAnAuthorOnTheArticleAndReadHimFollowedWhenItIsOpenedAgain() throws Exception {
        AppLauncher.signIn("13900000002", "pass5678");
        MainActivity main = (MainActivity) AppLauncher.start();
        NewsDetailActivity a = ShareScreenTest.articleFromMessages(main);
        NewsDetailBean row = authorRow(a);
        AppLauncher.touch(attention(a, row));
        AppLauncher.await(() -> row.is_subscrible == 1);
        AppLauncher.touch(a.titleBack);
        assertTrue(a.isFinishing());

        NewsDetailActivity again = ShareScreenTest.articleFromMessages(main);
        NewsDetailBean followed = authorRow(again);
        assertEquals(1, followed.is_subscrible);
        AppLauncher.touch(attention(again, followed));
        AppLauncher.await(() -> followed.is_subscrible == 0);
        assertEquals(0, followed.is_subscrible);
    }

    /** On the page of an author the backend doesn't know (his info never comes), + 关注 and the two counts do nothing. */
    @Test
    public void authorPageWithoutHisInfoIgnoresFollowAndCountTaps() throws Exception {
        AppLauncher.signIn("13800000001", "pass1234");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuthorMoreActivity.class).putExtra("authorSid", "9009");
        AuthorMoreActivity author = Robolectric.buildActivity(AuthorMoreActivity.class, intent).setup().visible().get();
        AppLauncher.settle(1000); // the backend answers: author not found
        AppLauncher.touch(author.findViewById(R.id.follower_btn_right));
        AppLauncher.touch(author.findViewById(R.id.tv_be_followed));
        AppLauncher.touch(author.findViewById(R.id.tv_follow));
        assertNull(shadowOf(author).getNextStartedActivity());
    }

    /** The author followed (readFollow… followed him), the article's header reads him followed also when the head ad came in first. */
    @Test
    public void readTheHeaderFollowedWhenTheHeadAdCameFirst() throws Exception {
        AppLauncher.signIn("13800000001", "pass1234");
        ContentApi api = HttpUtil.secondApi;
        AdBeanRoot ad = GsonUtils.fromJson("{code: 200, data: {id: '7', adSpace: '1', adImage: 'ad.png', adTitle: 'Ad', advName: 'Advertiser'}}", AdBeanRoot.class);
        // a head ad, answered at once and so before the article's info
        HttpUtil.secondApi = (ContentApi) Proxy.newProxyInstance(ContentApi.class.getClassLoader(), new Class<?>[] {ContentApi.class},
                (proxy, method, args) -> method.getName().equals("getHeadAd") ? Observable.just(ad) : method.invoke(api, args));
        try {
            NewsDetailActivity a = open(502);
            assertEquals(1, a.adapter.getData().stream().filter(row -> row.getItemType() == NewsDetailBean.ITEM_TITLE).findFirst().get().is_subscrible);
        } finally {
            HttpUtil.secondApi = api;
        }
    }

    /** 打赏 answers an amount past the int range with its prompt, and a second tap before the answer rewards no more. */
    @Test
    public void rewardPromptsForAnOverlongAmountAndCountsADoubleTapOnce() throws Exception {
        AppLauncher.signIn("13800000001", "pass1234");
        int before = open(502).presenter.articleInfo.data.rewardCount;
        // as the article's rewards row opens it: RewardActivity.start(context, articleId, authorId)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RewardActivity.class).putExtra("articleId", 502).putExtra("authorId", 9001);
        RewardActivity r = Robolectric.buildActivity(RewardActivity.class, intent).setup().visible().get();
        r.etRewardNum.setText("99999999999");
        AppLauncher.touch(r.tvReward);
        assertEquals("请输入打赏数量", ShadowToast.getTextOfLatestToast());
        r.etRewardNum.setText("5");
        AppLauncher.touch(r.tvReward);
        long t = SystemClock.uptimeMillis(); // the second tap lands before the answer
        r.tvReward.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        r.tvReward.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        AppLauncher.await(r::isFinishing);
        AppLauncher.settle(500);
        assertEquals(before + 5, open(502).presenter.articleInfo.data.rewardCount);
    }

    /** As AuthorMoreActivity.launch(context, "9001") opens it (no screen of the app's calls it), once it reads + 关注 or 已关注. */
    private static AuthorMoreActivity authorPage(MainActivity main) throws Exception {
        Intent intent = new Intent(main, AuthorMoreActivity.class).putExtra("authorSid", "9001");
        AuthorMoreActivity author = Robolectric.buildActivity(AuthorMoreActivity.class, intent).setup().visible().get();
        TextView follow = author.findViewById(R.id.follower_btn_right);
        AppLauncher.await(() -> follow.getText().length() > 0);
        return author;
    }

    /** The article's author row, once it is in. */
    private static NewsDetailBean authorRow(NewsDetailActivity a) throws Exception {
        AppLauncher.await(() -> a.adapter.getData().stream().anyMatch(row -> row.getItemType() == 5));
        return a.adapter.getData().stream().filter(row -> row.getItemType() == 5).findFirst().get();
    }

    /** The author row's follow button, the finger scrolled to it. */
    private static View attention(NewsDetailActivity a, NewsDetailBean row) {
        int at = a.adapter.getData().indexOf(row);
        a.recyclerView.scrollToPosition(at);
        AppLauncher.settle(300);
        return a.recyclerView.findViewHolderForAdapterPosition(at).itemView.findViewById(R.id.text_article_attention);
    }
}
