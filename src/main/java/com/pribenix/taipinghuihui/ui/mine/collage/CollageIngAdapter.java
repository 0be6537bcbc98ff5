/*
 * Binds in-progress group-buying orders into item_collage_ing rows and runs a countdown for each
 * row. convert fills the same spec, title and price text as the other collage adapters. It then
 * starts a CountDownTimer, stored in countDownMap under the hash of the row's tv_time view, after
 * cancelling any earlier timer for that view. The whole row passes clicks to the
 * OnitemClickListener, and the invite button opens GoodShareActivity with a share bean.
 * cancelTimers stops every stored timer; otherwise timers tick until they finish.
 */
package com.pribenix.taipinghuihui.ui.mine.collage;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.apshare.GoodShareActivity;
import com.pribenix.taipinghuihui.bean.share_bean.ShareContentBean;
import com.pribenix.taipinghuihui.ui.mine.collage.entity.MineOrderList;
import com.pribenix.taipinghuihui.ui.mine.collage.entity.ShareListWrapper;
import com.pribenix.taipinghuihui.util.Util;
import com.pribenix.taipinghuihui.util.image.GlideHelper;

public class CollageIngAdapter extends BaseQuickAdapter<MineOrderList.Data, BaseViewHolder> {

    public OnitemClickListener mOnitemClickListener;
    /**
     * Keyed by the tv_time view's hashCode, so entries follow recycled views rather than orders,
     * and rebinding a view replaces its timer.
     */
    public SparseArray<CountDownTimer> countDownMap = new SparseArray<>();

    public CollageIngAdapter() {
        super(R.layout.item_collage_ing);
    }

    /**
     * Splits a millisecond count into days, hours, minutes and seconds. Example: 90061000 ms gives
     * "倒计时：1天01:01:01". 3723000 ms gives "倒计时：01:02:03" because a zero day part is dropped.
     */
    private String formatTime(long time) {
        int day = (int) (time / (3600 * 24 * 1000));
        int hour = (int) (time % (3600 * 24 * 1000) / (3600 * 1000));
        int minute = (int) (time % (3600 * 1000) / (60 * 1000));
        int second = (int) ((time % (60 * 1000)) / 1000);
        return day > 0 ? String.format("倒计时：%s天%02d:%02d:%02d", day, hour, minute, second) : String.format("倒计时：%02d:%02d:%02d", hour, minute, second);
    }

    /**
     * Cancels each stored timer but leaves the entries in the map; a later bind that finds a
     * cancelled timer just cancels it again.
     */
    public void cancelTimers() {
        if (countDownMap == null) return;
        int size = countDownMap.size();
        for (int i = 0; i < size; i++) {
            CountDownTimer timer = countDownMap.get(countDownMap.keyAt(i));
            if (timer != null) {
                timer.cancel();
            }
        }
    }

    public void setOnitemClickListener(OnitemClickListener onitemClickListener) {
        this.mOnitemClickListener = onitemClickListener;
    }

    public interface OnitemClickListener {
        void onItemClickListener(MineOrderList.Data data,boolean isForward);
    }

    /**
     * Tick period, in milliseconds, for each row's countdown.
     */
    public static final int INTERVAL = 1 * 1000;

