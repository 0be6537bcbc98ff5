/*
 * Shows a topic's articles as ViewPager pages, each 80% of the pager width, so the next page shows
 * at the edge. ABasePagerAdapter asks for a layout and a view holder for each page. Every view
 * type gets the same card layout and an AuthorTopicPagerViewHolder, whose four view fields are
 * filled from their @BindView annotations by the matching ViewBinding class. onBindData then fills
 * the card from a ContentListVoBean and opens the article detail when the card area is tapped.
 */
package com.pribenix.taipinghuihui.ui.home.cms.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.event.adapter.card.ABasePagerAdapter;
import com.pribenix.taipinghuihui.ui.event.adapter.card.RvViewHolder;
import com.pribenix.taipinghuihui.ui.home.cms.bean.AuthorArticleTopicBean;
import com.pribenix.taipinghuihui.ui.home.newsdetail.NewsDetailActivity;
import com.pribenix.taipinghuihui.util.image.GlideHelper;

public class AuthorTopicPagerAdapter extends ABasePagerAdapter<AuthorArticleTopicBean.ContentListVoBean> {


    @Override
    public int getItemLayoutId(int viewType) {
        // The viewType argument is ignored, so every page uses the same card layout.
        return R.layout.author_topic_pager_item;
    }

    @Override
    public float getPageWidth(int position) {
        // Each page takes 0.8 of the pager width, which leaves 0.2 for the neighbouring page.
        return 0.8f;
    }

    @Override
    public RvViewHolder<AuthorArticleTopicBean.ContentListVoBean> createViewHolder(int viewType, View view) {
        return new AuthorTopicPagerViewHolder(view);
    }

    protected AuthorTopicPagerAdapter() {
        // The cast selects the base constructor that takes an Activity.
        super((Activity) null);
    }

    public class AuthorTopicPagerViewHolder extends RvViewHolder<AuthorArticleTopicBean.ContentListVoBean> {

        @BindView(R.id.iv)
        public ImageView iv;
        @BindView(R.id.tv_title)
        public TextView tvTitle;
        @BindView(R.id.tv_des)
        public TextView tvDes;
        @BindView(R.id.linear_topic)
        public LinearLayout linearTopic;

        public AuthorTopicPagerViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBindData(int position, AuthorArticleTopicBean.ContentListVoBean bean) {
            GlideHelper.loadImage(context, bean.getTitleImg(), iv);
            tvTitle.setText(bean.getTitle());
            if (bean.getCopyright() == 0) {
                tvDes.setText(String.format("%s    %s阅读", bean.getUserName(), bean.getReadCount()));
            } else {
                tvDes.setText(String.format("%s    %s阅读", bean.getOrigin(), bean.getReadCount()));
            }
            // The listener is replaced on each bind, so a reused page opens the bean it currently
            // shows.
            linearTopic.setOnClickListener(v -> {
                NewsDetailActivity.startDetailWithShare(context, bean.getContentId(), bean.getIsShare());
                BeidouAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }
}
