/*
 * Holds the views of one goods row (picture, sort label, name, share icon, share count, guest
 * count and staff text) so an adapter can fill them. The constructor sets these fields.
 */
package com.pribenix.taipinghuihui.ui.home.adapter.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.R;

public class GoodGuestViewHolder extends BaseViewHolder {
    @BindView(R.id.layoutParent)
    public RelativeLayout layoutParent;
    @BindView(R.id.tvSort)
    public TextView tvSort;
    @BindView(R.id.ivGoods)
    public ImageView ivGoods;
    @BindView(R.id.tvGoodName)
    public TextView tvGoodName;
    @BindView(R.id.ivShare)
    public ImageView ivShare;
    @BindView(R.id.tvShareCount)
    public TextView tvShareCount;
    @BindView(R.id.tvGuestCount)
    public TextView tvGuestCount;
    @BindView(R.id.tvStaff)
    public TextView tvStaff;

    public GoodGuestViewHolder(View itemView) {
        super(itemView);
        // Runs after super because ButterKnife reads the ids from itemView; it throws if the
        // layout lacks any of them.
        ButterKnife.bind(this, itemView);
    }
}
