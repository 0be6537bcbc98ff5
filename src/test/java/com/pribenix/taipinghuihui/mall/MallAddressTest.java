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
}
