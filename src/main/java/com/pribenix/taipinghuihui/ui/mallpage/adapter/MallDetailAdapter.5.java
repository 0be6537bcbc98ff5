package com.pribenix.taipinghuihui.ui.mallpage.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.qcloud.tim.uikit.R;
import com.pribenix.taipinghuihui.adapter.divider.SpacesItemDecoration;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.ui.WebViewActivity;
import com.pribenix.taipinghuihui.ui.mallpage.entity.LimitBuyInfo;
import com.pribenix.taipinghuihui.ui.mallpage.entity.LimitShopBean;
import com.pribenix.taipinghuihui.ui.mallpage.entity.StoreyBean;
import com.pribenix.taipinghuihui.ui.mallpage.entity.StoreyImgTxtBean;
import com.pribenix.taipinghuihui.util.Util;
import com.pribenix.taipinghuihui.util.image.GlideHelper;
import com.pribenix.taipinghuihui.widget.LimitShopTimerNew;
import com.pribenix.taipinghuihui.widget.YanweiTextView;
import app.common.ui.util.ColorHelper;
import app.util.TextColorUtils;
import app.util.TrackUtil;
import java.util.ArrayList;
import java.util.List;

/**
 * 楼层微组件适配器
 */
public class MallDetailAdapter extends BaseQuickAdapter<StoreyBean, BaseViewHolder> {

    /**
     * 微组件导航对应的adapter
     */
    public CommAdapter mNavigationAdapter;

    /**
     * 限时购的倒计时
     */
    public List<LimitShopTimerNew> mLimitShopTimerNews = new ArrayList<>();

    /**
     * 限时购
     */
    private void bindLimitData(BaseViewHolder helper, final StoreyBean storeyBean) {
        TrackUtil.trackSpmC(helper.itemView, "tphh_app_store_products", "产品区");
        RecyclerView rv_goods_list = helper.getView(R.id.rv_goods_list);
        RelativeLayout rl_data_empty = helper.getView(R.id.rl_data_empty);
        ImageView iv_data_empty = helper.getView(R.id.iv_limit_empty);
        View rl_limit_time = helper.getView(R.id.rl_limit_time);

        LimitShopBean data = (LimitShopBean) storeyBean.getData();
        // A null payload or null date both show the white empty placeholder and hide the timer
        // bar; the later date check is only reached when the date is present, so it never returns
        // there.
        if (data == null || data.getDate() == null) { // 空数据
            rl_limit_time.setVisibility(View.GONE);
            rv_goods_list.setVisibility(View.GONE);
            rl_data_empty.setVisibility(View.VISIBLE);
            rl_data_empty.setBackgroundColor(ColorHelper.getColor(R.color.white));
            iv_data_empty.setImageResource(R.drawable.ic_def_product);
            return;
        }
        LimitShopBean.Date date = data.getDate();
        if (date == null) {
            return;
        }
        //处理限时购的倒计时
        LimitShopTimerNew limitShopTimerNew = helper.getView(R.id.ltl_spike_time);
        ImageView iv_arrow = helper.getView(R.id.iv_limit_more);
        // Every bind appends the timer, so a recycled holder adds the same view again; whoever
        // ticks or stops these timers must tolerate duplicates.
        mLimitShopTimerNews.add(limitShopTimerNew);

        TextView tv_name = helper.getView(R.id.tv_limit_content);
        TextView tv_limit_more = (YanweiTextView) helper.getView(R.id.tv_limit_more);

        if (TextColorUtils.isDarkColor(storeyBean.getColor())) {
            rl_limit_time.setBackgroundColor(Color.parseColor("#272727"));
            iv_arrow.setImageResource(R.drawable.ic_right_arrow);
            tv_name.setTextColor(Color.parseColor("#ffffff"));
            tv_limit_more.setTextColor(Color.parseColor("#ffffff"));
            limitShopTimerNew.applyRedStyle();
        } else {
            rl_limit_time.setBackgroundColor(Color.parseColor("#ffffff"));
            iv_arrow.setImageResource(R.drawable.ic_arrow_right_333);
            tv_name.setTextColor(Color.parseColor("#222222"));
            tv_limit_more.setTextColor(Color.parseColor("#222222"));
            limitShopTimerNew.applyDefaultStyle();
        }

        // All three stamps come from server strings, so the countdown never depends on the device
        // clock; the remaining time is a plain difference, e.g. end 12:00:00, server 11:59:30
        // gives 30000 ms if dateToStamp returns milliseconds.
        final long currentTime = dateToStamp(date.getServerTime());
        final long startTime = dateToStamp(date.getStartTime());
        final long endTime = dateToStamp(date.getEndTime());
        // Both bounds are strict: a server time equal to the start or end falls to the zero
        // countdown, and this floor never counts down to a start that is still ahead.
        if (startTime < currentTime && currentTime < endTime) {
            limitShopTimerNew.setLimitTime(endTime - currentTime);
        } else {
            limitShopTimerNew.updateCountdown(0L);
        }

        helper.setOnClickListener(R.id.ll_more, v -> {
            String url = TaipingApplication.getInstance().getAppConfig().getH5BaseUrl() +
                    "limit-time-buy/";
            WebViewActivity.startWebView(mContext, url, "");
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });

        // When the date exists but the product list is empty or null, the visibilities set on a
        // previous bind of this holder are left as they were.
        List<StoreyImgTxtBean> beanList = data.getSpuVOList();
        if (beanList != null && beanList.size() > 0) {
            rl_limit_time.setVisibility(View.VISIBLE);
            rv_goods_list.setVisibility(View.VISIBLE);
            rl_data_empty.setVisibility(View.GONE);
            rv_goods_list.setFocusableInTouchMode(false);
            rv_goods_list.requestFocus();

            // The layout follows the item count here, not the widget style; five or more items use
            // the dedicated limit layout, and the trailing true marks these as limit-buy goods.
            if (beanList.size() == 1) {
                bindGoodsColumn1(helper, beanList, storeyBean.getShowType(), true);
            } else if (beanList.size() == 2) {
                bindGoodsColumn2(helper, beanList, storeyBean.getShowType(), true);
            } else if (beanList.size() == 3) {
                bindGoodsColumn3(helper, beanList, storeyBean.getShowType(), true);
            } else if (beanList.size() == 4) {
                bindGoodsColumn4(helper, beanList, storeyBean.getShowType(), true);
            } else {
                bindGoodsColumnLimit(helper, beanList, storeyBean.getShowType());
            }
        }
    }

