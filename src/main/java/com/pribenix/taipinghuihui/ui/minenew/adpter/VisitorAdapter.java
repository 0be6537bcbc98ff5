/*
 * Binds each VisitorBean to one row of the item_visitor_info layout in a BaseQuickAdapter list.
 * The row's name view shows the bean's content, followed by its mobile, its creation time and its
 * avatar.
 */
package com.pribenix.taipinghuihui.ui.minenew.adpter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.minenew.bean.VisitorBean;
import com.pribenix.taipinghuihui.util.image.GlideHelper;

public class VisitorAdapter extends BaseQuickAdapter<VisitorBean, BaseViewHolder> {
    public VisitorAdapter() {
        super(R.layout.item_visitor_info);
    }

    @Override
    public void convert(BaseViewHolder holder, VisitorBean item) {
        holder.setText(R.id.tv_visitor_user_name, item.getContent());
        holder.setText(R.id.tv_visivtor_mobile, item.getMobile());
        holder.setText(R.id.tv_visitor_time, item.getCustomCreatedTime());
        // The avatar goes through GlideHelper with the adapter's mContext, not straight into the
        // ImageView.
        GlideHelper.loadWithFallback(mContext, item.getHeadImageUrl(), holder.getView(R.id.iv_visitor_avatar));
    }
}
