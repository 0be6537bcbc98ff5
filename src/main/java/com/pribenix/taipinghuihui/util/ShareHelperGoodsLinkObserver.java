package com.pribenix.taipinghuihui.util;

import com.pribenix.taipinghuihui.bean.share_bean.GoodsLinkBean;

import app.net.observer.ToastErrorObserver;

/**
 * onNext is empty: a goods link result is ignored, and errors are left to
 * ToastErrorObserver's own handling.
 */
public class ShareHelperGoodsLinkObserver extends ToastErrorObserver<GoodsLinkBean> {
    private final ShareHelper shareHelper;

    public ShareHelperGoodsLinkObserver(ShareHelper shareHelper) {
        this.shareHelper = shareHelper;
    }

    @Override
    public void onNext(GoodsLinkBean goodsLinkBean) {

    }

    @Override
    public void onError(Throwable t) {
        super.onError(t);
    }
}
