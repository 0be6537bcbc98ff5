/*
 * Shows one mall category and its subcategories as a single list. initViews reads the category and
 * a content type from the fragment arguments, builds the adapter with that type, and then fills it
 * once with a fixed sequence of items. initData does nothing, so this fragment makes no request of
 * its own.
 */
package com.pribenix.taipinghuihui.ui.mall;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.helper.RecyclerViewHelper;
import com.pribenix.taipinghuihui.ui.base.BaseFragment;
import com.pribenix.taipinghuihui.ui.mall.adapter.MallCategoriesContentAdapter;
import com.pribenix.taipinghuihui.ui.mall.bean.CategoriesBean;

import java.util.ArrayList;
import java.util.List;

public class MallCategoriesFragment extends BaseFragment {
    public CategoriesBean category;
    public MallCategoriesContentAdapter contentAdapter;
    public int contentType = 0;

    @BindView(R.id.recycler_view_3)
    public RecyclerView recyclerView;

    @Override
    public void initData() {
    }

    public final void setupCategories() {
        // The list holds the category as a type 2 header, then each child that has children of its
        // own as type 3, then one closing type 4 item. Example: three children, one of them
        // without children, give four items.
        List<CategoriesBean> categoriesList = new ArrayList<>();
        category.setItemType(2);
        categoriesList.add(category);

        if (category != null && category.children != null) {
            for (CategoriesBean c : category.children) {
                c.setItemType(3);
                // Children with no children of their own are still set to type 3, but they are
                // left out of the list.
                if (c.children != null && c.children.size() > 0) {
                    categoriesList.add(c);
                }
            }
        }
        categoriesList.add(new CategoriesBean(4));
        contentAdapter.updateItems(categoriesList);
    }

    public final void readArguments() {
        Bundle bundle = getArguments();
        category = (CategoriesBean) bundle.getSerializable("category");
        contentType = bundle.getInt("type");
    }

    public final void setupRecyclerView() {
        contentAdapter = new MallCategoriesContentAdapter(context, contentType);
        RecyclerViewHelper.initContentList(getContext(), recyclerView, contentAdapter);
    }

    @Override
    public void initViews(View rootView) {
        // The arguments must be read first, because contentType goes into the adapter and
        // setupCategories needs both category and contentAdapter.
        readArguments();
        // ~ 装载UI
        setupRecyclerView();

        // ~ 固定内容
        setupCategories();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mall_categories;
    }
}
