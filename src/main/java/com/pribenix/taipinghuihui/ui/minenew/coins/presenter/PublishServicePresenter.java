/*
 * Posts a service entry as JSON and returns the response to a ResultCallback. setService must be
 * called before submit, since submit serializes the service field as it stands at that moment.
 */
package com.pribenix.taipinghuihui.ui.minenew.coins.presenter;

import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.minenew.coins.bean.PublishServiceBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import app.net.observer.ToastErrorObserver;
import app.ui.callback.rx.ResultCallback;
import app.util.GsonUtils;

public class PublishServicePresenter
{
    public PublishServiceBean service;
    public ResultCallback view;
    
    public PublishServicePresenter(ResultCallback view)
    {
        this.view = view;
    }
    
    public void setService(PublishServiceBean service)
    {
        this.service = service;
    }
    
    public void submit(boolean isLoading)
    {
        HttpUtil.getInstance().postJsonToMallCart(GsonUtils.toJson(service))
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<String>>()
                {
                    @Override
                    public void onNext(final ResponseBean<String> resultBean)
                    {
                        // The response reaches onSuccess whatever its code; the code is not
                        // checked here.
                        view.onSuccess(resultBean);
                    }
                });
    }
}
