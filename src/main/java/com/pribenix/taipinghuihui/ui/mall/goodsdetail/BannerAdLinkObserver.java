/*
 * Forwards a received banner item to the fragment's banner-link handler only when its ad image
 * string equals the path given at construction; any other item is dropped.
 */
package com.pribenix.taipinghuihui.ui.mall.goodsdetail;

import com.pribenix.taipinghuihui.bean.IndexPopBean;

import app.net.observer.ToastErrorObserver;

public class BannerAdLinkObserver extends ToastErrorObserver<IndexPopBean.DataBean> {
    public final GoodsMainFragment fragment;

    public final String path;


    public BannerAdLinkObserver(GoodsMainFragment fragment, String path) {
        this.fragment = fragment;
        this.path = path;
    }

    @Override
    public void onNext(IndexPopBean.DataBean bannerBean) {
        if (path.equals(bannerBean.getAdImage())) {
            this.fragment.handleBannerLink(bannerBean);
        }
    }
}
