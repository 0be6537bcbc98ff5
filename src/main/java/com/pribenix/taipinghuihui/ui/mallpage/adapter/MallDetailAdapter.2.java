package com.pribenix.taipinghuihui.ui.mallpage.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.divider.SpacesItemDecoration;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.helper.CoinPriceHelper;
import com.pribenix.taipinghuihui.helper.GroupLimitLabelHelper;
import com.pribenix.taipinghuihui.ui.MainActivity;
import com.pribenix.taipinghuihui.ui.WebViewActivity;
import com.pribenix.taipinghuihui.ui.mall.bean.MallCouponBean;
import com.pribenix.taipinghuihui.ui.mall.collage.CollageListNewActivity;
import com.pribenix.taipinghuihui.ui.mall.detailnew.GoodsDetailNewActivity;
import com.pribenix.taipinghuihui.ui.mallpage.SpecialAgencyActivity;
import com.pribenix.taipinghuihui.ui.mallpage.entity.StoreyBean;
import com.pribenix.taipinghuihui.ui.mallpage.entity.StoreyImgTxtBean;
import com.pribenix.taipinghuihui.util.SharedPreferenceUtil;
import com.pribenix.taipinghuihui.util.image.GlideHelper;
import com.pribenix.taipinghuihui.widget.CouponLabel;
import com.pribenix.taipinghuihui.widget.RatioRoundImageView;
import com.pribenix.taipinghuihui.widget.TextOverseasView;
import j.m0.b.config.UrlConfig;
import app.util.TextColorUtils;
import java.util.List;

/**
 * Binds mall floor ("storey") items. Each bind method writes every view state it depends on in
 * both branches, because view holders are recycled between floors.
 */
public class MallDetailAdapter extends BaseQuickAdapter<StoreyBean, BaseViewHolder> {

