package com.pribenix.taipinghuihui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import app.util.ScreenMetrics;
import com.google.gson.JsonObject;
import com.pribenix.taipinghuihui.bean.login_bean.malllogin.NewMallLoginBean;
import com.pribenix.taipinghuihui.ui.MainActivity;
import com.pribenix.taipinghuihui.ui.mall.AddressManagerOneActivity;
import com.pribenix.taipinghuihui.ui.mall.DiscountActivity;
import com.pribenix.taipinghuihui.ui.mall.MallSearchResultActivity;
import com.pribenix.taipinghuihui.ui.mall.search.SearchActivity;
import com.pribenix.taipinghuihui.ui.minenew.lock.CreateGestureActivity;
import com.pribenix.taipinghuihui.ui.minenew.lock.GestureLoginActivity;
import com.pribenix.taipinghuihui.ui.minenew.wallet.OpenWalletActivity;
import com.pribenix.taipinghuihui.util.GestureManager;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.Util;
import com.pribenix.taipinghuihui.widget.swipe.EasySwipeMenuLayout;
import java.time.Duration;
import java.util.TreeSet;
import java.util.function.BooleanSupplier;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import server.BackendServer;

/** The app's own views inside the screens that use them: what the screen sets is laid out, drawn on and answered. */
@RunWith(RobolectricTestRunner.class)
public class ViewsInScreensTest {
    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++, Thread.sleep(25)) ShadowLooper.idleMainLooper();
        ShadowLooper.idleMainLooper();
    }

    static void login() {
        NewMallLoginBean bean = HttpUtil.getInstance().getServiceApi()
                .loginWithMobile(HttpUtil.jsonRequestBody("{\"username\":\"13800000001\",\"password\":\"pass1234\"}")).blockingFirst();
        Util.saveLoginData(bean);
    }

    /** A finger drawn through the given points of view v (view coordinates), as the touch system delivers it. */
    static void drag(View v, float[][] points) {
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < points.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == points.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent e = MotionEvent.obtain(t, t + i * 16L, action, points[i][0], points[i][1], 0);
            v.dispatchTouchEvent(e);
            e.recycle();
        }
        ShadowLooper.idleMainLooper();
    }

    /** Draws cells (0..8, row by row) on a gesture pad, finger up on the last one. */
    static void drawPattern(View pad, int... cells) {
        float third = pad.getWidth() / 3f;
        float[][] points = new float[cells.length + 1][];
        for (int i = 0; i < cells.length; i++) points[i] = new float[]{third * (cells[i] % 3) + third / 2, third * (cells[i] / 3) + third / 2};
        points[cells.length] = points[cells.length - 1];
        drag(pad, points);
    }

    @Test
    public void gesturePadSetsThePatternAndUnlocksWithIt() throws Exception {
        login(); // the gesture is kept for the logged-in user
        CreateGestureActivity create = Robolectric.buildActivity(CreateGestureActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(create.lockPatternView.getWidth() > 0);
        drawPattern(create.lockPatternView, 0, 3); // too short
        assertEquals(create.getString(R.string.create_gesture_less_error), create.messageTv.getText().toString());
        drawPattern(create.lockPatternView, 0, 6, 7, 8); // 0 to 6 passes 3 on the way
        assertEquals(create.getString(R.string.create_gesture_correct), create.messageTv.getText().toString());
        assertEquals(5, create.lockPatternView.getPattern().size());
        drawPattern(create.lockPatternView, 0, 3, 6, 7, 8); // the same gesture again
        assertTrue(create.isFinishing());
        assertTrue(GestureManager.getInstance().isGestureEnabled());
        assertEquals("03678", GestureManager.getInstance().getGestureUser().getGesturePass());

        GestureLoginActivity login = Robolectric.buildActivity(GestureLoginActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        drawPattern(login.lockPatternView, 2, 5, 8, 7);
        assertEquals("密码错误，还能尝试4次", login.messageTv.getText().toString());
        assertEquals(1, login.errorCount);
        drawPattern(login.lockPatternView, 0, 3, 6, 7, 8);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void searchHistoryTagsFlowInAtMostTwoRows() throws Exception {
        ActivityController<SearchActivity> c = Robolectric.buildActivity(SearchActivity.class).setup();
        SearchActivity s = c.get();
        for (int i = 1; i <= 12; i++) {
            s.searchEdit.setText("keyword number " + i + " with a name long enough to take room");
            s.searchButton.performClick();
        }
        c.pause().resume(); // back from the results
        ShadowLooper.idleMainLooper();
        assertEquals(12, s.historyFlowLayout.getChildCount());
        assertTrue(((TextView) s.historyFlowLayout.getChildAt(0)).getText().toString().startsWith("keyword number 12 ")); // newest first
        TreeSet<Integer> rows = new TreeSet<>();
        int shown = 0;
        for (int i = 0; i < 12; i++) {
            View tag = s.historyFlowLayout.getChildAt(i);
            if (tag.getVisibility() != View.VISIBLE) continue;
            shown++;
            rows.add(tag.getTop());
            assertTrue(tag.getRight() <= s.historyFlowLayout.getWidth());
        }
        assertEquals(2, rows.size()); // wrapped onto two rows, the rest held back
        assertTrue(shown > 2 && shown < 12);
        View first = s.historyFlowLayout.getChildAt(0), second = s.historyFlowLayout.getChildAt(1);
        assertEquals(first.getTop(), second.getTop());
        assertTrue(second.getLeft() >= first.getRight());

        shadowOf(s).clearNextStartedActivities();
        s.historyFlowLayout.getChildAt(1).performClick(); // a tag searches its keyword again
        Intent next = shadowOf(s).getNextStartedActivity();
        assertEquals(MallSearchResultActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("searchStr").startsWith("keyword number 11 "));
    }

    @Test
    public void discountGridFillsOnPullToRefresh() throws Exception {
        ActivityController<DiscountActivity> c = Robolectric.buildActivity(DiscountActivity.class,
                new Intent().putExtra("title", "Food").putExtra("sid", "C1"));
        ScreenMetrics.getInstance().updateScreenMetrics(c.get());
        DiscountActivity a = c.setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(a.goods.isEmpty()); // the first load waits for a refresh
        int x = a.recycler.getWidth() / 2;
        drag(a.recycler, new float[][]{{x, 20}, {x, 40}, {x, 120}, {x, 200}, {x, 280}, {x, 280}});
        await(() -> a.goods.size() == 2 && !a.recycler.isRefreshing());
        ShadowLooper.idleMainLooper();
        // the food category's first goods in the grid's first cell, half the screen wide, the next cell beside it
        View first = a.recycler.getLayoutManager().findViewByPosition(1), next = a.recycler.getLayoutManager().findViewByPosition(2);
        assertEquals(a.goods.get(0).getTitle(), ((TextView) first.findViewById(R.id.description)).getText().toString());
        assertTrue(a.goods.get(0).getTitle().equals("Green tea 250 g") || a.goods.get(0).getTitle().equals("Almond cookies"));
        assertEquals(a.recycler.getWidth() / 2, first.getWidth(), 1);
        assertEquals(first.getTop(), next.getTop());
        assertTrue(next.getLeft() >= first.getRight() - 1);
        assertFalse(a.recycler.isRefreshing());
    }

    @Test
    public void addressRowSwipesOpenItsDeleteButton() throws Exception {
        login();
        for (String road : new String[]{"Road 1", "Road 2"}) { // as the address form sends them
            JsonObject body = new JsonObject();
            body.addProperty("name", "Li Lei");
            body.addProperty("phone", "13912345678");
            body.addProperty("areaSid", "110105");
            body.addProperty("areaName", "北京市北京市朝阳区");
            body.addProperty("address", road);
            body.addProperty("addressDefault", false);
            HttpUtil.getInstance().getServiceApi().addAddress(HttpUtil.toJsonBody(body)).blockingFirst();
        }
        AddressManagerOneActivity list = Robolectric.buildActivity(AddressManagerOneActivity.class,
                new Intent().putExtra("sid", "").putExtra("is_from_sure_order", true)).setup().visible().get();
        await(() -> list.addresses.size() == 2);
        ShadowLooper.idleMainLooper();
        EasySwipeMenuLayout row = (EasySwipeMenuLayout) list.recyclerView.getChildAt(0);
        View delete = row.findViewById(R.id.tv_delete);
        assertTrue(delete.getLeft() >= row.getWidth()); // the button waits right of the row
        String kept = list.addresses.get(1).getAddress();
        int y = row.getHeight() / 2;
        drag(row, new float[][]{{300, y}, {280, y}, {200, y}, {120, y}, {120, y}});
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // the row springs fully open
        assertTrue(row.isMenuOpen());
        View content = row.findViewById(R.id.clickArea);
        assertEquals(row.getWidth() + content.getLeft(), delete.getLeft()); // slid left, the button shown after it
        assertTrue(content.getLeft() <= -delete.getWidth());
        delete.performClick();
        await(() -> list.addresses.size() == 1);
        assertEquals(kept, list.addresses.get(0).getAddress());
    }

    @Test
    public void walletFormGroupsDigitsAndChecksThemWithoutSpaces() throws Exception {
        login();
        OpenWalletActivity w = Robolectric.buildActivity(OpenWalletActivity.class, new Intent().putExtra("phone", "")).setup().get();
        ShadowLooper.idleMainLooper();
        w.etName.setText("Zhang Wei");
        w.etPhone.setText("1380013800"); // one digit short
        w.etCardNo.setText("11010519900101123X");
        w.etCode.setText("12");
        assertEquals("1380 0138 00", w.etPhone.getText().toString());
        assertEquals("1101 0519 9001 0112 3X", w.etCardNo.getText().toString());
        w.btnNext.performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        w.etPhone.getText().append("0");
        ShadowLooper.idleMainLooper(); // the button takes taps again
        assertEquals("1380 0138 000", w.etPhone.getText().toString());
        w.btnNext.performClick(); // phone and ID number pass once the spaces are gone; the code is next
        assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast());
    }
}
