/*
 * Holder for a guest user row with an avatar image and a name label, both declared for ButterKnife
 * to bind by id from the item view given to the constructor.
 */
package com.pribenix.taipinghuihui.ui.minenew.adpter.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.R;

public class GuestUserViewHolder extends BaseViewHolder {
    @BindView(R.id.guest_image)
    public ImageView guestImage;
    @BindView(R.id.tv_guest_name)
    public TextView tvGuestName;
    public GuestUserViewHolder(View view) {
        super(view);
        ButterKnife.bind(view);
    }
}
