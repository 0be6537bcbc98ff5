/*
 * Loads the inspire detail for the sid given at construction and reports it through a
 * ResultCallback. A code of 200 passes the data to onSuccess, and any other code shows the server
 * message as a toast. Transport errors go to ToastErrorObserver's own handling.
 */
package com.pribenix.taipinghuihui.ui.excitation.presenter;

import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.excitation.bean.InspireDetailRootBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import app.net.observer.ToastErrorObserver;
import app.ui.callback.rx.ResultCallback;
import app.util.ToastUtil2;

import io.reactivex.rxjava3.disposables.Disposable;

public class ExcitationDetailPresenter {

    public String sid;
    public ResultCallback<InspireDetailRootBean> view;

    public ExcitationDetailPresenter(ResultCallback view, String sid) {
        this.view = view;
        this.sid = sid;
    }

    public void loadDetail(boolean pullRefresh) {
        // No check is made on sid here, so a null or empty value is passed to getInspireDetail as
        // it is.
        HttpUtil.getInstance().getMainApi()
                .getInspireDetail(sid)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<InspireDetailRootBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBean<InspireDetailRootBean> inspireDetailRootBeanResponseBean) {

                        if(inspireDetailRootBeanResponseBean.getCode() == 200){
                            // Only the code is checked, so onSuccess may receive null data.
                            view.onSuccess(inspireDetailRootBeanResponseBean.getData());
                        }else{
                            ToastUtil2.showToastText(inspireDetailRootBeanResponseBean.getMessage());
                        }
                    }
                });
    }
}
