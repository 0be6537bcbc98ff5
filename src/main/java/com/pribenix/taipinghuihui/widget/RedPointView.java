/*
 * Shows a numeric badge: a FrameLayout hosting layout_red_point_view, whose text holds the number
 * and whose image carries a small or large background shape. setCount writes the number, caps the
 * text at "99+", toggles visibility and swaps the background when the value crosses 10. addCount
 * reads the current text back, adds to it and passes the sum to setCount. The count field keeps
 * the last value given to setCount, so the background changes only on a crossing.
 */
package com.pribenix.taipinghuihui.widget;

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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pribenix.taipinghuihui.R;

/**
 * 类描述：红点
 */
public class RedPointView extends FrameLayout {
    @BindView(R.id.tv_content)
    public TextView tv;
    @BindView(R.id.iv_bg)
    public ImageView iv;

    public int smallBgResId = R.drawable.red_point_point_small_shape;
    public int largeBgResId = R.drawable.red_point_point_large_shape;
    public int count;


    public RedPointView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public RedPointView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RedPointView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_red_point_view, null);
        addView(view);
        ButterKnife.bind(this, view);
        // The badge starts hidden when the layout's initial text is empty or "0".
        String cotent = tv.getText().toString();

        if (TextUtils.isEmpty(cotent) || "0".equals(cotent)) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
        }
    }

    public void setCount(int count) {
        setVisibility(count == 0 ? GONE : VISIBLE);
        // The background switches only when the new value crosses 10 relative to the previous one:
        // 5 then 12 selects the large shape, 12 then 3 goes back to the small one, and 3 then 7
        // leaves it alone. Because count starts at 0, the small shape is applied only after a
        // value of 10 or more has been shown.
        if (count >= 0 && count < 10 && this.count >= 10) {
            iv.setBackgroundResource(smallBgResId);
        }
        if(count >= 10 && this.count < 10) {
         iv.setBackgroundResource(largeBgResId);
        }

        if (count > 99) {
            tv.setText("99+");
        } else {
            tv.setText(String.valueOf(count));
        }
        this.count = count;
    }

    /**
     * Adds to the shown number; a count of zero or less leaves the text as it is, and the view is
     * hidden only while that text is empty or "0".
     */
    public void addCount(int count) {
        setVisibility(TextUtils.isEmpty(tv.getText()) || "0".equals(tv.getText().toString()) ? GONE : VISIBLE);
        String str = "";
        if (TextUtils.isEmpty(tv.getText().toString())) {
            str = "0";
        } else {
            str = tv.getText().toString();
        }

        if (count <= 0) {
            tv.setText(str);
        }else {
            // The capped text is read back as 100, so with "99+" showing, addCount(3) calls
            // setCount(103), which still shows "99+".
            if (str.equals("99+")) {
                str = "100";
            }
            int base = Integer.valueOf(str);
            setCount(base + count);
        }
    }
}
