/*
 * Price block for group buying that inflates its layout into itself and looks up a real price, an
 * original price and a tip text view in the two-argument constructor.
 */
package com.pribenix.taipinghuihui.view.mall;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pribenix.taipinghuihui.R;

public class GoodsPriceGroup extends LinearLayout {
    public GoodsPriceGroup(Context context) {
        super(context);
    }

    public GoodsPriceGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_mall_goods_price_group, this, true);

        TextView tvPriceReal = findViewById(R.id.tv_price_real);
        TextView tvPriceOriginal = findViewById(R.id.tv_group_price_original);
        TextView tvTip = findViewById(R.id.tv_group_tip);
    }
}
