/*
 * Binds each article of a topic into a card for the horizontal list that topic rows nest. Each
 * card shows an image, the title and an author-or-origin line with the read count, and opens the
 * article detail when its topic area is tapped.
 */
package com.pribenix.taipinghuihui.ui.home.cms.adapter;

import android.content.Context;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.ui.home.cms.bean.AuthorArticleBean;
import com.pribenix.taipinghuihui.ui.home.newsdetail.NewsDetailActivity;
import com.pribenix.taipinghuihui.util.image.GlideHelper;

public class AuthorTopicHeaderAdapter extends BaseQuickAdapter<AuthorArticleBean> {

    public AuthorTopicHeaderAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.author_topic_pager_item;
    }

    @Override
    public void convert(BaseViewHolder holder, AuthorArticleBean bean) {
        GlideHelper.loadTopicImage(mContext, bean.getTitleImg(), holder.getView(R.id.iv));
        holder.setText(R.id.tv_title, bean.getTitle());
        if (bean.getCopyright() == 0) {
            holder.setText(R.id.tv_des, String.format("%s    %s阅读", bean.getUserName(), bean.getReadCount()));
        } else {
            holder.setText(R.id.tv_des, String.format("%s    %s阅读", bean.getOrigin(), bean.getReadCount()));
        }
        // Only the linear_topic view is clickable, not the whole item view. The click opens the
        // detail with the content id and share flag, then reports the click.
        holder.getView(R.id.linear_topic).setOnClickListener(v -> {
            NewsDetailActivity.startDetailWithShare(mContext,bean.getContentId(),bean.isShare);
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
