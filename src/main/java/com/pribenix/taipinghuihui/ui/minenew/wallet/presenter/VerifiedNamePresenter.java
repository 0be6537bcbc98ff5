/*
 * Fetches the user's verified real-name information and passes it to the ResultCallback from the
 * constructor. A code 200 response delivers its data to onSuccess; any other code shows the
 * server's message as a toast.
 */
package com.pribenix.taipinghuihui.ui.minenew.wallet.presenter;

import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.minenew.wallet.bean.RealNameBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import app.net.observer.ToastErrorObserver;
import app.ui.callback.rx.ResultCallback;
import app.util.ToastUtil2;

import io.reactivex.rxjava3.disposables.Disposable;

public class VerifiedNamePresenter {
    public ResultCallback view;
    public VerifiedNamePresenter(ResultCallback view){
        this.view=view;
    }
    public void loadVerifiedName(boolean appendData){
        HttpUtil.getInstance().getMainApi().getRealNameInfo()
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<RealNameBean>>() {
                    // The body is empty and does not call super, so the base observer's
                    // subscription step is skipped and the Disposable is not kept.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBean<RealNameBean> realNameBeanResponseBean) {
                        // onSuccess gets the RealNameBean payload rather than the ResponseBean
                        // wrapper.
                        if (realNameBeanResponseBean.getCode()==200){
                            view.onSuccess(realNameBeanResponseBean.getData());
                        }else {
                            ToastUtil2.showToastText(realNameBeanResponseBean.getMessage());
                        }
                    }
                });
    }
}
