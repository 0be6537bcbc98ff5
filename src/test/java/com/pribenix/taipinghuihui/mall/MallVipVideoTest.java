/*
 * Robolectric tests for the member-card screen and the video goods feed, each run against a local
 * backend started once for the class. Each test signs in, then builds every screen from the intent
 * the previous screen recorded on its shadow. Because Robolectric records started activities
 * instead of launching them, each step takes that intent, builds the activity and then polls with
 * await until the asynchronous server answers reach the views. Toasts are read from ShadowToast,
 * which keeps the latest toast across steps, so the card test clears it before checking a second
 * refusal.
 */
package com.pribenix.taipinghuihui.mall;

import static com.pribenix.taipinghuihui.AppLauncher.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pribenix.taipinghuihui.AppLauncher;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.bean.base_bean.MyJsInterface;
import com.pribenix.taipinghuihui.ui.MainActivity;
import com.pribenix.taipinghuihui.ui.MainLifecycle;
import com.pribenix.taipinghuihui.ui.WebViewActivity;
import com.pribenix.taipinghuihui.ui.index.GiveVipCardActivity;
import com.pribenix.taipinghuihui.ui.mall.VideoGoodsActivity;
import com.pribenix.taipinghuihui.ui.mall.detailnew.GoodsDetailNewActivity;
import com.pribenix.taipinghuihui.ui.minenew.UserFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/** Giving member cards (opened by the web page's toMemberCard) and the video goods feed of the Mine tab. */
@RunWith(RobolectricTestRunner.class)
public class MallVipVideoTest {

    /**
     * Runs once before any test in the class; every sign-in and screen load below calls this
     * server.
     */
    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    /** The page's bridge opens the card screen: counts and friends from the server; an empty count is refused, two cards are given. */
    @Test
    public void giveMemberCardsFromWebPage() throws Exception {
        // Signs in before building any screen, because the card counts and the friends list are
        // loaded for the signed-in user.
        AppLauncher.signIn("13800000001", "pass1234");
        // WebViewActivity.start only records an intent on the application's shadow; the next
        // statement builds the screen from that intent, so it sees the extras start put in.
        WebViewActivity.start(RuntimeEnvironment.getApplication(), BackendServer.baseUrl() + "h5/index.html", "");
        // The bridge object registered as "javaInterface" is called directly from the WebView's
        // shadow rather than through page script, so toMemberCard runs on the test thread.
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        ((MyJsInterface) shadowOf((android.webkit.WebView) web.mWebView.getView()).getJavascriptInterface("javaInterface")).toMemberCard();
        // The bridge starts the card screen from the web activity, so the intent is taken from
        // that activity's shadow, not the application's.
        Intent open = shadowOf(web).getNextStartedActivity();
        assertEquals(GiveVipCardActivity.class.getName(), open.getComponent().getClassName());

        GiveVipCardActivity a = Robolectric.buildActivity(GiveVipCardActivity.class, open).setup().get();
        // Both conditions are needed: the adapter is assigned only when the friends answer
        // arrives, which can come after the counts, and the friend assertions below read it.
        await(() -> "4".equals(a.tvCanGive.getText().toString()) && a.friendAdapter != null);
        assertEquals("已送1", a.tvHasGived.getText().toString());
        assertEquals(" / 抢到5", a.tvHasGot.getText().toString());
        assertEquals(View.VISIBLE, a.llShare.getVisibility());
        assertEquals("2", a.tvFriendNumber.getText().toString());
        assertEquals(2, a.friendAdapter.getItemCount());

        // The share dialog's views are created when it opens, so the test waits for countEdit
        // before reading any of them.
        a.tvShareMany.performClick();
        await(() -> a.shareDialog.countEdit != null);
        // The remaining count in the dialog comes from the same server count, 4, shown on the
        // screen.
        assertEquals("还可以送出4张会员卡", a.shareDialog.remainingText.getText().toString());
        // An empty count is sent, to check that the request is refused.
        a.shareDialog.countEdit.setText("");
        a.shareDialog.sendButton.performClick();
        await(() -> "分享失败".equals(ShadowToast.getTextOfLatestToast())); // the server refused it: nothing given (see the counts below)

        // Clearing the recorded toasts means the second refusal check cannot pass on the toast
        // left by the first send.
        ShadowToast.reset();
        a.tvShareMany.performClick();
        await(() -> a.shareDialog.countEdit != null);
        // One press of plus gives "2" below, so the count field starts at 1.
        a.shareDialog.plusButton.performClick();
        // Lets the posted update of the count field run before it is read.
        AppLauncher.settle(100);
        assertEquals("2", a.shareDialog.countEdit.getText().toString());
        a.shareDialog.sendButton.performClick();
        // the WeChat share can't be reached here: the screen says so and reloads the counts the server kept
        await(() -> "2".equals(a.tvCanGive.getText().toString()));
        // The counts moved from 4 to 2 available and from 1 to 3 given, so the server kept the two
        // cards even though the share itself failed.
        assertEquals("已送3", a.tvHasGived.getText().toString());
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
    }