    private void bindLimitPrice(StoreyImgTxtBean beanList, TextView tv_limit_price,
                                TextView tv_price) {
        LimitBuyInfo limitBuyInfo = beanList.getLimitBuyInfo();
        String limitBuyPrice = null;
        if (limitBuyInfo != null) {
            limitBuyPrice = limitBuyInfo.getLimitPrice();
            // The limit info object takes precedence; the item's own limit fields are used only
            // when that object is absent and a limit state is set.
            tv_limit_price.setText(Util.getAppName() + limitBuyPrice);
        } else if (!TextUtils.isEmpty(beanList.getLimitBuyingState())) {
            limitBuyPrice = beanList.getLimitBuyingPrice();
            tv_limit_price.setText(Util.getAppName() + limitBuyPrice);
        }
        if (!TextUtils.isEmpty(limitBuyPrice)) {
            // Both prices are parsed as numbers, so a non-numeric limit or selling price throws;
            // the struck-out original price only shows when the limit price is strictly lower,
            // e.g. 9.9 against 12 shows it, 12 against 12 hides it.
            if (Double.valueOf(limitBuyPrice) >= Double.valueOf(beanList.getSellingPrice())) {
                tv_price.setVisibility(View.INVISIBLE);
            } else {
                tv_price.setVisibility(View.VISIBLE);
                tv_price.setText(Util.getAppName() + beanList.getSellingPrice());
            }
        } else {
            // With no limit price the original-price view is hidden but the limit-price text keeps
            // whatever a previous bind set.
            tv_price.setVisibility(View.INVISIBLE);
        }
    }


