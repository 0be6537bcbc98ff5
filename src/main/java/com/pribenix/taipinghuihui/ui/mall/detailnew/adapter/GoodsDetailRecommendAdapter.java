/*
 * Binds recommended-product cards into a RecyclerView, one UserRecommendBean per row, each card
 * sized to half the screen width. onCreateViewHolder inflates the data-binding layout, and
 * onBindViewHolder picks the price and discount to show. That choice depends on the bean's group
 * type, group style and limit-buying state, plus the "user_identify" preference, and the chosen
 * price is then split into integer and decimal parts. The list is held by reference, so changes to
 * it appear only after the caller notifies the adapter. Tapping a card opens
 * GoodsDetailNewActivity for the bean's spu sid.
 */
package com.pribenix.taipinghuihui.ui.mall.detailnew.adapter;

import android.content.Context;
import android.graphics.Paint;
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
import com.pribenix.taipinghuihui.databinding.AdapterGoodsDetailRecommendBinding;
import com.pribenix.taipinghuihui.ui.mall.detailnew.GoodsDetailNewActivity;
import com.pribenix.taipinghuihui.ui.minenew.bean.UserRecommendBean;
import com.pribenix.taipinghuihui.util.SharedPreferenceUtil;

import com.bumptech.glide.request.RequestOptions;
import app.image.transform.RoundedCornerTransform;

import java.math.BigDecimal;
import java.util.List;

public class GoodsDetailRecommendAdapter extends RecyclerView.Adapter<GoodsDetailRecommendAdapter.ViewHolder> {
    /**
     * May be null; getItemCount then reports zero rows, so onBindViewHolder is never reached.
     */
    public List<UserRecommendBean> recommendBeans;
    public Context context;

    public GoodsDetailRecommendAdapter(List<UserRecommendBean> userRecommendBeans, Context context) {
        this.recommendBeans = userRecommendBeans;
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so RecyclerView reuses a
        // holder only for the position it was created for, and onCreateViewHolder runs again for
        // each new position.
        return position;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView attaches the row view itself.
        AdapterGoodsDetailRecommendBinding dailyShareBinding = AdapterGoodsDetailRecommendBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ViewHolder(dailyShareBinding);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public AdapterGoodsDetailRecommendBinding mDataBinding;
        public ViewHolder(AdapterGoodsDetailRecommendBinding  binding) {
            super(binding.getRoot());
            mDataBinding = binding;
        }
    }

    @Override
    public long getItemId(int position) {
        // RecyclerView uses this only when hasStableIds is set; the id is simply the position.
        return position;
    }

