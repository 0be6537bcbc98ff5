/*
 * Robolectric tests drive the mall checkout's invoice choice against a local backend: each signs
 * in, reaches a confirm order (built from a pre-order made through the API, or bought from the
 * goods page), opens the invoice sheet and checks what it shows and hands back. The screens are
 * built by hand from the intents the previous screen started. lastOpened pairs each started intent
 * with its request code, and returned replays Android's result delivery, so a sheet's choice
 * reaches the confirm order as it would on a phone.
 */
package com.pribenix.taipinghuihui.mall;

import static com.pribenix.taipinghuihui.AppLauncher.await;
import static com.pribenix.taipinghuihui.mall.MallTestSupport.login;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.pribenix.taipinghuihui.AppLauncher;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ViewsInOtherScreensTest;
import com.pribenix.taipinghuihui.bean.mine_bean.invoice.InvoiceToOrderBean;
import com.pribenix.taipinghuihui.ui.MainActivity;
import com.pribenix.taipinghuihui.ui.mall.SureOrderActivityNew;
import com.pribenix.taipinghuihui.ui.mall.adapter.SureOrderAdaptetr;
import com.pribenix.taipinghuihui.ui.mall.detailnew.GoodsDetailNewActivity;
import com.pribenix.taipinghuihui.ui.mall.invoice.InvoiceActivity;
import com.pribenix.taipinghuihui.ui.minenew.InvoiceManagerActivity;
import com.pribenix.taipinghuihui.util.HttpUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/** The order's invoice is chosen at checkout; an electronic invoice needs a valid e-mail. */
@RunWith(RobolectricTestRunner.class)
public class MallInvoiceTest {

    /**
     * Runs once for the class, before any test, so every request the screens make goes to this one
     * server.
     */
    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    /** The confirm screen of one green tea and one cookies, once it shows the user's address. */
    static SureOrderActivityNew confirmTeaAndCookies() throws Exception {
        // The pre-order is made straight through the mall API with two goods in one request;
        // blockingFirst waits for the reply, and its raw body becomes the order_json extra the
        // confirm screen reads.
        String preOrder = HttpUtil.getInstance().createMallApi().createPreOrder(HttpUtil.jsonRequestBody(
                "{\"spus\":[{\"spuSid\":\"G1001\",\"skuSid\":\"K1001-1\",\"number\":1},{\"spuSid\":\"G1002\",\"skuSid\":\"K1002-1\",\"number\":1}]}"))
                .blockingFirst().string();
        SureOrderActivityNew sure = Robolectric.buildActivity(SureOrderActivityNew.class, new Intent().putExtra("order_json", preOrder)).setup().visible().get();
        // The confirm screen fetches the user's address after setup, so callers must add an
        // address first or this wait never ends.
        await(() -> sure.address != null);
        return sure;
    }

    @Test
    public void electronicInvoiceNeedsValidEmail() throws Exception {
        login("13800000001", "pass1234");
        MallTestSupport.addAddress("Li Lei", "13912345678", "Road 1");
        SureOrderActivityNew sure = confirmTeaAndCookies();
        // the invoice row of the first shop's goods
        sure.openInvoice(sure.orders.get(0).getMerchantSid(), "", sure.orders.get(0).invoiceToOrderBean);
        // Nothing is launched by the click; the started intent is taken from the shadow's queue
        // and the sheet is built from it below.
        Intent open = shadowOf(sure).getNextStartedActivity();
        assertEquals(InvoiceActivity.class.getName(), open.getComponent().getClassName());

        // Not made visible: these steps only click and set text, which need no layout.
        InvoiceActivity a = Robolectric.buildActivity(InvoiceActivity.class, open).setup().get();
        a.electInvoiceTv.performClick();
        // An address without "@" is refused with a toast and the sheet stays open; the same field
        // is then corrected and submitted.
        a.emailTv.setText("li.example.com");
        a.tvRight.performClick();
        assertEquals("请输入正确的邮箱地址", ShadowToast.getTextOfLatestToast());

        a.emailTv.setText("li@example.com");
        a.tvRight.performClick();
        // The sheet finishes with code 1, not Activity.RESULT_OK, which is -1.
        assertEquals(1, shadowOf(a).getResultCode());
        // For an electronic invoice the e-mail comes back in invoiceAddress, not in a field of its
        // own.
        InvoiceToOrderBean chosen = (InvoiceToOrderBean) shadowOf(a).getResultIntent().getSerializableExtra("invoice_bean");
        assertEquals("电子普通发票", chosen.titleName);
        assertEquals("li@example.com", chosen.invoiceAddress);
    }

