/*
 * Shows short toast messages near the bottom of the screen with custom text and background colors.
 * show picks one of two ways by API level: on API 30 and later it builds and styles a platform
 * Toast on the main thread, and below that it sets the ToastUtils default maker's colors and
 * position, then shows through ToastUtils. showShort, showText and showToast all go to show.
 * showColored always uses the platform Toast path, with colors given by the caller.
 */
package com.pribenix.taipinghuihui.util;

import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.ThreadUtils;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.base.TaipingApplication;

import app.util.DensityUtils;

public class ToastShow {

    public static void show(final String msg){
        // On API 30+ the styled path is used, built on the main thread via ThreadUtils.runOnUiThread; the other
        // branch styles through ToastUtils.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast toast = Toast.makeText(TaipingApplication.getAppContext(), msg, Toast.LENGTH_SHORT);
                    LinearLayout linearLayout = (LinearLayout) toast.getView();
                    // Styling is applied only when the toast has a view; when getView() returns
                    // null the toast still shows with its default look.
                    if(linearLayout!=null){
                        // The cast assumes the toast layout's first child is its message TextView.
                        TextView messageTextView = (TextView) linearLayout.getChildAt(0);
                        messageTextView.setTextSize(18);
                        messageTextView.setTextColor(TaipingApplication.getAppContext().getResources().getColor(R.color._ffffff));
                        messageTextView.setBackgroundColor(TaipingApplication.getAppContext().getResources().getColor(R.color._0a1a1a));
                    }
                    // DensityUtils.dpToPx(20) raises the toast 20 dp above the bottom edge, so it
                    // sits at the same height as in the ToastUtils branch.
                    toast.setGravity(Gravity.BOTTOM, 0, DensityUtils.dpToPx(20));
                    toast.show();
                }
            });

        } else {
            // The maker's colors and gravity are set again on every call, right before showShort.
            ToastUtils.getDefaultMaker().setTextColor(Color.parseColor("#191919"));
            ToastUtils.getDefaultMaker().setBgColor(Color.parseColor("#DADADA"));
            ToastUtils.getDefaultMaker().setGravity(Gravity.BOTTOM, 0, DensityUtils.dpToPx(20));
            ToastUtils.showShort(msg);
        }

    }

    /**
     * The names callers also use for show(msg).
     */
    public static void showShort(String msg) {
        show(msg);
    }

    public static void showText(String msg) {
        show(msg);
    }

    public static void showToast(String msg) {
        show(msg);
    }

    /**
     * Both color strings go to Color.parseColor, so each must be a form it accepts, such as
     * "#RRGGBB"; otherwise the parse throws inside the posted runnable on the main thread.
     */
    public static void showColored(final String msg, final String backgroundColor, final String textColor){
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast toast = Toast.makeText(TaipingApplication.getAppContext(), msg, Toast.LENGTH_SHORT);
                LinearLayout linearLayout = (LinearLayout) toast.getView();
                if(linearLayout!=null){
                    TextView messageTextView = (TextView) linearLayout.getChildAt(0);
                    messageTextView.setTextSize(18);
                    messageTextView.setTextColor(Color.parseColor(textColor));
                    messageTextView.setBackgroundColor(Color.parseColor(backgroundColor));
                }
                // Unlike show, there is no 20 dp offset, so this toast sits at the very bottom.
                toast.setGravity(Gravity.BOTTOM, 0, 0);
                toast.show();
            }
        });

    }
}
