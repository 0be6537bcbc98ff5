package com.pribenix.taipinghuihui.mall;

import static com.pribenix.taipinghuihui.AppLauncher.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.mall.CategoryDetailActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackendServer;

/** Mall jobs 27/28: a category's goods, with its sibling categories as tabs and the price filter. */
@RunWith(RobolectricTestRunner.class)
public class MallCategoryTest {

    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    @Test
    public void categoryGoodsFollowTabsAndPriceFilter() throws Exception {
        // as CategoriesDetailAdapter opens it: Food's sub-category "Snacks"
        Intent intent = new Intent().putExtra("name", "Food").putExtra("parentSid", "C1").putExtra("currentSid", "C12");
        CategoryDetailActivity a = Robolectric.buildActivity(CategoryDetailActivity.class, intent).setup().get();
        await(() -> a.adapter.getData().size() == 1);
        assertEquals("Almond cookies", a.adapter.getData().get(0).title);

        // price filter from 30: the 25.00 cookies drop out
        a.tvFilter.performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = popup.getContentView();
        ((EditText) content.findViewById(R.id.et_pop_min)).setText("30");
        content.findViewById(R.id.tv_confirm_filter).performClick();
        await(() -> a.adapter.getData().isEmpty());
        assertEquals("30", a.presenter2.sortBy);

        // the sibling category "Tea" (68.00) passes the same filter
        a.currentSid = "C11";
        a.presenter2.refreshGoods(a.currentSid, false);
        await(() -> a.adapter.getData().size() == 1);
        assertEquals("Green tea 250 g", a.adapter.getData().get(0).title);
        assertTrue(a.mMagicIndicator.getNavigator() != null);
    }
}
