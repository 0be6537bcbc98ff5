package com.pribenix.taipinghuihui.other;

import static com.pribenix.taipinghuihui.AppLauncher.await;
import static com.pribenix.taipinghuihui.AppLauncher.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pribenix.taipinghuihui.AppLauncher;
import com.pribenix.taipinghuihui.ChatTest;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.MainActivity;
import com.pribenix.taipinghuihui.ui.SepecialPushActivity;
import com.pribenix.taipinghuihui.ui.WebViewPicActivity;
import com.pribenix.taipinghuihui.ui.approval.activity.ApprovalActivity;
import com.pribenix.taipinghuihui.ui.approval.activity.ApprovalDetailActivity;
import com.pribenix.taipinghuihui.ui.approval.activity.ApprovalRejectActivity;
import com.pribenix.taipinghuihui.ui.approval.fragment.ApprovalDetailFragment;
import com.pribenix.taipinghuihui.ui.chat.ChattingActivity;
import com.pribenix.taipinghuihui.ui.chat.RedPacketDetailActivity;
import com.pribenix.taipinghuihui.ui.event.InputCodeActivity;
import com.pribenix.taipinghuihui.ui.event.ScanCodeActivity;
import com.pribenix.taipinghuihui.ui.guest.clues.CluesDetailActivity;
import com.pribenix.taipinghuihui.ui.home.newsdetail.BigPhotoActivity;
import com.pribenix.taipinghuihui.ui.home.newsdetail.NewsDetailActivity;
import com.pribenix.taipinghuihui.ui.mall.goodsreturn.InputWuliuActivity;
import com.pribenix.taipinghuihui.ui.mall.goodsreturn.RefoundsListActivity;
import com.pribenix.taipinghuihui.ui.mall.goodsreturn.RefundDetailActivity;
import com.pribenix.taipinghuihui.ui.mall.order.OrderFragment;
import com.pribenix.taipinghuihui.ui.mine.SettingActivity;
import com.pribenix.taipinghuihui.ui.minenew.UserFragment;
import com.pribenix.taipinghuihui.ui.minenew.message_center.MessageActivity;
import com.pribenix.taipinghuihui.ui.minenew.message_center.MessageCenterActivity;
import com.pribenix.taipinghuihui.ui.minenew.wallet.BankCardsActivity;
import com.pribenix.taipinghuihui.ui.minenew.wallet.BindBankCardActivity;
import com.pribenix.taipinghuihui.util.AlbumUtils;
import com.pribenix.taipinghuihui.view.dialog.SimpleDialog;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageContentHolder;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;

import server.BackendServer;

/**
 * From the start and by touch: the approval's reject, the scanner's back, album and code entry, the web
 * page's title bar, the chat's red packet and the clue's 复制, the article pictures' 保存图片, a return photo's delete mark.
 */
@RunWith(RobolectricTestRunner.class)
public class OtherTapsTest {

    @BeforeClass
    public static void startBackend() {
        // Started before any test signs in; nothing here stops it.
        BackendServer.start();
    }

    /**
     * The application's shadow holds the queue of screens every activity starts, which is what the
     * helpers below read.
     */
    private static ShadowApplication app() {
        return shadowOf(RuntimeEnvironment.getApplication());
    }

    /** The start, with what it opened on its own dropped. */
    private static MainActivity start(String user, String password) throws Exception {
        // Signs in first, so the launch opens on a logged-in user.
        AppLauncher.signIn(user, password);
        MainActivity main = (MainActivity) AppLauncher.start();
        // Drains everything the launch started, so next() sees only screens opened by the test's
        // own touches.
        while (app().getNextStartedActivity() != null) {
            // dropped
        }
        return main;
    }

    /** The next screen the app opens (up to ~20 s for an answer), shown. */
    private static <T extends Activity> T next(Class<T> type) throws Exception {
        // A one-slot array, because the lambda can only write to an effectively final holder.
        Intent[] open = new Intent[1];
        // Each poll pops one entry, so the first screen started after the previous step is the one
        // checked against type.
        await(() -> (open[0] = app().getNextStartedActivity()) != null);
        assertNotNull("nothing opened", open[0]);
        assertEquals(type.getName(), open[0].getComponent().getClassName());
        // Built from the started intent with its extras, and made visible so the views sit in a
        // window as on a device.
        return Robolectric.buildActivity(type, open[0]).setup().visible().get();
    }

