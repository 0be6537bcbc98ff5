/*
 * Walks the incentive flows under Robolectric against a locally started backend: the pop-up
 * through the plan list to a cash-coupon plan, the coupon limits of two plans open at once, a
 * refused redemption tried again, a goods plan's detail and a plan listed without a title. Screens
 * are chained by building each activity from the Intent the previous shadow activity started, and
 * lists are measured and laid out before their rows are clicked. Taps go through the click helper,
 * which idles the main looper after each one so the queued click handling has run before the next
 * tap or check.
 */
package com.pribenix.taipinghuihui.other;

import static com.pribenix.taipinghuihui.AppLauncher.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pribenix.taipinghuihui.AppLauncher;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.cash.CashTicketActivity;
import com.pribenix.taipinghuihui.ui.cash.CashTicketGetActivity;
import com.pribenix.taipinghuihui.ui.event.InputCodeActivity;
import com.pribenix.taipinghuihui.ui.excitation.ExcitationPopupActivity;
import com.pribenix.taipinghuihui.ui.excitation.ExcitationsActivity;
import com.pribenix.taipinghuihui.ui.excitation.InspireDetailActivity;
import com.pribenix.taipinghuihui.ui.excitation.UseExcitationActivity;
import com.pribenix.taipinghuihui.view.dialog.DialogScanResult;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import server.BackendServer;

/** From the incentive pop-up to the plan list, and a cash-coupon plan received in part. */
@RunWith(RobolectricTestRunner.class)
public class EventIncentiveTest {

    @BeforeClass
    public static void startBackend() {
        // Started once for the class, before any test logs in.
        BackendServer.start();
    }

    @Test
    public void cashPlanIsReceivedFromThePlanList() throws Exception {
        OtherTestSupport.login("13800000001", "pass1234");
        ExcitationPopupActivity popup = Robolectric.buildActivity(ExcitationPopupActivity.class).setup().get();
        // The title is filled from the backend, so its first text marks the pop-up as loaded
        // before the go button is tapped.
        await(() -> ((TextView) popup.findViewById(R.id.tv_excitation_popup_title)).length() > 0);
        popup.findViewById(R.id.tv_excitation_popup_go).performClick();
        Intent next = shadowOf(popup).getNextStartedActivity();
        assertEquals(ExcitationsActivity.class.getName(), next.getComponent().getClassName());

        ExcitationsActivity plans = Robolectric.buildActivity(ExcitationsActivity.class, next).setup().get();
        RecyclerView rv = plans.findViewById(R.id.rv);
        await(() -> rv.getAdapter().getItemCount() >= 2);
        // Measuring and laying out makes the RecyclerView create its rows, so
        // findViewByPosition(0) has a view to click.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        rv.getLayoutManager().findViewByPosition(0).performClick();
        next = shadowOf(plans).getNextStartedActivity();
        assertEquals(CashTicketActivity.class.getName(), next.getComponent().getClassName());

        CashTicketActivity cash = Robolectric.buildActivity(CashTicketActivity.class, next).setup().get();
        TextView count = cash.findViewById(R.id.tv_choose_ticket_count);
        // The count starts at the plan's full limit of 3.
        await(() -> "3".equals(count.getText().toString()));
        // Four taps from 3 go past zero, and the count stays at 0, so it has a floor there.
        for (int i = 0; i < 4; i++) click(cash, R.id.tv_minus);
        assertEquals("0", count.getText().toString());
        click(cash, R.id.tv_electron_receive);
        // Receiving with the count at 0 is answered by a toast that can come after the click
        // returns, hence the wait.
        await(() -> "请选择你要领取的张数".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("请选择你要领取的张数", ShadowToast.getTextOfLatestToast());

        // Two taps from 0 give 2; the dialog then states the limit 3, the 2 chosen and 3 - 2 = 1
        // given up.
        click(cash, R.id.tv_add);
        click(cash, R.id.tv_add);
        click(cash, R.id.tv_electron_receive);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("您可以领取3张代金券,确认领用2张，放弃1张",
                ((TextView) dialog.findViewById(R.id.tv_double_dialog_content)).getText().toString());
        // Confirming with the right button leads, after a wait, to the receiving screen with the
        // chosen 2 as key_ticket_count.
        dialog.findViewById(R.id.tv_double_dialog_right_btn).performClick();
        await(() -> shadowOf(cash).peekNextStartedActivity() != null);
        next = shadowOf(cash).getNextStartedActivity();
        assertEquals(CashTicketGetActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("key_ticket_count", 0));
    }

    /** One tap (ButterKnife takes the next tap only after the main looper ran). */
    private static void click(android.app.Activity a, int id) {
        a.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * A plan's coupon screen keeps its own limit when a plan with another limit opens its screen after it: of
     * 3 coupons, 1 taken abandons 2.
     */
    @Test
    public void cashPlanKeepsItsOwnLimitBesideAnotherPlan() throws Exception {
        OtherTestSupport.login("13800000001", "pass1234");
        // The first user's plan IU1, whose limit is 3.
        CashTicketActivity three = Robolectric.buildActivity(CashTicketActivity.class,
                new Intent().putExtra("key_cash_user_sid", "IU1")).setup().get(); // as the plan list opens it
        TextView count = three.findViewById(R.id.tv_choose_ticket_count);
        await(() -> "3".equals(count.getText().toString()));
        OtherTestSupport.login("13800000004", "pass1357"); // the agent, whose plan allows 1
        // Opened after the first screen has loaded, under another login, so the checks below show
        // whether this later load touched the first screen's limit.
        CashTicketActivity one = Robolectric.buildActivity(CashTicketActivity.class,
                new Intent().putExtra("key_cash_user_sid", "IU3")).setup().get();
        await(() -> "1".equals(((TextView) one.findViewById(R.id.tv_choose_ticket_count)).getText().toString()));

        // Two taps take the first screen from 3 to 1; its dialog must then give up 3 - 1 = 2,
        // which holds only if its limit is still 3 and not the other plan's 1.
        click(three, R.id.tv_minus);
        click(three, R.id.tv_minus);
        assertEquals("1", count.getText().toString());
        click(three, R.id.tv_electron_receive);
        assertEquals("您可以领取3张代金券,确认领用1张，放弃2张",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_double_dialog_content)).getText().toString());
    }

