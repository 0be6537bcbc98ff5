/*
 * Shows short toasts through the utilcode ToastUtils helper, either as plain text, as a string
 * resource, or as custom layouts inflated from app resources. Each custom method sets gravity on
 * the shared default maker first, so that it does not keep the position left by an earlier call.
 * It then inflates the layout, shows it, and fills in text and images on that same inflated view.
 */
package com.pribenix.taipinghuihui.util;

import androidx.constraintlayout.widget.ConstraintLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import app.util.DensityUtils;

/**
 * toast封装
 */

public class ToastUtil {
    /**
     * 带描述的showtoast
     *
     * @param msg string
     */
    public static void showToast(String msg) {
        // Null or empty messages are skipped, so a blank toast never appears.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showShort(msg);
        }
    }

    /**
     * 带描述的showtoast
     *
     * @param msg int
     */
    public static void showToast(int msg) {
        // The int is passed to ToastUtils.showShort as a string resource id, so it cannot be
        // checked for emptiness here.
        ToastUtils.showShort(msg);
    }

    /**
     * 带描述的showtoast
     *
     * @param msg CharSequence
     */
    public static void showStrToast(CharSequence msg) {
        // Gravity and offset are set before the custom toast is shown, so it sits 75 dp above the
        // bottom edge.
        ToastUtils.getDefaultMaker().setGravity(Gravity.BOTTOM, 0, DensityUtils.dip2px(TaipingApplication.getAppContext(), 75));
        View view = ViewUtils.layoutId2View(R.layout.layout_toast);
        ToastUtils.getDefaultMaker().show(view);
        // The layout_toast layout must contain a view with id message, or setText has no target.
        TextView textView = view.findViewById(R.id.message);
        textView.setText(msg);
    }

    /**
     * 优惠券Toast
     *
     * @param resId     int
     * @param statusDes String
     */
    public static void showCouponToast(int resId, String statusDes) {
        // Centre gravity with zero offset replaces the 75 dp bottom offset that showStrToast may
        // have left on the default maker.
        ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0);
        View toastView = ViewUtils.layoutId2View(R.layout.toast_coupon_special_layout);
        ToastUtils.getDefaultMaker().show(toastView);
        ImageView imageView = toastView.findViewById(R.id.iv_coupon_status);
        TextView des = toastView.findViewById(R.id.tv_coupon_status_des);
        // The MATCH_PARENT and WRAP_CONTENT values are replaced at once by fixed pixel sizes
        // below.
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout layout = toastView.findViewById(R.id.ly_coupon);
        params.height = ConvertUtils.dp2px(135);
        // The box is 135 dp tall and 1.5 times as wide. At density 2 this gives 270 px by 405 px,
        // and the int cast drops any fraction.
        params.width = (int) (params.height * 1.5);
        layout.setLayoutParams(params);
        imageView.setImageResource(resId);
        des.setText(statusDes);
    }

    /**
     * 领券结果Toast，statusDes为空时显示领取成功
     *
     * @param statusDes String
     */
    public static void showCouponResultToast(String statusDes) {
        ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0);
        View toastView = ViewUtils.layoutId2View(R.layout.toast_coupon_layout);
        ToastUtils.getDefaultMaker().show(toastView);
        ImageView imageView = toastView.findViewById(R.id.iv_coupon_status);
        TextView des = toastView.findViewById(R.id.tv_coupon_status_des);
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout layout = toastView.findViewById(R.id.ly_coupon);
        params.height = ConvertUtils.dp2px(102);
        // The box is 102 dp tall and 2.5 times as wide. At density 3 this gives 306 px by 765 px.
        params.width = (int) (params.height * 2.5);
        layout.setLayoutParams(params);
        // A non-empty statusDes is taken as a failure reason and gets the defeat icon. Null or
        // empty gets the success icon with fixed text.
        if (!TextUtils.isEmpty(statusDes)) {
            imageView.setImageResource(R.drawable.icon_coupon_defeat);
            des.setText(statusDes);
        } else {
            imageView.setImageResource(R.drawable.icon_coupon_success);
            des.setText("领取成功！");
        }
    }
}
