package com.pribenix.taipinghuihui.mine;

import static com.pribenix.taipinghuihui.AppLauncher.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pribenix.taipinghuihui.AppLauncher;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.ui.WebViewPicActivity;
import com.pribenix.taipinghuihui.ui.home.newsdetail.NewsDetailActivity;
import com.pribenix.taipinghuihui.ui.loginnew.LoginActivity;
import com.pribenix.taipinghuihui.ui.mall.order.OrderDetailActivity;
import com.pribenix.taipinghuihui.ui.mine.AboutUsActivity;
import com.pribenix.taipinghuihui.ui.mine.FeedbackActivity;
import com.pribenix.taipinghuihui.ui.mine.SettingActivity;
import com.pribenix.taipinghuihui.ui.mine.UserInfoActivityNew;
import com.pribenix.taipinghuihui.ui.mine.bindphone.ChangePhoneActivity;
import com.pribenix.taipinghuihui.ui.mine.bindphone.InputPhoneActivity;
import com.pribenix.taipinghuihui.ui.minenew.InvoiceManagerActivity;
import com.pribenix.taipinghuihui.ui.minenew.message_center.MallAssistantActivity;
import com.pribenix.taipinghuihui.ui.minenew.message_center.MessageActivity;
import com.pribenix.taipinghuihui.ui.minenew.message_center.MessageCenterActivity;
import com.pribenix.taipinghuihui.ui.minenew.wallet.BankCardDetailActivity;
import com.pribenix.taipinghuihui.ui.minenew.wallet.BankCardsActivity;
import com.pribenix.taipinghuihui.ui.minenew.wallet.BindBankCardActivity;
import com.pribenix.taipinghuihui.ui.minenew.wallet.FundingDetailActivity;
import com.pribenix.taipinghuihui.ui.minenew.wallet.MoneyWithdrawActivity;
import com.pribenix.taipinghuihui.ui.minenew.wallet.OnlineRechargeActivity;
import com.pribenix.taipinghuihui.ui.minenew.wallet.OnlineRechargeCommitActivity;
import com.pribenix.taipinghuihui.ui.minenew.wallet.OpenResultActivity;
import com.pribenix.taipinghuihui.ui.minenew.wallet.WalletDetailActivity;
import com.pribenix.taipinghuihui.ui.minenew.wallet.adapter.BankCardsAdapter;
import com.pribenix.taipinghuihui.ui.minenew.wallet.adapter.OnlineRechargeCommitAdapter;
import com.pribenix.taipinghuihui.ui.minenew.wallet.bean.ApplyRechargeBean;
import com.pribenix.taipinghuihui.ui.minenew.wallet.bean.FundingBean;
import com.pribenix.taipinghuihui.ui.minenew.wallet.bean.PayChannelBean;
import com.pribenix.taipinghuihui.ui.minenew.wallet.bean.WithdrawCardBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.SharedPreferenceUtil;
import com.pribenix.taipinghuihui.view.sanmudialog.AreaDialogNewUserInfo;
import com.pribenix.taipinghuihui.view.sanmudialog.EditDialog;
import com.pribenix.taipinghuihui.view.sanmudialog.LongCodeDialog;

