/*
 * Row holder for a single comment picture: one rounded image view, declared for ButterKnife to
 * bind by the id pic from the item view passed to the constructor.
 */
package com.pribenix.taipinghuihui.ui.minenew.adpter.viewHolder;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.widget.MyRoundedImageView;

public class CommentPicViewHolder extends BaseViewHolder {
    @BindView(R.id.pic)
    public MyRoundedImageView pic;
    public CommentPicViewHolder(View view) {
        super(view);
        ButterKnife.bind(view);
    }
}
