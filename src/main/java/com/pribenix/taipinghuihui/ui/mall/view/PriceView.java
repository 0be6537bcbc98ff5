/*
 * Inflates price_contrast_layout into a caller-supplied parent and binds it with ButterKnife; all
 * of the work happens in the constructor.
 */
package com.pribenix.taipinghuihui.ui.mall.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.mall.collage.entity.CollageDetailEntity;

public class PriceView {
    private View viewRoot;
    private ViewGroup container;
    private Context mContext;
    private CollageDetailEntity.DataBean mDataBean;

    public PriceView(Context context, ViewGroup parent) {
        mContext = context;
        // With a non-null parent, inflate attaches the layout and returns the parent itself, so
        // viewRoot holds parent.
        viewRoot = LayoutInflater.from(mContext).inflate(R.layout.price_contrast_layout, parent);
        ButterKnife.bind(this,viewRoot);
    }
}
