/*
 * Binds home-page banner entries to full-size images in a carousel. onCreateHolder inflates one
 * image layout per page and records the parent's context. onBindView loads the entry's image into
 * that page and makes a tap send the entry through the shared banner navigator and record the
 * click.
 */
package com.pribenix.taipinghuihui.ui.mall.collage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.youth.banner.adapter.BannerAdapter;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.bean.mall_bean.homapage.HomePageBeanRoot;
import com.pribenix.taipinghuihui.util.image.GlideHelper;

import app.util.NavigatorUtils;

import java.util.List;

public class CollageBannerImageAdapter extends BannerAdapter<HomePageBeanRoot.DataBean.BannerBean.BannersBean, CollageBannerImageAdapter.ImageHolder> {
    /**
     * Set only in onCreateHolder, so onBindView depends on a holder having been created first;
     * before that it is null.
     */
    public Context context;
    public CollageBannerImageAdapter(List<HomePageBeanRoot.DataBean.BannerBean.BannersBean> datas) {
        super(datas);
    }

    @Override
    public void onBindView(ImageHolder holder, HomePageBeanRoot.DataBean.BannerBean.BannersBean data, int position, int size) {
        GlideHelper.loadFullSize(context,data.getImagePath(),holder.imageView);
        // The listener captures this page's entry, so rebinding a recycled holder replaces the
        // previous target.
        holder.itemView.setOnClickListener(v -> {
            NavigatorUtils.handleHomeBanner(context,data);
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.collage_banner_image_layout, parent, false);
        return new ImageHolder(view);
    }



    public class ImageHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ImageHolder(@NonNull View view) {
            super(view);
            this.imageView = view.findViewById(R.id.image);
        }
    }

}
