/*
 * Drives the audit and purchase-order approval screens under Robolectric against a locally started
 * backend, logging in as different seeded users per test. Each test builds an activity, waits with
 * AppLauncher.await until its adapter holds backend data, then reads the adapter's texts and tags
 * or the laid-out row views. A click is followed by taking the next started Intent from the shadow
 * activity and building the following screen from it. The helpers below find the bidding-order
 * tabs inside OrderActivity's fragment tree and open the consignee screen of one row; rows must be
 * laid out before their view holders can be read.
 */
package com.pribenix.taipinghuihui.other;

import static com.pribenix.taipinghuihui.AppLauncher.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.approval.address.AddressManagerActivity;
import com.pribenix.taipinghuihui.ui.mall.order.OrderActivity;
import com.pribenix.taipinghuihui.ui.mall.order.OrderApprovalChildFragment;
import com.pribenix.taipinghuihui.ui.mall.order.OrderApprovalFragment;
import com.pribenix.taipinghuihui.ui.mall.order.PurchaseOrderParentFragment;
import com.pribenix.taipinghuihui.ui.mall.order.bean.OrderApprovalBean;
import com.pribenix.taipinghuihui.ui.mall.order.bean.OrderStatus;
import com.pribenix.taipinghuihui.ui.audit.AuditFlowTaraceActivity;
import com.pribenix.taipinghuihui.ui.audit.MyAuditListActivity;
import com.pribenix.taipinghuihui.util.HttpUtil;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.BackendServer;

/**
 * Purchase orders awaiting approval (bidding orders by state) and the audit trail of one;
 * the consignees of a won bidding order before it goes to approval.
 */
@RunWith(RobolectricTestRunner.class)
public class AuditTest {

    @BeforeClass
    public static void startBackend() {
        // Started once for the class, before any test logs in, since every login and list load
        // below goes to it.
        BackendServer.start();
    }

    @Test
    public void auditListOpensTrailWithRejectReason() throws Exception {
        OtherTestSupport.login("13900000002", "pass5678");
        MyAuditListActivity list = Robolectric.buildActivity(MyAuditListActivity.class).setup().get();
        // The list fills asynchronously, so counts are read only after the adapter has any rows.
        await(() -> list.adapter.getItemCount() > 0);
        assertEquals(3, list.adapter.getItemCount());
        assertTrue(list.adapter.texts.get(1).contains("审核驳回"));

        // Calls the adapter's row handler directly with row 1's tag, so no row view needs laying
        // out; the Intent it starts must carry that row's order id.
        list.adapter.onRowClick.onClick(list.adapter.tags.get(1));
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals("PO5002", next.getStringExtra("order_id"));

        // Built from the very Intent the list started, so the trail screen reads order_id the same
        // way as in the app.
        AuditFlowTaraceActivity flow = Robolectric.buildActivity(AuditFlowTaraceActivity.class, next).setup().get();
        await(() -> flow.adapter.getItemCount() > 0);
        assertEquals(2, flow.adapter.getItemCount());
        assertTrue(flow.adapter.texts.get(1).contains("超出预算"));
        // Both the last trail row and the header state must reflect the rejection that the list
        // row showed.
        assertTrue(((TextView) flow.findViewById(R.id.tv_audit_flow_state)).getText().toString().contains("审核驳回"));
    }

    /** The auditor (U1002, 我的审核 on the Mine tab) lists the order waiting for them. */
    @Test
    public void auditorListsTheOrderToAudit() throws Exception {
        OtherTestSupport.login("13800000003", "pass2468");
        MyAuditListActivity list = Robolectric.buildActivity(MyAuditListActivity.class).setup().get();
        await(() -> list.adapter.getItemCount() > 0);
        assertEquals(1, list.adapter.getItemCount());
        assertEquals("PO5003", list.adapter.tags.get(0));
        assertTrue(list.adapter.texts.get(0).contains("待审核"));
        assertTrue(list.adapter.texts.get(0).contains("申请人：Li Na"));
        // With a row present, the empty-list hint must be hidden.
        assertEquals(View.GONE, list.tvEmpty.getVisibility());
    }

    @Test
    public void unknownOrderHasNoTrail() throws Exception {
        OtherTestSupport.login("13900000002", "pass5678");
        // PO0000 is an id the seeded backend holds no trail for.
        Intent intent = new Intent().putExtra("order_id", "PO0000");
        AuditFlowTaraceActivity flow = Robolectric.buildActivity(AuditFlowTaraceActivity.class, intent).setup().get();
        // A condition that never holds, so the count below is read only once await stops waiting,
        // leaving a late response time to fill the adapter if it had any rows.
        await(() -> false);
        assertEquals(0, flow.adapter.getItemCount());
    }

