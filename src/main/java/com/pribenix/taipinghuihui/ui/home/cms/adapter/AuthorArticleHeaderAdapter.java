/*
 * Binds topic items into a single topic layout. The header shows the topic name, and a nested
 * horizontal list shows the topic's articles through AuthorTopicHeaderAdapter. Tapping the topic
 * area builds an ArticleTopicRequestBean from the item, opens ArticleTopicActivity and then
 * reports the click to BeidouAutoTrackHelper. The binding matches bindTopic in
 * AuthorArticleAdapter, so topic rows look alike in both lists only while the two are kept the
 * same.
 */
package com.pribenix.taipinghuihui.ui.home.cms.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.ui.home.cms.ArticleTopicActivity;
import com.pribenix.taipinghuihui.ui.home.cms.bean.ArticleTopicRequestBean;
import com.pribenix.taipinghuihui.ui.home.cms.bean.AuthorArticleBean;

public class AuthorArticleHeaderAdapter extends BaseQuickAdapter<AuthorArticleBean> {

    @Override
    public int getLayoutId() {
        return R.layout.item_author_topic;
    }

    @Override
    public void convert(BaseViewHolder holder, AuthorArticleBean item) {
        // User and topic ids are numbers in the bean and are converted with String.valueOf for the
        // request.
        holder.getView(R.id.linear_topic).setOnClickListener(v -> {
            ArticleTopicRequestBean articleTopicRequestBean = new ArticleTopicRequestBean();
            articleTopicRequestBean.title = item.getTopicName();
            articleTopicRequestBean.desc = item.getDescription();
            articleTopicRequestBean.titleImage = item.getTitleImg();
            articleTopicRequestBean.authorId = String.valueOf(item.getUserId());
            articleTopicRequestBean.termEnd = item.getTermEnd();
            articleTopicRequestBean.topicId = String.valueOf(item.getTopicId());
            ArticleTopicActivity.start(mContext, articleTopicRequestBean);
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });
        holder.setText(R.id.tv_topic_title,item.getTopicName());
        RecyclerView rv = holder.getView(R.id.rv);
        // Turning nested scrolling off keeps the inner row out of nested scrolling with the outer
        // list.
        rv.setNestedScrollingEnabled(false);
        rv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // A new inner adapter is created per bind, so a recycled row shows only this item's
        // articles.
        AuthorTopicHeaderAdapter headerAdapter = new AuthorTopicHeaderAdapter(mContext);
        rv.setAdapter(headerAdapter);
        headerAdapter.setData(item.getContentListVo());
    }
    /**
     * The only constructor, and it passes null to the base.
     */
    protected AuthorArticleHeaderAdapter() {
        super(null);
    }
}
