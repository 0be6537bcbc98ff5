package com.pribenix.taipinghuihui.other;

import static com.pribenix.taipinghuihui.other.OtherTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.audit.AuditFlowTaraceActivity;
import com.pribenix.taipinghuihui.ui.audit.MyAuditListActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;

/** Job 80: purchase orders awaiting approval and the audit trail of one. */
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
}
