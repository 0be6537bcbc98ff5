/*
 * Exercises the share-clue screens for the employee: goods and article clues, the people who
 * opened each shared item, one reader's browse record, and, from a chat, a visitor clue's detail
 * that opens a goods page. Each screen is built from the intent the previous click recorded, so
 * the steps run in order and the started-activity queue is drained after the main screen starts.
 * row() lays out a list at a fixed size itself, while shownRow() relies on the layout the
 * activity's visible window already gave the list. The chat test sends a message as the visitor
 * through the IM SDK and then logs back in as the employee before opening the chat.
 */
package com.pribenix.taipinghuihui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.AppLauncher;
import com.pribenix.taipinghuihui.ChatTest;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.base.BaseListFragment;
import com.pribenix.taipinghuihui.ui.chat.ChattingActivity;
import com.pribenix.taipinghuihui.ui.guest.clues.CluesDetailActivity;
import com.pribenix.taipinghuihui.ui.mall.detailnew.GoodsDetailNewActivity;
import com.pribenix.taipinghuihui.ui.minenew.ArticleBrowseRecordActivity;
import com.pribenix.taipinghuihui.ui.minenew.ShareArticleClueDetailActivity;
import com.pribenix.taipinghuihui.ui.minenew.ShareClueActivity;
import com.pribenix.taipinghuihui.ui.minenew.bean.share.ArticleViewDetailBean;
import com.pribenix.taipinghuihui.ui.minenew.bean.share.ClientReadDetailBean;
import com.pribenix.taipinghuihui.ui.minenew.bean.share.GoodsClueBean;
import com.pribenix.taipinghuihui.ui.minenew.bean.share.GoodsClueDetailBean;
import com.pribenix.taipinghuihui.ui.minenew.bean.share.ShareOverviewsBean;
import com.pribenix.taipinghuihui.ui.minenew.wallet.ShareMallClueDetailActivity;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageContentHolder;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import server.BackendServer;

/** Share clues, who opened the goods and articles the employee shared and what each did; a clue's detail. */
@RunWith(RobolectricTestRunner.class)
public class CrmShareClueTest {

