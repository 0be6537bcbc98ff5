/*
 * Binds a list of product comments to two kinds of row: type 0 shows an empty placeholder, and
 * type 1 shows one comment's pictures, star score, date, featured tag, author, text and seller
 * reply. convert picks the binder by item type. bindBody shows a 3-column grid for two or more
 * pictures, a single image view for one, and hides both otherwise. Both picture paths use
 * collectCommentPics, which flattens the pictures of every comment now in the adapter, so a tap
 * opens the full-screen viewer over all loaded pictures at the index of the tapped one.
 */
package com.pribenix.taipinghuihui.ui.minenew.coins.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseMultiItemQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.adapter.helper.RecyclerViewHelper;
import com.pribenix.taipinghuihui.ui.mall.goodsdetail.MallBigPhotoActivity;
import com.pribenix.taipinghuihui.ui.minenew.coins.bean.CommentBodyBean;
import com.pribenix.taipinghuihui.util.image.GlideHelper;
import com.pribenix.taipinghuihui.widget.RatingBar;

import com.pribenix.taipinghuihui.util.PhotoPreviewHelper;
import app.util.LogUtils2;

import java.util.ArrayList;

/**
 *@describe: 评论内容的Adapter
 */
public class CommentBodyAdapter extends BaseMultiItemQuickAdapter<CommentBodyBean> {


    public CommentBodyAdapter(Context context) {
        super(context);

    }




    @Override
    public void addItemTypes() {
        // Item types map to layouts by number, and the view ids used in convert must exist in the
        // matching layout.
        addItemType(0, R.layout.yt_layout_nodata); //空
        addItemType(1, R.layout.item_goods_comment_body);
    }

    @Override
    public void convert(BaseViewHolder holder, final CommentBodyBean item) {
        // Any type other than 0 or 1 falls through with nothing bound.
        switch (item.getItemType()) {
            case 0:
                LogUtils2.logDebug("====TYPE_FAILURE");
                //缺省图
                bindEmpty(holder);
                break;
            case 1:
                LogUtils2.logDebug("====TYPE_SUCCESS");
                //主体内容
                bindBody(holder,item);
                break;
        }

    }

    /**
     * 评论为空的缺省显示
     */
    public final void bindEmpty(BaseViewHolder holder) {
        holder.setText(R.id.mIvEmpty, "\ue630");
        holder.setTextColor(R.id.mIvEmpty, ContextCompat.getColor(mContext, R.color.tabNormalColor));
        holder.setText(R.id.mTvEmpty, "暂无相关评论");
    }

    /**
     * 绑定评论信息
     */
    public final void bindBody(BaseViewHolder holder, final CommentBodyBean item) {

        RecyclerView recyclerViewShow = holder.getView(R.id.mRecyclerView);
        // A null picture list and an empty one both end with both picture views hidden; every
        // branch sets both visibilities because a recycled holder may still show the previous
        // row's state.
        if (item.getCommentPic() != null) {
            if (item.getCommentPic().size() >= 2) {
                //多图
                recyclerViewShow.setVisibility(View.VISIBLE);
                holder.getView(R.id.mIvShow).setVisibility(View.GONE);
                // A new inner adapter is built on every bind; with 3 columns, for example, 4
                // pictures fill 2 rows.
                CommentShowAdapter adapter = new CommentShowAdapter(mContext);
                // The grid gets the pictures of all loaded comments, not only this one's, so its
                // viewer can page across every comment.
                adapter.setImageUrls(collectCommentPics());
                RecyclerViewHelper.initGridRecyclerView(mContext, recyclerViewShow, adapter, 3);
                adapter.setNewData(item.getCommentPic());
            } else if (item.getCommentPic().size() == 1) {
                //单图
                recyclerViewShow.setVisibility(View.GONE);
                holder.getView(R.id.mIvShow).setVisibility(View.VISIBLE);
                // The list is collected at click time, so it includes comments added to the
                // adapter after this bind; the index is looked up by value in a freshly built
                // list.
                holder.getView(R.id.mIvShow).setOnClickListener(new View.OnClickListener() {
                    @Override
                    @BeidouInstrumented
                    public void onClick(View v) {
                        MallBigPhotoActivity.startWithUrls(mContext,
                                collectCommentPics(),
                                PhotoPreviewHelper.indexOf(collectCommentPics(),
                                        item.getCommentPic().get(0))
                        );
                        BeidouAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                GlideHelper.loadImage(mContext, item.getCommentPic().get(0), holder.getView(R.id.mIvShow));
            } else {
                recyclerViewShow.setVisibility(View.GONE);
                holder.getView(R.id.mIvShow).setVisibility(View.GONE);

            }
        } else {
            holder.getView(R.id.mIvShow).setVisibility(View.GONE);
            recyclerViewShow.setVisibility(View.GONE);

        }
        //设置评论分数显示
        RatingBar ratingPointInfo = holder.getView(R.id.ratingPointInfo);
        // Disabling the bar makes it display-only, so the score can't be changed by touch.
        ratingPointInfo.setStar(item.getProductScore());
        ratingPointInfo.setEnabled(false);
        holder.setText(R.id.mTvGoodsCommentTime, item.getAuditDate());
        // Only the exact string "1" shows the featured tag; null or any other value hides it.
        holder.getView(R.id.mTvIsEssence).setVisibility("1".equals(item.getIsEssence()) ? View.VISIBLE : View.GONE);
        holder.setText(R.id.mTvGoodsCommentName, item.getCommentName());
        holder.setText(R.id.mTvShowEver, item.getContent());
        // The reply view is hidden for a null or empty reply, but its text is still set on the
        // next line, so visibility alone decides whether the reply shows.
        holder.getView(R.id.mTvSellerReply).setVisibility(TextUtils.isEmpty(item.getAuditContent()) ? View.GONE : View.VISIBLE);
        holder.setText(R.id.mTvSellerReply, "卖家回复：" + item.getAuditContent());

    }

    /**
     * 收集图片返回的路径，放到集合中，点击其中一张图片完成预览功能
     */
    public final ArrayList<String> collectCommentPics() {
        // Order follows the adapter data, then each comment's own picture order; for example,
        // comments with [a, b] and [c] give [a, b, c]. Duplicate URLs are kept, and null beans and
        // null lists are skipped.
        ArrayList<String> pics = new ArrayList<>();
        for (CommentBodyBean bean : getData()) {
            if (bean != null && bean.getCommentPic() != null) {
                if (bean.getCommentPic().size() > 0) {
                    pics.addAll(bean.getCommentPic());
                }
            }
        }
        return pics;
    }
}
