/*
 * Looks up an inspire either by the sid set through setSid or by a code, and passes the raw scan
 * response to an InspireScanView. setSid must be called before useExcitation, which otherwise only
 * shows a toast and returns.
 */
package com.pribenix.taipinghuihui.ui.excitation.presenter;

import android.text.TextUtils;

import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.excitation.bean.InspireScanRootBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import app.excitation.view.InspireScanView;
import app.net.observer.ToastErrorObserver;
import app.util.ToastUtil2;

public class UseExcitationPresenter {
    public String sid;
    public InspireScanView view;

    public UseExcitationPresenter(InspireScanView view) {
        this.view = view;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void useExcitation(boolean pullRefresh) {
        if (TextUtils.isEmpty(sid)) {
            ToastUtil2.showToastText("app is error, the sid is null or empty");
            return;
        }
        HttpUtil.getInstance().getMainApi()
                .checkInspire(sid)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<InspireScanRootBean>>() {
                    @Override
                    public void onNext(ResponseBean<InspireScanRootBean> inspireScanRootBeanResponseBean) {

                        // The whole response goes to the view unfiltered, so checking its code and
                        // data is left to onScanned. Errors fall to ToastErrorObserver's own
                        // handling.
                        view.onScanned(inspireScanRootBeanResponseBean);

                    }
                });
    }


    /**
     * 通过Code查询
     */
    public void useExcitationByCode(String code){
        // No empty check is made on code before it is sent to checkInspireUser.
        HttpUtil.getInstance().getMainApi().checkInspireUser(code)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<InspireScanRootBean>>() {
                    @Override
                    public void onNext(ResponseBean<InspireScanRootBean> inspireScanRootBeanResponseBean) {

                        if(view != null){
                            view.onScanned(inspireScanRootBeanResponseBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the view receives null instead of a response, so onScanned
                        // must handle a null argument. super.onError is not called here.
                        e.printStackTrace();
                        if(view != null){
                            view.onScanned(null);
                        }
                    }
                });
    }
}
