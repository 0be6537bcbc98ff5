/*
 * One request per call, with no paging or held state. The response reaches the view only if the
 * weak reference still holds it and the code is 200; other codes are dropped silently.
 */
package com.pribenix.taipinghuihui.ui.mall.presenter;

import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.mall.bean.DetailBottomTabBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import app.base.weakref.WeakRefHolder;
import app.net.observer.ToastErrorObserver;
import app.ui.mall.DetailBottomTabView;

import java.util.List;

/**
 * Presenter that fetches the "everyone is watching" goods for a detail page's bottom tab and hands
 * them to the held view.
 */
public class DetailAllSeePresenter extends WeakRefHolder<DetailBottomTabView> {
    public void loadBottomTabs(String id) {
        HttpUtil.getInstance().createMallApi()
                .getEveryWatchList("", id)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<List<DetailBottomTabBean>>>() {

                    // onError is overridden without calling super, so a failure only prints the
                    // stack trace: no toast is shown and the view is not told.
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseBean<List<DetailBottomTabBean>> bean) {
                        if (ref == null || ref.get() == null) return;
                        if (bean.getCode() == 200) {
                            // getData() is passed unchecked, so the view may receive null.
                            ref.get().showBottomTabs(bean.getData());
                        }
                    }
                });
    }
}
