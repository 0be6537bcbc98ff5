package com.pribenix.taipinghuihui.ui.mallpage.adapter;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.bean.BaseBean;
import com.pribenix.taipinghuihui.ui.WebViewActivity;
import com.pribenix.taipinghuihui.ui.mall.coupon.bean.CouponBean;
import com.pribenix.taipinghuihui.ui.mall.coupon.bean.CouponGoodsBaseBean;
import com.pribenix.taipinghuihui.ui.mall.detailnew.GoodsDetailNewActivity;
import com.pribenix.taipinghuihui.ui.mall.detailnew.SkuSelectDialog;
import com.pribenix.taipinghuihui.ui.mall.detailnew.bean.GoodsDetailSkuBean;
import com.pribenix.taipinghuihui.ui.mallpage.entity.StoreyBean;
import com.pribenix.taipinghuihui.util.DialogUtil;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.image.GlideHelper;
import com.pribenix.taipinghuihui.view.dialog.SimpleDialogFragment;
import com.pribenix.taipinghuihui.view.sanmudialog.LoadDialogUtil;
import com.pribenix.taipinghuihui.widget.SquareImageView;
import com.pribenix.taipinghuihui.widget.TextCollapsibleView;
import com.pribenix.taipinghuihui.widget.TextLabelView;
import com.pribenix.taipinghuihui.widget.TextOverseasView;
import j.m0.b.callback.MallPageListener;
import app.model.ItemData;
import app.net.observer.ToastErrorObserver;
import app.util.DateFormatter;
import app.util.ToastUtil2;
import app.util.DensityUtils;
import app.ui.toast.DialogHelper;
import common.activity.ActivityProvider;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MallDetailAdapter extends BaseQuickAdapter<StoreyBean, BaseViewHolder> {

    /**
     * 当前选中的导航标签
     */
    public int naviTabPosition = 0;
    public boolean isFirstClickPrice = true;

    public String mSortFlag = "DEFAULT";

    public String mChannelCode ="";

    public MallPageListener mOnItemClickListener;

    private void handlerCouponDetailData(BaseViewHolder holder, StoreyBean e) {

        // Nothing is bound when the storey or its data is null, so a recycled row keeps its
        // previous contents.
        if (e != null && e.getData() != null) {

            final CouponGoodsBaseBean data = (CouponGoodsBaseBean) e.getData();


                                GlideHelper.logAndLoadListImage(mContext, data.getMainImagePath(), (ImageView) holder.getView(R.id.goods_image));

                            ImageView imageView = holder.getView(R.id.iv_active_flag);
                            if (!TextUtils.isEmpty(data.getActivityTagImage())) {
                                imageView.setVisibility(View.VISIBLE);
                            GlideHelper.loadThumbnail360(mContext, data.getActivityTagImage(),(ImageView) holder.getView(R.id.iv_active_flag));
                        } else {
                            imageView.setVisibility(View.GONE);
                        }

                            ((SquareImageView) holder.getView(R.id.goods_image)).
                            setMode(data.isRecommended() ? 1 : 0);

                            ((TextOverseasView) holder.getView(R.id.tv_goods_name)).showPurchaseLabelsWithSavings(
                            data.getTitle(),
                            false, data.isStepPriceTag(), "", "");

                            holder.getView(R.id.fl_overseas_tag).setVisibility(true== data.isOverseas() ? View.VISIBLE : View.GONE);


                            if(!TextUtils.isEmpty(data.getRegularPrice())){
                                ((TextView) holder.getView(R.id.tv_goods_original_price)).setText(data.getRegularPrice());
                            }else{
                                ((TextView) holder.getView(R.id.tv_goods_original_price)).setText("");
                            }

                            // The empty-string branches clear text that is left over from a
                            // recycled row.
                            if(!TextUtils.isEmpty(data.getAfterCoupPrice())){
                                holder.setText(R.id.tv_goods_share_price, data.getAfterCoupPrice());
                            }else{
                                holder.setText(R.id.tv_goods_share_price, "");
                            }
                             if(!TextUtils.isEmpty(data.getAfterCoupPriceType())){
                                 holder.setText(R.id.rest_label, data.getAfterCoupPriceType()+"¥");
                             }else{
                                 holder.setText(R.id.rest_label,"");
                             }

                // 显示标签
                if (data.isShowGroupLabel()) {
                    // setGone(id, true) makes the label visible. Only the first matching flag, in
                    // this order, decides the label: group, then flash sale, then direct drop.
                    holder.setGone(R.id.tv_label, true);
                    holder.setText(R.id.tv_label, data.groupLabelText());
                } else if (data.isShowLimitLabel()) {
                    holder.setGone(R.id.tv_label, true);
                    holder.setText(R.id.tv_label, "秒杀");
                } else if (data.isDirectlyDrop()) {
                    holder.setGone(R.id.tv_label, true);
                    holder.setText(R.id.tv_label, "直降");
                } else {
                    holder.setGone(R.id.tv_label, false);
                }

                            holder.itemView.setOnClickListener(v -> {
                                // The SPU sid is preferred, and the item sid is used when it is
                                // empty. The same rule is used before loading the SKU list in
                                // showCar.
                                String sid = TextUtils.isEmpty(data.getSpuSid()) ? data.getSid() : data.getSpuSid();
                                // Group type 5 opens the detail page by sid alone. Every other
                                // type, including a null group type, also passes the agent organ
                                // code and name.
                                if (null != data.getGroupType() && 5 == data.getGroupType())
                                    GoodsDetailNewActivity.launchWithSid((Context) mContext, sid);
                                else
                                    GoodsDetailNewActivity.launchWithOrgan(mContext, sid, data.getAgentOrganCode(), data.getAgentOrganName());
                                BeidouAutoTrackHelper.trackViewOnClick(v);
                            });

                            TextView addToCarTv = holder.getView(R.id.tv_add_to_cart);
                            if (addToCarTv != null) {
                                if (data.isAddShoppingCart()) {
                                    addToCarTv.setVisibility(View.VISIBLE);
                                } else {
                                    // INVISIBLE rather than GONE keeps the button's space, so the
                                    // row layout stays the same whether or not the item can be
                                    // added to the cart.
                                    addToCarTv.setVisibility(View.INVISIBLE);
                                }
                                addToCarTv.setOnClickListener(v -> {
                                    showCar(data);
                                    BeidouAutoTrackHelper.trackViewOnClick(v);

                                });
                            }

        }
    }

    private void handlerCouponListData(BaseViewHolder holder, StoreyBean e) {

        // The data is cast to CouponBean without a type check. This storey must only ever hold
        // coupon data.
        if (e.getData() == null) {
            return;
        }
        TextView tvUse, tvToFriend, tvUsageStatusTag;

        final CouponBean data = (CouponBean) e.getData();
        tvUse = holder.getView(R.id.tv_about_label);
        tvToFriend = holder.getView(R.id.btn_to_friend);
        tvUsageStatusTag = holder.getView(R.id.tv_usage_status_tag);

        //叠券标签文字及图片设置
        tvUsageStatusTag.setText("");
        // useLimit 1 means the coupon stacks with full-reduction coupons, and -1 means it stacks
        // with any coupon. Both show the text tag. Any other value hides the tag only for 0, and
        // for other values the tag keeps whatever visibility the recycled view had.
        switch (data.getUseLimit()) {
            case 0:
                holder.setGone(R.id.tv_use_rebate, false);
                tvUsageStatusTag.setVisibility(View.GONE);
                break;
            case 1:
                holder.setGone(R.id.tv_use_rebate, false);
                tvUsageStatusTag.setVisibility(View.VISIBLE);
                tvUsageStatusTag.setText("可与满减券叠加");
                break;
            case -1:
                holder.setGone(R.id.tv_use_rebate, true);
                holder.setImageResource(R.id.tv_use_rebate, R.drawable.icon_coupon_tag_rebate);
                tvUsageStatusTag.setVisibility(View.VISIBLE);
                tvUsageStatusTag.setText("可与任意券叠加");
                break;
            default:
                holder.setGone(R.id.tv_use_rebate, false);
                break;
        }

        // Every branch here makes tv_use_rebate visible. This overrides the visibility chosen in
        // the switch above, so that switch effectively only decides the usage status tag. Here the
        // icon depends on the coupon kind. A fixed-value coupon (fullNum 0) stackable with any
        // coupon gets the rebate icon, any other fixed-value coupon gets the fixed-value icon, and
        // a full-reduction coupon gets its own icon. getFullNum() is unboxed, so it must not be
        // null.
        if (0 == data.getFullNum().intValue()) {//固定值
            if (data.getUseLimit() == -1) {
                holder.setGone(R.id.tv_use_rebate, true);
                holder.setImageResource(R.id.tv_use_rebate, R.drawable.icon_coupon_tag_rebate);
            } else {
                holder.setGone(R.id.tv_use_rebate, true);
                holder.setImageResource(R.id.tv_use_rebate, R.drawable.icon_coupon_tag_fixed_value);
            }

        } else {//满减券
            holder.setGone(R.id.tv_use_rebate, true);
            holder.setImageResource(R.id.tv_use_rebate, R.drawable.icon_coupon_tag_fullreduce);
        }


        // The letter spacing is reset on every bind. The activated-coupon branch below sets it to
        // -0.1, and a recycled view would otherwise keep that value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            tvUse.setLetterSpacing(0);
        }

        if (!TextUtils.isEmpty(data.getSubNum())) {
            holder.setText(R.id.unuse_final_time_tv, data.getSubNum());
        }
        TextLabelView textLabelView = (TextLabelView) holder.getView(R.id.subject_name);
        textLabelView.clearLabels();
        // A placeholder label is added only when both getGetJurisdiction() and
        // getSupportTransfer() are 1. The labels are cleared first so a reused view does not pile
        // them up.
        if (data.getGetJurisdiction() == 1 && data.getSupportTransfer() == 1) {
            textLabelView.addPlaceholderLabel();
        }
        textLabelView.applyLabelsToText(data.getCouName());

        holder.setText(R.id.tv_coupon_subject_name, data.getCoupContent());

        if (!TextUtils.isEmpty(data.getUseExplain()) ) {
            TextCollapsibleView tcv = holder.getView(R.id.expand_text_view);
            tcv.setTextInList(data);
            holder.setGone(R.id.expand_text_view, true);
            holder.setGone(R.id.expand_collapse, true);
        } else {
            //没有使用说明时隐藏说明区域，因为这是复用view
            holder.setGone(R.id.expand_text_view, false);
            holder.setGone(R.id.expand_collapse, false);
        }
        switchColor(holder, data, textLabelView);


        if (data.isFirst()) {
            holder.getView(R.id.ll_root_container).setBackgroundResource(R.drawable.bg_coupon_first);
        } else {
            holder.getView(R.id.ll_root_container).setBackgroundResource(R.drawable.mall_coupon_bg);
        }
        if (data.getUseType() == CouponBean.USE_NOT_EMPLOYEE) { // 是否仅限好友使用
            tvUse.setVisibility(View.GONE);
            holder.setGone(R.id.tv_send_coupon_tip, true);
            ((TextView) holder.getView(R.id.tv_send_coupon_tip)).setOnClickListener(v -> {
                ToastUtil2.showToastText("该券仅限好友使用，请赠送给好友");
                BeidouAutoTrackHelper.trackViewOnClick(v);
            });
        } else {
            tvUse.setVisibility(View.VISIBLE);
            holder.setGone(R.id.tv_send_coupon_tip, false);
        }
        // State 0 is an activated coupon. The whole card opens the activation info, and the
        // remaining-time row is shown.
        if (data.getCouponState() == 0) { // 激活
            holder.setGone(R.id.ll_coupon_residue_time, true);
            tvUse.setText("查看可用商品");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                tvUse.setLetterSpacing(-0.1F);
            }
            holder.getView(R.id.coupon_cl).setOnClickListener(v -> {
                getActivationInfo(data);
                BeidouAutoTrackHelper.trackViewOnClick(v);
            });
        } else {
            if (data.isCoupNotYet()) {
                tvUse.setText("商品预览");
            } else {
                tvUse.setText("立即使用");
            }
            // The remaining-time row is hidden for every non-activated state. The text computed at
            // the end of this method is still set.
            holder.setGone(R.id.ll_coupon_residue_time, false);
        }


        //更新赠送好友和撤销赠送
        if (data.getUseState() == 4) { // 撤销赠送
            tvToFriend.setText("撤回赠送");
            tvToFriend.setVisibility(View.VISIBLE);
            // Both branches set the same text color and differ only in background. Orange is used
            // for coupons that are neither stackable with any coupon nor fixed-value, and black
            // for the rest. The background is only set on Lollipop and later.
            if (data.getUseLimit() != -1 && 0 != data.getFullNum().intValue()) {
                tvToFriend.setTextColor(Color.parseColor("#F3E0CA"));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    tvToFriend.setBackground(drawableOrange());
                }

            } else {
                tvToFriend.setTextColor(Color.parseColor("#F3E0CA"));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    tvToFriend.setBackground(drawableBlack());
                }
            }
            tvToFriend.setOnClickListener(v -> {

                SimpleDialogFragment simpleDialogFragment = SimpleDialogFragment.newInstance();
                simpleDialogFragment.setContent("确认要撤回赠送吗?");
                simpleDialogFragment.setContentGravity(Gravity.CENTER);
                simpleDialogFragment.setLeftBtnName("取消");
                simpleDialogFragment.setRightBtnName("确认");
                simpleDialogFragment.setRightClickListener(dialog -> {

                    dialog.dismiss();
                    backSend(data);

                });
                // The dialog is shown on the current top activity. That activity must be a
                // FragmentActivity, or the cast fails.
                simpleDialogFragment.showFromActivity((FragmentActivity) ActivityProvider.getTopActivity());
                BeidouAutoTrackHelper.trackViewOnClick(v);
            });
        } else { // 显示赠送
            // 是否可赠送
            tvToFriend.setVisibility(data.getSupportTransfer() == 1 ? View.VISIBLE : View.GONE);
            tvToFriend.setText("赠送好友");
            if (data.getUseLimit() != -1 && 0 != data.getFullNum().intValue()) {
                tvToFriend.setTextColor(Color.parseColor("#F3E0CA"));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    tvToFriend.setBackground(drawableOrange());
                }

            } else {
                tvToFriend.setTextColor(Color.parseColor("#F3E0CA"));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    tvToFriend.setBackground(drawableBlack());
                }
            }
            tvToFriend.setOnClickListener(v -> {
                // The time is parsed when the button is clicked, not when the row is bound. It
                // still uses the serviceTime value carried by the bean, so it does not account for
                // time that has passed since the data was loaded.
                long serviceTime = DateFormatter.parseMillis(data.getServiceTime());
                // 剩余有效期不足2小时（毫秒）时不能赠送
                if(DateFormatter.parseMillis(data.getEndTimeS()) - serviceTime < 7200000L){
                ToastUtil2.showToastText("该券有效期已不足2小时，不能赠送");
                BeidouAutoTrackHelper.trackViewOnClick(v);
                }else {
                    getGreetingCard((FragmentActivity) ActivityProvider.getTopActivity(), data);
                    BeidouAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }


        // The order of these checks matters. Friend-only coupons do nothing, and coupons currently
        // being given away are blocked with a toast. A coupon with a target page opens that page
        // instead of the usual use flow.
        tvUse.setOnClickListener(v -> {
            if (data.getUseType() == CouponBean.USE_NOT_EMPLOYEE) { // 是否仅限好友使用
                BeidouAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (data.getUseState() == 4) { // 撤销赠送
                ToastUtil2.showToastText("该券赠送中，不能使用");
                BeidouAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            if(!TextUtils.isEmpty(data.getTargetPage())){
                WebViewActivity.startWebView(mContext,data.getTargetPage(),"");
                BeidouAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            couponOnClick(data);
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });
        long serviceTime = DateFormatter.parseMillis(data.getServiceTime());
        // Both times are read from strings that the server sends. The remaining validity does not
        // depend on the device clock.
        long endTime = DateFormatter.parseMillis(data.getEndTimeS()) - serviceTime;
        // The threshold is 48 hours in milliseconds (1000 × 60 × 60 × 48 = 172,800,000), even
        // though the variable is named "three". With more time left than that, the date range is
        // shown. With less, a countdown is shown.
        long three = 1000 * 60 * 60 * 48;
        if (endTime > three) {
            holder.setText(R.id.tv_coupon_residue_time, "有效期：" + data.getStartTime().replace("-", ".") + " - " + data.getEndTime().replace("-", "."));
        } else {
            // Whole hours and the leftover minutes are cut down from the remaining milliseconds.
            // For example, 5,430,000 ms is 90 minutes, which shows as "1时30分". A coupon that has
            // already expired gives a negative difference, and that prints as negative hours and
            // minutes.
            long hours = endTime / 1000 / 60 / 60;
            long mins = (endTime / 1000 / 60) % 60;
            holder.setText(R.id.tv_coupon_residue_time, "还有" + hours + "时" + mins + "分到期，赶快使用试试吧！");
        }

    }

    private void orderSource(String code) {
        // The channel code is posted on the EventBus together with the given code, so subscribers
        // can record where the order came from.
        ItemData itemData = new ItemData(code, "Channel", 1, mChannelCode);
        EventBus.getDefault().post(itemData);
    }

    /**
     * 选中
     */
    private void selectDaohang(LinearLayout linearLayout, int position) {
        // Only the indicator at the given position gets the selected image. Every child must be an
        // ImageView.
        for (int i = 0; i < linearLayout.getChildCount(); i++) {
            if (i == position) {
                ((ImageView) linearLayout.getChildAt(i)).setImageResource(R.drawable.icon_daohang_select);
            } else {
                ((ImageView) linearLayout.getChildAt(i)).setImageResource(R.drawable.icon_daohang_nonselect);
            }
        }
    }


    /**
     * 配置导航标签的选中颜色
     *
     * @param naviTags 导航标签
     */
    private void setNaviTabState(int position, boolean triggerListener, List<TextView> naviTags) {
        int green = ContextCompat.getColor(mContext, R.color.colorPrimary);
        int gray = ContextCompat.getColor(mContext, R.color.text_gray);
        for (TextView textView : naviTags) {
            // Each tab must carry an Integer tag holding its position. A missing tag fails the
            // unboxing cast.
            int defPosition = (int) textView.getTag();
            if (position == defPosition) {
                // naviTabPosition changes, and the listener fires, only when triggerListener is
                // true. In that case mOnItemClickListener must already be set, because it is
                // called without a null check.
                if (triggerListener) {
                    naviTabPosition = defPosition;
                    mOnItemClickListener.onNavigationChange(naviTabPosition,mSortFlag);
                }
                textView.setTextColor(green);
            } else {
                textView.setTextColor(gray);
            }
        }
    }

    /**
     * 商品页面导航点击事件
     *
     * @param tvSynthesize 综合
     * @param tvPrice      价格
     * @param tvSale       销量
     * @param img          动态标签图
     */
    private void setupNaviTabEvent(TextView tvSynthesize, TextView tvPrice, TextView tvSale, ImageView img) {
        List<TextView> mNaviTabs = new ArrayList<>();
        mNaviTabs.add(tvSynthesize);
        mNaviTabs.add(tvPrice);
        mNaviTabs.add(tvSale);

        //设置初始状态
        setNaviTabState(naviTabPosition, false, mNaviTabs);
        if (mSortFlag.equals("DESC")){
            img.setImageResource(R.drawable.ic_price_down);
        }else if(mSortFlag.equals("ASC")){
            img.setImageResource(R.drawable.ic_price_up);
        }else{
            img.setImageResource(R.drawable.icon_price_select);
        }


        //综合
        tvSynthesize.setOnClickListener(view -> {
            // Choosing this tab clears the price sort, so the next price click starts again at
            // ascending.
            isFirstClickPrice = true;
            mSortFlag = "DEFAULT";
            img.setImageResource(R.drawable.icon_price_select);
            int position = (int) view.getTag();
            boolean triggerListener = true;
            setNaviTabState(position, triggerListener, mNaviTabs);
            BeidouAutoTrackHelper.trackViewOnClick(view);
        });

        //价格
        tvPrice.setOnClickListener(view -> {
            // The first price click always sorts ascending. Later clicks toggle between ASC and
            // DESC until another tab resets isFirstClickPrice and mSortFlag to DEFAULT.
            if (isFirstClickPrice) {
                img.setImageResource(R.drawable.ic_price_up);
                mSortFlag = "ASC";
                isFirstClickPrice = false;
            } else {
                if(mSortFlag.equals("ASC")){
                    mSortFlag = "DESC";
                    img.setImageResource(R.drawable.ic_price_down);
                }else{
                    mSortFlag = "ASC";
                    img.setImageResource(R.drawable.ic_price_up);
                }

            }
            int position = (int) view.getTag();
            boolean triggerListener = true;
            setNaviTabState(position, triggerListener, mNaviTabs);
            BeidouAutoTrackHelper.trackViewOnClick(view);
        });

        //销量
        tvSale.setOnClickListener(view -> {
            // This tab also clears the price sort, just as the synthesize tab does.
            isFirstClickPrice = true;
            mSortFlag = "DEFAULT";
            img.setImageResource(R.drawable.icon_price_select);
            int position = (int) view.getTag();
            boolean triggerListener = true;
            setNaviTabState(position, triggerListener, mNaviTabs);
            BeidouAutoTrackHelper.trackViewOnClick(view);
        });
    }


    /**
     * 给导航标签设置颜色
     *
     * @param tvSynthesize 综合
     * @param tvPrice      价格
     * @param tvNew        新品
     * @param passColor    变化的颜色
     * @param willColor    不变的颜色
     */
    private void setTabColor(TextView tvSynthesize, TextView tvPrice, TextView tvNew, int passColor, int willColor) {
        // Only the first tab gets passColor. The other two always get willColor.
        tvSynthesize.setTextColor(passColor);
        tvPrice.setTextColor(willColor);
        tvNew.setTextColor(willColor);
    }


    /**
     * 设置楼层底部间距
     */
    private void setStoreySpace(BaseViewHolder holder, StoreyBean e) {
        int itemSpace;
        if (e == null || TextUtils.isEmpty(e.getSpacing())) {
            return;
        }
        // Integer.valueOf throws NumberFormatException for text that is not numeric. A positive
        // spacing is halved with integer division and then converted from dp. For example, "20"
        // becomes 10dp and "5" becomes 2dp. Zero or a negative value is used as raw pixels.
        int space = Integer.valueOf(e.getSpacing());
        if (space > 0) {
            itemSpace = DensityUtils.dp2px(mContext, space / 2);
        } else {
            itemSpace = space;
        }
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        // The left, top and right margins are always reset to 0. Only the bottom margin carries
        // the storey spacing.
        layoutParams.setMargins(0, 0, 0, itemSpace);
        holder.itemView.setLayoutParams(layoutParams);
    }

    private void showCar(CouponGoodsBaseBean item) {
        // The loading dialog shown here is dismissed both on error and when the SKU data arrives.
        LoadDialogUtil.getInstance().showLoadingDialogForTopActivity();
        String spuSid = TextUtils.isEmpty(item.getSpuSid()) ? item.getSid() : item.getSpuSid();

        HttpUtil.getInstance().createMallApi().getGoodsSku(spuSid)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<GoodsDetailSkuBean>() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        LoadDialogUtil.getInstance().dismissAllLoadingDialogs();
                    }

                    @Override
                    public void onNext(GoodsDetailSkuBean skuDetail) {
                        LoadDialogUtil.getInstance().dismissAllLoadingDialogs();

                        SkuSelectDialog dialog = new SkuSelectDialog(mContext, true);
                        dialog.setSkuDetail(skuDetail);
                        dialog.setPopupGravity(Gravity.BOTTOM);
                        dialog.setStepPriceTag(item.isStepPriceTag());
                        dialog.bindCouponGoods(item, skuDetail, 8);
                        dialog.setOnCallSkuBeanListener(new SkuSelectDialog.OnCallSkuBeanListener() {
                            @Override
                            public void onPopSku(GoodsDetailSkuBean.DataBean.ItemSkuListBean skuBean) {
                                // A null selection is ignored, so mSkuBean keeps the last non-null
                                // SKU reported by the dialog.
                                if (skuBean != null) {
                                    this.mSkuBean = skuBean;
                                }
                            }

                            @Override
                            public void onBuyBtnStatus(boolean isEnable, String btnStatus) {

                            }


                            public GoodsDetailSkuBean.DataBean.ItemSkuListBean mSkuBean;

                            @Override
                            public void onAddShopCar() {

                                // The selection flag on the dialog is checked first. Once it is
                                // set, mSkuBean is used as if it had already been filled by
                                // onPopSku.
                                if (!dialog.hasSelectedSku) {
                                    ToastUtil2.showToastText("请选择规格属性");
                                    return;
                                }
                                if (!TextUtils.isEmpty(mSkuBean.getSkuSid())) {
                                    LoadDialogUtil.getInstance().showLoadingDialogForTopActivity();
                                    Map<String, Object> params = new HashMap<>();
                                    // The item is added to the cart unchecked. The supplier comes
                                    // from the list item, not from the chosen SKU.
                                    params.put("checked", false);
                                    params.put("count", mSkuBean.getGoodsCount());
                                    params.put("skuSid", mSkuBean.getSkuSid());
                                    params.put("spuSid", mSkuBean.getSpuSid());
                                    params.put("supplierName", item.getSupplierName());
                                    params.put("supplierSid", item.getSupplierSid());
                                    HttpUtil.getInstance().createMallApi().addShopCart(HttpUtil.toJsonBody(params))
                                            .compose(RxUtils.applySchedulers())
                                            .subscribe(new ToastErrorObserver<BaseBean>() {
                                                @Override
                                                public void onError(Throwable e) {
                                                    e.printStackTrace();
                                                    LoadDialogUtil.getInstance().dismissAllLoadingDialogs();
                                                }

                                                @Override
                                                public void onNext(BaseBean single) {
                                                    LoadDialogUtil.getInstance().dismissAllLoadingDialogs();
                                                    // A code of 200 means success. Code 131054 offers to
                                                    // open the detail page for group buying. Any other
                                                    // code shows the server message, or a generic
                                                    // failure text if there is no message.
                                                    if (single.getCode() == 200) {
                                                        DialogHelper.showDialog(2, "加入购物车成功", 0);
                                                    } else if (single.code == 131054) {
                                                        DialogUtil.showSimpleDialogWithRightButton((Context) mContext, "", "商品已开启拼团，去拼团", "确定", groupDialog
                                                                -> {
                                                            GoodsDetailNewActivity.launchWithSid((Context) mContext, item.getSid());
                                                            groupDialog.dismiss();
                                                        });
                                                    } else if (single.getMsg() != null && !"".equals(single.getMsg())) {
                                                        DialogHelper.showDialog(1, single.getMsg(), 0);
                                                    } else {
                                                        DialogHelper.showDialog(1, "加入失败", 0);
                                                    }
                                                    // The SKU dialog is closed after any server reply.
                                                    // It stays open when the request fails in onError.
                                                    dialog.dismiss();
                                                }


                                                @Override
                                                public void onComplete() {

                                                }
                                            });

                                }
                            }

                            @Override
                            public void onAppointment() {
                            }

                            @Override
                            public void onBuy(boolean isMoreBuy) {
                            }
                        });
                        dialog.showPopupWindow();
                    }

                });
    }
}
