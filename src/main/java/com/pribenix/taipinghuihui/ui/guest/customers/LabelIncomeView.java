/*
 * Inflates an income label layout into this FrameLayout and sets its text once, in the only
 * constructor. The lookup uses R.id.labelTextView, so that layout must define a view with that id.
 */
package com.pribenix.taipinghuihui.ui.guest.customers;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pribenix.taipinghuihui.R;

/**
 * 收入小标签
 *
 */

public class LabelIncomeView extends FrameLayout {

    public TextView incomeTextView;

    public LabelIncomeView(@NonNull Context context, String text) {
        super(context);
        initView(context);
        incomeTextView.setText(text);
    }

    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_income_view,this,true);
        incomeTextView = findViewById(R.id.labelTextView);
    }
}