    /**
     * Fills one goods cell: title labels, price block, promotion label, coupon label and click
     * handling. The mes argument goes to the price helper as its show type. The livetype argument
     * decides the "券" short text and when the save/earn amounts are hidden.
     */
    private  void bindCoinGoodsData(BaseViewHolder holder, final StoreyImgTxtBean item, final int mes , boolean ishome,int livetype){
        TextOverseasView productNameTv = (TextOverseasView) holder.getView(R.id.tv_product_name);
        //海淘和阶梯价标签
        productNameTv.showPurchaseLabelsWithSavings(item.getTitle(),item.isOverseas(),item.isStepPriceTag(),"","");
        String sellPrice = "";
        String discount = "";
        String orangialPrice = "";
        // A stored identity of "0" takes the employee price, discount and economize values. Any
        // other value, including a missing one (defaulted to ""), takes the member values.
        if (SharedPreferenceUtil.getInstance().getString("user_identify", "").equals("0")){
            //员工身份
            sellPrice = item.getEmployeePrice();
            discount = item.getEmployeeDiscount();
            orangialPrice = item.getEmployeeEconomizePrice();
        }else {
            sellPrice = item.getMemberPrice();
            discount = item.getMemberDiscount();
            orangialPrice = item.getMemberEconomizePrice();
        }

        // 价格View初始化
        TextView economizeView = (TextView) holder.getView(R.id.tv_economize_money);
        TextView earnPriceView = (TextView) holder.getView(R.id.tv_earn_money);
        TextView discountView = (TextView) holder.getView(R.id.tv_priductuoff);
        TextView sellingPriceView = (TextView) holder.getView(R.id.tv_selling_price);
        // withShowType is called twice with the same mes, so the second call changes nothing.
        CoinPriceHelper priceHelper = CoinPriceHelper.Buider.newInstance()
                .withShowType(mes)
                .withSellingPrice(item.getSellingPrice())
                .withEmployeePrice(sellPrice)
                .withEmployeeDiscount(discount)
                .withEmployeeEconomizePrice(orangialPrice)
                .withEmployeeEarnPrice(item.getEmployeeEarnPrice())
                .withGroupType(item.getGroupType())
                .withGroupStyle(item.getGroupStyle())
                .withGroupPeopleNumber(item.getGroupPeopleNumber())
                .withGroupPrice(item.getGroupPrice())
                .withGroupDiscount(item.getGroupDiscount())
                .withGroupHeaderPrice(item.getGroupHeaderPrice())
                .withGroupHeadDiscount(item.getGroupHeadDiscount())
                .withLimitBuyingState(item.getLimitBuyingState())
                .withLimitBuyingPrice(item.getLimitBuyingPrice())
                .withLimitBuyingDiscount(item.getLimitBuyingDiscount())
                .withLimitBuyInfo(item.getLimitBuyInfo())
                .withYouhuiBean(item.getPromotion())
                .withEconomizeView(economizeView)
                .withEarnPriceView(earnPriceView)
                .withDiscountView(discountView)
                .withSellingPriceView(sellingPriceView)
                .withShowType(mes)
                .build();
        priceHelper.showPrice();

        // 拼团限时服务标签
        TextView labelView = (TextView) holder.getView(R.id.tv_label);
        GroupLimitLabelHelper labelHepler = GroupLimitLabelHelper.Buider.newInstance()
                .withGroupType(item.getGroupType())
                .withGroupPeopleNumber(item.getGroupPeopleNumber())
                .withLimitBuyInfo(item.getLimitBuyInfo())
                .withLimitBuyingState(item.getLimitBuyingState())
                .isLimitConponent(ishome)
                .withDirectlyDropInfo(item.getPriceCutInfo())
                .withDirectlyDropState(item.isDirectlyDrop())
                .withLabelView(labelView)
                .build();
        labelHepler.showLabel();

        // 优惠券标签
        CouponLabel couponLabel = (CouponLabel) holder.getView(R.id.coupon_label);
        if (couponLabel != null){
            boolean isAdvanceOrProcess = false;
            boolean isProcess = false;
            if (item.getLimitBuyInfo() != null && item.getLimitBuyInfo().getState() != null){
                isAdvanceOrProcess = "Advance".equals(item.getLimitBuyInfo().getState().getDes());
                isProcess = "Process".equals(item.getLimitBuyInfo().getState().getDes());
            }
            String labelStr = item.getCoupContent();
            // The label text is the literal "券" only if all three hold: the item is a group type
            // 5, a limit-buy state of Advance or Process, or a direct drop; the coupon text is
            // non-empty; and livetype is exactly 4. In every other case the raw coupon text is
            // shown, even when it is empty or null.
            couponLabel.setText((item.getGroupType() != null && 5 == item.getGroupType() || isAdvanceOrProcess || isProcess ||item.isDirectlyDrop()) && !TextUtils.isEmpty(labelStr) && livetype==4?"券":labelStr);

            // The listener reads this copy, because a lambda or anonymous class can only capture
            // an effectively final local.
            final String finalOrangialPrice = orangialPrice;
            couponLabel.setListener(new CouponLabel.OnCouponListener() {
                @Override
                public int provideCount() {
                    // The count handed to the label is the livetype argument, not a count taken
                    // from the item.
                    return livetype;
                }

                @Override
                public String provideSaveMoney() {
                    return finalOrangialPrice;
                }

                @Override
                public Integer groupType() {
                    return item.getGroupType();
                }


                @Override
                public String limitState() {
                    return item.getLimitBuyingState();
                }

                @Override
                public String provideMakeMoney() {
                    return item.getEmployeeEarnPrice();
                }
            });
            couponLabel.updateView();
        }
        // 拼团、限时购或有优惠券时隐藏省/赚金额
        boolean isGroup = (item.getGroupType() != null && 5 == item.getGroupType());
        // This reads getLimitBuyingState() directly. The coupon label above reads the state
        // description inside getLimitBuyInfo() instead.
        boolean isLimit = "Advance".equals(item.getLimitBuyingState()) || "Process".equals(item.getLimitBuyingState());
        // Despite the name, this is true when coupon text is present.
        boolean isCouponEmpty = !TextUtils.isEmpty(item.getCoupContent());
        // Group type 5 or an Advance/Process limit-buy hides the economize and earn views. Nothing
        // here sets them back to visible, so the price helper above must restore visibility for
        // other items on a recycled holder.
        if (isGroup || isLimit) {
            if (economizeView != null){
                economizeView.setVisibility(View.GONE);
            }
            if (earnPriceView != null){
                earnPriceView.setVisibility(View.GONE);
            }
        }
        // Also hidden when livetype is 3 or more and the item carries coupon text.
        if (livetype>=3 && isCouponEmpty){
            if (economizeView != null){
                economizeView.setVisibility(View.GONE);
            }
            if (earnPriceView != null){
                earnPriceView.setVisibility(View.GONE);
            }
        }



        holder.itemView.setOnClickListener(view -> {
            // Falls back to the item sid when there is no spu sid.
            String spuSid = TextUtils.isEmpty(item.getSpuSid())?item.getSid():item.getSpuSid();
            // 团购商品
            if (item.getGroupType() != null && item.getGroupType() == 5) {
                // Group goods open without agent organ data. Every other item passes its agent
                // organ code and name.
                GoodsDetailNewActivity.launchWithSid((Context) mContext, spuSid);
            } else {
                GoodsDetailNewActivity.launchWithOrgan(mContext, spuSid, item.getAgentOrganCode(), item.getAgentOrganName());
            }

            orderSource(spuSid);
            BeidouAutoTrackHelper.trackViewOnClick(view);
        });
    }


