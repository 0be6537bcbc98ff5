/*
 * Holds the views of one guest row: sort icon and text, user image, name, address and a bottom
 * background image. The constructor looks them up once.
 */
package com.pribenix.taipinghuihui.ui.home.adapter.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.R;

public class GuestSortViewHolder extends BaseViewHolder {
    @BindView(R.id.ivSort)
    public ImageView ivSort;
    @BindView(R.id.ivUser)
    public ImageView ivUser;
    @BindView(R.id.tvUserName)
    public TextView tvUserName;
    @BindView(R.id.tvAddress)
    public TextView tvAddress;
    @BindView(R.id.tvSort)
    public TextView tvSort;
    @BindView(R.id.ivBgBottom)
    public ImageView ivBgBottom;

    public GuestSortViewHolder(View view) {
        super(view);
        // Throws if the layout passed as view lacks any bound id or holds it as another type.
        ButterKnife.bind(this, view);
    }
}
