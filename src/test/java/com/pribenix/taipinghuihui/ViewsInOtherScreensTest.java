package com.pribenix.taipinghuihui;

import static com.pribenix.taipinghuihui.AppLauncher.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Path;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.pribenix.taipinghuihui.ui.mall.goodsdetail.MallBigPhotoActivity;
import android.app.Activity;
import android.view.ViewGroup;
import com.pribenix.taipinghuihui.ui.MainActivity;
import com.pribenix.taipinghuihui.ui.cash.CashTicketActivity;
import com.pribenix.taipinghuihui.ui.mine.SettingActivity;
import com.pribenix.taipinghuihui.ui.mine.bindphone.ChangePhoneActivity;
import com.pribenix.taipinghuihui.ui.mine.card.CardEditActivity;
import com.pribenix.taipinghuihui.ui.mine.card.CardPicActivity;
import com.pribenix.taipinghuihui.ui.minenew.UserFragment;
import com.pribenix.taipinghuihui.ui.minenew.wallet.BankCardsActivity;
import com.pribenix.taipinghuihui.ui.minenew.wallet.BindBankCardActivity;
import com.pribenix.taipinghuihui.ui.newhome.MyPointsActivity;
import com.pribenix.taipinghuihui.view.sanmudialog.EditDialog;
import org.robolectric.shadows.ShadowDialog;
import com.pribenix.taipinghuihui.bean.home_bean.share.ShareArticleBean;
import com.pribenix.taipinghuihui.ui.minenew.PersonalSiteNewActivity;
import com.pribenix.taipinghuihui.ui.minenew.share.ShareDetailActivity;
import com.pribenix.taipinghuihui.ui.minenew.share.UseShareActivity;
import com.pribenix.taipinghuihui.widget.MyRoundedImageView;
import java.awt.Shape;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import server.BackendServer;

