/*
 * Robolectric tests that drive the bidding approval inbox and its review screens against a backend
 * started once for the whole class. Each test logs in, builds one activity with a bidding sid in
 * its intent, and polls with await until loaded data shows up as adapter rows or as a visible
 * action bar. The helpers agree and rejectWith then press the review screen's buttons and confirm
 * the SimpleDialog; rejectWith also rebuilds the reject screen by hand and feeds its result back
 * to the review screen. The rows, details and providerRows helpers read adapter data straight from
 * the RecyclerViews.
 */
package com.pribenix.taipinghuihui.other;

import static com.pribenix.taipinghuihui.AppLauncher.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.AppLauncher;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.approval.activity.ApprovalActivity;
import com.pribenix.taipinghuihui.ui.approval.activity.ApprovalConformanceActivity;
import com.pribenix.taipinghuihui.ui.approval.activity.ApprovalConformanceDetailActivity;
import com.pribenix.taipinghuihui.ui.approval.activity.ApprovalDetailActivity;
import com.pribenix.taipinghuihui.ui.approval.activity.ApprovalOrderActivity;
import com.pribenix.taipinghuihui.ui.approval.activity.ApprovalRejectActivity;
import com.pribenix.taipinghuihui.ui.approval.activity.ApprovalResultActivity;
import com.pribenix.taipinghuihui.ui.approval.adapter.ApprovalAdapter;
import com.pribenix.taipinghuihui.ui.approval.bean.ApprovalBean;
import com.pribenix.taipinghuihui.ui.approval.bean.ApprovalConformanceBean;
import com.pribenix.taipinghuihui.ui.approval.bean.ApprovalMerchantInfoBean;
import com.pribenix.taipinghuihui.ui.approval.bean.ApprovalParameterBean;
import com.pribenix.taipinghuihui.ui.approval.bean.ApprovalDetailBean;
import com.pribenix.taipinghuihui.ui.approval.bean.ApprovalRejectBean;
import com.pribenix.taipinghuihui.ui.approval.fragment.ApprovalDetailFragment;
import com.pribenix.taipinghuihui.view.dialog.SimpleDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import server.BackendServer;

/** The bidding approval inbox and its four review screens, agree and reject with reason. */
@RunWith(RobolectricTestRunner.class)
public class ApprovalTest {

    @BeforeClass
    public static void startBackend() {
        // Runs before any test; every test then depends on this backend answering for the sids B1,
        // B3, B4 and B5.
        BackendServer.start();
    }

    /**
     * Requires the fragment's view to exist, since the list is looked up inside it; the cast fails
     * if the adapter is not an ApprovalAdapter.
     */
    private static List<ApprovalBean> rows(ApprovalDetailFragment f) {
        return ((ApprovalAdapter) ((RecyclerView) f.getView().findViewById(R.id.recycler)).getAdapter()).getData();
    }

    /** Runs the delayed tasks (the list's 300 ms auto-refresh) and waits for the calls. */
    private static void settle() throws InterruptedException {
        // Advancing the main looper 500 ms passes the 300 ms refresh delay, so the delayed request
        // is actually sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // The condition is constant false, so nothing here ends the wait early.
        await(() -> false);
    }

    /** The rows a review screen's list shows. */
    private static List<?> details(Activity a) {
        // Uses a wildcard BaseQuickAdapter because each review screen binds a different adapter
        // type to recycler_content.
        return ((BaseQuickAdapter<?, ?>)
                ((RecyclerView) a.findViewById(R.id.recycler_content)).getAdapter()).getData();
    }

    /** Agrees on a review screen and waits until its action bar goes (the audit was stored). */
    private static void agree(Activity review) throws InterruptedException {
        // Checks first that the action bar is visible, so a review that has not loaded or was
        // already decided fails here rather than later.
        assertEquals(View.VISIBLE, review.findViewById(R.id.ly_commit).getVisibility());
        review.findViewById(R.id.tv_approval_agree).performClick();
        // The agree click only opens a SimpleDialog; the request goes out after its confirm button
        // is pressed.
        confirmDialog();
        // The wait is followed by an assert so that a timeout still fails the test instead of
        // passing silently.
        await(() -> review.findViewById(R.id.ly_commit).getVisibility() == View.GONE);
        assertEquals(View.GONE, review.findViewById(R.id.ly_commit).getVisibility());
    }

    /**
     * Takes whichever dialog was shown last, so it must run right after the click that opened the
     * SimpleDialog, or an older dialog gets clicked.
     */
    private static void confirmDialog() {
        ((SimpleDialog) ShadowDialog.getLatestDialog()).rightButton.performClick();
    }

