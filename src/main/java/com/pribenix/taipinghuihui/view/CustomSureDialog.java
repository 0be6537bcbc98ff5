/*
 * Builds its whole layout in code with no layout file: a vertical white card with rounded corners,
 * holding one line of message and a tappable text beneath it that closes the dialog.
 */
package com.pribenix.taipinghuihui.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One-time notice of the phone login screen (shown once per installed version): a line of text
 * and a button that closes it.
 */
public class CustomSureDialog extends Dialog {

    public CustomSureDialog(Context context) {
        super(context);
        // Sizes are converted from dp to pixels by the screen density; at density 3 the padding is
        // 60 px and the corner radius 24 px.
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (20 * density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(8 * density);
        root.setBackground(bg);
        TextView message = new TextView(context);
        message.setText("请使用手机号登录");
        message.setTextColor(Color.parseColor("#333333"));
        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        message.setGravity(Gravity.CENTER);
        root.addView(message);
        TextView sure = new TextView(context);
        sure.setText("我知道了");
        sure.setTextColor(Color.parseColor("#E53935"));
        sure.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        sure.setGravity(Gravity.CENTER);
        // The top padding puts one padding height of space between the message and the button.
        sure.setPadding(0, pad, 0, 0);
        // The button only dismisses the dialog; no result reaches the caller.
        sure.setOnClickListener(v -> dismiss());
        root.addView(sure);
        setContentView(root);
    }
}
