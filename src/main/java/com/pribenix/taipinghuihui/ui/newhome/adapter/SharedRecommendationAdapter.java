/*
 * Binds a ranked list of recommended goods into rows and starts either sharing or the goods detail
 * page from them. RecyclerView calls getItemCount, onCreateViewHolder and onBindViewHolder.
 * Binding reads each RecommendationBean, draws a rank badge from the row position and attaches two
 * click handlers. The share handler calls shareRecommendation, which turns the bean into a
 * ShareContentBean and starts GoodShareActivity with it in a Bundle. The constructor's context is
 * used for image loading, resources, inflation and every activity start.
 */
package com.pribenix.taipinghuihui.ui.newhome.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.bumptech.glide.Glide;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.apshare.GoodShareActivity;
import com.pribenix.taipinghuihui.bean.homenew.RecommendationBean;
import com.pribenix.taipinghuihui.bean.share_bean.ShareContentBean;
import com.pribenix.taipinghuihui.databinding.ItemSharedRecommendationBinding;
import com.pribenix.taipinghuihui.ui.mall.detailnew.GoodsDetailNewActivity;
import com.pribenix.taipinghuihui.ui.mallpage.entity.LimitBuyInfo;

import com.bumptech.glide.request.RequestOptions;
import app.image.transform.RoundedCornerTransform;

import java.util.List;

