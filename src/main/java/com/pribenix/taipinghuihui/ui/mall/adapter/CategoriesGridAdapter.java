/*
 * Lays out one section per category: a title and a nested three-column grid. The grid's tiles come
 * from a CategoriesDetailAdapter fed with that category's children.
 */
package com.pribenix.taipinghuihui.ui.mall.adapter;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.mall.bean.CategoriesBean;

public class CategoriesGridAdapter extends BaseQuickAdapter<CategoriesBean, BaseViewHolder> {

    public String categoryName;
    public String categorySid;

    public CategoriesGridAdapter(String categoryName, String categorySid) {
        super(R.layout.item_cricle_categories_grid);
        this.categoryName = categoryName;
        this.categorySid = categorySid;
    }

    @Override
    public void convert(BaseViewHolder helper, CategoriesBean item) {
        helper.setText(R.id.categories_name_tv, item.getName());
        // A new nested adapter and layout manager are made on every bind, so a recycled section
        // never keeps the previous category's children. Every section gets this adapter's
        // categoryName and categorySid, not values from the bound item.
        CategoriesDetailAdapter adapter = new CategoriesDetailAdapter(categoryName, categorySid);
        RecyclerView recyclerView = helper.getView(R.id.store_recyclerview);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerView.setAdapter(adapter);
        // setNewData hands the bound item's children to the nested adapter as its list.
        adapter.setNewData(item.getChildren());
    }
}
