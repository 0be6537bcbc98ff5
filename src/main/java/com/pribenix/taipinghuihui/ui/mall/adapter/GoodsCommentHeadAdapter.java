/*
 * Shows a list of image URL strings, one runner_pic_image row each, and loads each URL into the
 * row's rounded image through GlideHelper.loadWithFallback.
 */
package com.pribenix.taipinghuihui.ui.mall.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.util.image.GlideHelper;

import java.util.List;

public class GoodsCommentHeadAdapter extends BaseQuickAdapter<String, GoodsCommentHeadAdapter.ViewHolder> {
    public Context context;

    public GoodsCommentHeadAdapter(Context context, @Nullable List<String> data) {
        super(R.layout.runner_pic_image, data);
        this.context=context;
    }

    @Override
    public void convert(ViewHolder helper, String item) {
        // Loading is skipped if getView finds no img_goods view; the item string goes to
        // GlideHelper as is, with no null or empty check.
        RoundedImageView imageView=helper.getView(R.id.img_goods);
        if (imageView!=null){
            GlideHelper.loadWithFallback(context, item, imageView);
        }
    }


    /**
     * Declares the image field for ButterKnife; convert fetches the view by ID instead.
     */
    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.img_goods)
        public RoundedImageView roundedImageView;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(view);
        }
    }

}