    @Override
    public int getItemCount() {
        if (recommendBeans == null) {
            return 0;
        }
        return recommendBeans.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The image and the activity tag overlay receive the same LayoutParams object, so they
        // always share one square size of half the screen width minus ScreenUtil.dip2px(17); with
        // a 1080 px screen and dip2px(17) returning 51, each side is 489 px.
        ViewGroup.LayoutParams para = holder.mDataBinding.ivImg.getLayoutParams();
        para.width =  ScreenUtil.getScreenWidth(context) / 2 - ScreenUtil.dip2px(17);
        para.height = ScreenUtil.getScreenWidth(context) / 2 - ScreenUtil.dip2px(17);
        holder.mDataBinding.ivImg.setLayoutParams(para);
        holder.mDataBinding.ivActivityTag.setLayoutParams(para);
        UserRecommendBean recommendBean = recommendBeans.get(position);
        // Both stay null unless a branch below assigns them; a null money hides the currency sign
        // and a null discount hides the discount label.
        String money = null;
        String discount = null;
        if (recommendBean != null) {
            holder.mDataBinding.tvGoodsTitle.setText(recommendBean.getTitle());
            // A failed load falls back to shape_placeholder; both images are center-cropped and
            // rounded with RoundedCornerTransform(5).
            Glide.with(context).load(recommendBean.getMainImagePath()).error(R.drawable.shape_placeholder).centerCrop().apply(RequestOptions.bitmapTransform(new RoundedCornerTransform(5))).into(holder.mDataBinding.ivImg);
            if(!TextUtils.isEmpty(recommendBean.getActivityTagImage())) {
                holder.mDataBinding.ivActivityTag.setVisibility(View.VISIBLE);
                Glide.with(context).load(recommendBean.getActivityTagImage()).centerCrop().apply(RequestOptions.bitmapTransform(new RoundedCornerTransform(5))).into(holder.mDataBinding.ivActivityTag);
            } else {
                holder.mDataBinding.ivActivityTag.setVisibility(View.GONE);
            }
            // Group type "5" takes the group path. Style "Common" uses the group price and "Group"
            // uses the header price; any other style checks user_identify, where "0" still gets
            // the group price and every other value gets the member price.
            if ("5".equals(recommendBean.getGroupType())) {
                if ("Common".equals(recommendBean.getGroupStyle())) {
                    money = recommendBean.getGroupPrice();
                    discount = recommendBean.getGroupDiscount();
                } else if ("Group".equals(recommendBean.getGroupStyle())) {
                    money = recommendBean.getGroupHeaderPrice();
                    discount = recommendBean.getGroupHeadDiscount();
                } else {
                    if (SharedPreferenceUtil.getInstance().getString("user_identify", "").equals("0")) {
                        money = recommendBean.getGroupPrice();
                        discount = recommendBean.getGroupDiscount();
                    } else {
                        money = recommendBean.getMemberPrice();
                        discount = recommendBean.getMemberDiscount();
                    }
                }
                // The team-size label hides for a null count. From 10000 upward it reads "万人团";
                // below that it shows the count followed by "人团", e.g. 3 gives "3人团".
                if(recommendBean.getGroupPeopleNumber() != null) {
                    holder.mDataBinding.tvGroupType.setVisibility(View.VISIBLE);
                    if (recommendBean.getGroupPeopleNumber() >= 10000) {
                        holder.mDataBinding.tvGroupType.setText("万人团");
                    } else {
                        holder.mDataBinding.tvGroupType.setText(recommendBean.getGroupPeopleNumber() + "人团");
                    }
                } else {
                    holder.mDataBinding.tvGroupType.setVisibility(View.GONE);
                }
            } else {
                // Outside group type "5", an "Advance" or "Process" state shows the limit-buying
                // tag and uses the limit price. Any other state, or none, uses the employee price
                // when user_identify is "0" and the member price otherwise.
                if (recommendBean.getLimitBuyingState() != null) {
                    boolean isAdvance = "Advance".equals(recommendBean.getLimitBuyingState());
                    boolean isProcess = "Process".equals(recommendBean.getLimitBuyingState());
                    if (isAdvance || isProcess) {
                        money = recommendBean.getLimitBuyingPrice();
                        discount = recommendBean.getLimitBuyingDiscount();
                        holder.mDataBinding.tvLimitBuying.setVisibility(View.VISIBLE);
                    } else {
                        holder.mDataBinding.tvLimitBuying.setVisibility(View.GONE);
                        if (SharedPreferenceUtil.getInstance().getString("user_identify", "").equals("0")) {
                            money = recommendBean.getEmployeePrice();
                            discount = recommendBean.getEmployeeDiscount();
                        } else {
                            money = recommendBean.getMemberPrice();
                            discount = recommendBean.getMemberDiscount();
                        }
                    }
                } else {
                    holder.mDataBinding.tvGroupType.setVisibility(View.GONE);
                    holder.mDataBinding.tvLimitBuying.setVisibility(View.GONE);
                    if (SharedPreferenceUtil.getInstance().getString("user_identify", "").equals("0")) {
                        money = recommendBean.getEmployeePrice();
                        discount = recommendBean.getEmployeeDiscount();
                    } else {
                        money = recommendBean.getMemberPrice();
                        discount = recommendBean.getMemberDiscount();
                    }
                }
            }
            if (recommendBean.isOverseas()) {
                holder.mDataBinding.tvOverseas.setVisibility(View.VISIBLE);
            } else {
                holder.mDataBinding.tvOverseas.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(money)) {
                holder.mDataBinding.tvDailyShareCurrency1.setVisibility(View.VISIBLE);
                // The price is split at its first dot. "12.50" shows "12" and "50" with the point
                // visible; "12." hides the point and decimal views; a price with no dot goes whole
                // into the integer view.
                if (money.contains(".")) {
                    String integerMoney = money.substring(0, money.indexOf("."));
                    String decimalMoney = money.substring(integerMoney.length() + 1, money.length());
                    // With a leading dot such as ".5", the integer part is empty and the integer
                    // view keeps the text it already had.
                    if (!TextUtils.isEmpty(integerMoney)) {
                        holder.mDataBinding.tvNormalPriceInteger.setText(integerMoney);
                    }
                    if (!TextUtils.isEmpty(decimalMoney)) {
                        holder.mDataBinding.tvNormalPricePoint.setVisibility(View.VISIBLE);
                        holder.mDataBinding.tvNormalPriceDecimal.setVisibility(View.VISIBLE);
                        holder.mDataBinding.tvNormalPriceDecimal.setText(decimalMoney);
                    } else {
                        holder.mDataBinding.tvNormalPricePoint.setVisibility(View.GONE);
                        holder.mDataBinding.tvNormalPriceDecimal.setVisibility(View.GONE);
                    }

                } else {
                    holder.mDataBinding.tvNormalPricePoint.setVisibility(View.GONE);
                    holder.mDataBinding.tvNormalPriceDecimal.setVisibility(View.GONE);
                    holder.mDataBinding.tvNormalPriceInteger.setText(money);
                }
            } else {
                holder.mDataBinding.tvDailyShareCurrency1.setVisibility(View.GONE);
            }
            // Strike-through is added to the existing paint flags, keeping them.
            holder.mDataBinding.tvDailyShareSellingPrice1.getPaint().setFlags(holder.mDataBinding.tvDailyShareSellingPrice1.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // The struck-through selling price is shown for every bean, whichever price branch ran
            // above.
            holder.mDataBinding.tvDailyShareSellingPrice1.setText("¥" + recommendBean.getSellingPrice());
            // The discount label shows only when the discount parses below ten, e.g. "8.5" shows
            // "8.5折" while "10" hides it. A non-numeric discount makes the BigDecimal constructor
            // throw.
            if (!TextUtils.isEmpty(discount) && (new BigDecimal(discount)).compareTo(BigDecimal.TEN) == -1) {
                holder.mDataBinding.tvDailyShareSellingDiscount.setVisibility(View.VISIBLE);
                holder.mDataBinding.tvDailyShareSellingDiscount.setText(discount + "折");
            } else {
                holder.mDataBinding.tvDailyShareSellingDiscount.setVisibility(View.GONE);
            }
            ViewGroup.LayoutParams param = holder.mDataBinding.llHeightChangeable.getLayoutParams();
            param.height = param.height;
            holder.mDataBinding.llHeightChangeable.setLayoutParams(param);
            // The listener captures this row's bean. Whatever the group type, a tap opens
            // GoodsDetailNewActivity with the spu sid, and the click is reported to
            // BeidouAutoTrackHelper after the launch call.
            holder.itemView.setOnClickListener(v -> {
                if (recommendBean.getGroupType()!= null && recommendBean.getGroupType().equals("5")) {
                    GoodsDetailNewActivity.launchWithSid(context, recommendBean.getSpuSid());
                } else {
                    GoodsDetailNewActivity.launchWithSid(context, recommendBean.getSpuSid());
                }
                BeidouAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