/**
 * More of the app's own views inside the screens that use them: MyRoundedImageView as the comment pictures of the
 * personal page (PersonalSiteNewActivity's comment preview, PersonalPicAdapter); the share statistics' detail of one
 * shared article (ShareDetailActivity on BaseListActivity's list); the tapped views of the points, card, wallet and
 * cash-coupon screens, touched where they show.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewsInOtherScreensTest {
    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    /** The outline a view clips its drawing to, as drawn on a canvas. */
    static Shape clipOf(View v) throws Exception {
        List<Path> clips = new ArrayList<>();
        v.draw(new Canvas() {
            @Override
            public boolean clipPath(Path path) {
                clips.add(new Path(path));
                return super.clipPath(path);
            }
        });
        assertEquals(1, clips.size());
        Object shadow = Shadow.extract(clips.get(0));
        Method shape = shadow.getClass().getDeclaredMethod("getJavaShape");
        shape.setAccessible(true);
        return (Shape) shape.invoke(shadow);
    }

    @Test
    public void personalPageShowsTheFirstThreePicturesOfAnAppraisalRounded() throws Exception {
        AppLauncher.signIn("13800000001", "pass1234");
        // the Mine tab's "article" item opens it (PersonalSiteNewActivity.start)
        PersonalSiteNewActivity a = Robolectric.buildActivity(PersonalSiteNewActivity.class).setup().visible().get();
        await(() -> a.commentAdapter.getData().size() == 2);
        ShadowLooper.idleMainLooper();
        assertEquals("（3）", a.tvCommentNumber.getText().toString()); // two of the card's three appraisals previewed
        View row = a.ryComments.getLayoutManager().findViewByPosition(0);
        assertEquals("Sun Mei", ((TextView) row.findViewById(R.id.tv_tousername)).getText().toString());
        RecyclerView pictures = row.findViewById(R.id.rv_comment_photo);
        assertEquals(3, pictures.getChildCount()); // four pictures: the first three, side by side in one row
        for (int i = 0; i < 3; i++) {
            View cell = pictures.getChildAt(i).findViewById(R.id.iv_image);
            assertTrue(cell instanceof MyRoundedImageView);
            assertTrue(cell.getWidth() > 0 && cell.getHeight() > 0);
            if (i > 0) assertTrue(pictures.getChildAt(i).getLeft() >= pictures.getChildAt(i - 1).getRight());
            assertEquals(pictures.getChildAt(0).getTop(), pictures.getChildAt(i).getTop());
        }
        MyRoundedImageView second = pictures.getChildAt(1).findViewById(R.id.iv_image);
        Shape clip = clipOf(second);
        int w = second.getWidth(), h = second.getHeight();
        assertTrue(clip.contains(w / 2.0, h / 2.0));
        assertTrue(clip.contains(w / 2.0, 1) && clip.contains(1, h / 2.0)); // the whole cell, edge to edge ...
        assertFalse(clip.contains(1, 1) || clip.contains(w - 1, h - 1)); // ... but its corners cut round

        second.performClick(); // opens the three pictures large, at the one tapped
        Intent big = shadowOf(a).getNextStartedActivity();
        assertEquals(MallBigPhotoActivity.class.getName(), big.getComponent().getClassName());
        assertEquals(3, big.getStringArrayListExtra("list_str").size());
        assertTrue(big.getStringArrayListExtra("list_str").get(1).endsWith("img/ap3-b.png"));
        assertEquals(1, big.getIntExtra("position", -1));
    }

    @Test
    public void shareStatisticsOpenTheReadersOfASharedArticle() throws Exception {
        AppLauncher.signIn("13800000001", "pass1234");
        UseShareActivity shares = Robolectric.buildActivity(UseShareActivity.class).setup().get();
        await(() -> shares.adapter.getData().size() == 2);
        ShareDetailActivity.start(shares, (ShareArticleBean) shares.adapter.getData().get(0)); // as a tapped row does
        ShareDetailActivity a = Robolectric.buildActivity(ShareDetailActivity.class, shadowOf(shares).getNextStartedActivity()).setup().visible().get();
        await(() -> a.adapter.getData().size() == 2);
        ShadowLooper.idleMainLooper();
        assertEquals("文章数据统计", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("How to choose health cover", a.tvTitle.getText().toString());
        View latest = a.recyclerView.getChildAt(0); // its two readers, the latest first
        assertEquals("Sun Mei", ((TextView) latest.findViewById(R.id.tv_open_name)).getText().toString());
        assertEquals("阅读30s", ((TextView) latest.findViewById(R.id.tv_read_duration)).getText().toString());
        assertEquals(View.GONE, a.noRead.getVisibility());
    }

    /** The screen the last tap opened, built from its intent and shown. */
    public static <T extends Activity> T opened(Activity from, Class<T> type) throws Exception {
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().visible().get();
    }

    /** The shown view under v whose text reads text. */
    public static View showing(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown()) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View hit = showing(((ViewGroup) v).getChildAt(i), text);
            if (hit != null) return hit;
        }
        return null;
    }

    /** The mine tab, touched, once its grid is in; what it opened is dropped. */
    public static UserFragment mineTab(MainActivity main) throws Exception {
        AppLauncher.touch(main.findViewById(R.id.tab_4));
        AppLauncher.settle(1_500);
        UserFragment mine = null;
        for (androidx.fragment.app.Fragment x : main.fragments) if (x instanceof UserFragment) mine = (UserFragment) x;
        UserFragment f = mine;
        await(() -> f.containerAdapter.getData().size() > 0);
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drop what the tab opened
        }
        return f;
    }

    /** 营销名片 on the mine tab's grid, scrolled to and touched: the card page. */
    public static CardPicActivity cardPage(MainActivity main, UserFragment f) throws Exception {
        for (int i = 0; i < 20 && showing(f.rv, "营销名片") == null; i++) {
            f.rv.scrollBy(0, 200); // the finger scrolls the grid to the card's entry
            ShadowLooper.idleMainLooper();
        }
        AppLauncher.touch(showing(f.rv, "营销名片"));
        return opened(main, CardPicActivity.class);
    }

    /**
     * From the employee's start, by touch: my points' two tabs and back; the card editing's portrait, phone, 保存 and back;
     * the bank cards' add row, the bank row and 下一步 of the card binding; 更换手机号.
     */
    @Test
    public void mineScreensTakeTheirTaps() throws Exception {
        AppLauncher.signIn("13800000001", "pass1234");
        MainActivity main = (MainActivity) AppLauncher.start();
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drop what the start opened
        }
        AppLauncher.touch(main.findViewById(R.id.tab_1));
        AppLauncher.settle(1_500);
        AppLauncher.touch(main.homeFragment.binding.tvDailyTaskExchange);
        MyPointsActivity points = opened(main, MyPointsActivity.class);
        await(() -> points.exchangeList.size() == 1);
        AppLauncher.touch(points.binding.llMyPointsExchange);
        assertEquals(View.VISIBLE, points.binding.refreshViewExchange.getVisibility());
        assertEquals(View.GONE, points.binding.refreshViewGoldCoin.getVisibility());
        AppLauncher.touch(points.binding.llMyGoldCoin);
        assertEquals(View.VISIBLE, points.binding.refreshViewGoldCoin.getVisibility());
        AppLauncher.touch(points.binding.titleBack);
        assertTrue(points.isFinishing());

        UserFragment f = mineTab(main);
        CardPicActivity pic = cardPage(main, f);
        CardPicActivity.MyJsInterface page = (CardPicActivity.MyJsInterface) shadowOf((android.webkit.WebView) pic.mWebView.getView()).getJavascriptInterface("javaInterface");
        page.cardEdit(""); // as its page does
        CardEditActivity edit = opened(pic, CardEditActivity.class);
        await(() -> edit.cardData != null);
        AppLauncher.touch(edit.ivXingXiang);
        assertTrue(edit.pickDialog.isShowing());
        edit.pickDialog.dismiss();
        AppLauncher.touch(edit.cardPhone);
        assertTrue(ShadowDialog.getLatestDialog() instanceof EditDialog && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        AppLauncher.touch(edit.findViewById(R.id.tv_right)); // 保存 sends the card and closes the screen
        await(edit::isFinishing);
        assertEquals(566, shadowOf(edit).getResultCode());
        page.cardEdit("");
        CardEditActivity again = opened(pic, CardEditActivity.class);
        AppLauncher.touch(again.tvBack);
        assertTrue(again.isFinishing());

        AppLauncher.touch(f.btSetting);
        SettingActivity settings = opened(main, SettingActivity.class);
        AppLauncher.touch(settings.bankCard);
        BankCardsActivity cards = opened(settings, BankCardsActivity.class);
        await(() -> cards.adapter.getData().size() >= 2);
        ShadowLooper.idleMainLooper();
        RecyclerView cardList = cards.findViewById(R.id.rv_mine_list);
        AppLauncher.touch(cardList.findViewHolderForAdapterPosition(cards.adapter.getData().size() - 1).itemView.findViewById(R.id.ll_bind_card));
        BindBankCardActivity bind = opened(cards, BindBankCardActivity.class);
        await(() -> !bind.bankList.isEmpty());
        AppLauncher.touch(bind.findViewById(R.id.ll_bank_select));
        assertTrue(bind.bankDialog.isShowing());
        AppLauncher.touch(showing(bind.bankDialog.getWindow().getDecorView(), "Harbour Bank"));
        assertEquals("Harbour Bank", bind.tvBankName.getText().toString());
        assertFalse(bind.bankDialog.isShowing());
        ShadowLooper.idleMainLooper(); // ButterKnife's click debounce lets the next tap through after a frame
        AppLauncher.touch(bind.btnCommit);
        assertEquals("请输入正确的手机号", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        AppLauncher.touch(settings.tabPhone);
        ChangePhoneActivity phone = opened(settings, ChangePhoneActivity.class);
        AppLauncher.touch(phone.findViewById(R.id.change));
        await(() -> phone.codeDialog != null && phone.codeDialog.isShowing());
    }

    /** From the agent's start, by touch: the cash-coupon plan's − and + change the count to receive (放弃领取: DialogsTest). */
    @Test
    public void cashCouponCountFollowsMinusAndPlus() throws Exception {
        CashTicketActivity cash = DialogsTest.cashCoupon();
        TextView count = cash.findViewById(R.id.tv_choose_ticket_count);
        AppLauncher.touch(cash.findViewById(R.id.tv_minus));
        assertEquals("0", count.getText().toString());
        ShadowLooper.idleMainLooper();
        AppLauncher.touch(cash.findViewById(R.id.tv_add));
        assertEquals("1", count.getText().toString());
    }
}
