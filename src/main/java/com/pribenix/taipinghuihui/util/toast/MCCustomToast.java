/*
 * Shows a centred toast whose custom_toast container is resized to Baseutils' DM_width and
 * DM_height before it becomes the toast view. It then offers a boolean icon switch and a text
 * setter. Unlike the integer-typed variant, every call to setType replaces the icon, since no case
 * leaves it unchanged.
 */
package com.pribenix.taipinghuihui.util.toast;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.util.Baseutils;

/**
 * 居中显示的自定义吐司，布局大小取屏幕宽高，带对错图标和提示文字
 */
public final class MCCustomToast extends Toast {

    public TextView tipInfo;
    public ImageView tipImage;

    public MCCustomToast(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.jd_common_toast_style_center_copy, null);
        // The size is read from Baseutils once, at construction, so the container keeps whatever
        // values those fields held at that moment.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(Baseutils.intance().DM_width, Baseutils.intance().DM_height);

        view.findViewById(R.id.custom_toast).setLayoutParams(layoutParams);

        setView(view);

        tipInfo = view.findViewById(R.id.jd_toast_txt);
        tipImage = view.findViewById(R.id.jd_toast_image);


        setGravity(Gravity.CENTER, 0, 0);
    }

    /**
     * 设置吐司图标
     *
     * @param isRight true 显示正确图标，false 显示错误图标
     */
    public final void setType(boolean isRight) {
        if (tipImage != null) {
            if (isRight) {
                // setImageResource sets the content drawable rather than the background, so the
                // view's scale type governs how the icon fits.
                tipImage.setImageResource(R.drawable.toast_gougou);
            } else {
                tipImage.setImageResource(R.drawable.toast_chacha);
            }
        }
    }

    @Override
    public final void setText(CharSequence text) {
        if (tipInfo != null) {
            tipInfo.setText(text);
        }
    }
}
