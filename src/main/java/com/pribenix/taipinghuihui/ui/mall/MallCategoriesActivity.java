/*
 * Lists categories and shows a MallCategoriesFragment for the selected one, which
 * CategoryMenuAdapter places in R.id.main_content. CategoriesPresenter loads the list and calls
 * back onSuccess, which fills the list adapter and builds one fragment per category. A tap on a
 * category whose type is DIRECT or TRACKER_BID opens MallColumnActivity instead of switching
 * fragments.
 */
package com.pribenix.taipinghuihui.ui.mall;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.helper.RecyclerViewHelper;
import com.pribenix.taipinghuihui.ui.mall.adapter.CategoryMenuAdapter;
import com.pribenix.taipinghuihui.ui.mall.adapter.MallCategoriesAdapter;
import com.pribenix.taipinghuihui.ui.mall.base.BaseWithEmptyActivity;
import com.pribenix.taipinghuihui.ui.mall.bean.CategoriesBean;
import com.pribenix.taipinghuihui.ui.mall.presenter.CategoriesPresenter;

import app.ui.callback.rx.ResultCallback;

import java.util.ArrayList;
import java.util.List;

public class MallCategoriesActivity extends BaseWithEmptyActivity implements ResultCallback<List<CategoriesBean>> {
    @BindView(R.id.rv)
    public RecyclerView rv;

    public CategoriesPresenter presenter;
    public MallCategoriesAdapter categoriesAdapter;
    public CategoryMenuAdapter menuAdapter;
    public List<Fragment> fragments;
    /**
     * Read from the launch intent, with 0 when absent, and passed to every category fragment.
     */
    public int type = 0;


    @Override
    public int getLayoutId() {
        return R.layout.activity_mall_categories;
    }

    @Override
    public void initViews() {
        presenter = new CategoriesPresenter(this);
        setTitle("分类");
        initRecyclerView();
        // type is read here, and it must be set before onSuccess builds the fragments.
        type = getIntent().getIntExtra("type", 0);
    }

    public final void initRecyclerView() {
        categoriesAdapter = new MallCategoriesAdapter(this);
        RecyclerViewHelper.initRecyclerView(this, rv, categoriesAdapter);

    }

    @Override
    public void loadData(boolean first) {
        presenter.loadCategories(first);
    }

    public final void setupCategories(final List<CategoriesBean> categoriesList) {
        // Each successful load builds a new fragment list and menu adapter, replacing the previous
        // ones.
        fragments = new ArrayList<>();
        for (CategoriesBean categoriesBean : categoriesList) {
            Fragment fragment = new MallCategoriesFragment();
            Bundle bundle = new Bundle();
            // Each fragment gets its whole category and the launch type as arguments.
            bundle.putSerializable("category", categoriesBean);
            bundle.putInt("type", type);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        menuAdapter = new CategoryMenuAdapter(this, fragments, R.id.main_content);
        // The listener reads both adapters through static accessors at tap time, so it uses
        // whichever menu adapter the latest load built.
        categoriesAdapter.setOnMenuChangeListener(position -> {
            CategoriesBean data = categoriesList.get(position);
            String targetUrl = data.getCategoryType();
            // A null type counts as a normal category. The null check comes first because
            // isDirectCategory calls equals on the string.
            if (targetUrl == null || !isDirectCategory(MallCategoriesActivity.this, targetUrl)) {
                getMenuAdapter(MallCategoriesActivity.this).select(position);
                getCategoriesAdapter(MallCategoriesActivity.this).selectItem(position);
            } else {
                MallColumnActivity.start(MallCategoriesActivity.this, data.name, data.sid, 2, targetUrl);
            }
        });
        // Example: types [DIRECT, null, OTHER] give index 1, so the list and the content both
        // start on the second category.
        int index = getInitialMenuPosition(categoriesList);
        categoriesAdapter.selectItem(index);
        menuAdapter.select(index);
    }

    /**
     * The menu starts on the first category that is not a direct type, or on 0 when every one
     * is.
     */
    public final int getInitialMenuPosition(List<CategoriesBean> categoriesList) {
        if (categoriesList != null) {
            for (int i = 0; i < categoriesList.size(); i++) {
                String targetUrl = categoriesList.get(i).getCategoryType();
                if (targetUrl == null || !isDirectType(targetUrl)) {
                    return i;
                }
            }
        }
        return 0;
    }

    public final boolean isDirectType(String targetUrl) {
        // An exact, case-sensitive match against the two type strings; a null argument throws.
        return targetUrl.equals("DIRECT") || targetUrl.equals("TRACKER_BID");
    }

    @Override
    public void onSuccess(List<CategoriesBean> data) {
        // The list gets its data before setupCategories adds the click listener and the first
        // selection.
        categoriesAdapter.setData(data);
        setupCategories(data);
    }

    public static boolean isDirectCategory(MallCategoriesActivity activity, String targetUrl) {
        return activity.isDirectType(targetUrl);
    }

    public static CategoryMenuAdapter getMenuAdapter(MallCategoriesActivity activity) {
        return activity.menuAdapter;
    }

    public static MallCategoriesAdapter getCategoriesAdapter(MallCategoriesActivity activity) {
        return activity.categoriesAdapter;
    }
}
