/*
 * Binds each ShareArticleBean to one row of the shared-content list: title, share time, read and
 * share counts, and a cover image. Tapping the row opens ShareDetailActivity for that article.
 */
package com.pribenix.taipinghuihui.ui.minenew.share;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.bean.home_bean.share.ShareArticleBean;
import com.pribenix.taipinghuihui.util.image.GlideHelper;

import app.util.LogUtils2;

public class UseShareAdapter extends BaseQuickAdapter<ShareArticleBean> {

    public UseShareAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.adapter_use_share;
    }

    @Override
    public void convert(BaseViewHolder holder, ShareArticleBean item) {
        holder.setText(R.id.sale_fabu_title, item.articleName);
        holder.setText(R.id.sale_fabu_time, item.shareTime);
        // The counts are concatenated with an empty string so setText gets their decimal text; for
        // example, 12 becomes "12".
        holder.setText(R.id.tv_read_count, item.readCount + "");
        holder.setText(R.id.tv_share_count, item.shareCount + "");

        // 图片
        ImageView imageView = holder.getView(R.id.img_deim);
        GlideHelper.loadNullSafe(context, item.articleImgUrl, imageView);


        // A new listener is set on every bind and replaces the previous one, so a recycled row
        // always opens the item it currently shows.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @BeidouInstrumented
            @Override
            public void onClick(View view) {
                LogUtils2.logDebug("to detail\u70b9\u51fb\u4e8b\u4ef6");
                ShareDetailActivity.start(context, item);
                // The click is reported to the analytics tracker after the detail screen has been
                // started.
                BeidouAutoTrackHelper.trackViewOnClick(view);

            }
        });

    }
}
