package com.pribenix.taipinghuihui.view.mall;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * "- n +" stepper for how many of a held coupon to use: n runs from 0 to the number held, and
 * each step is reported to the listener.
 */
public class CouponNumView extends LinearLayout {

    public interface OnCouponNumChangeListener {
        void onChangeNum(int num);
    }

    private final TextView minusView;
    private final TextView numView;
    private final TextView plusView;
    private int num;
    private int max;
    private OnCouponNumChangeListener listener;

    public CouponNumView(Context context) {
        this(context, null);
    }

    public CouponNumView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        minusView = cell(context, "-");
        numView = cell(context, "0");
        plusView = cell(context, "+");
        addView(minusView);
        addView(numView);
        addView(plusView);
        minusView.setOnClickListener(v -> change(num - 1));
        plusView.setOnClickListener(v -> change(num + 1));
        refresh();
    }

    private static TextView cell(Context context, String text) {
        TextView tv = new TextView(context);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, context.getResources().getDisplayMetrics());
        tv.setPadding(pad, 0, pad, 0);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.parseColor("#333333"));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv.setText(text);
        return tv;
    }

    /**
     * Shows num (kept within 0..max) without telling the listener.
     */
    public void setRange(int num, int max) {
        this.max = Math.max(0, max);
        this.num = Math.max(0, Math.min(num, this.max));
        refresh();
    }

    public int getNum() {
        return num;
    }

    public void setOnCouponNumChangeListener(OnCouponNumChangeListener listener) {
        this.listener = listener;
    }

    private void change(int newNum) {
        if (newNum < 0 || newNum > max) {
            return;
        }
        num = newNum;
        refresh();
        if (listener != null) {
            listener.onChangeNum(num);
        }
    }

    private void refresh() {
        numView.setText(String.valueOf(num));
        minusView.setEnabled(num > 0);
        plusView.setEnabled(num < max);
        minusView.setAlpha(num > 0 ? 1f : 0.3f);
        plusView.setAlpha(num < max ? 1f : 0.3f);
    }
}
