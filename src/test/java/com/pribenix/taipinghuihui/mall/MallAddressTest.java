/*
 * Robolectric tests of the shipping-address and buyer-identity flows, run against a local backend
 * that keeps what each step saves. Each test either builds screens directly or reaches them by
 * touch from the start, fills their fields, clicks, and awaits the asynchronous result. Results
 * between screens built separately are handed over by hand with `receiveResult`, because nothing
 * routes them otherwise. The static helpers at the end are shared with other tests. `book` opens
 * the address book from a confirm-order screen, `rows` reads its addresses, `pickArea`, `picker`
 * and `pick` work the area picker dialog fragment, `row` lays out the identity list, and
 * `unpaidOrders` reads orders straight from the backend.
 */
package com.pribenix.taipinghuihui.mall;

import static com.pribenix.taipinghuihui.AppLauncher.await;
import static com.pribenix.taipinghuihui.ViewsInOtherScreensTest.opened;
import static com.pribenix.taipinghuihui.ViewsInOtherScreensTest.showing;
import static com.pribenix.taipinghuihui.mall.MallTestSupport.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pribenix.taipinghuihui.AppLauncher;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.bean.mall.address.AddressSingleBean;
import com.pribenix.taipinghuihui.ui.SepecialPushActivity;
import com.pribenix.taipinghuihui.ui.approval.address.AddressEditActivity;
import com.pribenix.taipinghuihui.ui.approval.address.AddressInvoiceActivity;
import com.pribenix.taipinghuihui.ui.approval.address.AddressManagerActivity;
import com.pribenix.taipinghuihui.ui.mall.AddressAddActivity;
import com.pribenix.taipinghuihui.ui.mall.AddressManagerOneActivity;
import com.pribenix.taipinghuihui.ui.mall.SureOrderActivityNew;
import com.pribenix.taipinghuihui.ui.mall.adapter.SureOrderAdaptetr;
import com.pribenix.taipinghuihui.ui.mall.detailnew.GoodsDetailNewActivity;
import com.pribenix.taipinghuihui.ui.mall.detailnew.SkuSelectDialog;
import com.pribenix.taipinghuihui.ui.mall.order.OrderActivity;
import com.pribenix.taipinghuihui.ui.mine.collage.GroupPeopleMessageActivity;
import com.pribenix.taipinghuihui.ui.minenew.wallet.IncreaseRealNameActivity;
import com.pribenix.taipinghuihui.ui.minenew.wallet.PayChannelActivity;
import com.pribenix.taipinghuihui.ui.minenew.wallet.RealNameListActivity;
import com.pribenix.taipinghuihui.ui.minenew.wallet.bean.RealName;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.view.dialog.DialogAddressFragment;
import com.pribenix.taipinghuihui.view.dialog.SimpleDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import server.BackendServer;

/**
 * Add a shipping address (fields checked), list it, pick it for the order. The
 * overseas goods' order asks for the buyer's identity, kept in the identity list. Saved addresses read
 * area then street.
 */
@RunWith(RobolectricTestRunner.class)
public class MallAddressTest {

