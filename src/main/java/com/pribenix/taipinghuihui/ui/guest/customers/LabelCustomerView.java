/*
 * Inflates a small label layout into this FrameLayout and keeps its TextView in labelTextView.
 * Every constructor runs initView first, so the String constructor and setText can write text
 * right away.
 */
package com.pribenix.taipinghuihui.ui.guest.customers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pribenix.taipinghuihui.R;

/**
 * 添加的小标签
 *
 */

public class LabelCustomerView extends FrameLayout {

    public TextView labelTextView;

    public LabelCustomerView(@NonNull Context context, String labelName) {
        super(context);
        initView(context);
        labelTextView.setText(labelName);
    }

    /**
     * This calls the superclass constructor directly and then initView, so the layout is
     * inflated exactly once.
     */
    public LabelCustomerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LabelCustomerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflating with attachToRoot true adds the layout as this view's child, so findViewById on
     * this view finds the TextView; final stops subclasses from overriding a method the
     * constructors call.
     */
    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_label_view,this,true);
        labelTextView = findViewById(R.id.labelTextView);
    }

    public void setText(String labelName) {
        labelTextView.setText(labelName);
    }
}