    /** The card screen loads its friends again, as after a share result: the friend row keeps a single spacing. */
    @Test
    public void friendRowSpacingAfterReload() throws Exception {
        AppLauncher.signIn("13800000001", "pass1234");
        GiveVipCardActivity a = Robolectric.buildActivity(GiveVipCardActivity.class).setup().get();
        await(() -> a.friendAdapter != null);
        // Holds the first adapter so the await below can tell when loadData has replaced it; the
        // comparison is by identity.
        Object first = a.friendAdapter;
        a.loadData();
        await(() -> a.friendAdapter != first);
        // Exactly one decoration after a reload, so loading again must not add a second decoration
        // to the same list.
        assertEquals(1, a.friendList.getItemDecorationCount());
    }

    /** The Mine tab's video item (type 25, shown to a live seller) opens the feed; a search narrows it; a goods row opens its detail. */
    @Test
    public void videoGoodsFeedFromMineTab() throws Exception {
        AppLauncher.signIn("13800000001", "pass1234");
        MainActivity main = (MainActivity) AppLauncher.start();
        // Waits for the remote flag before switching tabs, so the Mine tab builds its items from
        // the loaded data.
        await(() -> MainLifecycle.getInstance().remoteFlag);
        main.findViewById(R.id.tab_4).performClick();
        AppLauncher.settle(1_500);
        UserFragment f = null;
        for (androidx.fragment.app.Fragment x : main.fragments) if (x instanceof UserFragment) f = (UserFragment) x;
        // Copied into an effectively final local so the lambda below can read it.
        UserFragment tab = f;
        // A one-element array carries the found view out of the lambda, which can only capture
        // effectively final locals.
        View[] found = new View[1];
        // Lays the list out again on each poll, because the Mine tab's items arrive asynchronously
        // and rows exist only after layout.
        await(() -> (found[0] = layoutAndFind(tab.rv, tab.recordItem.getName())) != null);
        View cell = found[0];
        assertNotNull("no video item in the Mine tab", cell);
        while (cell.getId() != R.id.item_user_layout) cell = (View) cell.getParent();
        // getNextStartedActivity pops intents in order, so the queue is drained here; otherwise
        // the click's intent would sit behind those queued earlier.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drop what the start opened
        }
        // The match is the label TextView; the loop above walked up to its ancestor with id
        // item_user_layout, and that cell is what gets clicked.
        cell.performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoGoodsActivity.class.getName(), open.getComponent().getClassName());

        // visible() attaches the window so the list lays out and creates child rows, which
        // getChildAt reads below.
        VideoGoodsActivity v = Robolectric.buildActivity(VideoGoodsActivity.class, open).setup().visible().get();
        RecyclerView list = v.findViewById(R.id.recycle);
        // Waits for the three feed items the server returns before the first row is read.
        await(() -> v.getPresenter().getAdapter().getData().size() == 3);
        // Lets the list bind its rows after the data arrives; without it getChildAt(0) may still
        // be null.
        AppLauncher.settle(100);
        View first = list.getChildAt(0);
        assertEquals("秒杀", ((TextView) first.findViewById(R.id.tv_act_marker_video)).getText().toString());
        assertEquals("49.00", ((TextView) first.findViewById(R.id.tv_presale_price)).getText().toString());

        // A term with no match empties the list, which shows that a search replaces the feed
        // rather than adding to it.
        search(v, "zzz");
        await(() -> v.getPresenter().getAdapter().getData().isEmpty());
        search(v, "pan");
        await(() -> v.getPresenter().getAdapter().getData().size() == 1);
        AppLauncher.settle(100);
        View pan = list.getChildAt(0);
        assertEquals("员工¥", ((TextView) pan.findViewById(R.id.tv_text_price)).getText().toString());
        assertEquals("169.00", ((TextView) pan.findViewById(R.id.tv_presale_price)).getText().toString());
        // Clicking the row opens the goods detail, with the row's goods id in the goods_sid extra.
        pan.performClick();
        Intent detail = shadowOf(v).getNextStartedActivity();
        assertEquals(GoodsDetailNewActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("G2001", detail.getStringExtra("goods_sid"));
    }

    /**
     * Sets the text, then fires the keyboard's search action on the field, which runs the screen's
     * editor-action listener.
     */
    private static void search(VideoGoodsActivity v, String text) {
        EditText edit = v.findViewById(R.id.search_edit);
        edit.setText(text);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** Lays the Mine tab's whole list out and returns the grid cell whose label reads text, or null. */
    private static View layoutAndFind(View rv, String text) {
        // Exact specs of 1080 by 20000 make the list lay out far more rows than one screen would,
        // so items lower down exist as views and can be searched.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20_000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20_000);
        return find(rv, text);
    }

    /**
     * Depth-first search in child order that checks the view itself first and returns the first
     * TextView whose whole text equals text, or null.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View hit = find(((ViewGroup) v).getChildAt(i), text);
                if (hit != null) return hit;
            }
        }
        return null;
    }
}
