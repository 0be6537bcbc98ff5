/*
 * Lays out a category's content as a multi-type list: a logo banner (type 2), group sections (type
 * 3 and any unregistered type) and an empty placeholder (type 4). Binding a logo stores its bean
 * in selectedCategory. Each later group section gives that bean to a new three-column
 * MallCategoriesDetailAdapter as the parent used for navigation. Sections bound before any logo
 * therefore pass a null parent, and their icons then only track clicks.
 */
package com.pribenix.taipinghuihui.ui.mall.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseMultiItemQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.adapter.helper.RecyclerViewHelper;
import com.pribenix.taipinghuihui.ui.mall.bean.CategoriesBean;
import com.pribenix.taipinghuihui.util.image.GlideHelper;

import java.util.ArrayList;

public class MallCategoriesContentAdapter extends BaseMultiItemQuickAdapter<CategoriesBean> {

    public CategoriesBean selectedCategory;
    /**
     * Passed unchanged to every detail adapter and from there to MallColumnActivity.
     */
    public int columnType = 0;

    public MallCategoriesContentAdapter(Context context, int columnType) {
        super(context);
        this.columnType = columnType;
    }

    @Override
    public void registerItemTypes() {
        addItemType(2, R.layout.item_mallcategories_logo);
        addItemType(3, R.layout.item_mallcategories_fl_content);
        addItemType(4, R.layout.item_mallcategories_placeholder);
    }

    @Override
    public void convert(BaseViewHolder helper, CategoriesBean item) {
        // Any type other than 2 or 4 falls through to the section binding.
        switch (item.getItemType()) {
            case 2:
                bindLogo(helper, item);
                break;
            case 4:
                bindPlaceholder();
                break;
            default:
                bindChildren(helper, item);
                break;
        }
    }

    public final void bindLogo(BaseViewHolder helper, CategoriesBean item) {
        // The banner's bean is kept so that sections bound after it can use it as their parent
        // category.
        this.selectedCategory = item;
        GlideHelper.loadWithNullPlaceholder(mContext, item.logoPath, helper.getView(R.id.iv_ad));
    }

    public final void bindPlaceholder() {
        //占位符
    }

    public final void bindChildren(BaseViewHolder helper, CategoriesBean item) {
        helper.setText(R.id.tv_group_title, item.name);
        RecyclerView recyclerView = helper.getView(R.id.rv_content);
        // A new inner adapter and grid are created on every bind, so a recycled section never
        // shows the children of another section.
        MallCategoriesDetailAdapter adapter = new MallCategoriesDetailAdapter(mContext, this.columnType);
        adapter.parentCategory = selectedCategory;
        RecyclerViewHelper.initGridRecyclerView(mContext, recyclerView, adapter, 3);

        // A null child list becomes an empty list, so the grid is cleared instead of failing.
        if (item.children == null) {
            item.children = new ArrayList<>();
        }
        adapter.updateItems(item.children);

        // Only the row at position size − 2 hides its v_notice view. For example, with 5 items
        // only position 3 hides it.
        boolean isLast = helper.getAdapterPosition() == getData().size() - 2;
        helper.getView(R.id.v_notice).setVisibility(isLast ? View.GONE : View.VISIBLE);
    }
}