    private void bindLimitWithImg(BaseViewHolder helper, final StoreyBean storeyBean) {
        TrackUtil.trackSpmC(helper.itemView, "tphh_app_store_products", "产品区");
        if (!TextUtils.isEmpty(storeyBean.getStoreyName())) {
            int whiteRes = ContextCompat.getColor(mContext, R.color.white);
            int wbTextColorRes = ContextCompat.getColor(mContext, R.color.text_333333);
            if (TextColorUtils.isDarkColor(storeyBean.getColor())) {
                helper.setTextColor(R.id.tv_limit_title, whiteRes);
            } else {
                helper.setTextColor(R.id.tv_limit_title, wbTextColorRes);
            }
            helper.setVisible(R.id.tv_limit_title, true);
            helper.setText(R.id.tv_limit_title, storeyBean.getStoreyName());
        } else {
            helper.getView(R.id.tv_limit_title).setVisibility(View.GONE);
        }

        LimitShopBean data = (LimitShopBean) storeyBean.getData();
        if (data == null) { // 空数据
            helper.setVisible(R.id.rl_service_tel, true);
            helper.setVisible(R.id.ll_limit_with_img, false);
            return;
        }

        List<StoreyImgTxtBean> imgTxtList = data.getStoreyImgTxtBeans();
        // The brand image is bound before the date check, so it can be filled in while the rest of
        // the floor falls back to the service panel.
        if (imgTxtList != null && imgTxtList.size() > 0) {
            helper.getView(R.id.iv_brand).setOnClickListener(v -> BeidouAutoTrackHelper.trackViewOnClick(v));
            TrackUtil.trackSpmD(helper.getView(R.id.iv_brand), "品牌严选_1", "每个产品的栏目和位置");
            // Only the first image-text entry is used for the brand image, even when more are
            // supplied.
            bindCormerImage((ImageView) helper.getView(R.id.iv_brand), imgTxtList.get(0));
        }

        LimitShopBean.Date date = data.getDate();
        if (date == null) { // 空数据
            helper.setVisible(R.id.rl_service_tel, true);
            helper.setVisible(R.id.ll_limit_with_img, false);
            return;
        }

        LimitShopTimerNew limitShopTimerNew = helper.getView(R.id.ltl_spike_time);
        // Same list as the plain limit floor, so timers from both floor types are held together
        // and added again on each rebind.
        mLimitShopTimerNews.add(limitShopTimerNew);
        limitShopTimerNew.applyBoldStyle();
        final long currentTime = dateToStamp(date.getServerTime());
        final long startTime = dateToStamp(date.getStartTime());
        final long endTime = dateToStamp(date.getEndTime());
        // Unlike the plain limit floor, this one also counts down to a future start; only a
        // finished or exactly boundary-aligned sale shows zero.
        if (startTime < currentTime && currentTime < endTime) {
            limitShopTimerNew.setLimitTime(endTime - currentTime);
        } else if (currentTime < startTime) {
            limitShopTimerNew.setLimitTime(startTime - currentTime);
        } else {
            limitShopTimerNew.updateCountdown(0L);
        }

        List<StoreyImgTxtBean> beanList = data.getSpuVOList();
        if (beanList != null && beanList.size() > 0) {
            helper.setVisible(R.id.rl_service_tel, false);
            helper.setVisible(R.id.ll_limit_with_img, true);

            TrackUtil.trackSpmD(helper.getView(R.id.rl_snap_image), "抢购_1", "每个产品的栏目和位置");
            TrackUtil.trackSpmD(helper.getView(R.id.rl_second), "抢购_2", "每个产品的栏目和位置");

            // At most two products are shown; extra items are ignored, and with exactly one the
            // second slot is hidden rather than left with stale content.
            if (beanList.size() >= 2) {
                helper.getView(R.id.rl_second).setVisibility(View.VISIBLE);
                GlideHelper.loadRoundedThumbnail240(mContext, beanList.get(0).getMainImagePath(),
                        (ImageView) helper.getView(R.id.iv_first_pic));
                GlideHelper.loadRoundedThumbnail240(mContext, beanList.get(1).getMainImagePath(),
                        (ImageView) helper.getView(R.id.iv_second_pic));
                bindLimitPrice(beanList.get(0), (TextView) helper.getView(R.id.tv_first_price),
                        (TextView) helper.getView(R.id.tv_first_origin_price));
                bindLimitPrice(beanList.get(1), (TextView) helper.getView(R.id.tv_second_price),
                        (TextView) helper.getView(R.id.tv_second_origin_price));
            } else {
                helper.getView(R.id.rl_second).setVisibility(View.GONE);
                GlideHelper.loadRoundedThumbnail240(mContext, beanList.get(0).getMainImagePath(),
                        (ImageView) helper.getView(R.id.iv_first_pic));
                bindLimitPrice(beanList.get(0), (TextView) helper.getView(R.id.tv_first_price),
                        (TextView) helper.getView(R.id.tv_first_origin_price));
            }

            helper.getView(R.id.rl_snap_image).setOnClickListener(v -> {
                String url = TaipingApplication.getInstance().getAppConfig().getH5BaseUrl() +
                        "limit-time-buy/";
                WebViewActivity.startWebView(mContext, url, "");
                BeidouAutoTrackHelper.trackViewOnClick(v);
            });

            helper.getView(R.id.rl_second).setOnClickListener(v -> {
                String url = TaipingApplication.getInstance().getAppConfig().getH5BaseUrl() +
                        "limit-time-buy/";
                WebViewActivity.startWebView(mContext, url, "");
                BeidouAutoTrackHelper.trackViewOnClick(v);
            });

            // All three click targets open the same limit-time-buy page built from the configured
            // H5 base address.
            helper.getView(R.id.ll_limit_with_img).setOnClickListener(v -> {
                String url = TaipingApplication.getInstance().getAppConfig().getH5BaseUrl() +
                        "limit-time-buy/";
                WebViewActivity.startWebView(mContext, url, "");
                BeidouAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    /**
     * 商品列表楼层，按组件样式选择排列方式；无数据时显示空布局
     */
    private void bindListData(BaseViewHolder helper, final StoreyBean storeyBean) {
        RecyclerView rv_goods_list = helper.getView(R.id.rv_goods_list);
        RelativeLayout rl_data_empty = helper.getView(R.id.rl_data_empty);
        ImageView iv_data_empty = helper.getView(R.id.iv_data_empty);

        List<StoreyImgTxtBean> beanList = (List<StoreyImgTxtBean>) storeyBean.getData();
        if (beanList != null && beanList.size() > 0) {
            rv_goods_list.setVisibility(View.VISIBLE);
            rl_data_empty.setVisibility(View.GONE);
            // Keeping the inner list from taking touch focus while requesting it stops the nested
            // list from pulling the outer scroll position when it is bound.
            rv_goods_list.setFocusableInTouchMode(false);
            rv_goods_list.requestFocus();

            int showType = storeyBean.getShowType();

            // Each layout is shared by a pair of style codes; an unrecognised style binds nothing
            // while the list stays visible and the empty view stays hidden.
            switch (storeyBean.getWidgetStyle()) {
                case "4A":
                case "5A":
                    bindGoodsColumn1(helper, beanList, showType, false);
                    break;
                case "4B":
                case "5B":
                    bindGoodsColumn2(helper, beanList, showType, false);
                    break;
                case "4D":
                case "5C":
                    bindGoodsColumn3(helper, beanList, showType, false);
                    break;
                case "4F":
                case "5E":
                    // This style always passes show type 1, ignoring the floor's own show type.
                    bindGoodsColumn4(helper, beanList, 1, false);
                    break;
                case "5D":
                case "4E":
                    bindGoodsColumnN(helper, beanList, showType, false);
                    break;
                case "6A":
                    bindRankColumn1(helper, beanList, showType);
                    break;
                case "6B":
                    bindRankColumn2(helper, beanList, showType);
                    break;
                case "6C":
                    bindRankColumn3(helper, beanList, showType);
                    break;
                case "6E":
                    bindRankColumn4(helper, beanList, showType);
                    break;
                case "6D":
                    bindRankColumnN(helper, beanList, showType);
                    break;
            }

        } else {
            rv_goods_list.setVisibility(View.GONE);
            rl_data_empty.setVisibility(View.VISIBLE);

            // The placeholder image and rounded background are only applied once an elevator floor
            // has finished loading, so an unloaded floor keeps the layout's default empty view.
            if (storeyBean.isIncludeElevator() && storeyBean.isLoaded()) {
                iv_data_empty.setImageResource(R.drawable.ic_def_product);
                rl_data_empty.setBackgroundResource(R.drawable.bg_data_empty_white_20px);
            }
        }
    }

    /**
     * 绑定微组件导航
     */
    private void bindNavigationData(BaseViewHolder helper, final StoreyBean storeyBean) {
        List<StoreyImgTxtBean> beanList = (List<StoreyImgTxtBean>) storeyBean.getData();
        RecyclerView rv_goods_list = helper.getView(R.id.rv_goods_list);
        RelativeLayout rl_data_empty = helper.getView(R.id.rl_data_empty);

        if (beanList != null && beanList.size() > 0) {
            rv_goods_list.setVisibility(View.VISIBLE);
            rl_data_empty.setVisibility(View.GONE);
            rv_goods_list.setFocusableInTouchMode(false);
            rv_goods_list.requestFocus();

            final int showType = storeyBean.getShowType();

            SpacesItemDecoration itemDecoration = new SpacesItemDecoration(5, 5);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);

            int layoutId = showType == 1 ? R.layout.item_navigation_1_layout_baoda : R.layout.item_navigation_4_layout_baoda;
            // A new adapter replaces the field on every bind, so the field always refers to the
            // most recently bound navigation floor.
            mNavigationAdapter = new CommAdapter<StoreyImgTxtBean>(layoutId) {

                @Override
                public void convert(BaseViewHolder helper, StoreyImgTxtBean item) {

                    // Show type 1 binds plain goods with the first item layout; any other value
                    // binds coin goods with the fourth layout chosen above.
                    if (showType == 1) {
                        bindGoodsData(helper, item, false, 2);
                    } else {
                        bindCoinGoodsData(helper, item, showType, false, 2);
                    }

                    ImageView iv_navigation = helper.getView(R.id.iv_navigation);
                    GlideHelper.loadThumbnail558(mContext, item.getMainImagePath(), iv_navigation);
                }
            };

            rv_goods_list.setLayoutManager(gridLayoutManager);
            // The decoration is added only once, since adding it on every rebind would stack the
            // 5-unit spacing repeatedly.
            if (rv_goods_list.getItemDecorationCount() == 0) {
                rv_goods_list.addItemDecoration(itemDecoration);
            }
            rv_goods_list.setAdapter(mNavigationAdapter);
            mNavigationAdapter.setNewData(beanList);
        } else {
            rv_goods_list.setVisibility(View.GONE);
            rl_data_empty.setVisibility(View.VISIBLE);
        }
    }


}
