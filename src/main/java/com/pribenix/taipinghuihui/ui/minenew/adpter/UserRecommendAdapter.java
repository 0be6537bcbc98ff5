/*
 * Shows recommended goods as cards in a list. Each card has a square picture, an optional activity
 * tag, a title, price labels, and a tap that opens the goods detail page. onBindViewHolder picks
 * the shown price from the group-buy type, the limited-buy state and the stored user_identify
 * value, and shows or hides each label for that item. The items list is held by reference and read
 * on each bind; a null list gives zero rows.
 */
package com.pribenix.taipinghuihui.ui.minenew.adpter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.bumptech.glide.Glide;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.databinding.AdapterUserRecommendBinding;
import com.pribenix.taipinghuihui.ui.mall.detailnew.GoodsDetailNewActivity;
import com.pribenix.taipinghuihui.ui.minenew.bean.UserRecommendBean;
import com.pribenix.taipinghuihui.util.SharedPreferenceUtil;

import com.bumptech.glide.request.RequestOptions;
import app.image.transform.RoundedCornerTransform;
import app.util.TrackUtil;
import app.util.DensityUtils;
import widget.text.GradientTextSpan;

import java.util.List;

public class UserRecommendAdapter extends RecyclerView.Adapter<UserRecommendAdapter.ViewHolder> {
    public Context context;
    public List<UserRecommendBean> items;

    public UserRecommendAdapter(List<UserRecommendBean> items, Context context) {
        this.items = items;
        this.context = context;
    }

