/*
 * Binds one row per reader of a shared article: nickname or a fixed fallback label, last open
 * time, avatar, and five counters, each wrapped in a text label. The last row hides its bottom
 * divider, which depends on the current list size. Tapping a row opens that reader's browse record
 * by nickname and unionId.
 */
package com.pribenix.taipinghuihui.ui.minenew.adpter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.ui.minenew.ArticleBrowseRecordActivity;
import com.pribenix.taipinghuihui.ui.minenew.bean.share.ArticleViewDetailBean;
import com.pribenix.taipinghuihui.util.image.GlideHelper;

import app.util.DateFormatter;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ShareArticleClueDetailAdapter extends BaseQuickAdapter<ArticleViewDetailBean> {
    public ShareArticleClueDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_share_article_clue_detail;
    }

    @Override
    public void convert(BaseViewHolder helper, ArticleViewDetailBean item) {
        // An empty or null nickname shows a fixed placeholder label instead.
        helper.setText(R.id.tv_ShareMallCluePurchased_name,
                TextUtils.isEmpty(item.getNickName()) ? "未授权" : item.getNickName());
        SimpleDateFormat formatTo = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        SimpleDateFormat formatFrom = new SimpleDateFormat("yyyy.MM.dd HH:mm");
        // The last open time is parsed with the dash pattern in formatTo and shown with the dotted
        // pattern in formatFrom.
        Date date = DateFormatter.parse(item.getLastOpenTime(), formatTo);
        String formatDate = DateFormatter.format(date, formatFrom);
        helper.setText(R.id.time, formatDate);
        GlideHelper.loadHeadImage(context, item.getPhotoUrl(),
                helper.getView(R.id.iv_ShareMallCluePurchased_rectHead));

        // Each counter is placed between a text prefix and a unit. For example, a read time of 12
        // is shown as the prefix, then 12, then "s".
        helper.setText(R.id.tv_item_ShareArticleDetail_readTime, "阅读" + item.getReadTime() + "s");
        helper.setText(R.id.tv_item_ShareArticleDetail_stareCount, "转发" + item.getSelfShareCount() + "次");
        helper.setText(R.id.tv_item_ShareArticleDetail_viewCount, "查看" + item.getSelfReadCount() + "次");
        helper.setText(R.id.tv_item_ShareArticleDetail_userViewCount, "被查看" + item.getReadCount() + "次");
        helper.setText(R.id.tv_item_ShareArticleCLue_viewCount, "被转发" + item.getShareCount() + "次");

        // no divider below the last item
        boolean showBottomDivider = helper.getAdapterPosition() != (getData().size() - 1);
        // Depends on getData().size(), so after removing the last item its row needs rebinding or its
        // divider stays hidden.
        helper.getView(R.id.v_item_ShareArticleDetail).setVisibility(showBottomDivider ? View.VISIBLE : View.GONE);

        // The nickname is passed as it is, not the placeholder label, so an empty nickname reaches
        // the activity empty.
        helper.getView(R.id.ll_item_ShareArticleCLue).setOnClickListener(v -> {
            ArticleBrowseRecordActivity.launch(context, item.getNickName(), item.getUnionId());
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
