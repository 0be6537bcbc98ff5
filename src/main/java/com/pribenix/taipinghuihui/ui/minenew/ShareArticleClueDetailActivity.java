/*
 * Shows how one shared article is doing. The header is filled from a ShareOverviewsBean passed in
 * the intent, and a list of entries below it is loaded by a presenter keyed on that share's
 * linkId. initViews reads the bean, takes linkId from it, fills the header and wires the header
 * click. createPresenter reads linkId, so it needs initViews to have run first. The presenter can
 * call updateShareCount and showEmpty to update the page.
 */
package com.pribenix.taipinghuihui.ui.minenew;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.ui.base.BaseListActivity;
import com.pribenix.taipinghuihui.ui.home.newsdetail.NewsDetailActivity;
import com.pribenix.taipinghuihui.ui.minenew.adpter.ShareArticleClueDetailAdapter;
import com.pribenix.taipinghuihui.ui.minenew.bean.share.ShareOverviewsBean;
import com.pribenix.taipinghuihui.ui.minenew.presenter.ShareArticleClueDetailPresenter;
import com.pribenix.taipinghuihui.util.SharedPreferenceUtil;
import com.pribenix.taipinghuihui.util.image.GlideHelper;
import com.pribenix.taipinghuihui.widget.RoundImageView;

import app.base.presenter.ActivityPresenter;
import app.util.DateFormatter;

import java.text.SimpleDateFormat;

public class ShareArticleClueDetailActivity extends BaseListActivity {
    @BindView(R.id.rl)
    public RelativeLayout mRelativeLayout;
    @BindView(R.id.iv_cover)
    public RoundImageView rv;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.iv_avatar)
    public RoundImageView ivAvatar;
    @BindView(R.id.tv_user_name)
    public TextView tvUserName;
    @BindView(R.id.tv_share_count)
    public TextView tvShareCount;
    @BindView(R.id.no_read)
    public FrameLayout noRead;

    public ShareOverviewsBean shareBean;
    public String linkId;

    public static void launch(Context context, ShareOverviewsBean shareOverviewsBean){
        Intent it = new Intent(context,ShareArticleClueDetailActivity.class);
        it.putExtra("shareOverviewsBean",shareOverviewsBean);
        context.startActivity(it);
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        return new ShareArticleClueDetailAdapter(this);
    }

    @Override
    public ActivityPresenter createPresenter() {
        // linkId is read at call time; if this runs before initViews, the presenter receives null.
        return new ShareArticleClueDetailPresenter(this, linkId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_share_article_detail_view;
    }

    @Override
    public void initViews() {
        showTitle("文章线索");
        // The bean extra is required: without it, the getLinkId call on the next line throws.
        shareBean = (ShareOverviewsBean) getIntent().getSerializableExtra("shareOverviewsBean");
        linkId = shareBean.getLinkId();
        bindHeader(shareBean);
        initClickListener();
    }

    public final void initClickListener(){
        // Tapping the header opens the article's detail page by its articleId.
        mRelativeLayout.setOnClickListener(v -> {
            NewsDetailActivity.startDetail(ShareArticleClueDetailActivity.this,shareBean.getArticleId());
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * 转发总数
     */
    public void updateShareCount(int total){
        // Builds the share-count label around total; a total of 5 puts 5 between the label's two
        // parts.
        tvShareCount.setText("转发次数："+ total +"次");
    }

    /**
     * 空白页
     */
    public void showEmpty(){
        // Hides the list and shows the noRead view; nothing here reverses this.
        noRead.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    public final void bindHeader(ShareOverviewsBean share) {
        // The user's name and avatar come from shared preferences. The name falls back to a fixed
        // default, and the avatar falls back to an empty string.
        String name = SharedPreferenceUtil.getInstance().getString("user_name", "星河优选用户");
        String avator = SharedPreferenceUtil.getInstance().getString("user_avator", "");
        tvTitle.setText(share.getArticleName());
        // Parses the share time as yyyy-MM-dd HH:mm and prints it as yyyy.MM.dd HH:mm. Only the
        // separators between date parts change, from dashes to dots.
        tvTime.setText(DateFormatter.format(
                DateFormatter.parse(share.getShareTime(), new SimpleDateFormat("yyyy-MM-dd HH:mm")),
                new SimpleDateFormat("yyyy.MM.dd HH:mm")));
        GlideHelper.loadIfNotNull(this, share.getArticleImgUrl(), rv);
        tvUserName.setText(name);
        // A fallback loader is used for the avatar, since the stored value may be the empty
        // default.
        GlideHelper.loadWithFallbackPlain(this, avator, ivAvatar);
    }

}