    /**
     * Ids equal positions, so an item's id changes when items shift.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @NonNull
    @Override
    public UserRecommendAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        AdapterUserRecommendBinding dataBinding = AdapterUserRecommendBinding.inflate(layoutInflater, parent, false);
        return new ViewHolder(dataBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull UserRecommendAdapter.ViewHolder holder, int position) {
        ViewGroup.LayoutParams params =  holder.mDataBinding.image.getLayoutParams();
        // Each side is half the screen width minus 17dp. A 1080px screen at density 3 gives 540 -
        // 51 = 489px. The same params object then goes to the tag icon so it matches the picture.
        params.width = ScreenUtil.getScreenWidth(context) / 2 - ScreenUtil.dip2px(17);
        params.height = ScreenUtil.getScreenWidth(context) / 2 - ScreenUtil.dip2px(17);
        holder.mDataBinding.image.setLayoutParams(params);
        holder.mDataBinding.activityTagIcon.setLayoutParams(params);

        UserRecommendBean recommend = items.get(position);
        if (recommend != null) {
            // The gradient span covers indices 0 to 3, exactly the three-character prefix added
            // before the title. Changing the prefix needs a matching end index.
            if (recommend.isStepPriceTag()) {
                int textSize = DensityUtils.dip2px(context, 9);
                String contentText = "惠省钱" + recommend.getTitle();
                SpannableString spannableString = new SpannableString(contentText);
                GradientTextSpan gradientTextSpan = new GradientTextSpan(textSize, Color.parseColor("#F4212B"), Color.parseColor("#FF8D19"), Color.parseColor("#FFFFFF"), 10, 4);
                spannableString.setSpan(gradientTextSpan, 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.mDataBinding.goodsTitleText.setText(spannableString);
            } else {
                holder.mDataBinding.goodsTitleText.setText(recommend.getTitle());
            }

            // A failed load shows the default background image.
            Glide.with(context).load(recommend.getMainImagePath())
                    .error(R.mipmap.tp_default_bg)
                    .centerCrop()
                    .apply(RequestOptions.bitmapTransform(new RoundedCornerTransform(4)))
                    .into(holder.mDataBinding.image);

            // Without a tag image URL the icon is hidden, so nothing from an earlier bind stays
            // visible.
            if (!TextUtils.isEmpty(recommend.getActivityTagImage())) {
                holder.mDataBinding.activityTagIcon.setVisibility(View.VISIBLE);
                Glide.with(context).load(recommend.getActivityTagImage())
                        .centerCrop()
                        .apply(RequestOptions.bitmapTransform(new RoundedCornerTransform(4)))
                        .into(holder.mDataBinding.activityTagIcon);
            } else {
                holder.mDataBinding.activityTagIcon.setVisibility(View.GONE);
            }

            // The type row shows for overseas goods, for group buys of type 5 with a people count,
            // and for limited buys in Advance or Process. getGroupType() is dereferenced here and
            // below, so it must not be null.
            if (recommend.isOverseas() || (recommend.getGroupType().equals("5") && recommend.getGroupPeopleNumber() != null)
                    || (recommend.getLimitBuyingState() != null && ("Advance".equals(recommend.getLimitBuyingState()) || "Process".equals(recommend.getLimitBuyingState())))) {
                holder.mDataBinding.goodsTypeLayout.setVisibility(View.VISIBLE);
            } else {
                holder.mDataBinding.goodsTypeLayout.setVisibility(View.GONE);
            }

            String price = "";
            // Group type 5 takes precedence over the limited-buy state. The Common and Group
            // styles fix the price. Any other style falls back to user_identify, where 0 gets the
            // group price and any other value the member price.
            if (recommend.getGroupType().equals("5")) {
                // 拼团 5
                holder.mDataBinding.limitBuyingText.setVisibility(View.GONE);
                if ("Common".equals(recommend.getGroupStyle())) { // 配置 拼团风格 Common: 常规拼团 Group 团长活动
                    price = recommend.getGroupPrice();
                } else if ("Group".equals(recommend.getGroupStyle())) { // 取团长价格
                    price = recommend.getGroupHeaderPrice();
                } else { // 取参团人的价格
                    if (SharedPreferenceUtil.getInstance().getString("user_identify", "").equals("0")) {
                        // 普通用户
                        price = recommend.getGroupPrice();
                    } else {
                        price = recommend.getMemberPrice();
                    }
                }

                if (recommend.getGroupPeopleNumber() != null) {
                    holder.mDataBinding.groupTypeText.setVisibility(View.VISIBLE);
                    // A count of 3 shows 3人团, and 10000 or more shows 万人团.
                    if (recommend.getGroupPeopleNumber() >= 10000) {
                        holder.mDataBinding.groupTypeText.setText("万人团");
                    } else {
                        holder.mDataBinding.groupTypeText.setText(recommend.getGroupPeopleNumber() + "人团");
                    }
                } else {
                    holder.mDataBinding.groupTypeText.setVisibility(View.GONE);
                }
            } else if (recommend.getLimitBuyingState() != null) {
                holder.mDataBinding.groupTypeText.setVisibility(View.GONE);
                boolean isAdvance = "Advance".equals(recommend.getLimitBuyingState());
                boolean isProcess = "Process".equals(recommend.getLimitBuyingState());
                if (isAdvance || isProcess) {
                    price = recommend.getLimitBuyingPrice();
                    holder.mDataBinding.limitBuyingText.setVisibility(View.VISIBLE);
                } else {
                    holder.mDataBinding.limitBuyingText.setVisibility(View.GONE);
                    if (SharedPreferenceUtil.getInstance().getString("user_identify", "").equals("0")) {
                        //普通用户
                        price = recommend.getEmployeePrice();
                    } else {
                        //成为会员用户
                        price = recommend.getMemberPrice();
                    }
                }
            } else {
                // Ordinary goods hide both tags. user_identify 0 gets the employee price and any
                // other value the member price.
                holder.mDataBinding.groupTypeText.setVisibility(View.GONE);
                holder.mDataBinding.limitBuyingText.setVisibility(View.GONE);
                if (SharedPreferenceUtil.getInstance().getString("user_identify", "").equals("0")) {
                    //普通用户
                    price = recommend.getEmployeePrice();
                } else {
                    //成为会员用户
                    price = recommend.getMemberPrice();
                }
            }

            if (recommend.isOverseas()) {
                holder.mDataBinding.overseasText.setVisibility(View.VISIBLE);
            } else {
                holder.mDataBinding.overseasText.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(recommend.getCoupContent())) {
                holder.mDataBinding.userTicketText.setVisibility(View.VISIBLE);
                holder.mDataBinding.userTicketText.setText(recommend.getCoupContent());
            } else {
                holder.mDataBinding.userTicketText.setVisibility(View.GONE);
            }

            // When the price is empty, the currency sign is hidden and activePriceText is cleared.
            if (!TextUtils.isEmpty(price)) {
                holder.mDataBinding.currencyText.setVisibility(View.VISIBLE);
                holder.mDataBinding.activePriceText.setText(price);
            } else {
                holder.mDataBinding.currencyText.setVisibility(View.GONE);
                holder.mDataBinding.activePriceText.setText("");
            }


            // Strike-through is added to the existing paint flags, keeping them.
            holder.mDataBinding.sellingPriceText.getPaint().setFlags(holder.mDataBinding.sellingPriceText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // The original selling price is shown struck through after a ¥ sign, next to the
            // chosen price.
            holder.mDataBinding.sellingPriceText.setText("¥" + recommend.getSellingPrice());

            ViewGroup.LayoutParams lp = holder.mDataBinding.heightChangeableLayout.getLayoutParams();
            lp.height = lp.height;
            holder.mDataBinding.heightChangeableLayout.setLayoutParams(lp);


            // The tracking label is 1_ plus the 1-based position, so the third card gets 1_3.
            TrackUtil.trackSpmD(holder.itemView, "1_"+(holder.getLayoutPosition()+1), "每个产品的位置");

            // Tapping opens the goods detail with the item's spu sid, then reports the click to
            // the analytics helper.
            holder.itemView.setOnClickListener(v -> {
                GoodsDetailNewActivity.launchWithSid(context, recommend.getSpuSid());
                BeidouAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    /**
     * Each position is its own view type, so a holder created for one position is rebound only at
     * that same position and is never shared with another.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Keeps the inflated binding so that binds reach the views without lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public AdapterUserRecommendBinding mDataBinding;

        public ViewHolder(AdapterUserRecommendBinding dataBinding) {
            super(dataBinding.getRoot());
            this.mDataBinding = dataBinding;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
