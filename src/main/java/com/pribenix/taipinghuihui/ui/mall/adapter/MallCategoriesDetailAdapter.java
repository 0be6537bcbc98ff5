/*
 * Shows a category's child entries as icon and name cells in the grid built by
 * MallCategoriesContentAdapter. A tap opens MallColumnActivity with the parent category's name as
 * the title, the child's sid, type 2 and the columnType set by the creator.
 */
package com.pribenix.taipinghuihui.ui.mall.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.ui.mall.MallColumnActivity;
import com.pribenix.taipinghuihui.ui.mall.bean.CategoriesBean;
import com.pribenix.taipinghuihui.util.image.GlideHelper;

public class MallCategoriesDetailAdapter extends BaseQuickAdapter<CategoriesBean> {

    /**
     * Assigned by MallCategoriesContentAdapter after construction; while it is null, taps open
     * nothing.
     */
    public CategoriesBean parentCategory;
    public int columnType = 0;

    public MallCategoriesDetailAdapter(Context context, int columnType) {
        super(context);
        this.columnType = columnType;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_mallcategories_fl_icon;
    }

    @Override
    public void convert(BaseViewHolder helper, CategoriesBean item) {
        GlideHelper.loadWithNullPlaceholder(mContext, item.logoPath, helper.getView(R.id.iv_icon));
        helper.setText(R.id.tv_name, item.name);

        helper.getView(R.id.parent_layout).setOnClickListener(v -> {
            if (item != null) {
                if (this.parentCategory != null) {
                    // The parent's name and the child's sid come from two different beans, so both
                    // must be set for the call.
                    MallColumnActivity.startWithType(mContext, parentCategory.name, item.sid, 2,null,this.columnType);
                }
            }
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
