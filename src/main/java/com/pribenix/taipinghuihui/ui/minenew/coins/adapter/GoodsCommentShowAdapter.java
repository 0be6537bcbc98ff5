/*
 * Shows comment picture URLs in cells of the image layout; tapping one opens the full-screen
 * viewer over the list given to setPics, starting at the tapped URL's index there. Unlike
 * CommentShowAdapter, setPics stores the list as given, without replacing null.
 */
package com.pribenix.taipinghuihui.ui.minenew.coins.adapter;

import android.content.Context;
import android.view.View;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.ui.mall.goodsdetail.MallBigPhotoActivity;
import com.pribenix.taipinghuihui.util.image.GlideHelper;

import com.pribenix.taipinghuihui.util.PhotoPreviewHelper;

import java.util.ArrayList;

public class GoodsCommentShowAdapter extends BaseQuickAdapter<String> {

    public ArrayList<String> imageUrls;

    public GoodsCommentShowAdapter(Context context) {
        super(context);
    }

    /**
     * Stored as given; a null list reaches the viewer and the index lookup on tap.
     */
    public void setPics(ArrayList<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_goods_comment_image;
    }

    @Override
    public void convert(BaseViewHolder holder, final String str) {
        GlideHelper.loadImage(mContext, str, holder.getView(R.id.mIvShow));

        holder.getView(R.id.mIvShow).setOnClickListener(new View.OnClickListener() {
            @Override
            @BeidouInstrumented
            public void onClick(View v) {
                // The start index is found by value in imageUrls, so it works even when that list
                // holds more pictures than this adapter shows.
                MallBigPhotoActivity.startWithUrls(mContext,
                        imageUrls,
                        PhotoPreviewHelper.indexOf( imageUrls,str));
                BeidouAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}