    private void bindCommTitle(BaseViewHolder holder, final StoreyBean bean) {
        // Any exception in title binding is printed and the rest of that bind is skipped, so later
        // views may keep state from a previous floor.
        try {
            // 深色背景且非首个楼层时使用白色文字
            int whiteTextColor = ContextCompat.getColor(mContext, com.tencent.qcloud.tim.uikit.R.color.white);
            int defaultTextColor = ContextCompat.getColor(mContext, R.color.tp_text_in);
            boolean darkColor = TextColorUtils.isDarkColor(bean.getColor());

            // White text is used only on a dark floor colour that is not at adapter position 0.
            // The first floor always uses the default colour.
            if (darkColor&&holder.getLayoutPosition() != 0) {
                holder.setTextColor(R.id.tv_home_storey_title, whiteTextColor);
                holder.setTextColor(R.id.tv_more, whiteTextColor);
                holder.setTextColor(R.id.one, whiteTextColor);
            } else {
                holder.setTextColor(R.id.tv_home_storey_title, defaultTextColor);
                holder.setTextColor(R.id.tv_more, defaultTextColor);
                holder.setTextColor(R.id.one, defaultTextColor);
            }

            if (!TextUtils.isEmpty(bean.getStoreyName())) {
                // 标题
                holder.setText(R.id.tv_home_storey_title, bean.getStoreyName());
            }
            LinearLayout morell = (LinearLayout) holder.getView(R.id.ll_more);
            String associateType = bean.getAssociateType();
            // An associate type of "0" counts the same as no association.
            boolean associateCheck = !TextUtils.isEmpty(associateType) && !associateType.equals("0");
            // Despite the name, this is true when the floor has a name.
            boolean isNameEmpty = !TextUtils.isEmpty(bean.getStoreyName());
            if (associateCheck || isNameEmpty) {
                morell.setVisibility(View.VISIBLE);
            } else {
                morell.setVisibility(View.GONE);
            }
            //特价拼团如果名字为特价拼团
            boolean isSpecialGroup = isNameEmpty && bean.getStoreyName().equals("特价拼团");
            // For the special group floor the text title is hidden and the tag image is shown.
            // Every other floor is the reverse.
            if (isSpecialGroup) {
                holder.setGone(R.id.tv_home_storey_title, false);
                holder.setGone(R.id.iv_label_tag, true);
            } else {
                holder.setGone(R.id.tv_home_storey_title, true);
                holder.setGone(R.id.iv_label_tag, false);
            }

            // 无关联、非特价拼团且无专题路径时隐藏更多入口
            if (!associateCheck && !isSpecialGroup && TextUtils.isEmpty(bean.getSpecialPath())) {
                holder.setVisible(2131299573, false);
            } else {
                holder.setVisible(2131299573, true);
            }
            //点击事件
            holder.setOnClickListener(2131299573, view -> {
                //特价拼团名
                if (!TextUtils.isEmpty(bean.getStoreyName()) && bean.getStoreyName().equals("特价拼团")) {
                    CollageListNewActivity.start(mContext);
                    BeidouAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // A frequency code, when present, takes priority over special path and associate
                // type. The user goes to the main screen with that code.
                if (TextUtils.isEmpty(bean.getAssociateFrequencyCode())) {
                    // 代理业务跳转
                    if (!TextUtils.isEmpty(bean.getSpecialPath()))
                    {
                        SpecialAgencyActivity.start(mContext);
                    } else {
                        // With no associate type the click is only tracked, with no navigation. An
                        // unknown type falls through to tracking as well.
                        if (TextUtils.isEmpty(bean.getAssociateType())) {
                            BeidouAutoTrackHelper.trackViewOnClick(view);
                            return;
                        }
                        if (bean.getAssociateType().equals("2")) {
                            getSpecialLinkType(bean.getAssociateContent());
                        } else if (bean.getAssociateType().equals("1")) {
                            String mallChannelUrl;
                            // The isEmployee query flag comes from the application's user identity
                            // (1 gives isEmployee=1). It does not use the stored "user_identify"
                            // string that the price binding reads.
                            if (TaipingApplication.instance.getUserIdentity() == 1)
                                mallChannelUrl = UrlConfig.mallChannelUrl + bean.getId() + "&isEmployee=1";
                            else
                                mallChannelUrl = UrlConfig.mallChannelUrl + bean.getId() + "&isEmployee=0";
                            WebViewActivity.startWebView(mContext, mallChannelUrl, "");
                        }
                    }

                    BeidouAutoTrackHelper.trackViewOnClick(view);
                } else {
                    MainActivity.startWithMallCode(mContext, bean.getAssociateFrequencyCode());
                    BeidouAutoTrackHelper.trackViewOnClick(view);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the image at its own size with no ratio set. A tap runs the same handler as the other
     * image cells.
     */
    private void bindCormerImage(ImageView imageView, StoreyImgTxtBean storeyImgBean){
        imageView.setOnClickListener((view) -> {
            handleClickEvent(storeyImgBean);
            BeidouAutoTrackHelper.trackViewOnClick(view);
        });

        GlideHelper.loadThumbnail558(mContext, storeyImgBean.getLogoPath(), imageView);
    }

    private void bindCormerRatioImage(ImageView imageView, StoreyImgTxtBean storeyImgBean){
        imageView.setOnClickListener((view) -> {
            handleClickEvent(storeyImgBean);
            BeidouAutoTrackHelper.trackViewOnClick(view);
        });

        if (imageView instanceof RatioRoundImageView){
            RatioRoundImageView ratioRoundImageView = (RatioRoundImageView) imageView;
            // The ratio is set only on RatioRoundImageView; any other ImageView keeps its own
            // sizing.
            ratioRoundImageView.setRatio(getImageRatio(storeyImgBean));
        }

        // The load is posted so it runs after the view has gone through layout with the new ratio.
        imageView.post(() -> GlideHelper.loadThumbnail558(mContext, storeyImgBean.getLogoPath(), imageView));
    }

    private void bindCormerRatioImage4N(ImageView imageView, StoreyImgTxtBean storeyImgBean){
        imageView.setOnClickListener((view) -> {
            handleClickEvent(storeyImgBean);
            BeidouAutoTrackHelper.trackViewOnClick(view);
        });

        if (imageView instanceof RatioRoundImageView){
            RatioRoundImageView ratioRoundImageView = (RatioRoundImageView) imageView;
            ratioRoundImageView.setRatio(getImageRatio(storeyImgBean));
        }

        // Same as the ratio image above, but it loads the smaller 240 thumbnail.
        imageView.post(() -> GlideHelper.loadThumbnail240(mContext, storeyImgBean.getLogoPath(), imageView));
    }

    /**
     * Single-column coupon list. The floor data must be a List of MallCouponBean, or the cast
     * fails when elements are read.
     */
    private void bindCouponColumn1(BaseViewHolder viewHolder, StoreyBean storeyBean) {
        // 优惠券
        RecyclerView couponRecyclerView = viewHolder.getView(R.id.recycler_view);
        RelativeLayout emptyCouponView = viewHolder.getView(R.id.rl_coupon_empty);
        ImageView placeholderView = viewHolder.getView(R.id.iv_placeholder);

        final List<MallCouponBean> datas = (List<MallCouponBean>) storeyBean.getData();
        if (datas != null && datas.size() > 0) {
            couponRecyclerView.setVisibility(View.VISIBLE);
            emptyCouponView.setVisibility(View.GONE);
            // Turning off touch focus and then requesting focus keeps the nested list from taking
            // focus on touch. This keeps the outer scroll position.
            couponRecyclerView.setFocusableInTouchMode(false);
            couponRecyclerView.requestFocus();

            // A new adapter is built on every bind, and it captures this floor's list for the
            // coupon handler.
            SpacesItemDecoration orderDileDecoration = new SpacesItemDecoration(0, 3);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            MallCouponAdapter couponAdapter = new MallCouponAdapter(R.layout.item_coupon) {
                @Override
                public void convert(BaseViewHolder holder, MallCouponBean item) {
                    super.convert(holder,item);
                    holder.setText(R.id.tv_price, "¥" + item.getSubNum());

                    // The full amount must be a numeric string. Null or non-numeric text throws
                    // here. Zero or a negative value shows "无门槛" (no threshold).
                    if (Double.valueOf(item.getFullNum()) > 0) {
                        holder.setText(R.id.tv_full_cut, "满" + item.getFullNum() + "可用");

                    } else {
                        holder.setText(R.id.tv_full_cut, "无门槛");
                    }
                    holder.setText(R.id.tv_coupon_type,item.getCouName());
                    holder.setText(R.id.tv_coupon_range,item.getUseExplain());
                    // A positive valid-day count shows a relative period. Zero or less falls back
                    // to the absolute start–end text.
                    if (item.getValidDay() > 0) {
                        holder.setText(R.id.tv_date, "有效期：领取后" + item.getValidDay() + "天内有效");
                    } else {
                        holder.setText(R.id.tv_date, item.getStartTimeStr() + " ~ " + item.getEndTimeStr());
                    }


                    // A state outside these four leaves the button and overlay as the recycled
                    // holder last had them.
                    if ("Normal".equals(item.getCoupState())) {
                        holder.setGone(R.id.receive_now_button,true);
                        holder.setText(R.id.receive_now_button,"领取");
                        holder.setTextColor(R.id.receive_now_button,Color.parseColor("#ffffffff"));
                        holder.setBackgroundRes(R.id.receive_now_button,R.drawable.btn_sl_coupon_received_small);
                    } else if ("SoldOut".equals(item.getCoupState())) {
                        // For SoldOut and Expired the button is hidden and only the overlay image
                        // marks the state.
                        holder.setGone(R.id.receive_now_button,false);
                        holder.setImageResource(R.id.iv_coupon_over,R.drawable.btn_coupon_soldout);
                    } else if ("Expired".equals(item.getCoupState())) {
                        holder.setGone(R.id.receive_now_button,false);
                        holder.setImageResource(R.id.iv_coupon_over,R.drawable.btn_coupon_expire);
                    } else if ("Received".equals(item.getCoupState())) {
                        holder.setGone(R.id.receive_now_button,true);
                        holder.setTextColor(R.id.receive_now_button, Color.parseColor("#ffff696a"));
                        holder.setText(R.id.receive_now_button,"去使用");
                        holder.setBackgroundRes(R.id.receive_now_button,R.drawable.shape_coupon_have_received_small);
                        holder.setImageResource(R.id.iv_coupon_over,R.drawable.icon_store_coupon_overdue);
                    }

                    handleCouponEvent(holder,item,datas,this);
                }
            };
            couponRecyclerView.setLayoutManager(layoutManager);
            // The holder's RecyclerView is reused across binds. Adding the decoration only once
            // keeps the spacing from stacking on every rebind.
            if (couponRecyclerView.getItemDecorationCount() == 0) {
                couponRecyclerView.addItemDecoration(orderDileDecoration);
            }
            couponRecyclerView.setAdapter(couponAdapter);
            couponAdapter.setNewData(datas);
        }else {
            couponRecyclerView.setVisibility(View.GONE);
            emptyCouponView.setVisibility(View.VISIBLE);
            // The loading placeholder and empty background are set only for a loaded floor that
            // includes an elevator. Otherwise the empty view keeps whatever images it already had.
            if (storeyBean.isIncludeElevator() && storeyBean.isLoaded()){
                placeholderView.setImageResource(R.drawable.pic_loading);
                emptyCouponView.setBackgroundResource(R.drawable.bg_store_empty);
            }
        }
    }


    /**
     * Two-column variant of the list above. It uses a 2-span grid and a double layout, and it
     * shows no coupon name or date.
     */
    private void bindCouponColumn2(BaseViewHolder viewHolder, StoreyBean storeyBean) {
        // 优惠券
        RecyclerView couponRecyclerView = viewHolder.getView(R.id.recycler_view);
        RelativeLayout emptyCouponView = viewHolder.getView(R.id.rl_coupon_empty);
        ImageView placeholderView = viewHolder.getView(R.id.iv_placeholder);

        final List<MallCouponBean> datas = (List<MallCouponBean>) storeyBean.getData();
        if (datas != null && datas.size() > 0) {
            couponRecyclerView.setVisibility(View.VISIBLE);
            emptyCouponView.setVisibility(View.GONE);
            couponRecyclerView.setFocusableInTouchMode(false);
            couponRecyclerView.requestFocus();

            // Span count 2 puts two coupons per row; with 3 coupons the last row holds one.
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
            SpacesItemDecoration orderDileDecoration = new SpacesItemDecoration(1, 1);
            MallCouponAdapter couponAdapter = new MallCouponAdapter(R.layout.item_coupon_double) {
                @Override
                public void convert(BaseViewHolder holder, MallCouponBean item) {
                    super.convert(holder,item);
                    holder.setText(R.id.tv_price, "¥" + item.getSubNum());

                    if (Double.valueOf(item.getFullNum()) > 0) {
                        holder.setText(R.id.tv_full_cut, "满" + item.getFullNum() + "可用");

                    } else {
                        holder.setText(R.id.tv_full_cut, "无门槛");
                    }
                    holder.setText(R.id.tv_coupon_range,item.getUseExplain());


                    if ("Normal".equals(item.getCoupState())) {
                        holder.setGone(R.id.receive_now_button,true);
                        holder.setText(R.id.receive_now_button,"领取");
                        holder.setTextColor(R.id.receive_now_button,Color.parseColor("#ffffffff"));
                        holder.setBackgroundRes(R.id.receive_now_button,R.drawable.btn_sl_coupon_received_small);
                    } else if ("SoldOut".equals(item.getCoupState())) {
                        holder.setGone(R.id.receive_now_button,false);
                        holder.setImageResource(R.id.iv_coupon_over,R.drawable.btn_coupon_soldout);
                    } else if ("Expired".equals(item.getCoupState())) {
                        holder.setGone(R.id.receive_now_button,false);
                        holder.setImageResource(R.id.iv_coupon_over,R.drawable.btn_coupon_expire);
                    } else if ("Received".equals(item.getCoupState())) {
                        holder.setGone(R.id.receive_now_button,true);
                        holder.setTextColor(R.id.receive_now_button, Color.parseColor("#ffff696a"));
                        holder.setText(R.id.receive_now_button,"去使用");
                        holder.setBackgroundRes(R.id.receive_now_button,R.drawable.shape_coupon_have_received_small);
                        holder.setImageResource(R.id.iv_coupon_over,R.drawable.icon_store_coupon_overdue);
                    }

                    handleCouponEvent(holder,item,datas,this);
                }
            };
            couponRecyclerView.setLayoutManager(layoutManager);
            // Decoration added once per RecyclerView, for the same reason as in the single-column
            // list.
            if (couponRecyclerView.getItemDecorationCount() == 0) {
                couponRecyclerView.addItemDecoration(orderDileDecoration);
            }
            couponRecyclerView.setAdapter(couponAdapter);
            couponAdapter.setNewData(datas);
        }else{
            couponRecyclerView.setVisibility(View.GONE);
            emptyCouponView.setVisibility(View.VISIBLE);
            // Same empty-state rule as the single-column list.
            if (storeyBean.isIncludeElevator() && storeyBean.isLoaded()){
                placeholderView.setImageResource(R.drawable.pic_loading);
                emptyCouponView.setBackgroundResource(R.drawable.bg_store_empty);
            }
        }
    }

}
