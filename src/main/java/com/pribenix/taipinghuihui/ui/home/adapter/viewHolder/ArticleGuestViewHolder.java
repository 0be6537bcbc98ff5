/*
 * Holds the views of one article row (image, sort label, name, time, share icon, share count and
 * guest count) so the code that fills the row can reach them directly.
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

public class ArticleGuestViewHolder extends BaseViewHolder {
    @BindView(R.id.layoutParent)
    public RelativeLayout layoutParent;
    @BindView(R.id.ivArticle)
    public ImageView ivArticle;
    @BindView(R.id.tvSort)
    public TextView tvSort;
    @BindView(R.id.tvArticleName)
    public TextView tvArticleName;
    @BindView(R.id.tvArticleTime)
    public TextView tvArticleTime;
    @BindView(R.id.ivShare)
    public ImageView ivShare;
    @BindView(R.id.tvShareCount)
    public TextView tvShareCount;
    @BindView(R.id.tvGuestCount)
    public TextView tvGuestCount;

    public ArticleGuestViewHolder(View itemView) {
        super(itemView);
        // ButterKnife finds the matching binding class for this holder and runs it against
        // itemView, filling every annotated field; if the layout lacks any of the ids, this call
        // throws.
        ButterKnife.bind(this, itemView);
    }
}
