/*
 * Requests the bottom-tab list for one item id from the mall API on the schedulers that RxUtils
 * supplies. The list goes to the view reached through ref only when the response code is 200.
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

public class DetailHotSalePresenter extends WeakRefHolder<DetailBottomTabView> {
    public void loadBottomTabs(String id) {
        HttpUtil.getInstance().createMallApi()
                .getYesterdayRecommend("", id)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<List<DetailBottomTabBean>>>() {

                    // This override only prints the stack trace. The view is never called on
                    // failure.
                    @Override
                    public void onError(Throwable e) {
                        String errorStr = "edjfkdjfkd=" + e.toString();
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseBean<List<DetailBottomTabBean>> bean) {
                        // Drops the reply when no view is attached or the reference has been
                        // cleared, so a response that arrives after the view is gone changes
                        // nothing.
                        if (ref == null || ref.get() == null) return;
                        if (bean.getCode() == 200) {
                            ref.get().showBottomTabs(bean.getData());
                        }
                    }
                });
    }
}