    @Override
    public void convert(BaseViewHolder helper, MineOrderList.Data data) {

        if (!data.isForward()) {
            helper.setText(R.id.tv_goods_desc, "规格：" + data.getSpecifics());
            helper.setText(R.id.tv_goods_number, "X " + data.getNumber());
        } else {
            helper.setText(R.id.tv_goods_desc, "");
            helper.setText(R.id.tv_goods_number, "");
        }

        if(data.isOverseas()){
            helper.setVisible(R.id.tv_goods_worldwide, true);
            helper.setText(R.id.tv_goods_title, "　　 " + data.getSpuName());
        }else{
            helper.setVisible(R.id.tv_goods_worldwide, false);
            helper.setText(R.id.tv_goods_title, data.getSpuName());
        }

        StringBuilder mStringBuilder = new StringBuilder();
        if (!data.isForward()) {
            mStringBuilder.append("共");
            mStringBuilder.append(data.getNumber());
            mStringBuilder.append("件商品，");
            // The label here reads "总计" rather than "总价". Otherwise the price line is built as in
            // the other adapters, with "包邮" for a fee that is empty or not above zero.
            mStringBuilder.append(String.format("总计：<font color=\"#E40000\">%s%s  </font>", Util.getAppName(), data.getGroupSumPrice()));
        }else{
            mStringBuilder.append("虚拟团");
        }
        if (!TextUtils.isEmpty(data.getCouponShippingFee())){
            if (Double.valueOf(data.getCouponShippingFee())>0) {
                mStringBuilder.append("含运费："+Util.getAppName());
                mStringBuilder.append(data.getCouponShippingFee());
            }else {
                mStringBuilder.append("包邮");
            }
        }else {
            mStringBuilder.append("包邮");
        }
        helper.setText(R.id.tv_price_desc, Html.fromHtml(mStringBuilder.toString()));

        GlideHelper.loadThumbnail360(mContext, data.getSpuImg(), helper.getView(R.id.iv_goods));

        // An empty remaining time counts as 0 and takes the no-countdown branch; non-numeric text
        // makes Long.valueOf throw.
        String remainingTimestamp = data.getRemainingTimestamp();
        long limtTime = Long.valueOf(TextUtils.isEmpty(remainingTimestamp) ? "0" : remainingTimestamp);
        if (limtTime > 0) {
            helper.setText(R.id.tv_time, formatTime(limtTime));
            helper.setVisible(R.id.tv_goods_buy, true);
            // Taken before the timer starts, so each tick recomputes the remaining time from the
            // wall clock instead of relying on millisUntilFinished.
            final long beforeTime = System.currentTimeMillis();
            // Without this cancel, a recycled view would keep an old order's timer writing into
            // the same tv_time.
            if (countDownMap.get(helper.getView(R.id.tv_time).hashCode()) != null) { //防止重复启计时器
                countDownMap.get(helper.getView(R.id.tv_time).hashCode()).cancel();
            }
            CountDownTimer timer = new CountDownTimer(limtTime, INTERVAL) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Example: limtTime 10000 with 3000 ms elapsed leaves 7000, shown as 00:00:07.
                    // Values at or below zero are skipped, and onFinish writes the final text.
                    final long mills = limtTime - (System.currentTimeMillis() - beforeTime);
                    if (mills > 0L) {
                        helper.setText(R.id.tv_time, formatTime(mills));
                    }
                }

                @Override
                public void onFinish() {
                    helper.setText(R.id.tv_time, Util.getDefaultText());
                    helper.setVisible(R.id.tv_goods_buy, false);
                }
            }.start();
            countDownMap.put(helper.getView(R.id.tv_time).hashCode(), timer);
        } else {
            // With no time left, the view's previous timer is cancelled so it cannot overwrite the
            // default text set just below.
            CountDownTimer oldTimer = countDownMap.get(helper.getView(R.id.tv_time).hashCode());
            if (oldTimer != null) {
                oldTimer.cancel();
            }
            helper.setText(R.id.tv_time, Util.getDefaultText());
        }
        // Here the whole row, not just a button, passes clicks to the listener.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnitemClickListener != null) {
                    mOnitemClickListener.onItemClickListener(data,data.isForward());
                }
            }
        });
        helper.setOnClickListener(R.id.tv_goods_buy, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share screen opens only after setOnitemClickListener has been called, even
                // though the listener is not invoked on this path.
                if (mOnitemClickListener != null) {
                    ShareListWrapper wrapper = new ShareListWrapper(data);
                    ShareContentBean bean = wrapper.build();

                    bean.groupMemberPay = data.isGroupMemberPay();
                    bean.groupHeaderJoin = data.isGroupHeaderJoin();
                    bean.groupStyle = data.getGroupStyle();
                    // Same two-avatar join as the finished-order adapter: "a,b" for two avatars,
                    // "a" for one, and nothing past index 1.
                    if (data.getGroupBuyingSimpleUserVOS() != null && data.getGroupBuyingSimpleUserVOS().size() > 0) {
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < data.getGroupBuyingSimpleUserVOS().size(); i++) {
                            MineOrderList.Data.User userVO = data.getGroupBuyingSimpleUserVOS().get(i);
                            if (i == 0) {
                                if (data.getGroupBuyingSimpleUserVOS().size()>1 && !TextUtils.isEmpty(data.getGroupBuyingSimpleUserVOS().get(1).getAvatarUrl())) {
                                    sb.append(userVO.getAvatarUrl() + ",");
                                } else {
                                    sb.append(userVO.getAvatarUrl());
                                }
                            } else if (i == 1) {
                                sb.append(userVO.getAvatarUrl());
                                break;
                            }
                        }
                        bean.setGroupAvatarUrlList(sb.toString());
                    }
                    bean.goodsType = 2;
                    Intent intent = new Intent(mContext, GoodShareActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("goods_post", bean);
                    bundle.putBoolean("isCollage", true);
                    bundle.putBoolean("isMyCollagePage", true);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            }
        });
        // When isAppCustomer is true and isGroupMemberPay is false the label includes "0元"; every
        // other row gets the plain label. It is set on every bind so recycled rows never keep the
        // wrong text.
        if (data.isAppCustomer() && !data.isGroupMemberPay()) {
            helper.setText(R.id.tv_goods_buy, "邀请好友0元参团");
        } else {
            helper.setText(R.id.tv_goods_buy, "邀请好友参团");
        }
    }
}