    /** A redemption the backend refuses (its code used already) is tried again from 重新核销: 确定 asks the backend once more. */
    @Test
    public void refusedRedemptionIsTriedAgain() throws Exception {
        OtherTestSupport.login("13800000001", "pass1234");
        InputCodeActivity input = Robolectric.buildActivity(InputCodeActivity.class).setup().get();
        input.mEditText.setText("IC0002"); // typed
        // Submitting the code starts the redemption screen, though not at once, hence the wait on
        // the next started activity.
        input.findViewById(R.id.update_code_btn).performClick();
        await(() -> shadowOf(input).peekNextStartedActivity() != null);
        UseExcitationActivity use = Robolectric.buildActivity(UseExcitationActivity.class, shadowOf(input).getNextStartedActivity()).setup().get();
        click(use, R.id.btn_confirm_entry);
        // The first confirm redeems the code, and the outcome comes back as a DialogScanResult.
        await(() -> ShadowDialog.getLatestDialog() instanceof DialogScanResult);
        DialogScanResult redeemed = (DialogScanResult) ShadowDialog.getLatestDialog();
        assertEquals("核销成功", redeemed.titleView.getText().toString());
        // The success dialog is closed before the same code is confirmed again.
        redeemed.confirmButton.performClick();

        click(use, R.id.btn_confirm_entry); // the same code again: the backend refuses it
        // Waits for a result dialog other than the first, so the success dialog still recorded as
        // latest is not taken for the answer.
        await(() -> ShadowDialog.getLatestDialog() != redeemed && ShadowDialog.getLatestDialog() instanceof DialogScanResult);
        DialogScanResult refused = (DialogScanResult) ShadowDialog.getLatestDialog();
        assertEquals("核销失败", refused.titleView.getText().toString());
        assertEquals("重新核销", refused.confirmButton.getText().toString());
        // Tapping 重新核销 and then confirming sends the same code once more.
        refused.confirmButton.performClick();
        click(use, R.id.btn_confirm_entry);
        // Either a 无效验证 toast or a new result dialog ends the wait; the checks after it require
        // the dialog, so a toast alone fails the test.
        await(() -> "无效验证".equals(ShadowToast.getTextOfLatestToast())
                || ShadowDialog.getLatestDialog() != refused && ShadowDialog.getLatestDialog() instanceof DialogScanResult);
        assertTrue("确定 asks the backend again", ShadowDialog.getLatestDialog() != refused);
        assertEquals("核销失败", ((DialogScanResult) ShadowDialog.getLatestDialog()).titleView.getText().toString());
    }

    /** A goods plan's detail, once loaded, shows its rows: neither the status view's page nor the loading dialog stays over them. */
    @Test
    public void goodsPlanDetailShowsItsRows() throws Exception {
        OtherTestSupport.login("13800000001", "pass1234");
        InspireDetailActivity detail = Robolectric.buildActivity(InspireDetailActivity.class,
                new Intent().putExtra("sid", "IU2")).setup().get(); // as the plan list opens a goods plan
        RecyclerView rows = detail.findViewById(R.id.inspire_recycler);
        await(() -> rows.getAdapter().getItemCount() > 0);
        assertEquals("", AppLauncher.hidden(rows));
        // The loading dialog may never have been made; only one that is still showing fails the
        // test.
        assertFalse(detail.loadingDialog != null && detail.loadingDialog.isShowing());
    }

    /** A cash-coupon plan that comes without a title is still listed, with its amount. */
    @Test
    public void cashPlanWithoutTitleIsListed() throws Exception {
        OtherTestSupport.login("13800000001", "pass1234");
        // Reads BackendServer's private static seed by reflection, so this test can take the title
        // off one plan before the list loads.
        Field seed = BackendServer.class.getDeclaredField("seed");
        seed.setAccessible(true);
        JsonObject plan = null;
        for (JsonElement e : ((JsonObject) seed.get(null)).getAsJsonObject("other").getAsJsonArray("inspires")) {
            // Picks the plan whose inspireSid is I1.
            if ("I1".equals(e.getAsJsonObject().get("inspireSid").getAsString())) plan = e.getAsJsonObject();
        }
        // remove hands back the old title so the finally block can put it back; otherwise the
        // static seed would stay changed for later tests.
        JsonElement title = plan.remove("title");
        try {
            ExcitationsActivity plans = Robolectric.buildActivity(ExcitationsActivity.class).setup().get();
            RecyclerView rv = plans.findViewById(R.id.rv);
            await(() -> rv.getAdapter().getItemCount() >= 2);
            rv.measure(0, 0);
            rv.layout(0, 0, 1080, 1920);
            TextView name = rv.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_title);
            // Without a title, the row's title view still shows the amount in parentheses.
            assertEquals("(面额¥50)", name.getText().toString());
        } finally {
            // Restores the title even when a check above failed.
            plan.add("title", title);
        }
    }
}
