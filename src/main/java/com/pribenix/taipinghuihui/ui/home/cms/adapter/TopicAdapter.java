/*
 * Lists topic articles as cards and marks which ones have been read. A shared CircleLinkedList of
 * content ids sets the title colour at bind time: black_gray if the id is already in the list,
 * blue otherwise. Tapping a card recolours it at once, adds its id to the list and opens the
 * article detail, so later binds show that article as read.
 */
package com.pribenix.taipinghuihui.ui.home.cms.adapter;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.bean.CircleLinkedList;
import com.pribenix.taipinghuihui.bean.cms.channel.ArticleBean;
import com.pribenix.taipinghuihui.ui.home.newsdetail.NewsDetailActivity;
import com.pribenix.taipinghuihui.util.image.GlideHelper;

public class TopicAdapter extends BaseQuickAdapter<ArticleBean.ContentListVoBean> {

    public int readColor;
    public int unreadColor;
    /**
     * A list passed in is kept as the same object, so ids added here are seen by the caller. Null
     * is replaced by a new empty list, so convert can always query it.
     */
    public CircleLinkedList readIds;

    public TopicAdapter(Context context, CircleLinkedList readIds) {
        super(context);
        this.readIds = readIds;
        if (readIds == null) {
            this.readIds = new CircleLinkedList();
        }
        // The colours are read once here from mContext, so the context must not be null.
        unreadColor = ContextCompat.getColor(mContext, R.color.blue_2196F3);
        readColor = ContextCompat.getColor(mContext, R.color.black_gray);
    }


    @Override
    public int getLayoutId() {
        return R.layout.author_topic_pager_item;
    }

    @Override
    public void convert(BaseViewHolder holder,   ArticleBean.ContentListVoBean item) {
        // isFirst is true when the id is already in readIds, which means the article counts as
        // read.
        boolean isFirst = readIds.isContain(item.contentId);
        if (isFirst) {
            holder.setTextColor(R.id.tv_title, readColor);
        } else {
            holder.setTextColor(R.id.tv_title, unreadColor);
        }
        holder.setText(R.id.tv_title, item.title);
        if (item.copyright == 0) {
            holder.setText(R.id.tv_des, item.userName + "    " + item.readCount + "阅读");
        } else {
            holder.setText(R.id.tv_des, item.origin + "    " + item.readCount + "阅读");
        }
        GlideHelper.loadTopicThumb(mContext, item.titleImg, holder.getView(R.id.iv));
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            @BeidouInstrumented
            public void onClick(View v) {
                // Only an unread title needs recolouring, but readIds.add runs on every tap.
                if (!isFirst) {
                    holder.setTextColor(R.id.tv_title, readColor);
                }
                readIds.add(item.contentId);
                NewsDetailActivity.startDetailWithShare(mContext, item.contentId, item.isShare);
                BeidouAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}