    /**
     * Runs once for the class, before any test.
     */
    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    @Test
    public void addressIsCheckedSavedListedAndPicked() throws Exception {
        // Signs in through the shared support helper; the addresses saved below belong to this
        // user.
        login("13900000002", "pass5678");
        AddressAddActivity add = Robolectric.buildActivity(AddressAddActivity.class).setup().get();
        // With every field empty, the first check that fails is the consignee name.
        add.findViewById(R.id.tv_addr_save).performClick();
        assertEquals("请填写收货人", ShadowToast.getTextOfLatestToast());
        add.nameEdit.setText("Li Lei");
        // A seven-digit number fails the phone check, so its toast replaces the earlier one.
        add.phoneEdit.setText("1391234");
        add.findViewById(R.id.tv_addr_save).performClick();
        assertEquals("请填写正确的手机号码", ShadowToast.getTextOfLatestToast());
        add.phoneEdit.setText("13912345678");
        // The area is set directly instead of through the picker; `areaSid` and the shown text are
        // kept in step by hand.
        add.areaSid = "110105";
        add.areaText.setText("北京市北京市朝阳区");
        add.detailEdit.setText("Road 1");
        add.findViewById(R.id.tv_addr_save).performClick();
        // Saving is an asynchronous request, and the screen finishes only once the request
        // succeeds.
        await(add::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());

        // `is_from_sure_order` makes a tap on a row return that address instead of editing it; the
        // empty `sid` marks no address as already chosen.
        Intent intent = new Intent().putExtra("sid", "").putExtra("is_from_sure_order", true);
        AddressManagerOneActivity list = Robolectric.buildActivity(AddressManagerOneActivity.class, intent).setup().visible().get();
        // The only address saved for this user is shown as the default.
        await(() -> list.addresses.size() == 1);
        AddressSingleBean first = list.addresses.get(0);
        assertEquals("Li Lei", first.getName());
        assertTrue(first.isAddressDefault());
        // The list has no children until it is measured and laid out.
        list.recyclerView.measure(0, 0);
        list.recyclerView.layout(0, 0, 1080, 1920);
        list.recyclerView.getChildAt(0).findViewById(R.id.clickArea).performClick();
        assertTrue(list.isFinishing());
        // The list returns result code 1, not `RESULT_OK`, and puts the picked address under
        // "info".
        assertEquals(1, shadowOf(list).getResultCode());
        AddressSingleBean picked = shadowOf(list).getResultIntent().getParcelableExtra("info");
        assertEquals("Road 1", picked.getAddress());
    }

    @Test
    public void areaIsChosenInThePicker() throws Exception {
        login("13700000003", "pass9012");
        AddressAddActivity add = Robolectric.buildActivity(AddressAddActivity.class).setup().visible().get();
        add.nameEdit.setText("Sun Mei");
        add.phoneEdit.setText("13700000003");
        add.detailEdit.setText("Road 3");
        add.areaText.performClick();
        // The picker is a dialog fragment added after the click, so the test waits until the
        // fragment manager holds it.
        await(() -> picker(add) != null);
        DialogAddressFragment picker = picker(add);
        // province, city, district: each level is loaded once the one above is tapped
        for (String name : new String[]{"Shanghai", "Shanghai City", "Xuhui"}) {
            // Each level loads from the backend only after the level above is tapped, so the test
            // waits until the name appears.
            await(() -> pick(picker, name) >= 0);
            int row = pick(picker, name);
            // The row view is built fresh from the adapter, and the row index doubles as the item
            // id.
            picker.listView.performItemClick(picker.mAdapter.getView(row, null, picker.listView), row, row);
        }
        picker.tv_sure.performClick();
        // The sid is the code of the last level picked, and the text joins the level names with no
        // separator.
        assertEquals("310104", add.areaSid);
        assertEquals("ShanghaiShanghai CityXuhui", add.areaText.getText().toString());
        add.findViewById(R.id.tv_addr_save).performClick();
        await(add::isFinishing);
        AddressSingleBean saved = null;
        // The stored address is read back through the service API, because the screen has closed
        // and the sid is not shown.
        for (AddressSingleBean a : HttpUtil.getInstance().getServiceApi().getAllUserAddresses().blockingFirst().getData()) {
            if ("Road 3".equals(a.getAddress())) saved = a;
        }
        // If no saved address had "Road 3", `saved` would be null and this line would fail with a
        // NullPointerException.
        assertEquals("310104", saved.getAreaSid());
    }

