/*
 * Inflates the rebate_cash_type layout into a caller's container, replacing what was there, and
 * keeps its price text so setPrice can update it.
 */
package com.pribenix.taipinghuihui.view.inflaterview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pribenix.taipinghuihui.R;

/**
 * 只显示一个价格
 */

public class CashPriceInflaterView extends View {

    public View rootView;
    public TextView tvPrice;

    public CashPriceInflaterView(Context context,ViewGroup layoutContainer) {
        super(context);
        inflateViews(context,layoutContainer);
    }

    /**
     * Final because the constructor calls it. rootView is the container, since inflating with a
     * non-null root attaches the layout and returns the root.
     */
    public final void inflateViews(Context context,ViewGroup layoutContainer) {
        layoutContainer.removeAllViews();
        rootView = LayoutInflater.from(context)
                .inflate(R.layout.rebate_cash_type, layoutContainer);
        tvPrice = rootView.findViewById(R.id.tv_price);
    }

    public void setPrice(String price) {
        tvPrice.setText(price);
    }
}
