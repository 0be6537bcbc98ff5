package com.pribenix.taipinghuihui.mall;

import static com.pribenix.taipinghuihui.AppLauncher.await;
import static com.pribenix.taipinghuihui.mall.MallTestSupport.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.bean.mall.address.AddressSingleBean;
import com.pribenix.taipinghuihui.ui.mall.AddressAddActivity;
import com.pribenix.taipinghuihui.ui.mall.AddressManagerOneActivity;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.view.dialog.DialogAddressFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/** Mall job 51: add a shipping address (fields checked), list it, pick it for the order. */
@RunWith(RobolectricTestRunner.class)
public class MallAddressTest {

    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    @Test
    public void addressIsCheckedSavedListedAndPicked() throws Exception {
        login("13900000002", "pass5678");
        AddressAddActivity add = Robolectric.buildActivity(AddressAddActivity.class).setup().get();
        add.findViewById(R.id.tv_addr_save).performClick();
        assertEquals("请填写收货人", ShadowToast.getTextOfLatestToast());
        add.nameEdit.setText("Li Lei");
        add.phoneEdit.setText("1391234");
        add.findViewById(R.id.tv_addr_save).performClick();
        assertEquals("请填写正确的手机号码", ShadowToast.getTextOfLatestToast());
        add.phoneEdit.setText("13912345678");
        add.areaSid = "110105";
        add.areaText.setText("北京市北京市朝阳区");
        add.detailEdit.setText("Road 1");
        add.findViewById(R.id.tv_addr_save).performClick();
        await(add::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());

        Intent intent = new Intent().putExtra("sid", "").putExtra("is_from_sure_order", true);
        AddressManagerOneActivity list = Robolectric.buildActivity(AddressManagerOneActivity.class, intent).setup().visible().get();
        await(() -> list.addresses.size() == 1);
        AddressSingleBean first = list.addresses.get(0);
        assertEquals("Li Lei", first.getName());
        assertTrue(first.isAddressDefault());
        list.recyclerView.measure(0, 0);
        list.recyclerView.layout(0, 0, 1080, 1920);
        list.recyclerView.getChildAt(0).findViewById(R.id.clickArea).performClick();
        assertTrue(list.isFinishing());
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
        await(() -> picker(add) != null);
        DialogAddressFragment picker = picker(add);
        // province, city, district: each level is loaded once the one above is tapped
        for (String name : new String[]{"Shanghai", "Shanghai City", "Xuhui"}) {
            await(() -> pick(picker, name) >= 0);
            int row = pick(picker, name);
            picker.listView.performItemClick(picker.mAdapter.getView(row, null, picker.listView), row, row);
        }
        picker.tv_sure.performClick();
        assertEquals("310104", add.areaSid);
        assertEquals("ShanghaiShanghai CityXuhui", add.areaText.getText().toString());
        add.findViewById(R.id.tv_addr_save).performClick();
        await(add::isFinishing);
        AddressSingleBean saved = null;
        for (AddressSingleBean a : HttpUtil.getInstance().getServiceApi().getAllUserAddresses().blockingFirst().getData()) {
            if ("Road 3".equals(a.getAddress())) saved = a;
        }
        assertEquals("310104", saved.getAreaSid());
    }

    static DialogAddressFragment picker(AddressAddActivity add) {
        for (androidx.fragment.app.Fragment f : add.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogAddressFragment) return (DialogAddressFragment) f;
        }
        return null;
    }

    /** The row of the picker's current level that shows this name, or -1. */
    static int pick(DialogAddressFragment picker, String name) {
        for (int i = 0; i < picker.mAdapter.getCount(); i++) {
            if (name.contentEquals(((android.widget.TextView) picker.mAdapter.getView(i, null, picker.listView)).getText())) return i;
        }
        return -1;
    }
}