    /** 确定 with a city picked and no district chosen takes the city. */
    @Test
    public void cityIsTakenWithoutADistrict() throws Exception {
        login("13700000003", "pass9012");
        AddressAddActivity add = Robolectric.buildActivity(AddressAddActivity.class).setup().visible().get();
        add.areaText.performClick();
        await(() -> picker(add) != null);
        DialogAddressFragment picker = picker(add);
        for (String name : new String[]{"Shanghai", "Shanghai City"}) {
            await(() -> pick(picker, name) >= 0);
            int row = pick(picker, name);
            picker.listView.performItemClick(picker.mAdapter.getView(row, null, picker.listView), row, row);
        }
        // Waiting for a district to be listed proves the city tap has been handled before 确定 is
        // pressed.
        await(() -> pick(picker, "Xuhui") >= 0); // the city's districts are listed, none is picked
        picker.tv_sure.performClick();
        // With no district chosen, the city's own code and the two names are taken.
        assertEquals("310100 ShanghaiShanghai City", add.areaSid + " " + add.areaText.getText());
    }

    @Test
    public void overseasOrderIsPlacedWithTheBuyersIdentity() throws Exception {
        login("13800000004", "pass1357");
        // The order screen needs a saved address before it can place the order.
        MallTestSupport.addAddress("Liu Yang", "13800000004", "Road 9");
        // the overseas chef knife, bought now from its detail
        GoodsDetailNewActivity g = Robolectric.buildActivity(GoodsDetailNewActivity.class, new Intent().putExtra("goods_sid", "G2901")).setup().visible().get();
        await(() -> g.skuBean != null && g.goodsDetail != null);
        g.binding.skuInfoLayout.performClick();
        SkuSelectDialog d = g.skuSelectDialog;
        await(d::isShowing);
        d.onChoose("1");
        d.bottomButton.performClick();
        // The buy button starts the confirm-order screen, so the test waits until a started intent
        // is queued.
        await(() -> shadowOf(g).peekNextStartedActivity() != null);
        SureOrderActivityNew sure = Robolectric.buildActivity(SureOrderActivityNew.class, shadowOf(g).getNextStartedActivity()).setup().visible().get();
        // The test waits until the backend has had no call for a second, so every load the screen
        // starts has answered before the spinner is checked.
        await(() -> sure.address != null && System.currentTimeMillis() - BackendServer.lastCallMillis > 1_000);
        assertFalse("a spinner left once the identity and the address have loaded", sure.loadingDialog.isShowing());
        sure.recycler.measure(0, 0);
        sure.recycler.layout(0, 0, 1080, 10000);
        // Position 1 holds the shop's goods row, which carries the identity field for cross-border
        // goods.
        SureOrderAdaptetr.GoodsViewHolder shop = (SureOrderAdaptetr.GoodsViewHolder) sure.recycler.findViewHolderForAdapterPosition(1);
        // Joining the visibility and the text lets one assertion check both.
        assertEquals(View.VISIBLE + " 海关要求购买跨境商品需要提供实名信息", shop.realNameLayout.getVisibility() + " " + shop.realNameKey.getText());
        sure.submit.performClick();
        // Submitting without an identity shows a dialog, and its right button opens the identity
        // form.
        SimpleDialog ask = (SimpleDialog) ShadowDialog.getLatestDialog();
        assertEquals("请完善实名信息", ask.content);
        ask.rightButton.performClick();

        // the form: a malformed ID number is refused, a valid one kept and handed to the order
        IncreaseRealNameActivity form = Robolectric.buildActivity(IncreaseRealNameActivity.class, shadowOf(sure).getNextStartedActivity()).setup().visible().get();
        form.mRealNameTv.setText("Liu Yang");
        // The two numbers differ only in the last digit; the form refuses this one with a toast.
        form.mCardTv.setText("110105199003071238");
        form.findViewById(R.id.next_tv).performClick();
        assertEquals("请填写正确的身份证号码", ShadowToast.getTextOfLatestToast());
        form.mCardTv.setText("110105199003071239");
        // The button accepts a new tap only after the main looper has run what the last tap
        // posted.
        ShadowLooper.idleMainLooper(); // the button takes a tap again once the last one is done
        form.findViewById(R.id.next_tv).performClick();
        await(form::isFinishing);
        // When the form finishes, the name and number land on the first order of the confirm
        // screen.
        assertEquals("Liu Yang 110105199003071239", sure.orders.get(0).getRealName() + " " + sure.orders.get(0).cardId);

        // the list, opened from the order's form: made default, edited, then chosen for the order
        shop.realNameLayout.performClick();
        IncreaseRealNameActivity again = Robolectric.buildActivity(IncreaseRealNameActivity.class, shadowOf(sure).getNextStartedActivity()).setup().get();
        again.findViewById(R.id.layout_select_card).performClick();
        RealNameListActivity list = Robolectric.buildActivity(RealNameListActivity.class, shadowOf(again).getNextStartedActivity()).setup().visible().get();
        await(() -> list.listAdapter.getData().size() == 1);
        row(list, 0).findViewById(R.id.tv_set_default).performClick();
        // Setting the default reloads the list, so the test waits for the reloaded row to show it
        // as default.
        await(() -> list.listAdapter.getData().size() == 1 && ((RealName) list.listAdapter.getData().get(0)).isAuthDefault());
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.tv_default).getVisibility());
        row(list, 0).findViewById(R.id.txt_edit).performClick();
        Intent edit = shadowOf(list).getNextStartedActivityForResult().intent;
        IncreaseRealNameActivity editForm = Robolectric.buildActivity(IncreaseRealNameActivity.class, edit).setup().get();
        editForm.mRealNameTv.setText("Liu Yang Jr");
        editForm.findViewById(R.id.next_tv).performClick();
        await(editForm::isFinishing);
        // The edit form was built on its own, so its result code 200 is delivered to the list by
        // hand, which makes the list reload.
        shadowOf(list).receiveResult(edit, 200, null);
        await(() -> list.listAdapter.getData().size() == 1 && "Liu Yang Jr".equals(((RealName) list.listAdapter.getData().get(0)).getRealName()));
        // Tapping the row chooses that identity, closes the list and updates the order's name.
        row(list, 0).findViewById(R.id.ll_container).performClick();
        assertTrue(list.isFinishing());
        assertEquals("Liu Yang Jr", sure.orders.get(0).getRealName());

        // the order is placed with it, and the identity can be deleted
        while (shadowOf(sure).getNextStartedActivity() != null) {
            // the screens opened above: the wait below is for what the submit opens
        }
        sure.submit.performClick();
        await(() -> shadowOf(sure).peekNextStartedActivity() != null);
        // A successful submit goes on to choosing how to pay.
        assertEquals(PayChannelActivity.class.getName(), shadowOf(sure).getNextStartedActivity().getComponent().getClassName());
        // The backend's own record shows that the edited name and the number went with the order.
        JsonObject placed = unpaidOrders().get(0).getAsJsonObject();
        assertEquals("Liu Yang Jr 110105199003071239", placed.get("realName").getAsString() + " " + placed.get("cardId").getAsString());
        // Opened with no intent, the list shows the user's saved identities.
        RealNameListActivity kept = Robolectric.buildActivity(RealNameListActivity.class).setup().visible().get();
        await(() -> kept.listAdapter.getData().size() == 1);
        row(kept, 0).findViewById(R.id.tv_delete).performClick();
        // Deleting the only identity leaves the list in its no-data state.
        await(() -> kept.mEmptyLayout.getEmptyStatus() == com.pribenix.taipinghuihui.ui.home.base.EmptyLayout.STATUS_NO_DATA);
        assertEquals("暂无实名信息", kept.mEmptyLayout.mTvEmptyMessage.getText().toString());
    }

    /**
     * From the start by touch: an address added in the address book (the group order's), the group
     * member's address saved with 保存地址 and a consignee saved for BO7001 each read area then street in the book.
     */
    @Test
    public void savedAddressesReadAreaThenStreet() throws Exception {
        AppLauncher.signIn("13800000001", "pass1234");
        // Signs in as a user with a group order for the tea and opens its confirm-order screen.
        SureOrderActivityNew sure = MallTapsTest.teaGroupOrder();
        AddressManagerOneActivity book = book(sure);
        AppLauncher.touch(book.findViewById(R.id.tv_address_add));
        AddressAddActivity add = opened(book, AddressAddActivity.class);
        add.nameEdit.setText("Liu Fang");
        add.phoneEdit.setText("13566667777");
        add.detailEdit.setText("No. 21 Keyuan Road");
        AppLauncher.touch(add.areaText);
        pickArea(add, "Guangdong", "Shenzhen", "Nanshan");
        AppLauncher.touch(add.findViewById(R.id.tv_addr_save));
        await(add::isFinishing);
        // The book was built on its own, so the add screen's `RESULT_OK` is delivered by hand,
        // which makes the book reload its rows.
        shadowOf(book).receiveResult(add.getIntent(), Activity.RESULT_OK, null);
        await(() -> book.recyclerView.getChildCount() == 1);
        AppLauncher.touch(book.recyclerView.getChildAt(0).findViewById(R.id.clickArea));
        // The book's pick (code 1 with the address extra) is passed on to the order, as it would
        // be on return.
        shadowOf(sure).receiveResult(book.getIntent(), 1, shadowOf(book).getResultIntent());
        // The payable amount reaches ¥62 only once the order has applied the address.
        await(() -> sure.address != null && "¥62".equals(sure.shifuJine.getText().toString()));
        GroupPeopleMessageActivity people = MallTapsTest.paidGroupMembers(sure);
        await(() -> people.getAdapter() != null && ((RecyclerView) people.findViewById(R.id.recycler_people)).getChildCount() == 1);
        AppLauncher.touch(((RecyclerView) people.findViewById(R.id.recycler_people)).getChildAt(0).findViewById(R.id.tv_group_save));
        await(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // Two rows: the address added in the book, then the group member's address saved with
        // 保存地址; each reads area then street.
        assertEquals("GuangdongShenzhenNanshanNo. 21 Keyuan Road / Guangdong NanshanNo. 21 Keyuan Road", rows(book(sure)));

        // BO7001 (push 110 → 下单填写地址): a new consignee, with its area and invoice, goes to the customer's book too
        AppLauncher.signIn("13900000002", "pass5678");
        // A push whose type is "110" opens the order list.
        Activity push = Robolectric.buildActivity(SepecialPushActivity.class, new Intent().putExtra("body", "{\"extra\":{\"type\":\"110\"}}")).setup().get();
        OrderActivity orders = opened(push, OrderActivity.class);
        await(() -> showing(orders.getWindow().getDecorView(), "下单填写地址") != null);
        AppLauncher.touch(showing(orders.getWindow().getDecorView(), "下单填写地址"));
        AddressManagerActivity consignees = opened(orders, AddressManagerActivity.class);
        AppLauncher.touch(consignees.findViewById(R.id.title_right));
        AddressEditActivity edit = opened(consignees, AddressEditActivity.class);
        ((TextView) edit.findViewById(R.id.edit_name)).setText("Xu Lin");
        ((TextView) edit.findViewById(R.id.edit_phone)).setText("13900006666");
        ((TextView) edit.findViewById(R.id.edit_address)).setText("9 Fuzhou Road");
        AppLauncher.touch(edit.findViewById(R.id.edit_area));
        pickArea(edit, "Shanghai", "Shanghai City", "Huangpu");
        AppLauncher.touch(edit.findViewById(R.id.ly_address));
        AddressInvoiceActivity invoice = opened(edit, AddressInvoiceActivity.class);
        // `ids` and `fields` are parallel arrays: each invoice field gets the value at the same
        // index.
        int[] ids = {R.id.edit_company, R.id.edit_tax, R.id.edit_register_address, R.id.edit_register_phone, R.id.edit_bank_name, R.id.edit_bank_no};
        String[] fields = {"Xu Works", "91310000XUWORKS", "1 Invoice Road", "021-55550000", "City Bank", "6222000011112222"};
        for (int i = 0; i < ids.length; i++) ((TextView) invoice.findViewById(ids[i])).setText(fields[i]);
        AppLauncher.touch(invoice.findViewById(R.id.title_right));
        // Saving the invoice returns the company name to the edit form's invoice field.
        await(() -> "Xu Works".equals(((TextView) edit.findViewById(R.id.edit_invoice)).getText().toString()));
        AppLauncher.touch(edit.findViewById(R.id.title_right));
        await(edit::isFinishing);
        // The greedy `.* / ` removes everything up to the last separator, which leaves only the
        // last row.
        assertEquals("Shanghai Huangpu9 Fuzhou Road", rows(book(MallTapsTest.teaGroupOrder())).replaceAll(".* / ", "")); // the last row
    }

    /** The address book, opened from the confirm order's address, once its rows are in. */
    static AddressManagerOneActivity book(SureOrderActivityNew sure) throws Exception {
        // The address block in the order's header opens the book.
        AppLauncher.touch(sure.headerView.findViewById(R.id.address_manager_layout));
        AddressManagerOneActivity book = opened(sure, AddressManagerOneActivity.class);
        // The book is ready when it has rows or shows its empty view; an empty book has no rows to
        // wait for.
        await(() -> book.recyclerView.getChildCount() > 0 || book.emptyView.isShown());
        return book;
    }

    /** What the book's rows show as the address, "a / b". */
    static String rows(AddressManagerOneActivity book) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < book.recyclerView.getChildCount(); i++) {
            // The rows are joined with " / " between them, with none before the first.
            out.append(i > 0 ? " / " : "").append(((TextView) book.recyclerView.getChildAt(i).findViewById(R.id.tv_address)).getText());
        }
        return out.toString();
    }

    /** In the area picker the activity shows: province, city and district touched, then 确定. */
    static void pickArea(FragmentActivity a, String... levels) throws Exception {
        // The picker fragment appears only after the area field has been touched.
        await(() -> picker(a) != null);
        DialogAddressFragment picker = picker(a);
        for (String level : levels) {
            await(() -> showing(picker.listView, level) != null);
            // Each touch loads the next level; the short settle lets the tap land before the next
            // name is looked for.
            AppLauncher.touch(showing(picker.listView, level));
            AppLauncher.settle(300);
        }
        // 确定 takes the levels tapped so far.
        AppLauncher.touch(picker.tv_sure);
    }

    /** The user's unpaid orders as the backend keeps them (the app shows no order's identity). */
    static JsonArray unpaidOrders() throws Exception {
        // Calls the backend directly, with the signed-in user's token as the header.
        HttpURLConnection c = (HttpURLConnection) new URL(BackendServer.baseUrl() + "product/order/1").openConnection();
        c.setRequestProperty("token", TaipingApplication.getInstance().getToken());
        // Try-with-resources closes the reader; the response's `data` array holds the orders.
        try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("data");
        }
    }

    /** The list's row at this position, laid out. */
    static View row(RealNameListActivity list, int position) {
        // The list is measured and laid out so the holder at this position exists.
        list.recyclerView.measure(0, 0);
        list.recyclerView.layout(0, 0, 1080, 1920);
        return list.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Returns the first area picker among the activity's fragments, or null if none has been added
     * yet.
     */
    static DialogAddressFragment picker(FragmentActivity add) {
        for (androidx.fragment.app.Fragment f : add.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogAddressFragment) return (DialogAddressFragment) f;
        }
        return null;
    }

    /** The row of the picker's current level that shows this name, or -1. */
    static int pick(DialogAddressFragment picker, String name) {
        for (int i = 0; i < picker.mAdapter.getCount(); i++) {
            // Each row view is built from the adapter and its text compared with `contentEquals`,
            // which accepts any CharSequence.
            if (name.contentEquals(((android.widget.TextView) picker.mAdapter.getView(i, null, picker.listView)).getText())) return i;
        }
        return -1;
    }
}
