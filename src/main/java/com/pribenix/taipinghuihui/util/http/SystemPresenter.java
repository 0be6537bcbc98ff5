/*
 * Sends one statistics record through HttpUtil's third API, picking the request from two
 * application flags. Debug mode is checked first, so when both flags are set the "benz_android"
 * record is sent. The muted flag alone sends "wkt_android", and with neither flag set
 * addBurialRecordDefault is called. Each branch applies the shared schedulers and retries a failed
 * request; errors end inside the observer and nothing is returned to the caller.
 */
package com.pribenix.taipinghuihui.util.http;

import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import app.net.observer.ToastErrorObserver;

public class SystemPresenter  {

    public  static void reportStatistics() {
        if (TaipingApplication.getInstance().isDebugMode()) {

            ToastErrorObserver observer = new ToastErrorObserver<Object>() {
                @Override
                public void onNext(Object response) {
                }

                @Override
                public void onError(Throwable error) {
                    String message = "埋点结果onError：" + error.getMessage();
                }
            };
            HttpUtil.getInstance().getThirdApi().addBurialRecord("benz_android")
                    .compose(RxUtils.applySchedulers())
                    .retry(3)
                    .subscribe(observer);

        } else if (TaipingApplication.getInstance().isNotificationMuted()) {

            ToastErrorObserver observer = new ToastErrorObserver<Object>() {
                @Override
                public void onNext(Object response) {
                }

                @Override
                public void onError(Throwable error) {
                    String message = "埋点结果onError：" + error.getMessage();
                }
            };
            HttpUtil.getInstance().getThirdApi().addBurialRecord("wkt_android")
                    .compose(RxUtils.applySchedulers())
                    .retry(3)
                    .subscribe(observer);

        } else {

            ToastErrorObserver observer = new ToastErrorObserver<Object>() {
                @Override
                public void onNext(Object response) {
                }

                @Override
                public void onError(Throwable error) {
                    String message = "埋点结果onError：" + error.getMessage();
                }
            };
            // No label is passed here; the default call takes none.
            HttpUtil.getInstance().getThirdApi().addBurialRecordDefault()
                    .compose(RxUtils.applySchedulers())
                    .retry(3)
                    .subscribe(observer);

        }
    }
}
