package com.pribenix.taipinghuihui.home;

import static com.pribenix.taipinghuihui.AppLauncher.await;
import static com.pribenix.taipinghuihui.AppLauncher.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pribenix.taipinghuihui.AppLauncher;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.apshare.MainCenterClick;
import com.pribenix.taipinghuihui.bean.homenew.SharedRecommendationBean;
import com.pribenix.taipinghuihui.ui.MainActivity;
import com.pribenix.taipinghuihui.ui.home.newsdetail.NewsDetailActivity;
import com.pribenix.taipinghuihui.ui.mine.SettingActivity;
import com.pribenix.taipinghuihui.ui.newhome.CommonShareActivity;
import com.pribenix.taipinghuihui.ui.minenew.UserFragment;
import com.pribenix.taipinghuihui.ui.minenew.message_center.MessageActivity;
import com.pribenix.taipinghuihui.ui.minenew.message_center.MessageCenterActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/** From the start and by touch: an article's 分享 opens the share screen (MainCenterClick). */
@RunWith(RobolectricTestRunner.class)
public class ShareScreenTest {

    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    private static ShadowApplication app() {
        return shadowOf(RuntimeEnvironment.getApplication());
    }

    /** The next screen the app opens, shown; it must be declared in the manifest, as a phone requires. */
    private static <T extends Activity> T next(Class<T> type) throws Exception {
        Intent[] open = new Intent[1];
        await(() -> (open[0] = app().getNextStartedActivity()) != null);
        assertNotNull("nothing opened", open[0]);
        assertEquals(type.getName(), open[0].getComponent().getClassName());
        assertNotNull("not in the manifest", RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(open[0], 0));
        return Robolectric.buildActivity(type, open[0]).setup().visible().get();
    }

    /** From the main screen by touch: 我的, settings, 消息, the system message's article (the seed's is lina's). */
    static NewsDetailActivity articleFromMessages(MainActivity main) throws Exception {
        while (app().getNextStartedActivity() != null) {
            // what the start opened on its own, dropped
        }
        touch(main.findViewById(R.id.tab_4_normal));
        AppLauncher.settle(1_500);
        UserFragment mine = null;
        for (Fragment f : main.fragments) {
            if (f instanceof UserFragment) mine = (UserFragment) f;
        }
        touch(mine.btSetting);
        touch(next(SettingActivity.class).tvMessage);
        touchFirstRow(next(MessageCenterActivity.class)); // system messages
        touchFirstRow(next(MessageActivity.class));
        return next(NewsDetailActivity.class);
    }

    private static void touchFirstRow(Activity a) throws Exception {
        RecyclerView rows = a.findViewById(R.id.rv_mine_list);
        await(() -> rows.getChildCount() > 0);
        touch(rows.getChildAt(0));
    }

    /**
     * Settings, 消息, the system message's article, 分享: the share screen shows its seven entries and 取消, each with a
     * size; QQ hands the link to the share stand-in, which can't reach it, and the screen stays for another choice
     * (复制链接 copies it); 取消 closes it.
     */
    @Test
    public void articleShareScreen() throws Exception {
        AppLauncher.signIn("lina", "pass5678");
        NewsDetailActivity article = articleFromMessages((MainActivity) AppLauncher.start());
        await(() -> article.btShare.getVisibility() == View.VISIBLE);
        touch(article.btShare);

        MainCenterClick share = next(MainCenterClick.class);
        AppLauncher.settle(300);
        StringBuilder words = new StringBuilder();
        for (int i = 0; i < share.shareGrid.getChildCount(); i++) {
            View cell = share.shareGrid.getChildAt(i);
            assertEquals("", AppLauncher.hidden(cell, cell.findViewById(R.id.iv_image), cell.findViewById(R.id.tv_name)));
            words.append(((TextView) cell.findViewById(R.id.tv_name)).getText()).append(' ');
        }
        assertEquals("朋友圈 微信 新浪微博 QQ QQ空间 支付宝 复制链接 ", words.toString());
        assertEquals("", AppLauncher.hidden(share.backBtn));
        assertEquals("取消", share.backBtn.getText().toString());

        touch(share.shareGrid.getChildAt(3)); // QQ
        AppLauncher.settle(300); // a list's tap lands after the pressed state
        await(() -> share.shareDone && share.clickable);
        assertTrue(share.share_url, share.share_url.contains("&ptype=b"));
        assertFalse(share.loadingDialog.isShowing());
        assertFalse(share.isFinishing());
        touch(share.shareGrid.getChildAt(6)); // 复制链接
        AppLauncher.settle(300);
        assertEquals("复制成功！", ShadowToast.getTextOfLatestToast());

        touch(share.backBtn);
        assertTrue(share.isFinishing());
    }

    /** The article sheet (CommonShareActivity): 微信 shares the article, and the sheet waits with its loading shown until the share ends. */
    @Test
    public void articleSheetStaysUntilTheShareEnds() {
        SharedRecommendationBean article = new SharedRecommendationBean();
        article.setArticleTitle("Spring tea");
        article.setH5ShareUrl("https://h5.example/auth?redirect_uri=https%3A%2F%2Fh5.example%2Fa%3Fid%3D7&response_type=code");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonShareActivity.class).putExtra("SharedRecommendationBean", article);
        CommonShareActivity sheet = Robolectric.buildActivity(CommonShareActivity.class, intent).setup().get();
        sheet.wechatLayout.performClick();
        assertTrue(sheet.loadingDialog.isShowing());
        assertFalse(sheet.isFinishing());
        ShadowLooper.idleMainLooper(); // the share stand-in answers that the platform can't be reached
        assertFalse(sheet.loadingDialog.isShowing());
        assertTrue(sheet.isFinishing());
    }
}
