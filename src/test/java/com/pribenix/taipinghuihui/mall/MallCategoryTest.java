/*
 * Two Robolectric tests run against one backend started for the whole class. The first signs in,
 * switches the main screen to the category tab, taps a menu row and then a content cell, and
 * builds CategoryDetailActivity from the intent the main activity recorded. The second builds that
 * activity straight from extras, then drives its price popup and its presenter to change the
 * listed goods. The lists fill asynchronously from the backend, so each check waits with await
 * before it asserts.
 */
package com.pribenix.taipinghuihui.mall;

import static com.pribenix.taipinghuihui.AppLauncher.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pribenix.taipinghuihui.AppLauncher;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.MainActivity;
import com.pribenix.taipinghuihui.ui.mall.CategoryDetailActivity;
import com.pribenix.taipinghuihui.ui.mallpage.CategoryFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackendServer;

/**
 * The category tab leading from a category to its goods; a category's
 * goods, with its sibling categories as tabs and the price filter.
 */
@RunWith(RobolectricTestRunner.class)
public class MallCategoryTest {

    /**
     * Runs once before both tests, so the server is up before any request the tests or the screens
     * make.
     */
    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    @Test
    public void categoryTabLeadsToGoods() throws Exception {
        AppLauncher.signIn("13900000002", "pass5678"); // a customer: the categories are the second tab
        MainActivity main = (MainActivity) AppLauncher.start();
        main.findViewById(R.id.tab_2_normal).performClick();
        // The loop reassigns tab, so it is copied into categories below; the await lambdas may
        // only capture effectively final locals. If no CategoryFragment is found, both stay null.
        CategoryFragment tab = null;
        for (Fragment f : main.fragments) if (f instanceof CategoryFragment) tab = (CategoryFragment) f;
        CategoryFragment categories = tab;

        // "Food" in the menu lists its sub-categories, each with the categories under it as cells
        await(() -> categories.mMenuRv.getLayoutManager().findViewByPosition(1) != null);
        // Position 1 is the "Food" row; the click goes to its rl_item child.
        categories.mMenuRv.getLayoutManager().findViewByPosition(1).findViewById(R.id.rl_item).performClick();
        // The condition also checks the first row's name, so the wait lasts until the content list
        // shows Food's sub-categories, not just any row.
        await(() -> categories.mContentRv.getLayoutManager() != null && categories.mContentRv.getLayoutManager().findViewByPosition(0) != null
                && "Drinks and snacks".contentEquals(((TextView) categories.mContentRv.getLayoutManager().findViewByPosition(0).findViewById(R.id.categories_name_tv)).getText()));
        RecyclerView cells = categories.mContentRv.getLayoutManager().findViewByPosition(0).findViewById(R.id.store_recyclerview);
        await(() -> cells.getLayoutManager().findViewByPosition(0) != null);
        cells.getLayoutManager().findViewByPosition(0).performClick(); // "Tea"

        // Under Robolectric the click only records the start intent, so the test builds the
        // activity from it.
        CategoryDetailActivity a = Robolectric.buildActivity(CategoryDetailActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        await(() -> a.adapter.getData().size() == 1);
        assertEquals("Green tea 250 g", a.adapter.getData().get(0).title);
    }

    @Test
    public void categoryGoodsFollowTabsAndPriceFilter() throws Exception {
        // as CategoriesDetailAdapter opens it: Food's sub-category "Snacks"
        Intent intent = new Intent().putExtra("name", "Food").putExtra("parentSid", "C1").putExtra("currentSid", "C12");
        // parentSid C1 is Food and currentSid C12 is its "Snacks" sub-category.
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
        // After confirming, the presenter keeps the entered minimum "30" in sortBy.
        assertEquals("30", a.categoryDetailPresenter.sortBy);

        // the sibling category "Tea" (68.00) passes the same filter
        a.currentSid = "C11";
        // Changing currentSid alone does not reload; refreshGoods fetches that category while the
        // presenter still holds the 30 minimum, which the 68.00 tea passes.
        a.categoryDetailPresenter.refreshGoods(a.currentSid, false);
        await(() -> a.adapter.getData().size() == 1);
        assertEquals("Green tea 250 g", a.adapter.getData().get(0).title);
        assertTrue(a.mMagicIndicator.getNavigator() != null);
    }
}
