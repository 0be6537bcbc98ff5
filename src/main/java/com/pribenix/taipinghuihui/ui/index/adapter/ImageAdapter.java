/*
 * Feeds the home-page advertising list into a banner. Each page inflates item_banner, loads the ad
 * image at a larger size and tags the view for tracking with its position. A click hands the ad to
 * NavigatorUtils.handleAdvertising and records the click. The context field is set in
 * onCreateHolder and then read by onBindView and the click handler, so binding relies on a holder
 * having been created first.
 */
package com.pribenix.taipinghuihui.ui.index.adapter;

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
import app.util.TrackUtil;

import java.util.List;

public class ImageAdapter extends BannerAdapter<HomePageBeanRoot.DataBean.AdvertisingBean, ImageAdapter.ImageHolder> {
    /**
     * Holds the context of the last parent passed to onCreateHolder. It is used for image loading
     * and ad navigation.
     */
    public Context context;

    public ImageAdapter(List<HomePageBeanRoot.DataBean.AdvertisingBean> datas) {
        super(datas);
    }

    //创建ViewHolder，可以用viewType这个字段来对不同的View进行区分
    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner, parent, false);
        return new ImageHolder(view);
    }

    //绑定数据
    @Override
    public void onBindView(ImageHolder holder, HomePageBeanRoot.DataBean.AdvertisingBean data,
            int position, int size) {
        // Swaps the size segment in the path, so ".../w220/a.jpg" becomes ".../w1080/a.jpg". A
        // path without "w220" loads unchanged, and a null path would throw here.
        String imagepath = data.getImagePath().replace("w220", "w1080");
        GlideHelper.loadFullSize(context,imagepath, holder.imageView);
        // The banner position is zero-based, so the first banner is tagged "1_1" and the third
        // "1_3".
        TrackUtil.trackSpmD(holder.itemView,"1_"+(position+1),"每个banner的位置");
        holder.itemView.setOnClickListener(v -> {
            NavigatorUtils.handleAdvertising(context, data);
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Only caches the ImageView with id iv, so onBindView does not have to look it up on each
     * bind.
     */
    public class ImageHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ImageHolder(@NonNull View view) {
            super(view);
            imageView = view.findViewById(R.id.iv);
        }
    }
}
