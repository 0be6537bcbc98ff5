/*
 * Shows a list of goods cells, each half the screen wide, with an image, title and prices. Tapping
 * a cell opens the goods detail screen for that item's sid. The constructor hands an empty-data
 * view to the AnimRFRecyclerView, and every getItemCount call makes that view visible when goods
 * is empty and hides it otherwise. Layout params are computed once from the ScreenMetrics screen
 * width and shared by every holder.
 */
package com.pribenix.taipinghuihui.ui.mall.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.bean.mall.goodslist.GoodsBean;
import com.pribenix.taipinghuihui.ui.mall.detailnew.GoodsDetailNewActivity;
import com.pribenix.taipinghuihui.ui.mall.listener.ShoppingCartBiz;
import com.pribenix.taipinghuihui.util.Util;
import com.pribenix.taipinghuihui.widget.rfrecyclerview.AnimRFRecyclerView;

import app.util.BitmapUtils;
import app.util.ScreenMetrics;

import java.util.ArrayList;
import java.util.List;

public class OtherMallApadater extends RecyclerView.Adapter {

    public Context context;
    /**
     * Replaced by the constructor's list and kept by reference. Items are read from it at bind
     * time, so changes the caller makes show up once the adapter is notified.
     */
    public List<GoodsBean> goods = new ArrayList<>();
    /**
     * Square image with both sides at half the screen width; for example, a 1080 px screen gives
     * 540×540.
     */
    public LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(ScreenMetrics.getInstance().screenWidth / 2, ScreenMetrics.getInstance().screenWidth / 2);
    /**
     * Built in the constructor because the 48 dp height needs a Context to convert to pixels.
     */
    public LinearLayout.LayoutParams leftParams;
    /**
     * Each goods cell is half the screen wide, with its height wrapping its content.
     */
    public ViewGroup.LayoutParams itemParams = new ViewGroup.LayoutParams(ScreenMetrics.getInstance().screenWidth / 2, ViewGroup.LayoutParams.WRAP_CONTENT);

    public OtherMallApadater(Context context, List<GoodsBean> list, AnimRFRecyclerView xrecyclerview) {
        leftParams = new LinearLayout.LayoutParams(ScreenMetrics.getInstance().screenWidth / 2, Util.dpToPx(context, 48.0F));
        this.goods = list;
        this.context = context;
        // shown by getItemCount() while the list is empty
        emptyView = LayoutInflater.from(context).inflate(R.layout.public_no_data, null);
        // Starts hidden; after this, only getItemCount changes its visibility.
        emptyView.setVisibility(View.GONE);
        xrecyclerview.setEmptyView(emptyView);
    }

    public View emptyView;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Picks the layout by view type. LeftHolder rows take the leftParams size, and types 0 and
        // any unknown type both get a goods cell.
        switch (i) {
            case 0:
                return new OtherViewHolder(LayoutInflater.from(context).inflate(R.layout.mall_other_view, viewGroup, false));
            case 1:
                return new LeftHolder(LayoutInflater.from(context).inflate(R.layout.item_mall_home_goods_header, viewGroup, false));
            case 2:
                return new LeftHolder(LayoutInflater.from(context).inflate(R.layout.item_mall_home_scan, viewGroup, false));
            case 3:
                return new LeftHolder(LayoutInflater.from(context).inflate(R.layout.item_mall_home_scan_des, viewGroup, false));
            default:
                return new OtherViewHolder(LayoutInflater.from(context).inflate(R.layout.mall_other_view, viewGroup, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Every position uses view type 0, so each position is bound as a goods cell.
        int viewType = getItemViewType(position);
        if (viewType == 0) {
            OtherViewHolder itemHolder = (OtherViewHolder) holder;
            // Every field is read from goods at this position. The sid is stored on the holder so
            // a later tap opens the item that was bound here.
            BitmapUtils.getCache().loadImage(context, itemHolder.imge, goods.get(position).getMainImagePath());
            itemHolder.des.setText(goods.get(position).getTitle());
            // Selling, employee and regular prices are passed together, and bindPriceViews fills
            // the two price views from them.
            ShoppingCartBiz.bindPriceViews(itemHolder.price, itemHolder.price_, goods.get(position).getSellingPrice(), goods.get(position).getEmployeePrice(),
                    goods.get(position).getRegularPrice());
            itemHolder.sid = goods.get(position).getSid();
        }
    }

    @Override
    public int getItemCount() {
        // A side effect of each count query: the empty view follows the current size, so it
        // appears as soon as the list becomes empty and the adapter is asked again.
        if (goods.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
        return goods.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is a goods cell, so all positions share view type 0.
        return 0;
    }

    public class OtherViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView des;
        public TextView price;
        public TextView price_;
        public ImageView imge;
        public String sid;
        public LinearLayout layout;

        public OtherViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.layout_);
            imge = itemView.findViewById(R.id.imge_icon);
            imge.setLayoutParams(imageParams);
            des = itemView.findViewById(R.id.description);
            price = itemView.findViewById(R.id.price);
            price_ = itemView.findViewById(R.id.price1);
            layout.setLayoutParams(itemParams);
            layout.setOnClickListener(this);
        }

        @Override
        @BeidouInstrumented
        public void onClick(View view) {
            Bundle bundle = new Bundle();
            bundle.putString("SID", sid);
            // With no sid there is nothing to open, so the click is only tracked and navigation is
            // skipped.
            if (sid == null) {
                BeidouAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            GoodsDetailNewActivity.launchWithSid(context, sid);
            BeidouAutoTrackHelper.trackViewOnClick(view);
        }
    }

    /**
     * Returns the same count as getItemCount but does not touch the empty view.
     */
    public int getGoodsCount() {
        return goods.size();
    }

    public class LeftHolder extends RecyclerView.ViewHolder {

        public LeftHolder(View itemView) {
            super(itemView);
            // Every LeftHolder row is half the screen wide and 48 dp tall.
            itemView.setLayoutParams(leftParams);
        }
    }

}
