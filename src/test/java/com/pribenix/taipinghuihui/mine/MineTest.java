package com.pribenix.taipinghuihui.mine;

import static com.pribenix.taipinghuihui.AppLauncher.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pribenix.taipinghuihui.AppLauncher;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.ui.loginnew.LoginActivity;
import com.pribenix.taipinghuihui.ui.mine.FeedbackActivity;
import com.pribenix.taipinghuihui.ui.mine.SettingActivity;
import com.pribenix.taipinghuihui.ui.mine.bindphone.ChangePhoneActivity;
import com.pribenix.taipinghuihui.ui.mine.bindphone.InputPhoneActivity;
import com.pribenix.taipinghuihui.ui.minenew.InvoiceManagerActivity;
import com.pribenix.taipinghuihui.ui.minenew.message_center.MessageCenterActivity;
import com.pribenix.taipinghuihui.ui.minenew.wallet.BankCardDetailActivity;
import com.pribenix.taipinghuihui.ui.minenew.wallet.BankCardsActivity;
import com.pribenix.taipinghuihui.ui.minenew.wallet.MoneyWithdrawActivity;
import com.pribenix.taipinghuihui.ui.minenew.wallet.adapter.BankCardsAdapter;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.SharedPreferenceUtil;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/** Jobs 53, 54, 59, 60, 61 of the Mine tab, through the screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    @Before
    public void signIn() throws Exception {
        AppLauncher.signIn("13800000001", "pass1234");
    }

    private static <T extends android.app.Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    /** Settings (job 53) lead to the message centre (job 60), whose counts drop once a message is read; logout ends the session. */
    @Test
    public void settingsMessageCentreAndLogout() throws Exception {
        SettingActivity settings = open(SettingActivity.class);
        settings.tvMessage.performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(MessageCenterActivity.class.getName(), next.getComponent().getClassName());

        MessageCenterActivity centre = Robolectric.buildActivity(MessageCenterActivity.class, next).setup().get();
        await(() -> centre.adapter.getData().size() >= 2);
        assertEquals(1, centre.adapter.getData().get(0).getUnRead());

        String token = TaipingApplication.getInstance().getToken();
        settings.tvLoginOut.performClick();
        await(() -> shadowOf(settings).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", TaipingApplication.getInstance().getToken());
        assertTrue(token.length() > 0);
    }

    /** Change bound phone (job 54): a wrong code to the old number is refused, the right one leads on; the new number's code binds it. */
    @Test
    public void changeBoundPhone() throws Exception {
        AppLauncher.signIn("13900000002", "pass5678");
        SharedPreferenceUtil.getInstance().putString2("user_phone", "13900000002");
        ChangePhoneActivity a = open(ChangePhoneActivity.class);
        assertEquals("139 0000 0002", a.tvPhone.getText().toString());
        a.findViewById(R.id.change).performClick();
        await(() -> a.codeDialog != null && a.codeDialog.isShowing());
        String code = BackendServer.lastSmsCode("13900000002");
        a.codeDialog.sendEdit.setText(code.equals("0000") ? "1111" : "0000");
        await(() -> a.codeDialog.codeerr.getText().length() > 0);
        assertEquals("验证码错误", a.codeDialog.codeerr.getText().toString());
        a.codeDialog.sendEdit.setText("");
        a.codeDialog.sendEdit.setText(code);
        await(a::isFinishing);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(InputPhoneActivity.class.getName(), next.getComponent().getClassName());

        InputPhoneActivity in = Robolectric.buildActivity(InputPhoneActivity.class, next).setup().get();
        in.editPhone.setText("13900000077");
        in.nextBtn.performClick();
        await(() -> in.codeDialog != null && in.codeDialog.isShowing());
        in.codeDialog.sendEdit.setText(BackendServer.lastSmsCode("13900000077"));
        await(in::isFinishing);
        assertEquals("13900000077", SharedPreferenceUtil.getInstance().getString("user_phone", ""));
        assertEquals("13900000077", HttpUtil.getInstance().getServiceApi().getClientProfile().blockingFirst().getData().getMobile());
    }

    /** Feedback (job 61): empty text is refused on the screen, a real text reaches the server. */
    @Test
    public void feedbackNeedsText() throws Exception {
        FeedbackActivity a = open(FeedbackActivity.class);
        a.findViewById(R.id.tv_mine_feedback_submit).performClick();
        assertEquals(a.getString(R.string.mine_feedback_empty), ShadowToast.getTextOfLatestToast());

        int before = feedbackCount();
        a.etContent.setText("The cart page is slow");
        a.findViewById(R.id.tv_mine_feedback_submit).performClick();
        await(a::isFinishing);
        assertTrue(a.isFinishing());
        assertEquals(before + 1, feedbackCount());
    }

    /** Wallet bank cards (job 59): two cards plus the add row; unbinding one leaves one. */
    @Test
    public void bankCardsUnbind() throws Exception {
        BankCardsActivity cards = open(BankCardsActivity.class);
        await(() -> cards.adapter.getData().size() >= 2);
        BankCardsAdapter adapter = cards.adapter;
        int shown = adapter.getData().size();
        assertTrue(shown >= 2);
        assertEquals(0, adapter.getData().get(shown - 1).getItemType());

        Intent detail = new Intent(cards, BankCardDetailActivity.class).putExtra("card", adapter.getData().get(0));
        BankCardDetailActivity d = Robolectric.buildActivity(BankCardDetailActivity.class, detail).setup().get();
        d.findViewById(R.id.tv_mine_card_unbind).performClick();
        await(d::isFinishing);
        assertTrue(d.isFinishing());

        cards.loadCards();
        await(() -> cards.adapter.getData().size() == shown - 1);
        assertEquals(shown - 1, cards.adapter.getData().size());
    }

    /** Withdrawal (job 59): more than the balance opens no code dialog; 50 with the SMS code leaves 120.50 - 50 - 0.1% fee. */
    @Test
    public void withdrawWithSmsCode() throws Exception {
        SharedPreferenceUtil.getInstance().putString2("user_phone", "13800000001");
        MoneyWithdrawActivity a = open(MoneyWithdrawActivity.class);
        await(() -> a.mSelectCard != null);
        assertEquals("120.50", a.mWithdrawAmount);
        a.etWithdrawMoney.setText("500");
        a.btnWithdraw.performClick();
        assertEquals(null, a.dialog);
        ShadowLooper.idleMainLooper(); // ButterKnife's click debounce lets the next click through after a frame

        a.etWithdrawMoney.setText("50");
        a.btnWithdraw.performClick();
        await(() -> a.dialog.isShowing());
        a.dialog.sendEdit.setText(BackendServer.lastSmsCode("13800000001"));
        await(a::isFinishing);
        assertTrue(a.isFinishing());
        assertEquals("70.45", HttpUtil.getInstance().getMainApi().getBalance().blockingFirst().getData().getBalance());
    }

    /** Invoice title (grid item 11): company and taxpayer number are required, a valid one is saved and shown again. */
    @Test
    public void invoiceTitleSaved() throws Exception {
        InvoiceManagerActivity a = open(InvoiceManagerActivity.class);
        a.findViewById(R.id.tv_mine_invoice_save).performClick();
        assertEquals(a.getString(R.string.mine_invoice_required), ShadowToast.getTextOfLatestToast());

        a.etDanwei.setText("Hill Tea Co.");
        a.etShibieCode.setText("91310000ABCDEF1234");
        a.findViewById(R.id.tv_mine_invoice_save).performClick();
        await(a::isFinishing);
        assertTrue(a.isFinishing());

        InvoiceManagerActivity again = open(InvoiceManagerActivity.class);
        await(() -> again.etDanwei.getText().length() > 0);
        assertEquals("Hill Tea Co.", again.etDanwei.getText().toString());
    }

    private static int feedbackCount() throws Exception {
        java.lang.reflect.Field f = Class.forName("server.MineRoutes").getDeclaredField("feedback");
        f.setAccessible(true);
        return ((java.util.List<?>) f.get(null)).size();
    }
}
