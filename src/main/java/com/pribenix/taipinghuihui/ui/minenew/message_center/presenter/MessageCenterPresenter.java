/*
 * Runs two independent requests whose results go to one LoginSxView: the message category list
 * goes to onLoginSxResult, and the third-party login data goes to showLoginSx. Neither request
 * depends on the other, and failures in either are handled by the observer's default error
 * handling.
 */
package com.pribenix.taipinghuihui.ui.minenew.message_center.presenter;

import com.pribenix.taipinghuihui.bean.login_bean.LoginSxBean;
import com.pribenix.taipinghuihui.bean.mine_bean.message_center.MessageTypeRoot;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import app.net.observer.ToastErrorObserver;
import app.login.view.LoginSxView;

public class MessageCenterPresenter {
    public LoginSxView view;

    public MessageCenterPresenter(LoginSxView view) {
        this.view = view;
    }

    public void loadMessageTypes(boolean isRefresh) {
        HttpUtil.getInstance().createMallApi().getMessageTypes()
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<MessageTypeRoot>() {
                    @Override
                    public void onNext(MessageTypeRoot model) {
                        // The whole response root is passed to the view, not just its data.
                        view.onLoginSxResult(model);
                    }
                });
    }

    public void loadLoginInfo(){
        HttpUtil.getInstance().getServiceApi().loginThirdTptb()
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<LoginSxBean>>() {
                    @Override
                    public void onNext(ResponseBean<LoginSxBean> root) {
                        // The view is checked for null before use; getData() is passed on as it
                        // is, even when null.
                        if(view != null)
                            view.showLoginSx(root.getData());
                    }
                });
    }

}
