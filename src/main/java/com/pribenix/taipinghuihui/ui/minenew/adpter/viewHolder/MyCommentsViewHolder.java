/*
 * Holder for one entry in the user's own comment list. It holds a rating bar, state, time and
 * content text, a picture list, refuse-reason, modify and reply views, and goods picture, title
 * and spec text. Each field is declared by id for ButterKnife to fill from the item view given to
 * the constructor.
 */
package com.pribenix.taipinghuihui.ui.minenew.adpter.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.widget.RatingBar;

public class MyCommentsViewHolder extends BaseViewHolder {
    /**
     * This RatingBar is the app's own widget class, not android.widget.RatingBar, so code that
     * sets it uses that class's methods.
     */
    @BindView(R.id.ratingBar)
    public RatingBar ratingBar;
    @BindView(R.id.tv_comment_state)
    public TextView tvCommentState;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.tv_content)
    public TextView tvContent;
    /**
     * ryPics is a nested RecyclerView, so the row needs its own adapter and layout manager set
     * before it shows anything.
     */
    @BindView(R.id.ry_pics)
    public RecyclerView ryPics;
    @BindView(R.id.tv_refuse_reason)
    public TextView tvRefuseReason;
    @BindView(R.id.tv_modify)
    public TextView tvModify;
    @BindView(R.id.tv_reply)
    public TextView tvReply;
    @BindView(R.id.iv_goods_pic)
    public ImageView ivGoodsPic;
    @BindView(R.id.tv_goods_title)
    public TextView tvGoodsTitle;
    @BindView(R.id.tv_guige)
    public TextView tvGuige;
    /**
     * llRefuse and llReply are LinearLayout fields separate from the tvRefuseReason and tvReply
     * text views.
     */
    @BindView(R.id.ll_refuse)
    public LinearLayout llRefuse;
    @BindView(R.id.ll_reply)
    public LinearLayout llReply;
    public MyCommentsViewHolder(View view) {
        super(view);
        ButterKnife.bind(view);
    }
}