    @Test
    public void purchaseOrdersOpenOnBiddingOrdersByState() throws Exception {
        OtherTestSupport.login("13900000002", "pass5678");
        OrderActivity o = openPurchaseOrders();
        PurchaseOrderParentFragment parent = (PurchaseOrderParentFragment) o.getSupportFragmentManager().findFragmentById(R.id.fl_order_content);
        // Opening for approval selects page 1 of the parent's pager, not page 0.
        assertEquals(1, parent.viewPager.getCurrentItem());
        OrderApprovalChildFragment all = biddingTab(o, 0);
        OrderApprovalChildFragment toFill = biddingTab(o, 1);
        // The two tabs load separately; waiting on both avoids reading one while the other is
        // still empty. Tab 0 holds all three bidding orders, tab 1 only those still to fill.
        await(() -> all.adapter.getData().size() == 3 && !toFill.adapter.getData().isEmpty());
        assertEquals(3, all.adapter.getData().size());
        assertEquals("BO7001", toFill.adapter.getData().get(0).getOrderId());
        assertEquals(OrderStatus.Init, toFill.adapter.getData().get(0).getBiddingOrderState());
    }

    /** "下单填写地址" of a won bidding order lists its consignees; only complete ones let it go to approval. */
    @Test
    public void wonBiddingOrderGoesToApprovalWithCompleteConsignees() throws Exception {
        OtherTestSupport.login("13900000002", "pass5678");
        OrderActivity o = openPurchaseOrders();
        OrderApprovalChildFragment toFill = biddingTab(o, 1);
        // Two orders are still to fill here; the second leaves this tab once sent to approval, as
        // the end of the test checks.
        await(() -> toFill.adapter.getData().size() == 2);

        AddressManagerActivity unfinished = openConsignees(o, toFill, 0); // BO7001: one consignee lacks invoice and quantity
        RecyclerView rows = unfinished.findViewById(R.id.recycler_address_list);
        await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        // A RecyclerView binds no view holders until laid out, so findViewHolderForAdapterPosition
        // would give null without this; 1920 px is tall enough for both rows.
        rows.layout(0, 0, 1080, 1920);
        assertEquals("(无发票信息)", rowText(rows, 1, R.id.tv_company_name));
        assertEquals("收货数量：(未填写)", rowText(rows, 1, R.id.tv_wl_num));
        // Committing with an incomplete consignee shows a dialog and leaves the screen open rather
        // than finishing it.
        unfinished.findViewById(R.id.tv_commit_order).performClick();
        assertEquals("请完成收货信息", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialogDesc)).getText().toString());
        assertFalse(unfinished.isFinishing());

        AddressManagerActivity filled = openConsignees(o, toFill, 1); // BO7003: both consignees complete
        RecyclerView filledRows = filled.findViewById(R.id.recycler_address_list);
        await(() -> filledRows.getAdapter() != null && filledRows.getAdapter().getItemCount() == 2);
        filledRows.layout(0, 0, 1080, 1920);
        assertEquals("Zhou Jie 13900004444", rowText(filledRows, 1, R.id.tv_name_phone));
        assertEquals("收货数量：3", rowText(filledRows, 1, R.id.tv_wl_num));
        filled.findViewById(R.id.tv_commit_order).performClick();
        // This time the commit goes through, and the screen finishes with result code 200.
        await(filled::isFinishing);
        assertEquals(200, shadowOf(filled).getResultCode());
        // Queries the backend directly, not through the tab, so the result is the server's own
        // state after the commit: of the two orders to fill, only BO7001 is left.
        List<OrderApprovalBean> left = HttpUtil.getInstance().getServiceApi().getBiddingOrders(1, 1, 10, false, null).blockingFirst().getData();
        assertEquals(1, left.size());
        assertEquals("BO7001", left.get(0).getOrderId());
    }

    /**
     * Starts OrderActivity through its approval entry point on the application context, then
     * builds it from the Intent that call started, so the screen sees the extras that entry point
     * sets.
     */
    private static OrderActivity openPurchaseOrders() {
        Application app = RuntimeEnvironment.getApplication();
        OrderActivity.startForApproval(app, true); // as push 110 / the mall assistant open it
        return Robolectric.buildActivity(OrderActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    /**
     * Finds the bidding-order fragment among the parent's child fragments and returns its child
     * tab at index tab (the tests use 0 for all and 1 for to fill); fails the test if the parent
     * holds no such fragment.
     */
    private static OrderApprovalChildFragment biddingTab(OrderActivity o, int tab) {
        PurchaseOrderParentFragment parent = (PurchaseOrderParentFragment) o.getSupportFragmentManager().findFragmentById(R.id.fl_order_content);
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (f instanceof OrderApprovalFragment) return (OrderApprovalChildFragment) ((OrderApprovalFragment) f).fragments.get(tab);
        }
        throw new AssertionError("no bidding orders tab");
    }

    private static AddressManagerActivity openConsignees(OrderActivity o, OrderApprovalChildFragment tab, int row) {
        // 10000 px tall so every row of the tab gets a view holder, not only those that fit a
        // phone-height screen.
        tab.recyclerView.layout(0, 0, 1080, 10000);
        TextView entry = tab.recyclerView.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tv_merchant_look_select);
        assertEquals("下单填写地址", entry.getText().toString());
        assertEquals(View.VISIBLE, entry.getVisibility());
        // The tap starts the consignee screen from the order screen, whose shadow records the
        // Intent used below.
        entry.performClick();
        return Robolectric.buildActivity(AddressManagerActivity.class, shadowOf(o).getNextStartedActivity()).setup().get();
    }

    /**
     * Reads a TextView of a bound row; the list must be laid out first, or the view holder lookup
     * finds nothing.
     */
    private static String rowText(RecyclerView rows, int row, int id) {
        return ((TextView) rows.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }
}