    /** The sheet opened again for an order with an electronic invoice shows its e-mail in the e-mail field, not as the postal address. */
    @Test
    public void electronicInvoiceOpensAgainWithItsEmail() throws Exception {
        login("13800000001", "pass1234");
        MallTestSupport.addAddress("Li Lei", "13912345678", "Road 1");
        SureOrderActivityNew sure = confirmTeaAndCookies();
        sure.openInvoice(sure.orders.get(0).getMerchantSid(), "", sure.orders.get(0).invoiceToOrderBean);
        // The request code is kept so returned can deliver the sheet's result to the confirm
        // screen.
        ShadowActivity.IntentForResult toSheet = lastOpened(sure);
        InvoiceActivity a = Robolectric.buildActivity(InvoiceActivity.class, toSheet.intent).setup().get();
        a.electInvoiceTv.performClick();
        a.emailTv.setText("li@example.com");
        a.tvRight.performClick();
        // The second openInvoice reads the order's invoiceToOrderBean again, so the result must
        // reach the order here for the e-mail to show.
        returned(sure, toSheet, a);

        sure.openInvoice(sure.orders.get(0).getMerchantSid(), "", sure.orders.get(0).invoiceToOrderBean);
        InvoiceActivity again = Robolectric.buildActivity(InvoiceActivity.class, lastOpened(sure).intent).setup().get();
        assertEquals("li@example.com", again.emailTv.getText().toString());
        // The e-mail must not leak into the postal address line.
        assertEquals("", again.addressDes.getText().toString());
    }

    @Test
    public void invoiceRowOpensTheSheetWithTheTypesOfTheGoods() throws Exception {
        login("13900000002", "pass5678");
        MallTestSupport.addAddress("Li Na", "13900000002", "Road 2");
        SureOrderActivityNew sure = confirmTeaAndCookies();
        // Robolectric gives the list no size of its own; it is measured and laid out by hand, tall
        // enough that the holder at position 1 gets bound, or findViewHolderForAdapterPosition
        // would return null.
        sure.recycler.measure(0, 0);
        sure.recycler.layout(0, 0, 1080, 10000);
        View row = ((SureOrderAdaptetr.GoodsViewHolder) sure.recycler.findViewHolderForAdapterPosition(1)).invoiceLayout; // the first shop's invoice row
        row.performClick();
        // The sheet may be started only after the click's work finishes, so the test waits for it.
        await(() -> shadowOf(sure).peekNextStartedActivity() != null);
        Intent open = shadowOf(sure).getNextStartedActivity();
        assertEquals("1,3", open.getStringExtra("info")); // the types both goods allow

        InvoiceActivity a = Robolectric.buildActivity(InvoiceActivity.class, open).setup().get();
        assertEquals(View.VISIBLE, a.invoiceBtn.getVisibility());
        // the form shows its title, the types and the recipient's address
        assertEquals("", AppLauncher.hidden(a.tvTitle, a.invoiceBtn, a.addressName, a.addressPhone, a.addressDes));
        assertEquals(View.GONE, a.btSecond.getVisibility());
        assertEquals(View.VISIBLE, a.electInvoiceTv.getVisibility());
    }

    /** A company title saved from the confirm order's invoice sheet is on the sheet at once; 确定 puts it on the order. */
    @Test
    public void companyTitleSavedFromTheSheetIsOnItAtOnce() throws Exception {
        SureOrderActivityNew sure = confirmBagOfTea();
        SureOrderAdaptetr.GoodsViewHolder row = (SureOrderAdaptetr.GoodsViewHolder) sure.recycler.findViewHolderForAdapterPosition(1);
        AppLauncher.touch(row.invoiceLayout);
        ShadowActivity.IntentForResult toSheet = lastOpened(sure);
        InvoiceActivity sheet = Robolectric.buildActivity(InvoiceActivity.class, toSheet.intent).setup().visible().get();
        // The sheet loads while a loading dialog shows; once it exists and is hidden, the first
        // load is done and the buttons below act on loaded data.
        await(() -> sheet.loadingDialog != null && !sheet.loadingDialog.isShowing());
        AppLauncher.touch(sheet.invoiceBtn); // 普通发票
        AppLauncher.touch(sheet.findViewById(R.id.bt_company)); // 单位: no title yet, the way to add one
        AppLauncher.touch(sheet.openInvoiceHint);

        ShadowActivity.IntentForResult toTitle = lastOpened(sheet);
        InvoiceManagerActivity title = Robolectric.buildActivity(InvoiceManagerActivity.class, toTitle.intent).setup().visible().get();
        title.etDanwei.setText("Hill Tea Trading Co.");
        title.etShibieCode.setText("91310000HILLTEA001");
        AppLauncher.touch(title.findViewById(R.id.tv_mine_invoice_save));
        // Saving goes to the backend; the title screen finishes only after it, so its result is
        // read only then.
        await(title::isFinishing);
        returned(sheet, toTitle, title);
        // taxpayerInfo is set once the sheet has handled the returned title, after which the
        // company fields are filled.
        await(() -> sheet.taxpayerInfo != null);
        // The last part expects hidden to report nothing for both fields, giving the trailing
        // space.
        assertEquals("Hill Tea Trading Co. 91310000HILLTEA001 ", sheet.etCompany.getText() + " " + sheet.etShibieCode.getText() + " "
                + AppLauncher.hidden(sheet.etCompany, sheet.etShibieCode));

        AppLauncher.touch(sheet.tvRight); // 确定
        assertEquals(true, sheet.isFinishing());
        // Hands 确定's result to the confirm order, as the phone would.
        returned(sure, toSheet, sheet);
        // Lets the adapter rebind the row with the new invoice; the holder is fetched again after,
        // since rebinding may reuse another one.
        ShadowLooper.idleMainLooper();
        row = (SureOrderAdaptetr.GoodsViewHolder) sure.recycler.findViewHolderForAdapterPosition(1);
        assertEquals("普通发票(单位) Hill Tea Trading Co. 91310000HILLTEA001", row.storerecs.getText() + " " + sure.orders.get(0).invoiceTitle
                + " " + sure.orders.get(0).invoiceTaxCode);
    }

