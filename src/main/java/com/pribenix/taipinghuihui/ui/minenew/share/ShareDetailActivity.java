/*
 * Shows the statistics for one shared article: a header with its title, share time and image, and
 * below it a list of readers loaded by ShareDetailPresenter and drawn by ShareDetailAdapter. The
 * article arrives as a Serializable extra under "share_bean", which start() writes and initViews()
 * reads, and the presenter is built from its linkId. Tapping the header opens the article, and
 * showNoRead swaps the list for the no-read view.
 */
package com.pribenix.taipinghuihui.ui.minenew.share;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.bean.home_bean.share.ShareArticleBean;
import com.pribenix.taipinghuihui.ui.base.BaseListActivity;
import com.pribenix.taipinghuihui.ui.home.newsdetail.NewsDetailActivity;
import com.pribenix.taipinghuihui.util.image.GlideHelper;

import app.base.presenter.ActivityPresenter;

public class ShareDetailActivity extends BaseListActivity {


    @BindView(R.id.tv_title_2)
    public TextView tvTitle;
    @BindView(R.id.tv_time_2)
    public TextView tvTime;
    @BindView(R.id.iv_icon)
    public ImageView ivIcon;
    @BindView(R.id.no_readed)
    public FrameLayout noRead;

    public ShareArticleBean articleBean;

    public static void start(Context context, ShareArticleBean bean) {
        Intent intent = new Intent(context, ShareDetailActivity.class);
        intent.putExtra("share_bean", bean);
        context.startActivity(intent);
    }


    @Override
    public BaseQuickAdapter createAdapter() {
        return new ShareDetailAdapter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_article_data;
    }

    @Override
    public ActivityPresenter createPresenter() {
        // articleBean must already hold the bean from the intent when this runs, or reading linkId
        // throws.
        return new ShareDetailPresenter(this, articleBean.linkId);
    }

    @Override
    public void initViews() {
        showTitle("文章数据统计");
        articleBean = (ShareArticleBean) getIntent().getSerializableExtra("share_bean");
        if (articleBean != null) {
            tvTitle.setText(articleBean.articleName);
            tvTime.setText(articleBean.shareTime);
            GlideHelper.loadNullSafe(this, articleBean.articleImgUrl, ivIcon);
        }
    }

    @OnClick(R.id.rl_text_title)
    public void gotoNewsDetail() {
        // articleId is a String parsed here, so it must hold a decimal integer or parseInt throws.
        NewsDetailActivity.startDetail(this, Integer.parseInt(articleBean.articleId));
    }

    public void showNoRead() {
        noRead.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

}
