/*
 * Keeps one process-wide observer that follows MainActivity's lifecycle and the app's foreground
 * and background switches. bindActivity stores the activity and registers the observer. On
 * ON_CREATE it sets up the customer-service helper and registers the app-status listener. Coming
 * to the foreground while logged in reopens the customer-service connection and its receiver, and
 * going to the background closes them. requestStatus asks the mall API for a live flag and stores
 * the result in remoteFlag, which reads false on any error or missing data. onDestroy unregisters
 * the listener and releases the helper.
 */
package com.pribenix.taipinghuihui.ui;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.util.CustomerUtil;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import app.net.observer.ToastErrorObserver;

public class MainLifecycle implements LifecycleObserver {

    // 服务端返回的状态标记，默认为false
    public boolean remoteFlag = false;
    // 绑定的生命周期所在的activity
    public MainActivity activity;
    // 用于app被切换到后台跟前台时，客户端响应的监听
    public Utils.OnAppStatusChangedListener appStatusListener = new Utils.OnAppStatusChangedListener() {
        @Override
        public void onForeground(Activity activity) {
            String result = "onForeground:前台 activity:" + activity.getClass().getSimpleName();
            // A logged-out user gets nothing on foreground, but every background event still
            // closes the service.
            if (TaipingApplication.getInstance().hasLogin()) {
                CustomerUtil.getInstance().openMeiqiaService();
                CustomerUtil.getInstance().registerReceiver();
                requestStatus();
            }
        }

        @Override
        public void onBackground(Activity activity) {
            String result = "onBackground:后台 activity:" + activity.getClass().getSimpleName();
            CustomerUtil.getInstance().closeService();
            CustomerUtil.getInstance().unregisterReceiver();
        }
    };

    /**
     * The holder class is loaded only on the first call, which creates the single instance.
     */
    public static MainLifecycle getInstance() {
        return MainHelper.mInstance;
    }

    //请求状态
    public final void requestStatus() {
        // Each call starts a new request, and the last response to arrive sets remoteFlag.
        HttpUtil.getInstance().createMallApi().checkLiveByUser()
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<Boolean>>() {
                    @Override
                    public void onError(Throwable t) {
                        t.printStackTrace();
                        remoteFlag = false;
                    }

                    @Override
                    public void onNext(ResponseBean<Boolean> booleanResponseBean) {
                        // getData is a Boolean, and unboxing null into the boolean field would
                        // throw NullPointerException; a response with data null therefore yields
                        // false.
                        if (null != booleanResponseBean.getData()) {
                            remoteFlag = booleanResponseBean.getData();
                        } else {
                            remoteFlag = false;
                        }
                    }
                });
    }

    // 当我们的界面被绑定生命周期的时候,该方法被调用
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        // The activity is null only if bindActivity has not run yet. In that case the helper is
        // not set up and the listener is not registered, but the status request still goes out.
        if (null != activity) {
            CustomerUtil.getInstance().init(activity);
            AppUtils.registerAppStatusChangedListener(appStatusListener);
        }
        requestStatus();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
    }

    // 如果我们绑定了生命周期,当内部的Activity被pause的时候,这个方法会被调用
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
    }

    // 界面销毁时移除监听并释放资源
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // Unregistering here pairs with the registration in onCreate. Otherwise the listener would
        // keep firing foreground and background callbacks after the activity is gone.
        AppUtils.unregisterAppStatusChangedListener(appStatusListener);
        CustomerUtil.getInstance().unregisterReceiver();
        CustomerUtil.getInstance().closeService();
    }

    /**
     * The activity must be stored before addObserver. Adding an observer brings it up to the
     * owner's current state, so onCreate can run inside that call and already needs the activity.
     */
    public void bindActivity(MainActivity mainActivity) {
        this.activity = mainActivity;
        mainActivity.getLifecycle().addObserver(this);
    }

    public static class MainHelper {
        public static MainLifecycle mInstance = new MainLifecycle();
    }

    private MainLifecycle() {
    }
}
