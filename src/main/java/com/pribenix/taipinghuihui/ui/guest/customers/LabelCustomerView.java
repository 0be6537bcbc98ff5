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

    /**
     * initView must run before setText, because labelTextView is only assigned during inflation.
     */
    public LabelCustomerView(@NonNull Context context, String labelName) {
        super(context);
        initView(context);
        labelTextView.setText(labelName);
    }

    /**
     * This delegates to the three-argument constructor, which already calls initView, and then
     * calls it again. The layout is therefore inflated twice and labelTextView points at the
     * second copy.
     */
    public LabelCustomerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        initView(context);
    }

    public LabelCustomerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_label_view,this,true);
        labelTextView = findViewById(R.id.labelTextView);
    }

    /**
     * Only valid after a constructor has run initView, otherwise labelTextView is null.
     */
    public void setText(String labelName) {
        labelTextView.setText(labelName);
    }
}
