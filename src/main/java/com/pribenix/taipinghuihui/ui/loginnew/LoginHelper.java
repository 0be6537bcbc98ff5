/*
 * Sends login requests through the shared service API's loginWkt call and routes the outcome to a
 * single shared listener and to app-wide navigation. A lazily created singleton holds the
 * listener; each response callback reads the field when it fires, so whichever listener is set at
 * that moment is notified. A token login whose returned user has no mobile number goes to
 * BindPhoneActivity; otherwise, as with every successful password login, the main screen opens and
 * a sticky LoginSuccessEvent is posted.
 */
package com.pribenix.taipinghuihui.ui.loginnew;

import android.text.TextUtils;

import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.bean.login_bean.malllogin.MallLoginBeanUer;
import com.pribenix.taipinghuihui.bean.login_bean.malllogin.NewMallLoginBean;
import com.pribenix.taipinghuihui.ui.MainActivity;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.Util;

import com.blankj.utilcode.util.ActivityUtils;
import app.model.LoginSuccessEvent;
import app.net.observer.ToastErrorObserver;
import app.util.ToastUtil2;

import org.greenrobot.eventbus.EventBus;

public class LoginHelper {

    /**
     * Volatile is needed for the double-checked locking in getInstance, so no thread sees a partly
     * constructed instance.
     */
    public volatile static LoginHelper instance;
    public OnLoginListener loginListener;

    /**
     * Replaces any earlier listener; callbacks for requests still in flight go to the new one.
     */
    public void setLoginListener(OnLoginListener listener) {
        this.loginListener = listener;
    }

    public static LoginHelper getInstance() {
        if (instance == null) {
            synchronized (LoginHelper.class) {
                if (instance == null) {
                    instance = new LoginHelper();
                }
            }
        }
        return instance;
    }


    public void loginWithToken(String token) {
        // An empty or null token does nothing at all: neither loginStart nor a failure callback is
        // sent.
        if (!TextUtils.isEmpty(token)) {
            if (loginListener != null) {
                loginListener.loginStart();
            }
            // The token goes in the first argument with an empty second argument, the reverse of
            // loginWithPassword.
            HttpUtil.getInstance().getServiceApi().loginWkt(token, "").
                    compose(RxUtils.<NewMallLoginBean>rxSchedulerHelper()).subscribe(new ToastErrorObserver<NewMallLoginBean>() {
                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    if (loginListener != null) {
                        loginListener.loginFaild(e.getMessage());
                    }
                }

                @Override
                public void onNext(NewMallLoginBean newMallLoginBean) {
                    // A null data object is treated as failure, and the response message is passed
                    // to the listener and shown as a toast.
                    MallLoginBeanUer userData = newMallLoginBean.getData();
                    if (userData != null) {
                        // Login data is saved before loginSuc fires here, while loginWithPassword
                        // notifies first and saves afterwards.
                        Util.saveLoginData(newMallLoginBean);
                        if (loginListener != null) {
                            loginListener.loginSuc();
                        }
                        if (TextUtils.isEmpty(userData.getMobile())) {
                            BindPhoneActivity.start(ActivityUtils.getTopActivity(), newMallLoginBean.getData().getToken(), newMallLoginBean.getData().getUserId());
                            // The application stores the token passed in, not the one returned in
                            // the response, which goes only to BindPhoneActivity.
                            TaipingApplication.getInstance().setToken(token);
                        } else {
                            TaipingApplication.getInstance().setNotificationMuted(true);
                            ActivityUtils.startActivity(MainActivity.class);
                            // Sticky posting keeps the event for subscribers that register later,
                            // for example on the main screen just started.
                            EventBus.getDefault().postSticky(new LoginSuccessEvent());
                        }
                    } else {
                        if (loginListener != null) {
                            loginListener.loginFaild(newMallLoginBean.getMessage());
                        }
                        ToastUtil2.showToastText(newMallLoginBean.getMessage());
                    }
                }
            });
        }
    }

    public void loginWithPassword(String token){
        // loginStart fires even for an empty token, which is then paired with loginFaild("").
        if (loginListener != null) {
            loginListener.loginStart();
        }
        if (!TextUtils.isEmpty(token)) {
            HttpUtil.getInstance().getServiceApi().loginWkt("", token).
                    compose(RxUtils.<NewMallLoginBean>rxSchedulerHelper()).subscribe(new ToastErrorObserver<NewMallLoginBean>() {
                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    if (loginListener != null) {
                        // Network errors are reported with an empty message here, while
                        // loginWithToken forwards the exception's message.
                        loginListener.loginFaild("");
                    }
                }
                @Override
                public void onNext(NewMallLoginBean newMallLoginBean) {
                    if (newMallLoginBean.getData() != null) {
                        if (loginListener != null) {
                            loginListener.loginSuc();
                        }
                        TaipingApplication.getInstance().setNotificationMuted(true);
                        Util.saveLoginData(newMallLoginBean);
                        ActivityUtils.startActivity(MainActivity.class);
                        EventBus.getDefault().postSticky(new LoginSuccessEvent());
                    } else {
                        if (loginListener != null) {
                            loginListener.loginFaild(newMallLoginBean.getMessage());
                        }
                        ToastUtil2.showToastText(newMallLoginBean.getMessage());
                    }
                }
            });
        } else if (loginListener != null) {
            loginListener.loginFaild("");
        }
    }

    public interface OnLoginListener {
        public void loginSuc();
        public void loginFaild(String error);
        public void loginStart();
    }
}
