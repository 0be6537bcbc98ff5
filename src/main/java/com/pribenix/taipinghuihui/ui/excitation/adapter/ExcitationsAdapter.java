/*
 * Binds InspireBean rows into one layout that holds two alternative bodies. One is a coupon body
 * for the three coupon type codes, and the other is a generic body for every other type. convert
 * loads the logo into both image views, then switchTicket shows one body, fills its text and sets
 * the click target, and then switchState shows either a text label or a stamp image for the row's
 * state. Coupon rows in the unreceived or unconfirmed state open the single coupon page; coupon
 * rows in any other state open the coupon list. Non-coupon rows open the incentive detail. The
 * string constants are the server codes compared against the bean's state and type.
 */
package com.pribenix.taipinghuihui.ui.excitation.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.Nullable;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.WebViewActivity;
import com.pribenix.taipinghuihui.ui.cash.CashActivity;
import com.pribenix.taipinghuihui.ui.cash.CashTicketActivity;
import com.pribenix.taipinghuihui.ui.excitation.InspireDetailActivity;
import com.pribenix.taipinghuihui.ui.excitation.InspireLabelView2;
import com.pribenix.taipinghuihui.ui.excitation.bean.InspireBean;
import com.pribenix.taipinghuihui.util.image.GlideHelper;

import j.m0.b.config.UrlConfig;
import app.util.DateFormatter;

import java.text.SimpleDateFormat;
import java.util.List;

public class ExcitationsAdapter extends BaseQuickAdapter<InspireBean, BaseViewHolder> {

    /**
     * Compared against InspireBean.getState() in switchState and navigation; a state that matches
     * none of these codes gets no state display update.
     */
    public final String UNRECEIVED = "UnReceive";//未领取

    public final String CONFIRM = "Confirm";//未确认

    public final String RECEIVED = "Received";//已领取

    public final String INVALID = "Invalid";//已失效

    public final String ABANDON = "Abandon";//已放弃

    public final String TERMINATION = "End";//已终止

    public final String CAN_USE = "CanUse";//在有效期内可使用

    public final String HAS_USE = "HasUse";//已使用

    public final String USE_OVER = "UseOver";//已使用完

    //代金券
    public final static String CASH_TICKET = "CommonCoupon";

    //实物券
    public final static String GOOD_TICKET = "SkuCoupon";

    //指定商品券
    public final static String APPOINT_GOOD_TICKET = "AppointCoupon";


    public ExcitationsAdapter(@Nullable List<InspireBean> data) {
        super(R.layout.item_excitations_detail, data);
    }


    @Override
    public void convert(BaseViewHolder helper, InspireBean item) {
        //可用
        GlideHelper.loadImage(mContext, item.getLogoPath(), helper.getView(R.id.iv_inspire));

        //不可用
        GlideHelper.loadImage(mContext, item.getLogoPath(), helper.getView(R.id.iv_inspire_unused));

        // The body must be chosen before the state display is set, and both image views were
        // loaded above because either body may be the visible one.
        switchTicket(helper, item);

        switchState(helper, item.getState(), item.getStateName());
    }

