/*
 * Shows centred toasts through the blankj ToastUtils default maker instead of constructing Toast
 * subclasses. Each helper sets the maker's gravity, inflates a layout, hands the view to show, and
 * then sizes and fills that same view. The right, wrong and in-centre helpers all reach
 * showCenter, while showScore uses the score layout with a title.
 */
package com.pribenix.taipinghuihui.util.toast;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.util.Baseutils;

public class ToastTools {
    public static void showToastInCenter(Context context, int type, String tips, int i) {
        showCenter(type, tips);

    }

    public static void showRightToast(String s) {
        showCenter(2, s);

    }

    public static void showWrongToast(String s) {
        // Appending an empty string turns a null argument into the text "null" rather than passing
        // null on.
        showCenter(1, s + "");
    }

    private static void showCenter(int type, String tips) {
        // Gravity is set on the library's default maker rather than on a new one, so it also
        // applies to later toasts made through that maker.
        com.blankj.utilcode.util.ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0);

        View view = com.blankj.utilcode.util.ViewUtils.layoutId2View(R.layout.jd_common_toast_style_center_copy);
        com.blankj.utilcode.util.ToastUtils.getDefaultMaker().show(view);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(Baseutils.intance().DM_width, Baseutils.intance().DM_height);
        view.findViewById(R.id.custom_toast).setLayoutParams(layoutParams);
        TextView tipInfo = view.findViewById(R.id.jd_toast_txt);
        ImageView tipImage = view.findViewById(R.id.jd_toast_image);


        if (tipImage != null) {
            // Any type other than 2 shows the cross icon, so 1 and every other value are treated
            // as wrong.
            if (type == 2) {
                // 正确
                tipImage.setImageResource(R.drawable.toast_gougou);
            } else {
                // 错误
                tipImage.setImageResource(R.drawable.toast_chacha);
            }

        }
        if (tipInfo != null) {
            tipInfo.setText(tips);
        }
    }

    public static void showScore(String title, String tips) {
        com.blankj.utilcode.util.ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0);

        View view = com.blankj.utilcode.util.ViewUtils.layoutId2View(R.layout.score_common_toast_style_center);
        com.blankj.utilcode.util.ToastUtils.getDefaultMaker().show(view);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(Baseutils.intance().DM_width, Baseutils.intance().DM_height);
        view.findViewById(R.id.custom_toast).setLayoutParams(layoutParams);
        TextView tipInfo = view.findViewById(R.id.jd_toast_txt);
        TextView tipTitle = view.findViewById(R.id.jd_toast_title);
        if (tipTitle != null) {
            tipTitle.setText(title);
        }
        if (tipInfo != null) {
            tipInfo.setText(tips);
        }
    }
}
