/*
 * Binds the child categories of one parent as tiles, each with a name and an image. Tapping a tile
 * opens CategoryDetailActivity for that child. The name and parentSid given at construction are
 * shared by every tile and are sent along with the child's own sid.
 */
package com.pribenix.taipinghuihui.ui.mall.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.mall.CategoryDetailActivity;
import com.pribenix.taipinghuihui.ui.mall.bean.CategoriesBean;
import com.pribenix.taipinghuihui.util.image.GlideHelper;

public class CategoriesDetailAdapter extends BaseQuickAdapter<CategoriesBean, BaseViewHolder> {

    /**
     * The parent category's name and sid, passed unchanged with every launch.
     */
    public String name;
    public String parentSid;

    public CategoriesDetailAdapter(String name, String parentSid) {
        super(R.layout.item_cricle_categories_detail);
        this.name = name;
        this.parentSid = parentSid;
    }

    @Override
    public void convert(BaseViewHolder helper, final CategoriesBean item) {
        helper.setText(R.id.title_tv, item.getName());
        GlideHelper.loadWithNullPlaceholder(mContext, item.getImgPath(), helper.getView(R.id.path_iv));
        helper.itemView.setOnClickListener(v -> {
            // With a null or empty parentSid a tap opens nothing and is only tracked.
            if (!TextUtils.isEmpty(parentSid)) {
                CategoryDetailActivity.launch(mContext, name, parentSid, item.getSid());
            }
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
