/*
 * Shows a centred toast with a title and a message line, sizing its custom_toast container to
 * Baseutils' DM_width and DM_height. The two-argument setText fills both text views in one call;
 * it does not override Toast.setText.
 */
package com.pribenix.taipinghuihui.util.toast;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.util.Baseutils;

/**
 * 居中显示的积分吐司，带标题和提示文字
 */
public final class ScoreToast extends Toast {

    public TextView tipInfo;
    public TextView tipTitle;

    public ScoreToast(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.score_common_toast_style_center, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(Baseutils.intance().DM_width, Baseutils.intance().DM_height);

        view.findViewById(R.id.custom_toast).setLayoutParams(layoutParams);

        setView(view);

        tipInfo = view.findViewById(R.id.jd_toast_txt);
        tipTitle = view.findViewById(R.id.jd_toast_title);


        setGravity(Gravity.CENTER, 0, 0);
    }

    /**
     * Title and info are each skipped on their own when their view id is missing from the layout,
     * so one can still be set without the other.
     */
    public final void setText(CharSequence title, CharSequence info) {
        if (tipTitle != null) {
            tipTitle.setText(title);
        }
        if (tipInfo != null) {
            tipInfo.setText(info);
        }
    }
}