    //区分主体结构
    private void switchTicket(BaseViewHolder helper, InspireBean item) {
        if (item == null) {
            return;
        }

        // Matches on the type code: the three coupon codes share the coupon body, and every other
        // code, including unknown ones, uses the generic body.
        switch (item.getType()) {
            case CASH_TICKET:
            case GOOD_TICKET:
            case APPOINT_GOOD_TICKET:
                helper.getView(R.id.ticket_can_use).setVisibility(View.VISIBLE);
                helper.getView(R.id.ticket_unused).setVisibility(View.GONE);

                //金额
                if (item.getType().equals(CASH_TICKET)) {
                    // The amount group is visible only for cash coupons; the other coupon types
                    // hide it and show the plain title.
                    helper.getView(R.id.group_amount).setVisibility(View.VISIBLE);

                    StringBuilder sb = new StringBuilder();
                    String title = TextUtils.isEmpty(item.getTitle()) ? "" : item.getTitle();
                    sb.append(title).append("(面额").append("¥").append(item.getCouponMoney()).append(")");
                    SpannableString ss = new SpannableString(sb.toString());
                    // The span skips the title and the three characters "(面额", then colours from
                    // "¥" up to, but not including, the closing ")". For example, title "AB" and
                    // money 50 give "AB(面额¥50)"; the span runs from index 5 to 8 and covers "¥50".
                    ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FFCD0000")), title.length() + 3, sb.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                    helper.setText(R.id.tv_title, ss);
                } else {
                    helper.getView(R.id.group_amount).setVisibility(View.GONE);

                    helper.setText(R.id.tv_title, TextUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());
                }
                // The two-argument inspireTime returns an empty string when either date is missing
                // or unparsable, so the label then shows only its prefix.
                helper.setText(R.id.tv_inspire_time, "领取时间：" + inspireTime(item.getStartTime(), item.getEndTime()));
                helper.setText(R.id.tv_ticket_time, "使用时间：" + inspireTime(item.getCouponStartTime(), item.getCouponEndTime()));

                helper.getView(R.id.tv_num_title).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_num, item.getCouponNum());

                // The abandon marker is hidden for every coupon row; the generic body leaves it as
                // it was.
                helper.getView(R.id.v_abandon).setVisibility(View.GONE);
                helper.itemView.setOnClickListener((View v) -> {
                    navigation(item);
                    BeidouAutoTrackHelper.trackViewOnClick(v);
                });
                break;
            default:
                helper.getView(R.id.ticket_can_use).setVisibility(View.GONE);
                helper.getView(R.id.ticket_unused).setVisibility(View.VISIBLE);

                helper.setText(R.id.tv_inspire_title, TextUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());

                ((InspireLabelView2) helper.getView(R.id.flowlayout_label)).setLabelListInspire(item.getLabels());

                //描述
                helper.setText(R.id.tv_desc, item.getStateName());

                // The row shows "永久有效" (permanently valid) only when both times are empty.
                // Otherwise the one-argument inspireTime is used, which still prints whichever
                // side is present.
                if (TextUtils.isEmpty(item.getStartTime()) && TextUtils.isEmpty(item.getEndTime())) {
                    helper.setText(R.id.tv_desc_time, "永久有效");
                } else {
                    helper.setText(R.id.tv_desc_time, inspireTime(item));
                }

                //跳转
                helper.itemView.setOnClickListener((View v) -> {
                    toDetail(item);
                    BeidouAutoTrackHelper.trackViewOnClick(v);
                });
                break;
        }
    }


    /**
     * 激励包格式化
     */
    private String inspireTime(String startTime, String endTime) {
        // The "yyyy.MM.dd" pattern gives dot-separated dates; the range is joined with "-" only
        // when both sides format to a non-empty string.
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");

        String start = DateFormatter.format(DateFormatter.parse(startTime), format);
        String end = DateFormatter.format(DateFormatter.parse(endTime), format);

        return TextUtils.isEmpty(start) || TextUtils.isEmpty(end) ? "" : start + "-" + end;
    }

    private String inspireTime(InspireBean item) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");

        String startTime = TextUtils.isEmpty(item.getStartTime()) ? "" : item.getStartTime();
        String endTime = TextUtils.isEmpty(item.getEndTime()) ? "" : item.getEndTime();

        StringBuilder sb = new StringBuilder();
        // Each side is appended only if present, so an end time alone gives "-" followed by the
        // end date, and a start time alone gives the start date with no dash.
        if (!TextUtils.isEmpty(startTime)) {
            sb.append(DateFormatter.format(DateFormatter.parse(startTime), format));
        }

        if (!TextUtils.isEmpty(endTime)) {
            sb.append("-").append(DateFormatter.format(DateFormatter.parse(endTime), format));
        }
        return sb.toString();
    }

    //设置状态文字或状态图标
    private void switchState(BaseViewHolder helper, String state, String stateName) {

        // UNRECEIVED, CONFIRM, CAN_USE and USE_OVER show the server's stateName as text. RECEIVED,
        // INVALID, ABANDON, TERMINATION and HAS_USE show a stamp image instead. An unknown state
        // leaves both views as the previous binding set them.
        switch (state) {
            case UNRECEIVED://未领取
                showState(helper, true);
                helper.setText(R.id.tv_state_lower, stateName);
                break;
            case CONFIRM://未确认
                showState(helper, true);
                helper.setText(R.id.tv_state_lower, stateName);
                break;
            case RECEIVED://已领取
                showState(helper, false);
                helper.setImageResource(R.id.iv_state_upper, R.mipmap.shape_already_receied);
                break;
            case INVALID://已失效
                showState(helper, false);
                helper.setImageResource(R.id.iv_state_upper, R.mipmap.shape_invalid);
                break;
            case ABANDON://已放弃
                showState(helper, false);
                helper.setImageResource(R.id.iv_state_upper, R.mipmap.shape_abandon);
                break;
            case TERMINATION://已终止
                showState(helper, false);
                helper.setImageResource(R.id.iv_state_upper, R.mipmap.shape_terminated);
                break;
            case CAN_USE://在有效期内可使用
                showState(helper, true);
                helper.setText(R.id.tv_state_lower, stateName);
                break;
            case HAS_USE://已使用
                showState(helper, false);
                helper.setImageResource(R.id.iv_state_upper, R.mipmap.shape_already_used);
                break;
            case USE_OVER://已使用完
                showState(helper, true);
                helper.setText(R.id.tv_state_lower, stateName);
                break;
            default:
                break;
        }
    }

    private void showState(BaseViewHolder helper, boolean show) {
        // Exactly one of the text label and the stamp image is visible after each call.
        helper.getView(R.id.tv_state_lower).setVisibility(show ? View.VISIBLE : View.GONE);
        helper.getView(R.id.iv_state_upper).setVisibility(show ? View.GONE : View.VISIBLE);
    }


    private void toDetail(InspireBean bean) {
        InspireDetailActivity.start(mContext, bean.getInspireUserSid());
    }

    //跳转至优惠劵列表
    private void navigationCashTicketList() {
        CashActivity.start(mContext);
    }

    //未领取或未确认时跳转至代金券页，否则跳转至优惠劵列表
    private void navigation(InspireBean bean) {
        // The constant is the receiver of equals, so a null state simply takes the coupon list
        // branch.
        if (UNRECEIVED.equals(bean.getState()) || CONFIRM.equals(bean.getState())) {
            navigationCashTicket(bean);
        } else {
            navigationCashTicketList();
        }

    }

    //跳转至代金券页
    private void navigationCashTicket(InspireBean bean) {
        Intent intent = new Intent(mContext, CashTicketActivity.class);
        // The user sid travels as an intent extra under "key_cash_user_sid".
        intent.putExtra("key_cash_user_sid", bean.getInspireUserSid());
        mContext.startActivity(intent);
    }


    private void toWeb(InspireBean inspireBean) {
        Intent intent = new Intent(mContext, WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("path", UrlConfig.h5BaseUrl + "new-incentive/index.html?sid=" + inspireBean.getInspireUserSid());
        bundle.putString("title", inspireBean.getTitle());
        intent.putExtra("bundle", bundle);
        mContext.startActivity(intent);
    }


}