    /** The Mine tab, touched, once its grid is in. */
    private static UserFragment mineTab(MainActivity main, int tab) {
        // The tab id is passed in because the Mine tab differs by user: tab_4 for some sign-ins,
        // tab_4_normal for others.
        touch(main.findViewById(tab));
        AppLauncher.settle(1_500);
        UserFragment f = null;
        // Keeps the last UserFragment among MainActivity's fragments.
        for (Fragment x : main.fragments) {
            if (x instanceof UserFragment) f = (UserFragment) x;
        }
        assertNotNull(f);
        // Polls up to 150 times with settle(100) until the grid's adapter holds data, then settles
        // a little more for layout.
        for (int i = 0; i < 150 && f.containerAdapter.getData().isEmpty(); i++) AppLauncher.settle(100);
        AppLauncher.settle(500);
        return f;
    }

    /** The view showing this text under v, or null. */
    private static View find(View v, String text) {
        // Matches exact text only; a label with extra spaces or characters is not found.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        // A depth-first search in child order that returns the first hit. The loop condition also
        // ends it at once for views that are not ViewGroups.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View hit = find(((ViewGroup) v).getChildAt(i), text);
            if (hit != null) return hit;
        }
        return null;
    }

    /** The Mine grid's cell labelled text, scrolled to. */
    private static View cell(UserFragment f, String text) {
        // Scrolls down at most 20 times by 400 px each, searching after every step. A cell lower
        // than about 8000 px fails the assertion.
        View cell = find(f.rv, text);
        for (int i = 0; i < 20 && cell == null; i++) {
            f.rv.scrollBy(0, 400);
            AppLauncher.settle(100);
            cell = find(f.rv, text);
        }
        assertNotNull("no grid item " + text, cell);
        while (cell.getId() != R.id.item_user_layout) cell = (View) cell.getParent();
        return cell;
    }

    /** A tapped push notification, as PushRouteTest sends it. */
    private static void push(String body) throws Exception {
        // The push body is given as the "body" extra.
        SepecialPushActivity push = Robolectric.buildActivity(SepecialPushActivity.class, new Intent().putExtra("body", body)).setup().get();
        // Only peeks, leaving the screen the push opened for the caller's next() to pop.
        await(() -> app().peekNextStartedActivity() != null);
        assertTrue(push.isFinishing());
    }

    /** The bidding-audit push opens the approvals; the requirement's 驳回 takes a reason, and 驳回 there sends it. */
    @Test
    public void approvalRejectedByTouch() throws Exception {
        start("13800000001", "pass1234");
        // The extra's type selects which screen the push opens; this one leads to the approvals.
        push("{\"extra\":{\"type\":\"111\"}}");
        ApprovalActivity inbox = next(ApprovalActivity.class);
        // Waits for all four tab fragments, then takes the first tab's list.
        await(() -> inbox.getFragments() != null && inbox.getFragments().size() == 4);
        ApprovalDetailFragment requirements = (ApprovalDetailFragment) inbox.getFragments().get(0);
        RecyclerView rows = requirements.getView().findViewById(R.id.recycler);
        // Waits until both rows are laid out before touching the first.
        await(() -> rows.getChildCount() == 2);
        touch(rows.getChildAt(0)); // B1
        ApprovalDetailActivity review = next(ApprovalDetailActivity.class);
        // The commit bar appears only once the detail has loaded, so the reject button is usable.
        await(() -> review.findViewById(R.id.ly_commit).getVisibility() == View.VISIBLE);

        touch(review.findViewById(R.id.tv_approval_reject));
        // The reject screen is opened for a result; its intent is reused for receiveResult below.
        Intent open = shadowOf(review).getNextStartedActivityForResult().intent;
        ApprovalRejectActivity reject = Robolectric.buildActivity(ApprovalRejectActivity.class, open).setup().visible().get();
        ((EditText) reject.findViewById(R.id.tv_approval_reject_suggest)).setText("超出预算");
        // Four characters were typed, so the counter must read 96 left. AppLauncher.hidden is
        // expected to report nothing for the title and counter.
        touch(reject.findViewById(R.id.tv_reject));
        assertEquals("剩余96字", ((TextView) reject.findViewById(R.id.tv_reject_number)).getText().toString());
        assertEquals("", AppLauncher.hidden(reject.findViewById(R.id.tv_title), reject.findViewById(R.id.tv_reject_number)));
        assertEquals("审批驳回", ((TextView) reject.findViewById(R.id.tv_title)).getText().toString());
        // Confirms the dialog the reject button raised; the reject screen then finishes with its
        // result.
        touch(((SimpleDialog) ShadowDialog.getLatestDialog()).rightButton);
        assertTrue(reject.isFinishing());
        // Robolectric does not pass results between separately built activities, so the reject
        // screen's result is fed to the detail screen by hand.
        shadowOf(review).receiveResult(open, shadowOf(reject).getResultCode(), shadowOf(reject).getResultIntent());
        // Hiding the commit bar and the success toast show that the reject was sent and answered.
        await(() -> review.findViewById(R.id.ly_commit).getVisibility() == View.GONE);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    /** The inner employee's 扫一扫 opens the scanner: its album, its code entry and its back. */
    @Test
    public void scannerAlbumCodeEntryAndBack() throws Exception {
        MainActivity main = start("13800000003", "pass2468");
        UserFragment f = mineTab(main, R.id.tab_4);
        // Granted before the scanner opens, so no permission request blocks its buttons.
        app().grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        touch(cell(f, "扫一扫"));
        ScanCodeActivity scan = next(ScanCodeActivity.class);

        touch(scan.albumButton);
        // Each button's start is popped at once from the application queue, so the next check sees
        // only the following start.
        assertEquals(AlbumUtils.ResultActivity.class.getName(), app().getNextStartedActivity().getComponent().getClassName());
        touch(scan.inputCodeLayout);
        assertEquals(InputCodeActivity.class.getName(), app().getNextStartedActivity().getComponent().getClassName());
        touch(scan.backButton);
        assertTrue(scan.isFinishing());
    }

    /** Settings, bank cards, add a card: its agreement page's title bar goes back, and 关闭 closes it. */
    @Test
    public void webPageTitleBar() throws Exception {
        MainActivity main = start("13800000001", "pass1234");
        // Settings are reached from the Mine tab's settings button.
        touch(mineTab(main, R.id.tab_4).btSetting);
        touch(next(SettingActivity.class).bankCard);
        BankCardsActivity cards = next(BankCardsActivity.class);
        RecyclerView list = cards.findViewById(R.id.rv_mine_list);
        // The add-card row is in the list only after it has loaded.
        await(() -> list.getChildCount() > 0 && list.findViewById(R.id.ll_bind_card) != null);
        touch(list.findViewById(R.id.ll_bind_card));
        BindBankCardActivity b = next(BindBankCardActivity.class);
        // The bank picker is filled from the backend; the dialog is opened only once that list is
        // in.
        await(() -> !b.bankList.isEmpty());
        touch(b.findViewById(R.id.ll_bank_select));
        RecyclerView banks = b.bankDialog.findViewById(R.id.rv);
        AppLauncher.settle(300);
        // Picks the second bank in the dialog's list.
        touch(banks.getChildAt(1));
        b.etNo.setText("6222 0202 0011 7788");
        b.etPhone.setText("13800000001");
        AppLauncher.settle(100); // ButterKnife's click debounce lets the next click through after a frame
        touch(b.tvCountTime);
        // A transaction number is set once the SMS request has been answered; only then does the
        // backend hold a code for this phone.
        await(() -> b.transactionNo != null);
        // Types the code the backend last sent to this phone.
        b.etCode.setText(BackendServer.lastSmsCode("13800000001"));
        AppLauncher.settle(100);
        touch(b.btnCommit);
        // Committing the card opens its agreement page in the web screen.
        WebViewPicActivity page = next(WebViewPicActivity.class);

        touch(page.titleBack); // no history: the page closes
        assertTrue(page.isFinishing());
        // A second commit opens the page again, this time to check the close button on the right.
        touch(b.btnCommit);
        WebViewPicActivity again = next(WebViewPicActivity.class);
        touch(again.titleRight);
        assertTrue(again.isFinishing());
    }

    /** The chat's row (laid out in its window) that shows text. */
    private static View row(ChattingActivity chat, String text) throws Exception {
        // The chat's message list inside ChatLayout; only the rows currently laid out are
        // searched.
        RecyclerView messages = ((ChatLayout) chat.findViewById(R.id.chatLayout)).getMessageLayout();
        View[] hit = new View[1];
        // Polls until one laid-out row contains the text, so the message must have arrived and be
        // on screen.
        await(() -> {
            for (int i = 0; i < messages.getChildCount() && hit[0] == null; i++) {
                if (find(messages.getChildAt(i), text) != null) hit[0] = messages.getChildAt(i);
            }
            return hit[0] != null;
        });
        assertNotNull("no row shows " + text, hit[0]);
        return hit[0];
    }

    /** The message tab's conversation whose last message reads text, opened. */
    private static ChattingActivity conversation(MainActivity main, String text) throws Exception {
        // tab_3 is the message tab whose ConversationLayout lists the conversations.
        touch(main.findViewById(R.id.tab_3));
        AppLauncher.settle(1_500);
        View row = find(((ConversationLayout) main.findViewById(R.id.conversation_layout)).getConversationList(), text);
        assertNotNull("no conversation shows " + text, row);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        touch(row);
        return next(ChattingActivity.class);
    }

    /**
     * The employee's message tab: his red packet to Li Na opens its detail; the visitor Sun Mei's avatar opens her clue's
     * detail, where 复制 copies her phone.
     */
    @Test
    public void chatRedPacketAndClueCopy() throws Exception {
        // signIn returns the login answer; its userSid is the chat account of the employee.
        String a = AppLauncher.signIn("13800000001", "pass1234").get("userSid").getAsString();
        // Logged in as the employee, the test sends a red-packet custom message to U2001. The
        // "[红包]" description is the text the conversation list then shows.
        V2TIMManager.getInstance().login(a, ChatTest.sig(), null);
        String packet = "{\"type\":\"RED_PACKET\",\"amount\":\"1.00\",\"messageKey\":\"MK-8\",\"msg\":\"Happy New Year\"}";
        V2TIMManager.getMessageManager().sendMessage(V2TIMManager.getMessageManager().createCustomMessage(
                packet.getBytes(StandardCharsets.UTF_8), "[红包]", null), "U2001", null, 0, false, null, null);
        // As the customer U2003, the test sends a text to the employee and logs out, so the
        // employee's conversation list has both chats.
        AppLauncher.signIn("13700000003", "pass9012");
        V2TIMManager.getInstance().login("U2003", ChatTest.sig(), null);
        V2TIMManager.getMessageManager().sendMessage(V2TIMManager.getMessageManager().createTextMessage("Any discount on cookies?"),
                a, null, 0, false, null, null);
        V2TIMManager.getInstance().logout(null);
        TaipingApplication.getInstance().initTUIKit(); // as onCreate does when it finds the privacy consent kept
        MainActivity main = start("13800000001", "pass1234");

        ChattingActivity chat = conversation(main, "[红包]");
        // The row shows the yen sign, the amount and the message. Touching its own-message bubble
        // opens the red packet's detail.
        touch(row(chat, "\u00a51.00 Happy New Year").findViewById(R.id.chatlayout_self));
        assertEquals(RedPacketDetailActivity.class.getName(), app().getNextStartedActivity().getComponent().getClassName());

        ChattingActivity visitor = conversation(main, "Any discount on cookies?");
        View fromVisitor = row(visitor, "Any discount on cookies?");
        // The visitor's message is on the left; its avatar is reached through the row's view
        // holder.
        touch(((MessageContentHolder) ((RecyclerView) fromVisitor.getParent()).getChildViewHolder(fromVisitor)).leftUserIcon);
        CluesDetailActivity clue = next(CluesDetailActivity.class);
        TextView phone = clue.findViewById(R.id.tv_phone);
        // The phone number loads from the backend, so the copy waits until it is shown.
        await(() -> phone.length() > 0);
        touch(clue.findViewById(R.id.tv_copy));
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard must hold exactly the phone text the screen shows.
        assertEquals(phone.getText().toString(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** The first row of a list screen (RecyclerView rv_mine_list), touched once it is in. */
    private static void touchFirstRow(Activity a) throws Exception {
        RecyclerView rows = a.findViewById(R.id.rv_mine_list);
        // Waits for the list to load before touching its first row.
        await(() -> rows.getChildCount() > 0);
        touch(rows.getChildAt(0));
    }

    /**
     * Settings, 消息, the system message's article: a picture tapped on its page opens the pictures large (the article
     * page calls newsPic); 保存图片 saves the one shown.
     */
    @Test
    public void articlePicturesSaved() throws Exception {
        // This user's Mine tab uses tab_4_normal.
        MainActivity main = start("lina", "pass5678");
        touch(mineTab(main, R.id.tab_4_normal).btSetting);
        touch(next(SettingActivity.class).tvMessage);
        touchFirstRow(next(MessageCenterActivity.class)); // system messages
        touchFirstRow(next(MessageActivity.class));
        NewsDetailActivity article = next(NewsDetailActivity.class);
        await(() -> article.adapter.webView != null);
        // Gets the JavaScript interface the article page registered on the WebView. newsPic is
        // called through reflection, as a script on the page would call it.
        Object page = shadowOf((android.webkit.WebView) article.adapter.webView.getView()).getJavascriptInterface("taiping");
        // The quote-comma-quote between the two URLs makes the JSON array below hold two entries.
        String pictures = BackendServer.baseUrl() + "img/art-1.png\",\"" + BackendServer.baseUrl() + "img/art-2.png";
        page.getClass().getMethod("newsPic", String.class).invoke(page,
                "{\"imgSrcSet\":[\"" + pictures + "\"],\"activeSrc\":\"" + BackendServer.baseUrl() + "img/art-2.png\"}");
        BigPhotoActivity big = next(BigPhotoActivity.class);
        // The active picture is the second of two, so the indicator reads 02/2.
        assertEquals("02/2", big.tvIndicator.getText().toString());
        // the shown picture goes to the album (the media store; writing its file needs java.io opened to Robolectric)
        ShadowContentResolver media = shadowOf(RuntimeEnvironment.getApplication().getContentResolver());
        touch(big.btDowland);
        // Saving inserts into the media store; the test waits for that insert, then checks its
        // target and its JPEG type.
        await(() -> !media.getInsertStatements().isEmpty());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, media.getInsertStatements().get(0).getUri());
        assertEquals("image/jpeg", media.getInsertStatements().get(0).getContentValues().getAsString(MediaStore.MediaColumns.MIME_TYPE));
    }

    /**
     * 退款/售后 on the Mine tab, the agreed return's 填写物流: a photo taken of the parcel shows in the picture grid, and its
     * delete mark takes it away.
     */
    @Test
    public void returnPhotoDeleted() throws Exception {
        MainActivity main = start("13700000003", "pass9012");
        // The refunds entry is found by id inside the Mine grid.
        touch(mineTab(main, R.id.tab_4_normal).rv.findViewById(R.id.mine_tab4));
        RefoundsListActivity refunds = next(RefoundsListActivity.class);
        // The first page of the refunds pager holds the return with the logistics action.
        RecyclerView rows = ((OrderFragment) refunds.pagerAdapter.getItem(0)).recyclerView;
        View[] follow = new View[1];
        // Waits for a row with the follow-up action to be laid out, keeping the view for the
        // touch.
        await(() -> (follow[0] = rows.findViewById(R.id.ll_pay_follow)) != null);
        touch(follow[0]);
        RefundDetailActivity detail = next(RefundDetailActivity.class);
        await(() -> detail.refundDetail != null);
        // The address title on the refund detail opens the logistics form.
        touch(detail.findViewById(R.id.refund_address_tv_title));
        InputWuliuActivity form = next(InputWuliuActivity.class);
        app().grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        // the phone's storage, mounted, holding the app's external files (Android/data/...) as on a phone
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Sets the external storage root to a directory three levels above the app's external
        // files directory, so that directory sits under the mounted storage.
        ShadowEnvironment.setExternalStorageDirectory(form.getExternalFilesDir(null).toPath().getParent().getParent().getParent());
        GridView grid = form.uploadfileview.gridView;
        // The grid's first tile is the add tile while no photo has been chosen.
        touch(grid.getChildAt(0).findViewById(R.id.voiceIcon)); // the add tile
        // The chooser dialog's picture option starts the camera, checked by its action below.
        touch(ShadowDialog.getLatestDialog().findViewById(R.id.tv_pic));
        Intent camera = app().getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The result comes back with no data intent; the test expects the form to add the photo
        // without one.
        shadowOf(form).receiveResult(camera, Activity.RESULT_OK, null);
        AppLauncher.settle(200);
        // One photo is listed after the camera result, and its delete mark on the first tile
        // empties the list again.
        assertEquals(1, form.uploadfileview.getListUrls().size());
        touch(grid.getChildAt(0).findViewById(R.id.delete));
        assertEquals(0, form.uploadfileview.getListUrls().size());
    }
}