    /** The sheet shows no empty company form; the company-title screen shows 发票抬头 and "<" closes it. */
    @Test
    public void sheetHasNoEmptyFormAndTitleScreenItsBar() throws Exception {
        SureOrderActivityNew sure = confirmBagOfTea();
        AppLauncher.touch(((SureOrderAdaptetr.GoodsViewHolder) sure.recycler.findViewHolderForAdapterPosition(1)).invoiceLayout);
        InvoiceActivity sheet = Robolectric.buildActivity(InvoiceActivity.class, lastOpened(sure).intent).setup().visible().get();
        await(() -> sheet.loadingDialog != null && !sheet.loadingDialog.isShowing());
        // isShown is false when the view or any parent is not visible, so this checks the form is
        // really off screen.
        assertEquals(false, sheet.findViewById(R.id.edit_company).isShown()); // nor the other five under 发票须知

        AppLauncher.touch(sheet.invoiceBtn); // 普通发票
        AppLauncher.touch(sheet.findViewById(R.id.bt_company)); // 单位: 修改单位信息, or the way to add a title
        // Which control shows depends on whether the account already has a saved company title, so
        // the test touches whichever is showing.
        AppLauncher.touch(sheet.openInvoiceHint.isShown() ? sheet.openInvoiceHint : sheet.findViewById(R.id.bt_alter));
        InvoiceManagerActivity title = Robolectric.buildActivity(InvoiceManagerActivity.class, lastOpened(sheet).intent).setup().visible().get();
        assertEquals("发票抬头 ", title.tvTitle.getText() + " " + AppLauncher.hidden(title.tvTitle));
        AppLauncher.touch(title.tvBack);
        assertEquals(true, title.isFinishing());
    }

    /** The customer's confirm order for a bag of the tea (立即购买), its goods row shown. */
    private static SureOrderActivityNew confirmBagOfTea() throws Exception {
        AppLauncher.signIn("13900000002", "pass5678");
        MallTestSupport.addAddress("Li Na", "13900000002", "Road 2");
        GoodsDetailNewActivity tea = DetailTapsTest.fromMall((MainActivity) AppLauncher.start(), 0);
        // The picker is picked to "Bag", and its bottom button starts the confirm order.
        AppLauncher.touch(tea.binding.normalShoppingLayout); // 立即购买: the picker
        AppLauncher.touch(ViewsInOtherScreensTest.showing(tea.skuSelectDialog.specRecyclerView, "Bag"));
        AppLauncher.touch(tea.skuSelectDialog.bottomButton);
        SureOrderActivityNew sure = ViewsInOtherScreensTest.opened(tea, SureOrderActivityNew.class);
        // Both waits are needed: the address loads after setup, and the goods row is bound only
        // after layout.
        await(() -> sure.address != null && sure.recycler.findViewHolderForAdapterPosition(1) != null);
        return sure;
    }

    /** What the screen opened last, with the request code it opened it for (-1: no result asked). */
    private static ShadowActivity.IntentForResult lastOpened(Activity from) throws Exception {
        // The start may follow asynchronous work, so the queue is awaited before it is read.
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        // Robolectric records each start twice, in the started-intent queue and in the for-result
        // queue with its request code; the second queue is drained until the entry whose intent
        // filterEquals this one, skipping older starts. filterEquals ignores extras, comparing
        // only action, data, type, component and categories.
        Intent opened = shadowOf(from).getNextStartedActivity();
        ShadowActivity.IntentForResult next = shadowOf(from).getNextStartedActivityForResult();
        while (!next.intent.filterEquals(opened)) next = shadowOf(from).getNextStartedActivityForResult();
        return next;
    }

    /** The finished screen's result handed back as Android does: only to a screen that opened it for a result. */
    private static void returned(Activity to, ShadowActivity.IntentForResult opened, Activity finished) {
        // A negative request code means a plain start, which gets no result; otherwise
        // receiveResult calls the opener's onActivityResult with the finished screen's code and
        // data.
        if (opened.requestCode >= 0) shadowOf(to).receiveResult(opened.intent, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }
}
