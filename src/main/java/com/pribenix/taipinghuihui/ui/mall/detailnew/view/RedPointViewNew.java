/*
 * Shows a badge count as text over a background image that switches between a single-digit and a
 * multi-digit drawable. setCount writes the number and remembers it in count, while addCount adds
 * to whatever the text currently shows. The view hides itself on a zero value.
 */
package com.pribenix.taipinghuihui.ui.mall.detailnew.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pribenix.taipinghuihui.R;

import butterknife.BindView;
import butterknife.ButterKnife;

public class RedPointViewNew extends FrameLayout {
    @BindView(R.id.iv)
    public ImageView iv;
    @BindView(R.id.tv)
    public TextView tv;
    public int singleDigitBackground = R.drawable.message_justone;
    public int multiDigitBackground = R.drawable.red_rond_icon;
    public int count;

    public RedPointViewNew(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public RedPointViewNew(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);

    }

    public RedPointViewNew(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        // The layout is inflated without a parent and added by hand. The badge starts hidden
        // unless the layout's own text is non-empty and not 0.
        View inflate = LayoutInflater.from(context).inflate(R.layout.red_point_view_new, null);
        addView(inflate);
        ButterKnife.bind(this, inflate);
        String string = tv.getText().toString();
        if (!TextUtils.isEmpty(string) && !"0".equals(string)) {
            setVisibility(View.VISIBLE);
        } else {
            setVisibility(View.GONE);
        }

    }

    public void addCount(int num) {
        setVisibility(num == 0 ? GONE : VISIBLE);
        String tvText = TextUtils.isEmpty(tv.getText().toString()) ? "0" : tv.getText().toString();
        if (num <= 0) {
            setVisibility("0".equals(tvText) ? GONE : VISIBLE);
            tv.setText(tvText);
        } else {
            // Treats 99+ as 100, so text 99+ plus 3 gives setCount(103), which shows 99+ again.
            // Integer.valueOf throws on any other non-numeric text.
            tvText = tvText.equals("99+") ? "100" : tvText;
            setCount(Integer.valueOf(tvText) + num);
        }
    }

    public void setCount(int num) {
        setVisibility(num == 0 ? GONE : VISIBLE);
        // The background is swapped only when the value crosses 10 relative to the previous count:
        // 9 → 12 switches to the multi-digit drawable, while 12 → 15 leaves it alone. count starts
        // at 0, so values below 10 keep the layout's own background until 10 or more has been
        // shown.
        if (num >= 0 && num < 10 && count >= 10) {
            iv.setBackgroundResource(singleDigitBackground);
        }
        if (num >= 10 && count < 10) {
            iv.setBackgroundResource(multiDigitBackground);
        }
        if (num > 99) {
            tv.setText("99+");
        } else {
            tv.setText(String.valueOf(num));
        }
        count = num;
    }
}
