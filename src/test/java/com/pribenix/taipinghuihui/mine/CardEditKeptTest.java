package com.pribenix.taipinghuihui.mine;

import static com.pribenix.taipinghuihui.ViewsInOtherScreensTest.cardPage;
import static com.pribenix.taipinghuihui.ViewsInOtherScreensTest.mineTab;
import static com.pribenix.taipinghuihui.AppLauncher.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.pribenix.taipinghuihui.AppLauncher;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.MainActivity;
import com.pribenix.taipinghuihui.ui.mine.card.CardEditActivity;
import com.pribenix.taipinghuihui.ui.mine.card.CardPicActivity;
import com.pribenix.taipinghuihui.ui.minenew.UserFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import server.BackendServer;

/** Issue 57 item 2: the business card's 分享语 and 显示职级, edited and saved, are there on reopening. */
@RunWith(RobolectricTestRunner.class)
public class CardEditKeptTest {

    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    static CardEditActivity edit(CardPicActivity.MyJsInterface page, CardPicActivity pic) throws Exception {
        page.cardEdit(""); // as the card's page does
        CardEditActivity edit = Robolectric.buildActivity(CardEditActivity.class, shadowOf(pic).getNextStartedActivity()).setup().visible().get();
        await(() -> edit.cardData != null);
        return edit;
    }

    /** 显示职级 as its switch shows it. */
    static String rank(CardEditActivity edit) {
        return "\ue7b7".equals(edit.tvZhiji.getText().toString()) ? "on" : "off";
    }

    @Test
    public void editedShareWordsAndRankSwitchAreKept() throws Exception {
        AppLauncher.signIn("13800000001", "pass1234");
        MainActivity main = (MainActivity) AppLauncher.start();
        CardPicActivity pic = cardPage(main, mineTab(main));
        CardPicActivity.MyJsInterface page = (CardPicActivity.MyJsInterface) shadowOf((WebView) pic.mWebView.getView()).getJavascriptInterface("javaInterface");

        CardEditActivity edit = edit(page, pic);
        assertEquals(" off", edit.editText.getText() + " " + rank(edit));
        AppLauncher.touch(edit.editText);
        edit.editText.setText("Tea and good company");
        AppLauncher.touch(edit.tvZhiji); // 显示职级 on
        AppLauncher.touch(edit.findViewById(R.id.tv_right)); // 保存
        await(edit::isFinishing);

        CardEditActivity again = edit(page, pic);
        assertEquals("Tea and good company on", again.editText.getText() + " " + rank(again));
    }
}