    /** Types the reason on the reject screen the review screen opened and hands its result back. */
    private static void rejectWith(Activity review, String reason) throws InterruptedException {
        review.findViewById(R.id.tv_approval_reject).performClick();
        // The reject screen is opened for a result; keeping its intent lets the test build that
        // screen itself and later match the result back to this request.
        Intent open = shadowOf(review).getNextStartedActivityForResult().intent;
        ApprovalRejectActivity reject = Robolectric.buildActivity(ApprovalRejectActivity.class, open).setup().get();
        // The first click with an empty reason should only raise the validation toast.
        reject.findViewById(R.id.tv_reject).performClick();
        assertEquals("请输入驳回意见", ShadowToast.getTextOfLatestToast());
        ((EditText) reject.findViewById(R.id.tv_approval_reject_suggest)).setText(reason);
        reject.findViewById(R.id.tv_reject).performClick();
        confirmDialog();
        // Finishing shows the reject screen accepted the reason and set its result.
        assertTrue(reject.isFinishing());
        // Hands the reject screen's result code and data to the review screen, which then submits;
        // the success toast marks the end.
        shadowOf(review).receiveResult(open, shadowOf(reject).getResultCode(), shadowOf(reject).getResultIntent());
        await(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void inboxListsBiddingsByStageAndStateAndOpensReview() throws Exception {
        OtherTestSupport.login("13800000001", "pass1234");
        ApprovalActivity a = Robolectric.buildActivity(ApprovalActivity.class).setup().get();
        // The inbox is expected to build four tab fragments; index 0 is the requirements tab.
        await(() -> a.getFragments().size() == 4);
        // Lets the auto-refresh run before the row count is checked.
        settle();
        ApprovalDetailFragment requirements = (ApprovalDetailFragment) a.getFragments().get(0);
        await(() -> rows(requirements).size() == 2);
        assertEquals("B1", rows(requirements).get(0).getBiddingSid());
        // a row runs across the list, its fields readable (not squeezed into a narrow column)
        RecyclerView list = requirements.getView().findViewById(R.id.recycler);
        View period = list.getChildAt(0).findViewById(R.id.tvBidPeriod);
        assertEquals("", AppLauncher.hidden(period));
        // With a 1080 px wide list, for example, the period view must be wider than 540 px.
        assertTrue(period.getWidth() > list.getWidth() / 2);

        // Switching to the waiting filter should narrow the two rows to the one still pending.
        requirements.getView().findViewById(R.id.tv_wait_approval).performClick();
        settle();
        await(() -> rows(requirements).size() == 1);
        assertEquals("待审批", rows(requirements).get(0).getAuditStateDesc());

        ApprovalAdapter adapter = (ApprovalAdapter) ((RecyclerView) requirements.getView().findViewById(R.id.recycler)).getAdapter();
        // Calls the item-click handler directly with a null view; row 0 must open the detail
        // screen with B1 as key_sid.
        adapter.onItemClick(adapter, null, 0);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ApprovalDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("B1", next.getStringExtra("key_sid"));
    }

    @Test
    public void requirementRejectedWithReason() throws Exception {
        OtherTestSupport.login("13800000001", "pass1234");
        Intent intent = new Intent().putExtra("key_sid", "B1");
        ApprovalDetailActivity d = Robolectric.buildActivity(ApprovalDetailActivity.class, intent).setup().get();
        // The action bar appears only once the detail has loaded, so the reject button exists
        // after this wait.
        await(() -> d.findViewById(R.id.ly_commit).getVisibility() == View.VISIBLE);

        rejectWith(d, "超出预算");
        await(() -> d.findViewById(R.id.ly_commit).getVisibility() == View.GONE);
        ApprovalDetailBean<?> rejectRow = null;
        // Keeps the last row of item type 4; if none exists, rejectRow stays null and the next
        // assertion throws.
        for (Object o : details(d)) {
            if (((ApprovalDetailBean<?>) o).getItemType() == 4) rejectRow = (ApprovalDetailBean<?>) o;
        }
        assertEquals("超出预算", ((ApprovalRejectBean) rejectRow.getData()).getRejectReason());
    }

    @Test
    public void complianceReviewPassesOneBidder() throws Exception {
        OtherTestSupport.login("13800000001", "pass1234");
        ActivityController<ApprovalConformanceActivity> list = Robolectric.buildActivity(ApprovalConformanceActivity.class,
                new Intent().putExtra("key_sid", "B3")).setup();
        ApprovalConformanceActivity c = list.get();
        // The adapter is set only after the provider list loads, so its presence marks the end of
        // loading.
        await(() -> ((RecyclerView) c.findViewById(R.id.recycler_provider)).getAdapter() != null);
        assertEquals(2, providerRows(c).size());
        RecyclerView providers = c.findViewById(R.id.recycler_provider);
        // Measuring and laying out by hand creates child views; without this,
        // findViewHolderForLayoutPosition has nothing to return.
        providers.measure(0, 0);
        providers.layout(0, 0, 1080, 10000);
        // Layout position 0 is the 供应商信息 header; each provider row opens its own review.
        providers.findViewHolderForLayoutPosition(1).itemView.performClick();
        // Reading the started intent consumes it, so the next read sees the click on the second
        // provider.
        assertEquals("MS1", shadowOf(c).getNextStartedActivityForResult().intent.getStringExtra("merchantSid"));
        providers.findViewHolderForLayoutPosition(2).itemView.performClick();
        Intent open = shadowOf(c).getNextStartedActivityForResult().intent;
        assertEquals("MS2", open.getStringExtra("merchantSid"));
        ApprovalConformanceDetailActivity d = Robolectric.buildActivity(ApprovalConformanceDetailActivity.class, open).setup().get();
        await(() -> d.findViewById(R.id.ly_commit).getVisibility() == View.VISIBLE);
        // The content title must be shown and wider than half its parent.
        View requirement = d.findViewById(R.id.tvContent); // the first section's title, 商品要求
        assertEquals("", AppLauncher.hidden(requirement));
        assertTrue(requirement.getWidth() > ((View) requirement.getParent()).getWidth() / 2);
        agree(d);

        // Pausing and resuming makes the list fetch again, so the agreed provider's new state can
        // appear while the first stays pending.
        list.pause().resume();
        await(() -> "已通过".equals(providerRows(c).get(1).getAuditStateDesc()));
        assertEquals("待审批", providerRows(c).get(0).getAuditStateDesc());
        assertEquals("已通过", providerRows(c).get(1).getAuditStateDesc());
    }

    /**
     * The cast is unchecked because the adapter's generic type is not visible at runtime.
     */
    @SuppressWarnings("unchecked")
    private static List<ApprovalConformanceBean.MerchantInfosBean> providerRows(Activity c) {
        return ((BaseQuickAdapter<ApprovalConformanceBean.MerchantInfosBean, ?>)
                ((RecyclerView) c.findViewById(R.id.recycler_provider)).getAdapter()).getData();
    }

    @Test
    public void resultReviewShowsTheWinnerAndIsAgreed() throws Exception {
        OtherTestSupport.login("13800000001", "pass1234");
        ApprovalResultActivity r = Robolectric.buildActivity(ApprovalResultActivity.class,
                new Intent().putExtra("biddingSid", "B4")).setup().get();
        await(() -> ((RecyclerView) r.findViewById(R.id.recycler_content)).getAdapter() != null);
        // Type 6 rows hold bidders; of the two, exactly one must be marked as the winner.
        int winners = 0, bidders = 0;
        for (Object o : details(r)) {
            if (((ApprovalDetailBean<?>) o).getItemType() != 6) continue;
            bidders++;
            if (((ApprovalMerchantInfoBean) ((ApprovalDetailBean<?>) o).getData()).getBiddingSuccess()) winners++;
        }
        assertEquals(2, bidders);
        assertEquals(1, winners);
        agree(r);
    }

    @Test
    public void orderReviewShowsConsigneeAndIsAgreed() throws Exception {
        OtherTestSupport.login("13800000001", "pass1234");
        ApprovalOrderActivity o = Robolectric.buildActivity(ApprovalOrderActivity.class,
                new Intent().putExtra("biddingSid", "B5")).setup().get();
        await(() -> ((RecyclerView) o.findViewById(R.id.recycler_content)).getAdapter() != null);
        boolean consignee = false;
        for (Object row : details(o)) {
            Object data = ((ApprovalDetailBean<?>) row).getData();
            // Looks for any parameter row whose value is the consignee's address.
            if (data instanceof ApprovalParameterBean && "No. 1 Century Ave".equals(((ApprovalParameterBean) data).getApprovalValue())) consignee = true;
        }
        assertTrue(consignee);
        // the fields take the row's width: the applicant's name and e-mail values are not squeezed
        RecyclerView rows = o.findViewById(R.id.recycler_content);
        // Exact specs of 1080 by 10000 give the rows a fixed width, so 540 is half the row and the
        // width check means something.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 10000);
        assertTrue(rows.findViewById(R.id.tvNameValue).getWidth() > 540 && rows.findViewById(R.id.tvEmailValue).getWidth() > 540);
        agree(o);
    }
}
