/*
 * Binds each ShareLinkDetailBean reader record into a list row: avatar, name, last open time, read
 * duration, and the reader's own and downstream view and share counts. Tapping a row builds a
 * UseScanPost from that reader and the signed-in user's sid, opens UseScanActivity with it, and
 * then reports the click to the analytics helper.
 */
package com.pribenix.taipinghuihui.ui.minenew.share;

import android.content.Context;
import android.view.View;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.bean.home_bean.share.ShareLinkDetailBean;
import com.pribenix.taipinghuihui.bean.home_bean.share.UseScanPost;
import com.pribenix.taipinghuihui.util.image.GlideHelper;

public class ShareDetailAdapter extends BaseQuickAdapter<ShareLinkDetailBean> {

    public ShareDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.layout_current_article_detail_item;
    }

    @Override
    public void convert(BaseViewHolder holder, final ShareLinkDetailBean item) {
        GlideHelper.loadEncodedWithLog(context, item.photoUrl, holder.getView(R.id.avatar_icon));
        holder.setText(R.id.tv_open_name, item.nickName);
        holder.setText(R.id.tv_open_date, item.lastOpenTime);
        // Counts are joined into text labels; for example, a readTime of 12 gives "阅读12s".
        holder.setText(R.id.tv_read_duration, "阅读" + item.readTime + "s");

        holder.setText(R.id.tv_read_num, "查看" + item.selfReadCount + "次");
        holder.setText(R.id.tv_share_num, "转发" + item.selfShareCount + "次");
        holder.setText(R.id.tv_readual_read_num, "被查看" + item.readCount + "次");
        holder.setText(R.id.tv_readual_share_num, "被转发" + item.shareCount + "次");
        // Hides the divider under the last row only; with 5 items, position 4 gets none.
        holder.setVisible(R.id.rl_divider, holder.getAdapterPosition() != getData().size() - 1);
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            @BeidouInstrumented
            public void onClick(View view) {
                // A fresh post is built on each tap from the item captured when the row was bound.
                UseScanPost post = new UseScanPost();
                post.unionId = item.unionId;
                post.useName = item.nickName;
                // userId is the current application user, not the reader shown in this row.
                post.userId = TaipingApplication.instance.getUserSid();
                UseScanActivity.start(context, post);
                BeidouAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }
}
