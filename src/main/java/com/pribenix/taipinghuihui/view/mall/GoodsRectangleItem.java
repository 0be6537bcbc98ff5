/*
 * Rectangular goods card that inflates its layout into itself and fixes the inner container to
 * full width and a fixed height of 137 dp.
 */
package com.pribenix.taipinghuihui.view.mall;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pribenix.taipinghuihui.R;

import app.util.DensityUtils;

public class GoodsRectangleItem extends LinearLayout {
    public LinearLayout container;

    public GoodsRectangleItem(Context context) {
        super(context, null);
    }

    public GoodsRectangleItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With a non-null root and no attach flag, this inflate call attaches the layout to this
        // view.
        LayoutInflater.from(context).inflate(R.layout.layout_mall_goods_rectangle_item, this);


        container = findViewById(R.id.ll_container);
        ImageView ivIcon = findViewById(R.id.iv_icon);
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvPrice = findViewById(R.id.tv_price);
        TextView tvPriceOriginal = findViewById(R.id.tv_price_original);
        TextView tvTip = findViewById(R.id.tv_tip);

        // dip2px converts 137 dp to pixels for the current screen density, and the result becomes
        // the container height.
        int padding = DensityUtils.dip2px(context, 137.0F);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, padding);
        container.setLayoutParams(params);
    }

    public void setData(Object model) {

    }
}
