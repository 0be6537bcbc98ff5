/*
 * Inflates the cash_type layout into a caller's container and keeps its child views, so bindData
 * can show either a rebate tag or a price. The View itself only holds references. The constructor
 * fills the container, and bindData relies on that having happened.
 */
package com.pribenix.taipinghuihui.view.inflaterview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pribenix.taipinghuihui.R;

public class CashGoodInflaterView extends View {

    public ImageView ivIcon;
    public TextView tvTag;
    public TextView tvTitle;
    public TextView tvPrice;
    public LinearLayout layoutPrice;
    public View rootView;

    public CashGoodInflaterView(Context context,ViewGroup layoutContainer) {
        super(context);
        inflateViews(context,layoutContainer);
    }

    /**
     * Final because the constructor calls it, so a subclass can't override it. Earlier children of
     * the container are removed. Because inflate with a non-null root attaches the layout and
     * returns that root, rootView is the container itself.
     */
    public final void inflateViews(Context context,ViewGroup layoutContainer) {
        layoutContainer.removeAllViews();
        rootView = LayoutInflater.from(context)
                .inflate(R.layout.cash_type, layoutContainer);
        ivIcon = rootView.findViewById(R.id.iv_item_icon);
        tvTag = rootView.findViewById(R.id.tv_cash_coupon_hint);
        tvTitle = rootView.findViewById(R.id.tv_item_title);
        tvPrice = rootView.findViewById(R.id.tv_price);
        layoutPrice = rootView.findViewById(R.id.layout_price);
    }

    /**
     * 绑定数据
     *
     * @param type 定价类型，1 和 3 有对应的显示样式
     * @param hint 标签文本
     * @param title 标题
     * @param price 价格
     */
    public void bindData(int type,String hint,String title,String price){
        tvTitle.setText(title);
        // Only types 1 and 3 change the icon and visibilities. Any other type sets the title alone
        // and leaves the rest as the layout or an earlier call left it.
        if (type == 1) {
            ivIcon.setImageResource(R.drawable.ic_fan_xian);
            tvTag.setText(hint);
            tvTag.setVisibility(View.VISIBLE);
            layoutPrice.setVisibility(GONE);
        } else if (type == 3) {
            ivIcon.setImageResource(R.drawable.ic_tao_bao);
            tvPrice.setText(price);
            tvTag.setVisibility(GONE);
            layoutPrice.setVisibility(View.VISIBLE);
        }
    }
}
