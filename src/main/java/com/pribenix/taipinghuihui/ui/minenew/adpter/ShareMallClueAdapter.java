/*
 * Binds shared-goods summaries: cover image, title, creation time, and view, share and buy counts.
 * Tapping a row opens ShareMallClueDetailActivity with the whole bean. Only the row bound at
 * position 0 shows the top divider.
 */
package com.pribenix.taipinghuihui.ui.minenew.adpter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.ui.minenew.bean.share.GoodsClueBean;
import com.pribenix.taipinghuihui.ui.minenew.wallet.ShareMallClueDetailActivity;

import app.util.DateFormatter;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ShareMallClueAdapter extends BaseQuickAdapter<GoodsClueBean> {

    public ShareMallClueAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_share_mall_clue;
    }

    @Override
    public void convert(BaseViewHolder helper, GoodsClueBean item) {
        // Decided from the position at bind time, so a row that moves to or from the top keeps its
        // setting until it is rebound.
        boolean showDefaultDivider = helper.getAdapterPosition() == 0;
        helper.getView(R.id.v_divider)
                .setVisibility(showDefaultDivider ? View.VISIBLE : View.GONE);
        // The disk and memory caches are skipped, so the cover image is fetched again each time.
        // R.mipmap.default_img is used as the placeholder.
        Glide.with(context).asBitmap().load(item.getMainimage()).dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true).placeholder(R.mipmap.default_img)
                .into((ImageView) helper.getView(R.id.riv_clue));

        helper.setText(R.id.tv_item_ShareArticleCLue_title, TextUtils.isEmpty(item.getGoodsTitle()) ? "" : item.getGoodsTitle());
        // The creation time is parsed with the dash pattern held in formatTo and shown with the
        // dotted pattern in formatFrom.
        SimpleDateFormat formatTo = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        SimpleDateFormat formatFrom = new SimpleDateFormat("yyyy.MM.dd HH:mm");
        Date date = DateFormatter.parse(item.getCreatedTime(), formatTo);
        String formatDate = DateFormatter.format(date, formatFrom);
        helper.setText(R.id.time, formatDate);
        // The three counts are strings, and null or empty becomes "0". The share count is written
        // to the view whose id is tv_item_ShareArticleCLue_viewCount.
        helper.setText(R.id.tv_clue_viewCount, TextUtils.isEmpty(item.getCountView()) ? "0" : item.getCountView());
        helper.setText(R.id.tv_item_ShareArticleCLue_viewCount, TextUtils.isEmpty(item.getCountShare()) ? "0" : item.getCountShare());
        helper.setText(R.id.tv_clue_buyCount, TextUtils.isEmpty(item.getCountBuy()) ? "0" : item.getCountBuy());

        helper.getView(R.id.ll_item_ShareArticleCLue).setOnClickListener(v -> {
            ShareMallClueDetailActivity.launch(context, item);
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
