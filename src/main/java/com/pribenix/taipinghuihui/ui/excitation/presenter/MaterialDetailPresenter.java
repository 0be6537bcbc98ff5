/*
 * Loads the goods detail for one sid fixed at construction and passes it to a ResultCallback. An
 * empty sid stops the call with a toast. Otherwise a 200 code sends the data to onSuccess, and any
 * other code shows the server message as a toast.
 */
package com.pribenix.taipinghuihui.ui.excitation.presenter;

import android.text.TextUtils;

import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.excitation.bean.GoodInfoDetailBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import app.net.observer.ToastErrorObserver;
import app.ui.callback.rx.ResultCallback;
import app.util.ToastUtil2;

import io.reactivex.rxjava3.disposables.Disposable;

public class MaterialDetailPresenter {
    public String sid;
    public ResultCallback<GoodInfoDetailBean> view;

    public MaterialDetailPresenter(ResultCallback<GoodInfoDetailBean> view, String sid) {
        this.view = view;
        this.sid = sid;

    }

    public void loadMaterialDetail(boolean pullRefresh) {

        // TextUtils.isEmpty covers both null and "", so neither value reaches
        // getInspireGoodsDetail.
        if (TextUtils.isEmpty(sid)) {
            ToastUtil2.showToastText("the param of sid is empty.");
            return;
        }
        HttpUtil.getInstance().getMainApi()
                .getInspireGoodsDetail(sid)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<GoodInfoDetailBean>>() {

                    @Override public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBean<GoodInfoDetailBean> goodInfoDetailBeanResponseBean) {

                        // Only the code is checked, so onSuccess can receive null data when the
                        // server sends 200 without a payload.
                        if(goodInfoDetailBeanResponseBean.getCode() == 200){
                            view.onSuccess(goodInfoDetailBeanResponseBean.getData());
                        }else{
                            ToastUtil2.showToastText(goodInfoDetailBeanResponseBean.getMessage());
                        }

                    }
                });
    }
}
