/*
 * Shows a centred toast built from an inflated layout with a message text view and an icon image
 * view. Callers construct it, pick the icon with setType and set the message through the
 * overridden setText before showing it.
 */
package com.pribenix.taipinghuihui.util.toast;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.pribenix.taipinghuihui.R;

/**
 * 居中显示的自定义吐司，带图标和提示文字
 */
public final class CustomToast extends Toast {

    public TextView tipInfo;
    public ImageView tipImage;

    public CustomToast(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.jd_common_toast_style_center, null);
        setView(view);

        tipInfo = view.findViewById(R.id.jd_toast_txt);
        tipImage = view.findViewById(R.id.jd_toast_image);


        setGravity(Gravity.CENTER, 0, 0);
    }

    /**
     * 设置吐司类型，1 为错误，2 为正确，其他值不改变图标
     *
     * @param type 吐司类型
     */
    public final void setType(int type) {
        // Types other than 1 and 2 leave whatever background the layout gave the image, and the
        // icon is set as a background, so it stretches to the view's bounds.
        if (tipImage != null) {
            switch (type) {
                case 1:
                    // 错误
                    tipImage.setBackgroundResource(R.drawable.jd_toast_exclamation);
                    break;
                case 2:
                    // 正确
                    tipImage.setBackgroundResource(R.drawable.jd_toast_tick);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public final void setText(CharSequence text) {
        // The message goes to the inflated text view instead of the base Toast text, and is
        // skipped if the layout lacks that id.
        if (tipInfo != null) {
            tipInfo.setText(text);
        }
    }
}
