package com.pribenix.taipinghuihui.other;

import static com.pribenix.taipinghuihui.AppLauncher.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.mall.order.OrderActivity;
import com.pribenix.taipinghuihui.ui.mall.order.OrderApprovalChildFragment;
import com.pribenix.taipinghuihui.ui.mall.order.OrderApprovalFragment;
import com.pribenix.taipinghuihui.ui.mall.order.PurchaseOrderParentFragment;
import com.pribenix.taipinghuihui.ui.mall.order.bean.OrderStatus;
import com.pribenix.taipinghuihui.ui.audit.AuditFlowTaraceActivity;
import com.pribenix.taipinghuihui.ui.audit.MyAuditListActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackendServer;

/** Job 80: purchase orders awaiting approval (bidding orders by state) and the audit trail of one. */
@RunWith(RobolectricTestRunner.class)
public class AuditTest {

    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    @Test
    public void auditListOpensTrailWithRejectReason() throws Exception {
        OtherTestSupport.login("13900000002", "pass5678");
        MyAuditListActivity list = Robolectric.buildActivity(MyAuditListActivity.class).setup().get();
        await(() -> list.adapter.getItemCount() > 0);
        assertEquals(2, list.adapter.getItemCount());
        assertTrue(list.adapter.texts.get(1).contains("审核驳回"));

        list.adapter.onRowClick.onClick(list.adapter.tags.get(1));
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals("PO5002", next.getStringExtra("order_id"));

        AuditFlowTaraceActivity flow = Robolectric.buildActivity(AuditFlowTaraceActivity.class, next).setup().get();
        await(() -> flow.adapter.getItemCount() > 0);
        assertEquals(2, flow.adapter.getItemCount());
        assertTrue(flow.adapter.texts.get(1).contains("超出预算"));
        assertTrue(((TextView) flow.findViewById(R.id.tv_audit_flow_state)).getText().toString().contains("审核驳回"));
    }

    @Test
    public void unknownOrderHasNoTrail() throws Exception {
        OtherTestSupport.login("13900000002", "pass5678");
        Intent intent = new Intent().putExtra("order_id", "PO0000");
        AuditFlowTaraceActivity flow = Robolectric.buildActivity(AuditFlowTaraceActivity.class, intent).setup().get();
        await(() -> false);
        assertEquals(0, flow.adapter.getItemCount());
    }

    @Test
    public void purchaseOrdersOpenOnBiddingOrdersByState() throws Exception {
        OtherTestSupport.login("13900000002", "pass5678");
        Application app = RuntimeEnvironment.getApplication();
        OrderActivity.startForApproval(app, true); // as push 110 / the mall assistant open it
        OrderActivity o = Robolectric.buildActivity(OrderActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        PurchaseOrderParentFragment parent = (PurchaseOrderParentFragment) o.getSupportFragmentManager().findFragmentById(R.id.fl_order_content);
        assertEquals(1, parent.viewPager.getCurrentItem());
        OrderApprovalFragment bidding = null;
        for (Fragment f : parent.getChildFragmentManager().getFragments()) if (f instanceof OrderApprovalFragment) bidding = (OrderApprovalFragment) f;

        OrderApprovalChildFragment all = (OrderApprovalChildFragment) bidding.fragments.get(0);
        OrderApprovalChildFragment toFill = (OrderApprovalChildFragment) bidding.fragments.get(1);
        await(() -> all.adapter.getData().size() == 2 && toFill.adapter.getData().size() == 1);
        assertEquals(2, all.adapter.getData().size());
        assertEquals("BO7001", toFill.adapter.getData().get(0).getOrderId());
        assertEquals(OrderStatus.Init, toFill.adapter.getData().get(0).getBiddingOrderState());
    }
}
