/*
 * Inflates a panel with two tappable entries and opens a ranking screen for whichever one is
 * tapped: the goods entry starts GuestGoodsSortActivity and the article entry starts
 * GuestArticleSortActivity. initView finds both layouts and registers this object as their click
 * listener, and onClick tells them apart by view id.
 */
package com.pribenix.taipinghuihui.inflater;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.base.BaseInflateView;
import com.pribenix.taipinghuihui.ui.home.GuestArticleSortActivity;
import com.pribenix.taipinghuihui.ui.home.GuestGoodsSortActivity;

public class GuestGoodsArticleView extends BaseInflateView implements View.OnClickListener {

    private RelativeLayout layoutGoodAcquisition;
    private RelativeLayout layoutArticleGetGuest;

    public GuestGoodsArticleView(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public void initView() {
        layoutGoodAcquisition = getRootView().findViewById(R.id.layout_good_acquisition);
        layoutArticleGetGuest = getRootView().findViewById(R.id.layout_article_get_guest);
        setOnClick(layoutGoodAcquisition, layoutArticleGetGuest);
    }

    /**
     * Shares one listener among all given views; each must be non-null, so both ids must exist in
     * guest_goods_article_layout.
     */
    public void setOnClick(View... views) {
        for (View view : views) {
            view.setOnClickListener(this);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_article_get_guest:
                GuestArticleSortActivity.start(getContext());
                break;
            case R.id.layout_good_acquisition:
                GuestGoodsSortActivity.start(getContext());
                break;
            // Other ids reach here only if another view is given this listener.
            default:
                break;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.guest_goods_article_layout;
    }
}