public class SharedRecommendationAdapter extends RecyclerView.Adapter<SharedRecommendationAdapter.ViewHolder> {
    /**
     * The constructor keeps this list itself rather than a copy, so later changes to it show only
     * after the caller notifies the adapter.
     */
    public List<RecommendationBean> items;
    public Context context;
    public SharedRecommendationAdapter(List<RecommendationBean> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A null entry sets no views and no click handlers.
        RecommendationBean bean = items.get(position);
        if (bean != null) {
            // Glide loads the main image with its corners rounded by the transform's 4 and falls
            // back to the default avatar drawable when loading fails.
            Glide.with(context).load(bean.getMainImagePath()).error(R.drawable.icon_default_avatar)
                    .apply(RequestOptions.bitmapTransform(new RoundedCornerTransform(4)))
                    .into(holder.mDataBinding.avatar);
            holder.mDataBinding.title.setText(bean.getTitle());
            // Rank comes from the adapter position, not from the bean. Positions 0, 1 and 2 show
            // the top1, top2 and top3 images and hide the text badge; any later position hides the
            // image and shows text.
            if (position == 0) {
                holder.mDataBinding.topNumImage.setVisibility(View.VISIBLE);
                holder.mDataBinding.topNum.setVisibility(View.GONE);
                holder.mDataBinding.topNumImage.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_goods_top1));;
            }else if(position == 1){
                holder.mDataBinding.topNumImage.setVisibility(View.VISIBLE);
                holder.mDataBinding.topNum.setVisibility(View.GONE);
                holder.mDataBinding.topNumImage.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_goods_top2));;

            }else if(position == 2){
                holder.mDataBinding.topNumImage.setVisibility(View.VISIBLE);
                holder.mDataBinding.topNum.setVisibility(View.GONE);
                holder.mDataBinding.topNumImage.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_goods_top3));;

            }else {
                holder.mDataBinding.topNumImage.setVisibility(View.GONE);
                holder.mDataBinding.topNum.setVisibility(View.VISIBLE);
                // Position is zero-based, so position 3 shows the top_num string followed by 4.
                holder.mDataBinding.topNum.setText(context.getResources().getString(R.string.top_num) + (position+1));
            }

            // The activity price is set only when limit-buy info exists.
            if (bean.getLimitBuyInfo()!=null){
                holder.mDataBinding.activePrice.setText(bean.getLimitBuyInfo().getLimitPrice());
            }
            // ORs the strike-through flag into the existing paint flags, so other flags are kept
            // and rebinding the same row leaves it set once.
            holder.mDataBinding.sellPrice.getPaint().setFlags(holder.mDataBinding.sellPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.mDataBinding.sellPrice.setText("¥" + bean.getSellingPrice());
            // The anonymous listener captures this bean, and each bind replaces the handler with
            // one for the current row.
            holder.mDataBinding.share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shareRecommendation(bean);
                    BeidouAutoTrackHelper.trackViewOnClick(v);
                }
            });

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the goods detail page keyed by the bean's sid.
                    GoodsDetailNewActivity.launchWithSid(context, bean.getSid());
                    BeidouAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public SharedRecommendationAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the adapter's context without attaching to the parent, because
        // RecyclerView attaches the row itself.
        ItemSharedRecommendationBinding binding = ItemSharedRecommendationBinding.inflate(LayoutInflater.from(context), parent,false);
        return new ViewHolder(binding);
    }

    /**
     * Builds the share payload in two steps. First a price and discount branch that depends on
     * limit-buy info, then goods fields that are copied the same way in both cases.
     */
    public final void shareRecommendation(RecommendationBean bean) {
        ShareContentBean shareContentBean = new ShareContentBean();
        if(bean.getLimitBuyInfo() != null){
            LimitBuyInfo limitBuyInfo = new LimitBuyInfo();
            limitBuyInfo.setStartTime(bean.getLimitBuyInfo().getStartTime());
            limitBuyInfo.setServerTime(bean.getLimitBuyInfo().getServerTime());
            limitBuyInfo.setEndTime(bean.getLimitBuyInfo().getEndTime());
            // Maps the state string to the LimitBuyInfo.State constant of the same name; any other
            // string, including null, leaves the state unset.
            if ("Created".equals(bean.getLimitBuyInfo().getState())) {
                limitBuyInfo.setState(LimitBuyInfo.State.Created);
            } else if ("Advance".equals(bean.getLimitBuyInfo().getState())) {
                limitBuyInfo.setState(LimitBuyInfo.State.Advance);
            } else if ("Process".equals(bean.getLimitBuyInfo().getState())) {
                limitBuyInfo.setState(LimitBuyInfo.State.Process);
            } else if ("Closed".equals(bean.getLimitBuyInfo().getState())) {
                limitBuyInfo.setState(LimitBuyInfo.State.Closed);
            } else if ("Finished".equals(bean.getLimitBuyInfo().getState())) {
                limitBuyInfo.setState(LimitBuyInfo.State.Finished);
            }

            shareContentBean.setLimitBuyInfo(limitBuyInfo);
            // Limit-buy shares are marked goods type 1 and use the limit price and limit discount.
            // Without limit-buy info the member price and member discount are used, and the goods
            // type is not set here.
            shareContentBean.setGoodsType(1);
            shareContentBean.sharePrice = bean.getLimitBuyInfo().getLimitPrice();;
            shareContentBean.discount = bean.getLimitBuyInfo().getLimitBuyingDiscount();
        }else {
            shareContentBean.sharePrice = bean.getMemberPrice();
            shareContentBean.discount = bean.getMemberDiscount();
        }

        //商品信息
        shareContentBean.regularPrice = bean.getRegularPrice();
        shareContentBean.goodsTitle= bean.getTitle();
        shareContentBean.goodsSubTitle = bean.getSubTitle();
        // The main image fills both the share image and the main image field, and the title fills
        // both the goods title and the share title.
        shareContentBean.shareImage = bean.getMainImagePath();
        shareContentBean.mainimage = bean.getMainImagePath();
        shareContentBean.shareTitle = bean.getTitle();
        shareContentBean.spuId = bean.getSid();
        shareContentBean.shareGroup =  0;

        // GoodShareActivity receives these extras by key: the payload under goods_post, two
        // boolean flags set to true, and the type read from GoodsDetailNewActivity.getType() at
        // the moment of sharing.
        Intent intent = new Intent(context, GoodShareActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("goods_post", shareContentBean);
        bundle.putBoolean("isMyCollagePage",true);
        bundle.putBoolean("isGuestGoods",true);
        bundle.putInt("type",GoodsDetailNewActivity.getType());
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Inner holder that keeps the generated binding, so bind code reaches the row's views without
     * findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
       public ItemSharedRecommendationBinding mDataBinding;
       public ViewHolder(ItemSharedRecommendationBinding binding){
            super(binding.getRoot());
            mDataBinding = binding;
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes when items are inserted or removed before
        // it.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so a holder is reused only for the same position.
        return position;
    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }
}
