package com.pribenix.taipinghuihui.other;

import static com.pribenix.taipinghuihui.other.OtherTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.event.CardCodeUseActivity;
import com.pribenix.taipinghuihui.ui.event.ScanCardVoucherActivity;
import com.pribenix.taipinghuihui.ui.excitation.ExcitationPopupActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/** Jobs 84 and 89: a scanned ticket code opens the ticket to use (an unknown code is refused); the incentive pop-up. */
@RunWith(RobolectricTestRunner.class)
public class ScanAndIncentiveTest {

    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    @Test
    public void scannedTicketOpensUseScreen() throws Exception {
        OtherTestSupport.login("13800000001", "pass1234");
        ScanCardVoucherActivity a = Robolectric.buildActivity(ScanCardVoucherActivity.class).setup().get();
        a.onScanQRCodeSuccess("NOPE01");
        await(() -> "无效的券码".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("无效的券码", ShadowToast.getTextOfLatestToast());

        a.onScanQRCodeSuccess("TK0002");
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(CardCodeUseActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void incentivePopupListsPlansToReceive() throws Exception {
        OtherTestSupport.login("13800000001", "pass1234");
        ExcitationPopupActivity a = Robolectric.buildActivity(ExcitationPopupActivity.class).setup().get();
        await(() -> ((TextView) a.findViewById(R.id.tv_excitation_popup_title)).length() > 0);
        assertEquals("您有1个激励待领取", ((TextView) a.findViewById(R.id.tv_excitation_popup_title)).getText().toString());
        assertTrue(((TextView) a.findViewById(R.id.tv_excitation_popup_plans)).getText().toString().contains("March sales incentive"));
    }
}
