/*
 * Shows the promotion type name of the first campaign and of the first coupon in a YouhuiBean on
 * two labels, hiding each label when its list is null or empty. It is built through the nested
 * Buider, and init() does nothing unless both views and the bean are set.
 */
package com.pribenix.taipinghuihui.price;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.pribenix.taipinghuihui.bean.mall_bean.youhui.YouhuiBean;

public class CouponLabelHelper {

    private TextView campaignView;
    private TextView couponView;
    private YouhuiBean couponBean;

    /**
     * The bean is kept by reference, so the name rewriting in init() changes the caller's object.
     */
    public CouponLabelHelper(Buider buider) {
        couponBean = buider.couponBean;
        campaignView = buider.campaignView;
        couponView = buider.couponView;
    }

    private boolean check() {
        if (campaignView == null || couponView == null || couponBean == null) {
            return false;
        }
        return true;
    }

    public void init() {
        if (!check()) {
          return;
        }
        String campaignType = null;
        String couponType = null;
        // Only index 0 of each list is read. "折扣" is rewritten to "折" inside the bean itself, so
        // any other reader of that bean sees the short name afterwards, and a second init() finds
        // it already short.
        if (couponBean.campaignList != null && couponBean.campaignList.size() > 0) {
            if (!TextUtils.isEmpty(couponBean.campaignList.get(0).promoteTypeName)
                    && couponBean.campaignList.get(0).promoteTypeName.equals("折扣")) {
                couponBean.campaignList.get(0).promoteTypeName = "折";
            }
            campaignType = couponBean.campaignList.get(0).promoteTypeName;
        }
        if (couponBean.couponList != null && couponBean.couponList.size() > 0) {
            if (!TextUtils.isEmpty(couponBean.couponList.get(0).promoteTypeName)
                    && couponBean.couponList.get(0).promoteTypeName.equals("折扣")) {
                couponBean.couponList.get(0).promoteTypeName = "折";
            }
            couponType = couponBean.couponList.get(0).promoteTypeName;
        }
        // A null name hides the label; an empty but non-null name still makes it VISIBLE with
        // blank text.
        if (campaignType != null) {
            campaignView.setVisibility(View.VISIBLE);
            campaignView.setText(campaignType);
        } else {
            campaignView.setVisibility(View.GONE);
        }
        if (couponType != null) {
            couponView.setVisibility(View.VISIBLE);
            couponView.setText(couponType);
        } else {
            couponView.setVisibility(View.GONE);
        }
    }

    public static class Buider {
        private TextView campaignView;
        private TextView couponView;
        private YouhuiBean couponBean;

        public static Buider newInstance() {
            return new Buider();
        }

        public Buider withCouponBean(YouhuiBean couponBean) {
            this.couponBean = couponBean;
            return this;
        }

        public Buider withCampaignView(TextView campaignView) {
            this.campaignView = campaignView;
            return this;
        }

        public Buider withCouponView(TextView couponView) {
            this.couponView = couponView;
            return this;
        }

        public CouponLabelHelper build() {
            return new CouponLabelHelper(this);
        }
    }

    public interface OnCouponListener {
        Integer groupType();

        String limitState();

        int provideCount();

        String provideMakeMoney();

        String provideSaveMoney();

        int provideShowType();
    }
}
