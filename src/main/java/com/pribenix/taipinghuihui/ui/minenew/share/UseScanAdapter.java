/*
 * Binds each UseScanBean article record into an expandable row: title, share time, read duration,
 * view and share counts, and the article image. Tapping the article area opens the news detail for
 * that article id. Tapping the info area toggles a detail section and its arrow icon through
 * setItemExpanded, which every bind also calls to reset the row to collapsed.
 */
package com.pribenix.taipinghuihui.ui.minenew.share;

import android.content.Context;
import android.view.View;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.bean.home_bean.share.UseScanBean;
import com.pribenix.taipinghuihui.ui.home.newsdetail.NewsDetailActivity;
import com.pribenix.taipinghuihui.util.image.GlideHelper;

public class UseScanAdapter extends BaseQuickAdapter<UseScanBean> {

    public UseScanAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.layout_reader_article_item;
    }

    @Override
    public void convert(BaseViewHolder holder, final UseScanBean item) {

        holder.setText(R.id.tv_title_2, item.articleName);
        holder.setText(R.id.tv_time_2, item.shareTime);
        holder.setText(R.id.tv_read_time, "阅读 " + item.readTime + "s");
        holder.setText(R.id.tv_read_num, "查看" + item.selfReadCount + "次");
        holder.setText(R.id.tv_share_num, "转发" + item.selfShareCount + "次");
        holder.setText(R.id.tv_readual_read_num, "被查看" + item.readCount + "次");
        holder.setText(R.id.tv_readual_share_num, "被转发" + item.shareCount + "次");

        // Hides the divider on the last row only; for example, position 9 of a 10-item list.
        holder.setVisible(R.id.rl_divider, holder.getAdapterPosition() != getData().size() - 1);

        GlideHelper.loadNullSafe(context, item.articleImgUrl, holder.getView(R.id.avatar_icon));

        // A recycled holder may still show an earlier row's expanded state, so every bind
        // collapses it first.
        setItemExpanded(holder, false);

        holder.getView(R.id.article_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            @BeidouInstrumented
            public void onClick(View view) {
                // articleId must parse as a decimal integer, or parseInt throws when the row is
                // tapped.
                NewsDetailActivity.startDetail(context, Integer.parseInt(item.articleId));
                BeidouAutoTrackHelper.trackViewOnClick(view);
            }
        });

        holder.getView(R.id.info_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            @BeidouInstrumented
            public void onClick(View view) {
                // Expansion state is read from the view itself; each bind starts it collapsed.
                int visibility = holder.getView(R.id.detail_ll).getVisibility();
                // A visible detail section collapses, and any other visibility state expands it.
                setItemExpanded(holder, visibility != View.VISIBLE);
                BeidouAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    public final void setItemExpanded(BaseViewHolder holder, boolean isExpanded) {
        // The arrow and the detail section are always set together, so the arrow points up exactly
        // when the details are shown.
        holder.setImageResource(R.id.arrow_iv, isExpanded ? R.drawable.arrow_up : R.drawable.arrow_down);
        holder.setVisible(R.id.detail_ll, isExpanded);
    }
}
