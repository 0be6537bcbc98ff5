/*
 * Square goods card that inflates its layout into itself and sizes the inner container to half the
 * screen width, with its height following its content.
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

import app.util.ScreenMetrics;

public class GoodsSquareItem extends LinearLayout {
    public LinearLayout container;

    public GoodsSquareItem(Context context) {
        super(context, null);
    }

    public GoodsSquareItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_mall_goods_square_item, this);

        container = findViewById(R.id.ll_square_container);
        ImageView ivIcon = findViewById(R.id.iv_square_icon);
        TextView tvTitle = findViewById(R.id.tv_square_title);
        TextView tvPrice = findViewById(R.id.tv_square_price);
        TextView tvTip = findViewById(R.id.tv_square_tip);

        // Integer division rounds down, so a screen 1081 px wide gives 540 px; if ScreenMetrics
        // reports a width of 0, the container gets zero width.
        int width = ScreenMetrics.getInstance().screenWidth / 2;
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width, LayoutParams.WRAP_CONTENT);
        container.setLayoutParams(params);
    }

    public void setData(Object model) {

    }
}
