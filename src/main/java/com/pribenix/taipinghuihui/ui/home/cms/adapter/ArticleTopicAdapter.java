/*
 * Lists the articles of one topic. Item type 1 rows show an image, a title and an author or origin
 * line with the read count, and any other type shows the empty placeholder. Clicking a row opens
 * the article detail with its content id and share flag.
 */
package com.pribenix.taipinghuihui.ui.home.cms.adapter;

import android.content.Context;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseMultiItemQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.ui.home.cms.bean.ArticleTopicBean;
import com.pribenix.taipinghuihui.ui.home.newsdetail.NewsDetailActivity;
import com.pribenix.taipinghuihui.util.image.GlideHelper;

public class ArticleTopicAdapter extends BaseMultiItemQuickAdapter<ArticleTopicBean> {

    public ArticleTopicAdapter(Context context) {
        super(context);
    }

    public final void showEmptyView(BaseViewHolder holder) {
        holder.setText(R.id.empty_icon, "\ue6af");
        holder.setText(R.id.empty_tip, "暂无更多专题文章");
    }

    @Override
    public void registerItemTypes() {
        addItemType(1, R.layout.item_list_article);
        addItemType(0, R.layout.item_empty_view);
    }

    @Override
    public void convert(BaseViewHolder holder, ArticleTopicBean bean) {
        if (1 == bean.getItemType()) {
            bindTopicItem(holder, bean);
        } else {
            showEmptyView(holder);
        }
    }

    /**
     * 绑定专题文章item
     */
    public final void bindTopicItem(BaseViewHolder holder, final ArticleTopicBean bean) {

        GlideHelper.loadWithNullPlaceholder(context, bean.getTitleImg(), holder.getView(R.id.riv_topic));
        holder.setText(R.id.title, bean.getTitle());
        if (bean.getCopyright() == 0) {
            String userName = bean.getUserName();
            if (userName.length() >= 8) {
                userName = userName.substring(0, 6) + "...";
            }
            holder.setText(R.id.textView8, userName + "    " + bean.getReadCount() + "阅读");
        } else {
            holder.setText(R.id.textView8, bean.getOrigin() + "    " + bean.getReadCount() + "阅读");
        }

        // Clicks record no read state and always go through startDetailWithShare.
        holder.getConvertView().setOnClickListener((v) -> {
            NewsDetailActivity.startDetailWithShare(context, bean.getContentId(), bean.isShare);
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });
    }


}
