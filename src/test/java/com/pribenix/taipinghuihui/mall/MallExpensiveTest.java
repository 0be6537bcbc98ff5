/*
 * Tests ExpensiveActivity's claims against a local backend that is started once for the class. Its
 * first fragment, ApplayExpFragment, lists claimable ordered goods lines, and its second,
 * ExpHistoryFragment, lists claims already made. The main test places two orders and taps apply on
 * the older line. In AplyExpActivity it checks that a link and then a screenshot are required,
 * hands the activity a picker result built on a temp file, and submits. It follows the result into
 * AplyExpIngActivity and reloads the claimable list to find one line left. The other tests check
 * the unchosen tab's colour, leaving while page 2 loads with Rx errors captured, and opening the
 * records tab.
 */
package com.pribenix.taipinghuihui.mall;

import static com.pribenix.taipinghuihui.AppLauncher.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.pribenix.taipinghuihui.AppLauncher;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.mall.ApplayExpFragment;
import com.pribenix.taipinghuihui.ui.mall.AplyExpActivity;
import com.pribenix.taipinghuihui.ui.mall.AplyExpIngActivity;
import com.pribenix.taipinghuihui.ui.mall.ExpHistoryFragment;
import com.pribenix.taipinghuihui.ui.mall.ExpensiveActivity;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import server.BackendServer;

/** "bought it cheaper elsewhere": claim an ordered goods line with a link and a screenshot. */
@RunWith(RobolectricTestRunner.class)
public class MallExpensiveTest {

    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    @Test
    public void orderedGoodsAreClaimedWithLinkAndScreenshot() throws Exception {
        MallTestSupport.login("13900000002", "pass5678");
        // Two orders, so the claimable list starts with two lines; the G2001 order is placed last.
        MallTestSupport.placeOrder("G1001", "K1001-2", 2);
        MallTestSupport.placeOrder("G2001", "K2001-1", 1);

        ExpensiveActivity e = Robolectric.buildActivity(ExpensiveActivity.class).setup().visible().get();
        ApplayExpFragment f = (ApplayExpFragment) e.fragments.get(0);
        // Polls until the adapter exists and holds both lines, since the first page loads
        // asynchronously.
        await(() -> f.adapter != null && f.adapter.getData().size() == 2);
        assertEquals("Cast iron pan", f.adapter.getData().get(0).getTitle()); // newest order first
        // Measures and lays out the list at a fixed 1080x1920, so findViewHolderForAdapterPosition
        // finds a bound holder at position 1.
        f.mRecyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        f.mRecyclerView.layout(0, 0, 1080, 1920);
        // Position 1 is the older G1001 line, whose spec reads Bag in the claim screen.
        f.mRecyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_apply).performClick();
        // The intent started by the apply tap carries the chosen line into the claim screen.
        Intent next = shadowOf(e).getNextStartedActivity();

        AplyExpActivity a = Robolectric.buildActivity(AplyExpActivity.class, next).setup().get();
        assertEquals("规格：Bag", a.tvGuiGe.getText().toString());
        // The link is checked before the screenshot, so each toast appears only while the earlier
        // field is filled.
        a.tvSubmit.performClick(); // no link yet
        assertEquals("请填写链接", ShadowToast.getTextOfLatestToast());
        a.etUrl.setText("https://shop.example/tea");
        a.tvSubmit.performClick(); // no screenshot yet
        assertEquals("请上传截图", ShadowToast.getTextOfLatestToast());

