/*
 * Robolectric tests that sign in against a local backend, open the task centre and wait for its
 * seven-item list, then press row buttons and check the toasts, task states and balance that come
 * back. The `row` helper lays out the list so its view holders exist, and `points` reads the
 * balance from the header holder through it. Each test depends on the seeded backend state plus
 * what its own earlier steps change, such as the daily login and the points received.
 */
package com.pribenix.taipinghuihui.home;

import static com.pribenix.taipinghuihui.AppLauncher.await;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pribenix.taipinghuihui.AppLauncher;
import com.pribenix.taipinghuihui.bean.homenew.TaskBean;
import com.pribenix.taipinghuihui.ui.newhome.MyPointsActivity;
import com.pribenix.taipinghuihui.ui.newhome.TaskListActivity;
import com.pribenix.taipinghuihui.ui.newhome.adapter.TaskListAdapter;
import com.pribenix.taipinghuihui.util.HttpUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/** The task centre (receive a task's points, exchange points for prizes) and the points page. */
@RunWith(RobolectricTestRunner.class)
public class HomeTasksTest {

    /**
     * JUnit runs this once for the class, before any test; every test signs in against this
     * backend.
     */
    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    @SuppressWarnings("unchecked")
    private static <T> T row(TaskListActivity a, int position) {
        // Without a measure and layout the RecyclerView has no children, so
        // `findViewHolderForAdapterPosition` would return null; 4000 pixels is tall enough to bind
        // all seven rows.
        a.binding.rlTaskList.measure(0, 0);
        a.binding.rlTaskList.layout(0, 0, 1080, 4000);
        // The cast is unchecked, so the caller must name the holder type that the adapter uses at
        // that position.
        return (T) a.binding.rlTaskList.findViewHolderForAdapterPosition(position);
    }

    private static String points(TaskListActivity a) {
        // Position 0 is the header, which shows the current balance.
        return ((TaskListAdapter.ViewHolderHeader) row(a, 0)).tvPointsNum.getText().toString();
    }

    /** Scrolling the task centre while its pull-to-refresh reloads crashes nothing. */
    @Test
    public void taskCentreScrolledWhileRefreshing() throws Exception {
        AppLauncher.signIn("13800000001", "pass1234");
        TaskListActivity a = Robolectric.buildActivity(TaskListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TaskListActivity.class)).setup().get();
        // The list is filled asynchronously from the backend; seven items means the first load is
        // complete.
        await(() -> a.items.size() == 7);
        RecyclerView list = a.binding.rlTaskList;
        // A fixed 300-pixel height leaves most rows off screen, so the scroll below really moves
        // the list while it is reloading.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 300);
        // Starts the reload, and the scroll follows at once, before the reload has answered.
        a.binding.refreshView.autoRefresh(true);
        list.scrollBy(0, 3000);
        // After the reload the list again holds seven items, and the adapter count must agree with
        // it.
        await(() -> a.items.size() == 7);
        assertEquals(7, a.taskAdapter.getItemCount());
    }

    @Test
    public void receiveTaskPointsAndExchangeThem() throws Exception {
        AppLauncher.signIn("13800000001", "pass1234");
        // Blocking on the daily-login call records today's login on the backend first, so the
        // login task loads as points unreceived.
        HttpUtil.getInstance().createMallApi().postDailyLogin().blockingFirst(); // as MainActivity does at start
        // as the home tab's task card opens it
        TaskListActivity a = Robolectric.buildActivity(TaskListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TaskListActivity.class)).setup().get();
        await(() -> a.items.size() == 7);
        // Position 2 is the login task, and position 3 is a task not yet done.
        TaskBean login = (TaskBean) a.items.get(2);
        assertEquals("CAMPAIGN_POINTS_UNRECEIVED", login.getState());
        assertEquals("CAMPAIGN_TASK_UNDONE", ((TaskBean) a.items.get(3)).getState());

        // 35 seeded points + 5 for today's login
        ((TaskListAdapter.ViewHolderTask) row(a, 2)).tvGetReward.performClick();
        // Receiving reloads the list; the wait ends only when the reloaded list shows the task as
        // received.
        await(() -> a.items.size() == 7 && "CAMPAIGN_POINTS_RECEIVED".equals(((TaskBean) a.items.get(2)).getState()));
        assertEquals("领取成功,积分+5", ShadowToast.getTextOfLatestToast());
        // The seeded 35 plus the 5 just received gives 40.
        assertEquals("40", points(a));

        // 100 points are more than the balance: the server's refusal shows
        ((TaskListAdapter.ViewHolderExchange) row(a, 6)).tvToExchange.performClick();
        // The refusal arrives asynchronously, so the test waits for the toast text before
        // asserting it.
        await(() -> "not enough points".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("not enough points", ShadowToast.getTextOfLatestToast());

        ((TaskListAdapter.ViewHolderExchange) row(a, 5)).tvToExchange.performClick();
        // The prize at position 5 costs 20, so 40 − 20 = 20; the wait also covers the dialog the
        // exchange shows and the list reload.
        await(() -> ShadowDialog.getLatestDialog() != null && a.items.size() == 7
                && "20".equals(points(a)));
        assertEquals("20", points(a));

        // the points page (the home tab's exchange link): balance and the prize taken
        MyPointsActivity p = Robolectric.buildActivity(MyPointsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyPointsActivity.class)).setup().get();
        // Both lists on the points page load from the backend: one exchange and four point
        // records.
        await(() -> p.exchangeList.size() == 1 && p.taskList.size() == 4);
        assertEquals("20", p.binding.tvMyPoints.getText().toString());
        assertEquals("5元内购券", p.exchangeList.get(0).getPrizeName());
        // The first point record is the 20-point exchange, stored as a negative amount.
        assertEquals(-20, (int) p.taskList.get(0).getPoints());
    }
}
