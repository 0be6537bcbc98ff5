/*
 * Shows a ranked list of goods by how often they were shared in the last 24 hours, followed by an
 * optional footer row. Rows whose item type is "BOTTOM" are inflated as footers and left unbound.
 * Every other row shows the image, title, share count, prices and a rank badge. Tapping the share
 * button builds a ShareContentBean and opens GoodShareActivity through shareGoods. Tapping the row
 * opens the goods detail page for that SPU.
 */
package com.pribenix.taipinghuihui.ui.newhome.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tencent.qcloud.tim.uikit.R;
import com.pribenix.taipinghuihui.apshare.GoodShareActivity;
import com.pribenix.taipinghuihui.bean.homenew.DailyShareBean;
import com.pribenix.taipinghuihui.bean.share_bean.ShareContentBean;
import com.pribenix.taipinghuihui.databinding.ItemDailyShareBinding;
import com.pribenix.taipinghuihui.databinding.ItemHomeNewBottomBinding;
import com.pribenix.taipinghuihui.ui.mall.detailnew.GoodsDetailNewActivity;

import app.image.transform.RoundedCornerTransform;
import app.util.format.NumberFormatter;

import java.util.List;

public class DailyShareAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing rows, read by position in every callback; a null list is treated as empty by
     * getItemCount.
     */
    public List<DailyShareBean> dailyShares;

    public Context context;

    public DailyShareAdapter(List<DailyShareBean> dailyShares, Context context) {
        this.dailyShares = dailyShares;
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // getItemType() must not return null here, because equals is called on it directly.
        if (dailyShares.get(position).getItemType().equals("BOTTOM")) {
            return EndView;
        } else {
            // Each ordinary row gets its own view type equal to its position, so RecyclerView only
            // reuses a holder for the same position; footer rows all share EndView.
            return position;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType, so only the EndView value selects the footer layout
        // and any position-based value selects the share row.
        if (viewType == EndView) {
            ItemHomeNewBottomBinding footerBinding = ItemHomeNewBottomBinding.inflate(LayoutInflater.from(context), parent, false);
            return new ViewHolderBottom(footerBinding);
        } else {
            ItemDailyShareBinding binding = ItemDailyShareBinding.inflate(LayoutInflater.from(context), parent, false);
            return new DailyShareAdapter.ViewHolder(binding);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Footer holders fail this check and are bound to nothing.
        if (holder instanceof DailyShareAdapter.ViewHolder) {
            DailyShareAdapter.ViewHolder holder1 = (DailyShareAdapter.ViewHolder) holder;
            DailyShareBean dailyShare = dailyShares.get(position);
            if (dailyShare != null) {
                // The image is cropped with 4-unit rounded corners and shows the placeholder
                // drawable until it loads.
                Glide.with(context).load(dailyShare.getSpuImage()).placeholder(R.drawable.ic_image_placeholder).apply(RequestOptions.bitmapTransform(new RoundedCornerTransform(4))).into(holder1.mDataBinding.ivItemRecommendation);
                holder1.mDataBinding.tvItemRecommendationTitle.setText(dailyShare.getSpuTitle());
                // Every branch sets all four badge properties, so a holder never keeps styling
                // from an earlier bind. Positions 0 to 2 show the badge icon with white bold text,
                // and from position 3 on the icon is hidden and the text is plain.
                if (position == 0) {
                    holder1.mDataBinding.llItemRecommendationTopNum.setBackgroundResource(R.drawable.bg_recommendation_top_num_first);
                    holder1.mDataBinding.ivItemRecommendationTopNum.setVisibility(View.VISIBLE);
                    holder1.mDataBinding.tvItemRecommendationTopNum.setTextColor(context.getResources().getColor(R.color.white));
                    holder1.mDataBinding.tvItemRecommendationTopNum.getPaint().setFakeBoldText(true);
                } else if (position == 1) {
                    holder1.mDataBinding.llItemRecommendationTopNum.setBackgroundResource(R.drawable.bg_recommendation_top_num_second);
                    holder1.mDataBinding.ivItemRecommendationTopNum.setVisibility(View.VISIBLE);
                    holder1.mDataBinding.tvItemRecommendationTopNum.setTextColor(context.getResources().getColor(R.color.white));
                    holder1.mDataBinding.tvItemRecommendationTopNum.getPaint().setFakeBoldText(true);
                } else if (position == 2) {
                    holder1.mDataBinding.llItemRecommendationTopNum.setBackgroundResource(R.drawable.bg_recommendation_top_num_second);
                    holder1.mDataBinding.ivItemRecommendationTopNum.setVisibility(View.VISIBLE);
                    holder1.mDataBinding.tvItemRecommendationTopNum.setTextColor(context.getResources().getColor(R.color.white));
                    holder1.mDataBinding.tvItemRecommendationTopNum.getPaint().setFakeBoldText(true);
                } else {
                    holder1.mDataBinding.llItemRecommendationTopNum.setBackgroundResource(R.drawable.bg_recommendation_top_num_other);
                    holder1.mDataBinding.ivItemRecommendationTopNum.setVisibility(View.GONE);
                    holder1.mDataBinding.tvItemRecommendationTopNum.setTextColor(context.getResources().getColor(R.color.color_recommendation_top_num));
                    holder1.mDataBinding.tvItemRecommendationTopNum.getPaint().setFakeBoldText(false);
                }
                // The share count sits between two string resources, so a count of 12 reads as the
                // first string, then 12, then the second.
                holder1.mDataBinding.tvItemRecommendationTopNum.setText(context.getResources().getString(R.string.app_24_hours_shared)+dailyShare.getShareCount()+context.getResources().getString(R.string.app_shared_times));
                // The activity price wins over the role price and is the only one passed through
                // NumberFormatter.formatCount. With an empty activity price and a role price of
                // "9.9", the row shows "9.9" as given.
                if (!TextUtils.isEmpty(dailyShare.getActivityPrice())) {
                    holder1.mDataBinding.tvActivePriceCurrency.setVisibility(View.VISIBLE);
                    holder1.mDataBinding.tvItemRecommendationActivePrice.setText(NumberFormatter.formatCount(dailyShare.getActivityPrice()));
                } else if (!TextUtils.isEmpty(dailyShare.getRolePrice())) {
                    holder1.mDataBinding.tvActivePriceCurrency.setVisibility(View.VISIBLE);
                    holder1.mDataBinding.tvItemRecommendationActivePrice.setText(dailyShare.getRolePrice());
                } else {
                    // With both prices empty only the currency sign is hidden; the price text view
                    // is not changed here.
                    holder1.mDataBinding.tvActivePriceCurrency.setVisibility(View.GONE);
                }

                // Strike-through is added to the existing paint flags, keeping them.
                holder1.mDataBinding.tvItemRecommendationSellPrice.getPaint().setFlags(holder1.mDataBinding.tvItemRecommendationSellPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                // The sale price is shown as given, struck through by the flag set above.
                if (!TextUtils.isEmpty(dailyShare.getSalePrice())) {
                    holder1.mDataBinding.tvSellPriceCurrency.setVisibility(View.VISIBLE);
                    holder1.mDataBinding.tvItemRecommendationSellPrice.setText(dailyShare.getSalePrice());
                } else {
                    holder1.mDataBinding.tvSellPriceCurrency.setVisibility(View.GONE);
                }
                // The listener captures this row's bean, so a later tap shares the goods bound
                // here.
                holder1.mDataBinding.tvItemRecommendationShare.setOnClickListener(v -> {
                    shareGoods(dailyShare);
                    BeidouAutoTrackHelper.trackViewOnClick(v);
                });
                // The whole row opens the detail page keyed by the SPU sid; both click handlers
                // also report the click to the analytics helper.
                holder.itemView.setOnClickListener(v -> {
                    GoodsDetailNewActivity.launchWithSid(context, dailyShare.getSpuSid());
                    BeidouAutoTrackHelper.trackViewOnClick(v);
                });
            }

        }
    }

    @Override
    public int getItemCount() {
        return null == dailyShares ? 0 : dailyShares.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are the row position, so an item's id changes when rows before it are added or
        // removed.
        return position;
    }

    /**
     * View type returned for footer rows.
     */
    private final int EndView = 4015;

    /**
     * Holds only the footer's root view; no footer fields are bound.
     */
    public class ViewHolderBottom extends RecyclerView.ViewHolder {
        public ViewHolderBottom(ItemHomeNewBottomBinding binding) {
            super(binding.getRoot());
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        
        /**
         * Generated binding for the share row, read by onBindViewHolder to reach its views.
         */
        public ItemDailyShareBinding mDataBinding;

        public ViewHolder(ItemDailyShareBinding binding) {
            super(binding.getRoot());
            this.mDataBinding = binding;
        }
    }

    /**
     * Visible codes 2, 3 and 4 share the member price and all other codes share the role price.
     * For example, code 3 copies getMemberPrice() into sharePrice. The title fills the title,
     * subtitle and share title fields, and the image fills both image fields.
     */
    public final void shareGoods(DailyShareBean dailyShareBean) {
        ShareContentBean goodsPost = new ShareContentBean();
        if (dailyShareBean.getVisibleCode() == 2 || dailyShareBean.getVisibleCode() == 3 || dailyShareBean.getVisibleCode() == 4) {
            goodsPost.sharePrice = dailyShareBean.getMemberPrice();
        } else {
            goodsPost.sharePrice = dailyShareBean.getRolePrice();
        }
        goodsPost.visibleCode = dailyShareBean.getVisibleCode();
        goodsPost.regularPrice = dailyShareBean.getSalePrice();
        goodsPost.goodsTitle = dailyShareBean.getSpuTitle();
        goodsPost.goodsSubTitle = dailyShareBean.getSpuTitle();
        goodsPost.shareImage = dailyShareBean.getSpuImage();
        goodsPost.mainimage = dailyShareBean.getSpuImage();
        goodsPost.shareTitle = dailyShareBean.getSpuTitle();
        goodsPost.spuId = dailyShareBean.getSpuSid();
        goodsPost.shareGroup = 0;
        // The bean travels as a Serializable under "goods_post" together with fixed flags and the
        // type read from GoodsDetailNewActivity, and the activity is started from the adapter's
        // context.
        Intent intent = new Intent(context, GoodShareActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("goods_post",
                goodsPost);
        bundle.putBoolean("isMyCollagePage", true);
        bundle.putBoolean("isGuestGoods", true);
        bundle.putInt("type", GoodsDetailNewActivity.getType());
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 条目点击事件
     */
    public static interface OnItemClickListener {
        /**
         * Receives the position of the tapped row.
         */
        void onItemClick(int position);
    }
}