        File shot = File.createTempFile("shot", ".png");
        // Three bytes are enough for a file that exists; the content is never read by the
        // assertions.
        Files.write(shot.toPath(), new byte[]{1, 2, 3});
        TImage image = new TImage(shot.getPath());
        // The original path and the compress path point at the same file, so whichever one the
        // activity reads exists.
        image.setCompressPath(shot.getPath());
        ArrayList<TImage> images = new ArrayList<>();
        images.add(image);
        // Calls the picker callback directly with a one-image result instead of opening a picker.
        a.takeSuccess(TResult.of(images)); // the picker's answer
        a.tvSubmit.performClick();
        // Waits until submitting starts the next screen, then peeks at that intent without
        // removing it from the queue.
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent ing = shadowOf(a).peekNextStartedActivity();
        AplyExpIngActivity s = Robolectric.buildActivity(AplyExpIngActivity.class, ing).setup().get();
        assertEquals("申请中", s.tvState.getText().toString());
        assertEquals("https://shop.example/tea", s.tvUrl.getText().toString());

        // the claimed line leaves the claimable list
        f.presenter.loadFirstPage(true);
        // After the reload, only the unclaimed pan line is left.
        await(() -> f.adapter.getData().size() == 1);
        assertEquals("Cast iron pan", f.adapter.getData().get(0).getTitle());
    }

    /** The tab not chosen, 申请记录, reads in black on the white strip. */
    @Test
    public void unchosenTabTitleIsLegible() throws Exception {
        MallTestSupport.login("13900000002", "pass5678");
        ExpensiveActivity e = Robolectric.buildActivity(ExpensiveActivity.class).setup().visible().get();
        // Index 1 is the second title in the navigator, read as a TextView.
        TextView records = (TextView) ((CommonNavigator) e.magicIndicator.getNavigator()).getPagerTitleView(1);
        assertEquals("申请记录", records.getText().toString());
        // Compares against exact opaque black, not merely a dark colour.
        assertEquals(Color.BLACK, records.getCurrentTextColor());
    }

    /** Leaving 买贵补差 while the next page of claimable goods loads; the page arriving after it crashes nothing. */
    @Test
    public void leavingWhileTheNextPageLoads() throws Exception {
        MallTestSupport.login("13900000002", "pass5678");
        // The controller is kept so the test can drive the activity's lifecycle by hand.
        ActivityController<ExpensiveActivity> screen = Robolectric.buildActivity(ExpensiveActivity.class).setup().visible();
        ApplayExpFragment f = (ApplayExpFragment) screen.get().fragments.get(0);
        // Either flag shows that the first page has answered, whether with data or with an empty
        // list.
        await(() -> f.dataLoaded || f.emptyView != null); // the first page answered
        List<Throwable> crashes = new ArrayList<>();
        // Collects errors RxJava would otherwise rethrow on its thread, which would end the app.
        RxJavaPlugins.setErrorHandler(crashes::add); // what would end the app
        try {
            f.presenter.loadNextPage(); // as the list's load-more asks for page 2
            // Calls pause, stop and destroy in lifecycle order, while the page-2 request is still
            // in flight.
            screen.pause().stop().destroy(); // the user leaves before it arrives
            // Gives the page-2 answer time to arrive after the screen is gone.
            AppLauncher.settle(1500);
        } finally {
            // Reset in finally so that later tests get RxJava's default handler even if this one
            // throws.
            RxJavaPlugins.setErrorHandler(null);
        }
        // Comparing the list's text with "[]" makes a failure print every captured error.
        assertEquals("[]", crashes.toString());
    }

    /** The 申请记录 tab opens and answers its first page of claims. */
    @Test
    public void claimRecordsTabOpens() throws Exception {
        MallTestSupport.login("13900000002", "pass5678");
        ExpensiveActivity e = Robolectric.buildActivity(ExpensiveActivity.class).setup().visible().get();
        ((View) ((CommonNavigator) e.magicIndicator.getNavigator()).getPagerTitleView(1)).performClick(); // the 申请记录 tab
        ExpHistoryFragment h = (ExpHistoryFragment) e.fragments.get(1);
        await(() -> h.dataLoaded || h.emptyView != null); // the first page answered
        // The fragment's pull-to-refresh frame must be the view with id pfl_categories_refresh.
        assertEquals(R.id.pfl_categories_refresh, h.mPtrClassicFrameLayout.getId()); // the frame the pull-to-refresh is set on
    }
}