import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/** The Mine tab's settings, bound phone, wallet, messages, feedback and about us, through the screens against the backend stand-in. */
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

    /** Measures and lays out a view at the screen's size, 1080 x 1920. */
    private static void lay(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    /** Messages: the customer's system message names a guide; tapping it in the message centre opens that article. */
    @Test
    public void messageOpensItsArticle() throws Exception {
        AppLauncher.signIn("lina", "pass5678"); // by login name: changeBoundPhone moves her number
        MessageCenterActivity centre = open(MessageCenterActivity.class);
        await(() -> centre.adapter.getData().size() >= 2);
        RecyclerView types = centre.findViewById(R.id.rv_mine_list);
        lay(types);
        types.findViewHolderForAdapterPosition(0).itemView.performClick(); // System messages
        MessageActivity list = Robolectric.buildActivity(MessageActivity.class, shadowOf(centre).getNextStartedActivity()).setup().get();
        await(() -> list.adapter.getData().size() == 1);
        RecyclerView messages = list.findViewById(R.id.rv_mine_list);
        lay(messages);
        messages.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent article = shadowOf(list).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals(501, article.getIntExtra("article_id_need", 0));
    }

    /** Mall messages: the employee's "Order shipped" in the message centre's mall list opens that shipped order. */
    @Test
    public void mallMessageOpensItsOrder() throws Exception {
        MessageCenterActivity centre = open(MessageCenterActivity.class);
        await(() -> centre.adapter.getData().size() >= 2);
        RecyclerView types = centre.findViewById(R.id.rv_mine_list);
        lay(types);
        types.findViewHolderForAdapterPosition(1).itemView.performClick(); // Mall messages
        MallAssistantActivity list = Robolectric.buildActivity(MallAssistantActivity.class, shadowOf(centre).getNextStartedActivity()).setup().get();
        await(() -> list.adapter.getData().size() == 1);
        RecyclerView messages = list.findViewById(R.id.rv_mine_list);
        lay(messages);
        assertEquals("Order shipped", list.adapter.getData().get(0).getTitle());
        messages.findViewHolderForAdapterPosition(0).itemView.performClick();
        OrderDetailActivity order = Robolectric.buildActivity(OrderDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        await(() -> order.order != null);
        assertEquals("O902", order.order.getOrderId());
        assertEquals("SF7002", order.order.transportIds);
        assertEquals(View.VISIBLE, order.orderShiPay.getVisibility()); // shipped: its receipt can be confirmed
    }

    /** A mall message that came without its custom parameter is listed, and a tap on it crashes nothing. */
    @Test
    public void mallMessageWithoutParamIsListedAndTapped() throws Exception {
        MallAssistantActivity list = Robolectric.buildActivity(MallAssistantActivity.class, new Intent().putExtra("type", "Store")).setup().get();
        await(() -> list.adapter.getData().size() == 1);
        com.pribenix.taipinghuihui.bean.mine_bean.message_center.MessageBean bare = new com.pribenix.taipinghuihui.bean.mine_bean.message_center.MessageBean(1);
        bare.title = "Flash sale";
        bare.event = "Merchandise";
        bare.read = 1;
        list.adapter.setData(new java.util.ArrayList<>(java.util.Arrays.asList(bare)));
        RecyclerView messages = list.findViewById(R.id.rv_mine_list);
        lay(messages);
        messages.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(shadowOf(list).getNextStartedActivity() == null);
    }

    /** Settings lead to the message centre, whose counts drop once a message is read; logout ends the session. */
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

    /**
     * Settings open the profile with the seed user's data; a blank nickname is not taken, a new one, the city
     * picked from the provinces and an uploaded avatar are kept by the server; about us shows the version.
     */
    @Test
    public void profileEditAndAbout() throws Exception {
        SettingActivity settings = open(SettingActivity.class);
        settings.ivUserIcon.performClick();
        await(() -> shadowOf(settings).peekNextStartedActivity() != null);
        UserInfoActivityNew p = Robolectric.buildActivity(UserInfoActivityNew.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        assertEquals("Zhang Wei", p.realName.getDesS());
        assertEquals("Wei", p.nickName.getDesS());
        // the rows show their titles and values
        assertEquals("", AppLauncher.hidden(p.realName.titleView, p.realName.getDesV(), p.nickName.getDesV(), p.intro, p.quyu));

        p.nickName.performClick();
        EditDialog edit = (EditDialog) ShadowDialog.getLatestDialog();
        android.widget.EditText text = edit.findViewById(R.id.edit_dialog_content);
        text.setText("   ");
        edit.findViewById(R.id.confirm).performClick();
        assertTrue(edit.isShowing());
        text.setText("Wei Wei");
        edit.findViewById(R.id.confirm).performClick();
        assertEquals("Wei Wei", p.nickName.getDesS());

        p.quyu.performClick();
        AreaDialogNewUserInfo area = (AreaDialogNewUserInfo) ShadowDialog.getLatestDialog();
        await(() -> area.adapter.getCount() == 2);
        area.listView.performItemClick(null, 1, 1); // Guangdong
        await(() -> area.cities.size() == 2);
        area.listView.performItemClick(null, 1, 1); // Shenzhen
        area.confirmButton.performClick();
        assertEquals("Guangdong Shenzhen", p.quyu.getDesS());

        java.io.File image = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "avatar.png");
        java.nio.file.Files.write(image.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        p.imageFile = image;
        p.imageUri = android.net.Uri.fromFile(image);
        p.onActivityResult(2, android.app.Activity.RESULT_OK, null); // the cropped picture comes back
        await(() -> p.userInfo.getAvatarSid().length() > 0);
        String avatar = p.userInfo.getAvatar();
        p.titleback.performClick();
        await(p::isFinishing);

        com.pribenix.taipinghuihui.bean.mine_bean.user_info.UserSimpleBean saved =
                HttpUtil.getInstance().getServiceApi().getClientProfile().blockingFirst().getData();
        assertEquals("Wei Wei", saved.getNickname());
        assertEquals("440300", saved.getAreaSid());
        assertEquals("Guangdong Shenzhen", saved.getAreaName());
        assertEquals(avatar, saved.getAvatar());
        assertTrue(avatar.contains("attachments/UserAvatar/"));

        settings.tbAboutUs.performClick();
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        assertEquals("V1.0", ((TextView) about.findViewById(R.id.tv_mine_version)).getText().toString());
    }

    /** Change bound phone: a wrong code to the old number is refused, the right one leads on; the new number's code binds it. */
    @Test
    public void changeBoundPhone() throws Exception {
        AppLauncher.signIn("13900000002", "pass5678");
        SharedPreferenceUtil.getInstance().putStringApply("user_phone", "13900000002");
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

    /** Change bound phone with no stored number: 更换 asks for a new login and does not open the new-number screen unverified. */
    @Test
    public void changeWithoutStoredPhoneSkipsNoCode() throws Exception {
        SharedPreferenceUtil.getInstance().putStringApply("user_phone", "");
        ChangePhoneActivity a = open(ChangePhoneActivity.class);
        a.findViewById(R.id.change).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    /** Change bound phone: a space typed after the first digits of the new number is dropped, the digits stay. */
    @Test
    public void spaceAfterFirstDigitsOfNewPhoneIsDropped() throws Exception {
        InputPhoneActivity in = open(InputPhoneActivity.class);
        in.editPhone.setText("13");
        in.editPhone.append(" ");
        assertEquals("13", in.editPhone.getText().toString());
        assertEquals(2, in.editPhone.getSelectionStart());
    }

    /** Feedback: empty text is refused on the screen, a real text reaches the server. */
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

    /** Wallet bank cards: two cards plus the add row; unbinding one leaves one. */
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

    /**
     * Binding a bank card: the bank picked, the SMS code goes to the card's phone; the agreement page the screen
     * opens (with the wallet's ID number, masked but its last 4 as the stand-in answers it) refuses a wrong code through
     * its bridge, and confirming with the right one ends on the result screen, whose button closes the agreement page and
     * opens the bank cards list with the new card.
     */
    @Test
    public void bankCardBound() throws Exception {
        BindBankCardActivity b = open(BindBankCardActivity.class);
        await(() -> b.userIdNumber != null);
        WebViewPicActivity web = openAgreement(b, "6222 0202 0011 2233", "13600000009");
        assertTrue(web.getIntent().getBundleExtra("bundle").getString("path").contains("&identityNo=**************1632&"));
        String code = BackendServer.lastSmsCode("13600000009");
        ShadowToast.reset();
        agree(web, b, "13600000009", String.format("%06d", (Integer.parseInt(code) + 1) % 1_000_000));
        await(() -> ShadowToast.getLatestToast() != null && web.canSubmitBind);
        assertEquals("wrong verification code", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.txt_v)).getText().toString());
        agree(web, b, "13600000009", code);
        await(() -> shadowOf(web).peekNextStartedActivity() != null);
        Intent result = shadowOf(web).getNextStartedActivity();
        assertEquals(OpenResultActivity.class.getName(), result.getComponent().getClassName());
        OpenResultActivity r = Robolectric.buildActivity(OpenResultActivity.class, result).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("绑定银行卡", ((TextView) r.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("恭喜您，您银行卡已绑定成功！", ((TextView) r.findViewById(R.id.tv_tip)).getText().toString());
        assertTrue(((TextView) r.findViewById(R.id.btn_commit)).getText().toString().startsWith("确定 ("));
        r.findViewById(R.id.btn_commit).performClick();
        assertTrue(r.isFinishing() && web.isFinishing());
        Intent list = shadowOf(r).getNextStartedActivity();
        assertEquals(BankCardsActivity.class.getName(), list.getComponent().getClassName());
        BankCardsActivity cards = Robolectric.buildActivity(BankCardsActivity.class, list).setup().get();
        await(() -> cards.adapter.getData().stream().anyMatch(c -> "2233".equals(c.getBankNo())));
        assertTrue(cards.adapter.getData().stream().anyMatch(c -> "2233".equals(c.getBankNo()) && "Harbour Bank".equals(c.getBankName())));
    }

    /** On the bind screen: picks the second bank, sends the SMS code to phone and opens the agreement page with it. */
    static WebViewPicActivity openAgreement(BindBankCardActivity b, String cardNo, String phone) throws Exception {
        await(() -> !b.bankList.isEmpty());
        b.findViewById(R.id.ll_bank_select).performClick();
        RecyclerView banks = b.bankDialog.findViewById(R.id.rv);
        lay(banks);
        banks.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("Harbour Bank", b.tvBankName.getText().toString());
        b.etNo.setText(cardNo);
        b.etPhone.setText(phone);
        ShadowLooper.idleMainLooper(); // ButterKnife's click debounce lets the next click through after a frame
        b.tvCountTime.performClick();
        await(() -> b.transactionNo != null);
        b.etCode.setText(BackendServer.lastSmsCode(phone));
        ShadowLooper.idleMainLooper();
        b.btnCommit.performClick();
        Intent page = shadowOf(b).getNextStartedActivity();
        assertEquals(WebViewPicActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getBundleExtra("bundle").getString("path").endsWith("&tranceNum=" + b.transactionNo));
        return Robolectric.buildActivity(WebViewPicActivity.class, page).setup().get();
    }

    /** Agrees on the agreement page with code, as its page does through the bridge. */
    static void agree(WebViewPicActivity web, BindBankCardActivity b, String phone, String code) {
        WebViewPicActivity.MyJsInterfaceThis js = (WebViewPicActivity.MyJsInterfaceThis) shadowOf(web.mWebView).getJavascriptInterface("javaInterface");
        js.agreeToBindYourBankCard("{\"tranceNum\":\"" + b.transactionNo + "\",\"phone\":\"" + phone + "\",\"verificationCode\":\"" + code + "\"}");
    }

    /**
     * Withdrawal: more than the balance opens no code dialog; a wrong code is answered with the backend's
     * message; 50 with the SMS code leaves 120.50 - 50 - 0.1% fee.
     */
    @Test
    public void withdrawWithSmsCode() throws Exception {
        SharedPreferenceUtil.getInstance().putStringApply("user_phone", "13800000001");
        MoneyWithdrawActivity a = open(MoneyWithdrawActivity.class);
        await(() -> a.mSelectCard != null);
        assertEquals("120.50", a.mWithdrawAmount);
        assertEquals("", AppLauncher.hidden(a.tvWithdrawAll, a.etWithdrawMoney, a.btnWithdraw));
        a.etWithdrawMoney.setText("500");
        a.btnWithdraw.performClick();
        assertEquals(null, a.dialog);
        ShadowLooper.idleMainLooper(); // ButterKnife's click debounce lets the next click through after a frame

        a.etWithdrawMoney.setText("50");
        a.btnWithdraw.performClick();
        await(() -> a.dialog.isShowing());
        String code = BackendServer.lastSmsCode("13800000001");
        ShadowToast.reset();
        a.dialog.sendEdit.setText(String.format("%04d", (Integer.parseInt(code) + 1) % 10_000));
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("wrong verification code", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.txt_v)).getText().toString());
        a.dialog.sendEdit.setText("");
        a.dialog.sendEdit.setText(code);
        await(a::isFinishing);
        assertTrue(a.isFinishing());
        assertEquals("70.45", HttpUtil.getInstance().getMainApi().getBalance().blockingFirst().getData().getBalance());
    }

    /** Withdrawal with a balance but no card to withdraw to: the tap is refused and no code dialog opens. */
    @Test
    public void withdrawWithoutCardIsRefused() throws Exception {
        AppLauncher.signIn("lina", "pass5678"); // a wallet with no bound card
        MoneyWithdrawActivity a = open(MoneyWithdrawActivity.class);
        await(() -> "0.00".equals(a.mWithdrawAmount));
        WithdrawCardBean noCard = new WithdrawCardBean();
        noCard.canWithdrawalAmt = "120.50";
        a.onSuccess(noCard);
        a.etWithdrawMoney.setText("50");
        a.btnWithdraw.performClick();
        ShadowLooper.idleMainLooper(); // lets ButterKnife's click debounce through for the next test's click
        assertNull(a.mSelectCard);
        assertNull(a.dialog);
    }

    /**
     * Wallet as the grid opens it: the balance; a recharge under 100 is refused, 200 offers the bound cards and
     * WeChat: by card the SMS code is asked, a wrong one refused and the right one meets the bank stand-in, which does not
     * pay; WeChat leaves the recharge unpaid too. After a wallet payment the statement shows it signed, with the balance
     * after it; its tabs split money in (2) and out (4).
     */
    @Test
    public void walletRechargeAndStatement() throws Exception {
        String balance = HttpUtil.getInstance().getMainApi().getBalance().blockingFirst().getData().getBalance();
        Intent start = new Intent(RuntimeEnvironment.getApplication(), WalletDetailActivity.class).putExtra("isBindCard", true);
        WalletDetailActivity w = Robolectric.buildActivity(WalletDetailActivity.class, start).setup().get();
        await(() -> balance.equals(w.balanceView.getText().toString()) && w.countNormalItems() >= 3);
        View header = (View) w.balanceView.getParent();

        header.findViewById(R.id.click_recharge).performClick();
        OnlineRechargeActivity r = Robolectric.buildActivity(OnlineRechargeActivity.class, shadowOf(w).getNextStartedActivity()).setup().get();
        r.etRechargeMoney.setText("50");
        r.btnNextStep.performClick();
        assertEquals("充值金额100元起", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper(); // ButterKnife's click debounce lets the next click through after a frame
        r.etRechargeMoney.setText("200");
        r.btnNextStep.performClick();
        Intent commit = shadowOf(r).getNextStartedActivity();
        assertEquals("200", commit.getStringExtra("amount"));

        OnlineRechargeCommitActivity c = Robolectric.buildActivity(OnlineRechargeCommitActivity.class, commit).setup().get();
        RecyclerView channels = c.findViewById(R.id.rv);
        await(() -> channels.getAdapter().getItemCount() >= 2);
        List<PayChannelBean> offered = ((OnlineRechargeCommitAdapter) channels.getAdapter()).getData();
        int wechat = offered.size() - 1;
        assertEquals("3", offered.get(0).getPayType()); // the bound cards, the first one chosen, then WeChat
        assertTrue(offered.get(0).isCheck());
        assertEquals("2", offered.get(wechat).getPayType());
        c.findViewById(R.id.btn_commit).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof LongCodeDialog && ShadowDialog.getLatestDialog().isShowing());
        LongCodeDialog codes = (LongCodeDialog) ShadowDialog.getLatestDialog();
        assertEquals("验证码已发送至 13800000001", codes.sendtophone.getText().toString());
        String code = BackendServer.lastSmsCode("13800000001");
        codes.sendEdit.setText(code.equals("000000") ? "111111" : "000000");
        await(() -> "wrong verification code".equals(codes.codeerr.getText().toString()));
        codes.sendEdit.setText("");
        codes.sendEdit.setText(code);
        await(() -> "payment not completed".equals(codes.codeerr.getText().toString()));
        assertEquals(balance, HttpUtil.getInstance().getMainApi().getBalance().blockingFirst().getData().getBalance());
        codes.backbtn.performClick();
        channels.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        channels.layout(0, 0, 1080, 2000);
        channels.findViewHolderForAdapterPosition(wechat).itemView.performClick();
        assertTrue(offered.get(wechat).isCheck() && !offered.get(0).isCheck());
        ShadowLooper.idleMainLooper();
        c.findViewById(R.id.btn_commit).performClick(); // WeChat: the mini program is asked to pay, nothing is paid here
        AppLauncher.settle(500);
        assertEquals(balance, HttpUtil.getInstance().getMainApi().getBalance().blockingFirst().getData().getBalance());

        // an order of 22.00 + 10.00 freight paid from the wallet with its SMS code
        String orderId = HttpUtil.getInstance().createMallApi().acceptOrder(HttpUtil.jsonRequestBody(
                "{\"spus\":[{\"spuSid\":\"G1002\",\"skuSid\":\"K1002-1\",\"number\":1}]}")).blockingFirst().getData().getOrderId();
        ApplyRechargeBean p = HttpUtil.getInstance().getServiceApi().walletPay(HttpUtil.jsonRequestBody("{\"orderId\":\"" + orderId + "\"}")).blockingFirst().getData();
        HttpUtil.getInstance().getMainApi().confirmOrderRefund(HttpUtil.jsonRequestBody("{\"paymentId\":\"" + p.getPaymentId() + "\",\"tradeNo\":\""
                + p.getTradeNo() + "\",\"verificationCode\":\"" + BackendServer.lastSmsCode("13800000001") + "\"}")).blockingFirst();
        String after = new java.math.BigDecimal(balance).subtract(new java.math.BigDecimal("32.00")).toPlainString();

        header.findViewById(R.id.click_statistics).performClick();
        FundingDetailActivity f = Robolectric.buildActivity(FundingDetailActivity.class, shadowOf(w).getNextStartedActivity()).setup().get();
        await(() -> f.adapter.getData().size() >= 3);
        int all = f.adapter.getData().size();
        FundingBean oldest = f.adapter.getData().get(all - 1);
        assertEquals("Recharge", oldest.getTradeTypeName());
        RecyclerView list = f.recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20_000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20_000);
        View row = list.findViewHolderForAdapterPosition(all - 1).itemView;
        assertEquals("+100.00", ((TextView) row.findViewById(R.id.funding_amt)).getText().toString());
        assertEquals("余额：100.00", ((TextView) row.findViewById(R.id.funding_balnace)).getText().toString());
        View paid = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("-32.00", ((TextView) paid.findViewById(R.id.funding_amt)).getText().toString());
        assertEquals("余额：" + after, ((TextView) paid.findViewById(R.id.funding_balnace)).getText().toString());

        f.views.get(2).performClick();
        await(() -> f.adapter.getData().size() < all);
        int out = f.adapter.getData().size();
        for (FundingBean b : f.adapter.getData()) assertEquals("4", b.getTradeType());
        ShadowLooper.idleMainLooper();
        f.views.get(1).performClick();
        await(() -> "2".equals(f.adapter.getData().get(0).getTradeType()));
        assertEquals(all - out, f.adapter.getData().size());
        for (FundingBean b : f.adapter.getData()) assertEquals("2", b.getTradeType());
    }

    /** In the recharge amount, a digit typed over selected digits replaces them (200, "00" selected, 5 typed: 25). */
    @Test
    public void rechargeAmountTypedOverASelectionReplacesIt() throws Exception {
        OnlineRechargeActivity r = open(OnlineRechargeActivity.class);
        r.etRechargeMoney.setText("200");
        r.etRechargeMoney.getText().replace(1, 3, "5");
        assertEquals("25", r.etRechargeMoney.getText().toString());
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

    /** 全部提现 with more than the 50,000 limit available: the field is cut to the limit's rule and the cursor stays at its end. */
    @Test
    public void withdrawAllOverTheLimitKeepsTheCursorInTheText() throws Exception {
        MoneyWithdrawActivity a = open(MoneyWithdrawActivity.class);
        await(() -> a.mSelectCard != null);
        WithdrawCardBean rich = new WithdrawCardBean();
        rich.canWithdrawalAmt = "60000.00";
        a.onSuccess(rich);
        ShadowLooper.idleMainLooper(); // ButterKnife's click debounce lets the click through after a frame
        a.tvWithdrawAll.performClick();
        assertTrue(Double.parseDouble(a.etWithdrawMoney.getText().toString()) <= 50000);
        assertEquals(a.etWithdrawMoney.length(), a.etWithdrawMoney.getSelectionEnd());
    }
}
