/*
 * Holder for a guest-connection row: an image, a name label, and two plain View lines above and
 * below. All four are declared for ButterKnife to fill by id from the item view given to the
 * constructor.
 */
package com.pribenix.taipinghuihui.ui.minenew.adpter.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.R;

public class GuestConnectViewHolder extends BaseViewHolder {
    @BindView(R.id.line_top)
    public View lineTop;
    @BindView(R.id.guest_image)
    public ImageView guestImage;
    @BindView(R.id.tv_guest_name)
    public TextView tvGuestName;
    @BindView(R.id.line_bottom)
    public View lineBottom;
    public GuestConnectViewHolder(View view) {
        super(view);
        ButterKnife.bind(view);
    }
}
