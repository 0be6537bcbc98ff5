package com.pribenix.taipinghuihui.ui.mall.goodsdetail;

import com.pribenix.taipinghuihui.bean.IndexPopBean;

import app.net.observer.ToastErrorObserver;

/**
 * Receives one pop-up data item for a clicked image and acts only when that item is the one whose
 * ad image matches the captured path.
 */
public class GoodsMainFragment$6 extends ToastErrorObserver<IndexPopBean.DataBean> {
    public final GoodsMainFragment this$0;

    public final String val$path;


    public GoodsMainFragment$6(GoodsMainFragment fragment, String val$path) {
        this.this$0 = fragment;
        this.val$path = val$path;
    }

    @Override
    public void onNext(IndexPopBean.DataBean bannerBean) {
        // Calling equals on the captured path means a null path throws here, while a null ad image
        // simply fails the match.
        if (val$path.equals(bannerBean.getAdImage())) {
            this.this$0.handleBannerLink(bannerBean);
        }
    }
}
