// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit.component.TitleBarLayout): a title bar built in code with a
// left icon, a centred title and a right icon.
package com.tencent.qcloud.tim.uikit.component;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;

/**
 * Builds a left icon, a middle title and a right icon in code, with no left or right text labels,
 * whereas TUIKit's title bar inflates a layout that also has them.
 */
public class TitleBarLayout extends LinearLayout {
    private ImageView leftIcon;
    private TextView middleTitle;
    private ImageView rightIcon;

    public TitleBarLayout(Context context) {
        super(context);
        init();
    }

    public TitleBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TitleBarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.WHITE);
        setMinimumHeight(ScreenUtil.dip2px(48));
        int icon = ScreenUtil.dip2px(40);
        int pad = ScreenUtil.dip2px(8);
        leftIcon = new ImageView(getContext());
        leftIcon.setPadding(pad, pad, pad, pad);
        addView(leftIcon, new LayoutParams(icon, icon));
        middleTitle = new TextView(getContext());
        middleTitle.setGravity(Gravity.CENTER);
        middleTitle.setTextSize(17);
        middleTitle.setTextColor(Color.BLACK);
        middleTitle.setSingleLine(true);
        addView(middleTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        rightIcon = new ImageView(getContext());
        rightIcon.setPadding(pad, pad, pad, pad);
        addView(rightIcon, new LayoutParams(icon, icon));
    }

    public void setLeftIcon(int resId) {
        leftIcon.setImageResource(resId);
    }

    public ImageView getRightIcon() {
        return rightIcon;
    }

    public TextView getMiddleTitle() {
        return middleTitle;
    }

    /**
     * Sets only the middle title; TUIKit's setTitle also takes a position choosing the left,
     * middle or right text.
     */
    public void setTitle(String title) {
        middleTitle.setText(title);
    }

    public void setOnLeftClickListener(View.OnClickListener listener) {
        leftIcon.setOnClickListener(listener);
    }
}
