/*
 * Holds the views of one month entry in a guest history list: a LinearLayout container plus time,
 * guest count, arrow and an inner list view. Only the container has a specific type. The other
 * four are plain View fields, so callers must cast them before using text or list methods.
 */
package com.pribenix.taipinghuihui.ui.home.adapter.viewHolder;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.R;

public class GuestHistoryViewHolder extends BaseViewHolder {
    @BindView(R.id.layoutGuestMonth)
    public LinearLayout layoutGuestMonth;
    @BindView(R.id.tvTime)
    public View tvTime;
    @BindView(R.id.tvGuestCount)
    public View tvGuestCount;
    @BindView(R.id.ivArrow)
    public View ivArrow;
    @BindView(R.id.recycler)
    public View recycler;

    public GuestHistoryViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
