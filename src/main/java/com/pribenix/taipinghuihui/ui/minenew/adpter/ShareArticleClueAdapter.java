/*
 * Binds shared-article summaries: title, share time, read and share counts, and cover image.
 * Tapping a row opens ShareArticleClueDetailActivity with the whole bean. Missing text falls back
 * to an empty title or to "0" for the counts.
 */
package com.pribenix.taipinghuihui.ui.minenew.adpter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.ui.minenew.ShareArticleClueDetailActivity;
import com.pribenix.taipinghuihui.ui.minenew.bean.share.ShareOverviewsBean;
import com.pribenix.taipinghuihui.util.image.GlideHelper;

import app.util.DateFormatter;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ShareArticleClueAdapter extends BaseQuickAdapter<ShareOverviewsBean> {
    public ShareArticleClueAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_share_article_clue;
    }

    @Override
    public void convert(BaseViewHolder helper, ShareOverviewsBean item) {
        // The top divider shows only on the row bound at position 0. It is decided at bind time,
        // so a row that moves to or from the top keeps its old setting until it is rebound.
        boolean showDefaultDivider = helper.getAdapterPosition() == 0;
        helper.getView(R.id.v_divider)
                .setVisibility(showDefaultDivider ? View.VISIBLE : View.GONE);

        helper.setText(R.id.tv_item_ShareArticleCLue_title,
                TextUtils.isEmpty(item.getArticleName()) ? "" : item.getArticleName());
        // formatTo holds the pattern the share time is parsed with, and formatFrom the pattern it
        // is shown with, so the dashes in the date become dots.
        SimpleDateFormat formatTo = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        SimpleDateFormat formatFrom = new SimpleDateFormat("yyyy.MM.dd HH:mm");
        Date date = DateFormatter.parse(item.getShareTime(), formatTo);
        String formatDate = DateFormatter.format(date, formatFrom);
        helper.setText(R.id.time, formatDate);
        // The counts are strings; null or empty shows "0" instead of a blank field.
        helper.setText(R.id.tv_item_ShareArticleCLue_viewCount,
                TextUtils.isEmpty(item.getReadCount()) ? "0" : item.getReadCount());
        helper.setText(R.id.tv_item_ShareArticleCLue_staredCount,
                TextUtils.isEmpty(item.getShareCount()) ? "0" : item.getShareCount());
        GlideHelper.loadCoverImage(context, item.getArticleImgUrl(),
                helper.getView(R.id.iv_item_ShareArticleCLue_head));

        helper.getView(R.id.ll_item_ShareArticleCLue).setOnClickListener(v -> {
            ShareArticleClueDetailActivity.launch(context, item);
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