    /**
     * One backend for the class; both tests sign in as the employee against its data.
     */
    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    /**
     * Measures and lays out at 1080x1920 so that holders exist without a window; an unbound
     * position throws a NullPointerException on itemView.
     */
    static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The row at this position where the window laid the list out (none if the list has no room). */
    static View shownRow(RecyclerView list, int position) {
        ShadowLooper.idleMainLooper();
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " not laid out, list " + list.getWidth() + "x" + list.getHeight(), h);
        return h.itemView;
    }

    /**
     * Casts without a check; the id must be a TextView within the row.
     */
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void goodsAndArticleClues() throws Exception {
        AppLauncher.signIn("13800000001", "pass1234");
        Activity main = AppLauncher.start();
        // Drains what the start opened, so the next read picks up ShareClueActivity's intent.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drop what the start opened
        }
        // as UserAdapter's item 7 would open it: no item of the mine grid carries 7, so no tap in the app reaches the screen
        ShareClueActivity.launch(main);
        // visible() attaches the activity to a window, giving its lists the real size that
        // shownRow depends on.
        ShareClueActivity a = Robolectric.buildActivity(ShareClueActivity.class, shadowOf(main).getNextStartedActivity()).setup().visible().get();
        // Index 0 holds the goods clues and index 1 the article clues.
        BaseListFragment goods = (BaseListFragment) a.fragments.get(0);
        AppLauncher.await(() -> goods.adapter != null && goods.adapter.getData().size() == 2);
        // latest viewed first
        assertEquals("Almond cookies", ((GoodsClueBean) goods.adapter.getData().get(0)).getGoodsTitle());
        assertEquals("Green tea 250 g", ((GoodsClueBean) goods.adapter.getData().get(1)).getGoodsTitle());
        // Row 1 is the green tea, by the order asserted above.
        View teaRow = shownRow(goods.recyclerView, 1);
        assertEquals("2", text(teaRow, R.id.tv_clue_viewCount));
        assertEquals("2", text(teaRow, R.id.tv_clue_buyCount));
        AppLauncher.touch(teaRow.findViewById(R.id.ll_item_ShareArticleCLue));
        Intent next = shadowOf(a).getNextStartedActivity();
        ShareMallClueDetailActivity g = Robolectric.buildActivity(ShareMallClueDetailActivity.class, next).setup().get();
        // The readers list and the share-count text load separately, so both are awaited.
        AppLauncher.await(() -> g.adapter.getData().size() == 2 && g.tvShareCount.getText().length() > 0);
        assertEquals("转发次数：3次", g.tvShareCount.getText().toString());
        // Li Na shared it on to Zhao Lei, who bought it
        GoodsClueDetailBean liNa = (GoodsClueDetailBean) g.adapter.getData().get(1);
        assertEquals("Li Na", liNa.getNickName());
        assertEquals(1, liNa.getCountViewd());
        assertEquals(1, liNa.getCountBought());

        // Passing false switches the page without a smooth scroll, so the articles fragment
        // becomes current at once.
        a.viewPager.setCurrentItem(1, false);
        BaseListFragment articles = (BaseListFragment) a.fragments.get(1);
        AppLauncher.await(() -> articles.adapter != null && articles.adapter.getData().size() == 2);
        ShareOverviewsBean cover = (ShareOverviewsBean) articles.adapter.getData().get(0);
        assertEquals("How to choose health cover", cover.getArticleName());
        assertEquals("2", cover.getReadCount());
        AppLauncher.touch(shownRow(articles.recyclerView, 0).findViewById(R.id.ll_item_ShareArticleCLue));
        // Built visible, so shownRow can find the reader row in this screen's list as well.
        ShareArticleClueDetailActivity d = Robolectric.buildActivity(ShareArticleClueDetailActivity.class, shadowOf(a).getNextStartedActivity()).setup().visible().get();
        AppLauncher.await(() -> d.adapter.getData().size() == 2);
        assertEquals("How to choose health cover", d.tvTitle.getText().toString());
        assertEquals("转发次数：1次", d.tvShareCount.getText().toString());
        assertEquals("", AppLauncher.hidden(d.tvBack, d.tvTitle, d.tvTime, d.tvUserName, d.tvShareCount));
        ArticleViewDetailBean reader = (ArticleViewDetailBean) d.adapter.getData().get(1);
        assertEquals("Li Na", reader.getNickName());
        // The read time and read count come back as strings, so they are compared as "95" and "1".
        assertEquals("95", reader.getReadTime());
        assertEquals("1", reader.getReadCount());

        AppLauncher.touch(shownRow(d.recyclerView, 1).findViewById(R.id.ll_item_ShareArticleCLue));
        // Opens the browse record for Li Na, the reader at row 1.
        ArticleBrowseRecordActivity r = Robolectric.buildActivity(ArticleBrowseRecordActivity.class, shadowOf(d).getNextStartedActivity()).setup().get();
        AppLauncher.await(() -> r.adapter.getData().size() == 2);
        assertEquals("Five facts about pensions", ((ClientReadDetailBean) r.adapter.getData().get(1)).getArticleName());
    }

    /**
     * A visitor who opened the employee's shares (a clue, not a customer) writes in the chat; the visitor's avatar
     * opens the clue's detail: what the visitor did, newest first; a goods row opens the goods.
     */
    @Test
    public void clueDetailFromChat() throws Exception {
        // signIn returns the session's JSON, and its userSid serves as the visitor's chat user id.
        String visitor = AppLauncher.signIn("13700000003", "pass9012").get("userSid").getAsString();
        // Logging in to chat as the visitor makes the next message come from the visitor.
        V2TIMManager.getInstance().login(visitor, ChatTest.sig(), null);
        // Signing in as the employee here supplies the receiver id for the message.
        String a = AppLauncher.signIn("13800000001", "pass1234").get("userSid").getAsString();
        // Arguments are the message, receiver, no group, priority 0, not online-only, no offline
        // push info and no callback.
        V2TIMManager.getMessageManager().sendMessage(V2TIMManager.getMessageManager().createTextMessage("Any discount on cookies?"),
                a, null, 0, false, null, null);
        // Switches chat back to the employee so the chat is opened from the employee's side.
        V2TIMManager.getInstance().login(a, ChatTest.sig(), null);

        ChattingActivity chat = ChatTest.openChat(visitor, "Sun Mei");
        ((MessageContentHolder) ChatTest.row(chat, "Any discount on cookies?")).leftUserIcon.performClick();
        // The avatar's start happens asynchronously, so the test waits for a queued intent before
        // taking it.
        AppLauncher.await(() -> shadowOf(chat).peekNextStartedActivity() != null);
        Intent open = shadowOf(chat).getNextStartedActivity();
        assertEquals(CluesDetailActivity.class.getName(), open.getComponent().getClassName());

        CluesDetailActivity d = Robolectric.buildActivity(CluesDetailActivity.class, open).setup().get();
        RecyclerView list = d.findViewById(R.id.clues_detail_recycler_view);
        AppLauncher.await(() -> ((BaseQuickAdapter) list.getAdapter()).getData().size() == 2);
        // The header fields sit outside the list, so they are read from the decor view.
        View page = d.getWindow().getDecorView();
        assertEquals("Sun Mei", text(page, R.id.tv_name));
        assertEquals("(1)", text(page, R.id.tv_goods_times));
        assertEquals("(2)", text(page, R.id.tv_interaction_times));
        assertEquals("Hangzhou", text(page, R.id.tv_address));
        // Row 0 is the newest action, the goods view; row 1 is the article read.
        assertEquals("查看了商品《Almond cookies》", text(row(list, 0), R.id.tv_top));
        assertEquals("阅读了文章《How to choose health cover》", text(row(list, 1), R.id.tv_top));
        // The goods row's click carries that goods' sid, G1002, to the goods detail screen.
        row(list, 0).performClick();
        Intent goods = shadowOf(d).getNextStartedActivity();
        assertEquals(GoodsDetailNewActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("G1002", goods.getStringExtra("goods_sid"));
    }
}
