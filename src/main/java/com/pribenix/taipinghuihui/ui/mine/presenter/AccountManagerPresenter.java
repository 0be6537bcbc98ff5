/*
 * Lists the WeChat accounts bound to the current user and unbinds one of them by union id,
 * reporting back to a LoadingStateView. loadWeChatAccounts passes the list to onSuccess only for
 * code 200 with non-null data; any other response leaves the view untouched. setUnionId must be
 * called before unbindWeChat, which otherwise shows a toast and sends no request. The unbind
 * outcome comes back through setLoading: true for code 200, and false for other codes and for
 * errors. Both observers override onSubscribe with an empty body that does not call super.
 */
package com.pribenix.taipinghuihui.ui.mine.presenter;

import android.text.TextUtils;

import com.pribenix.taipinghuihui.bean.BaseBean;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.mine.bindphone.BindWeChatBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import app.mine.view.LoadingStateView;
import app.net.observer.ToastErrorObserver;
import app.util.ToastUtil2;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

public class AccountManagerPresenter {
    public LoadingStateView<List<BindWeChatBean>> view;
    /**
     * The union id of the account to unbind. It is written by setUnionId and read by unbindWeChat.
     */
    public String unionId;

    public AccountManagerPresenter(LoadingStateView<List<BindWeChatBean>> loadingView) {
        view = loadingView;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public void loadWeChatAccounts(boolean isRefresh) {
        HttpUtil.getInstance().getThirdApi().getBoundWeChatList()
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<List<BindWeChatBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBean<List<BindWeChatBean>> response) {
                        List<BindWeChatBean> data = response.getData();
                        if (response.getCode() == 200 && data != null) {
                            view.onSuccess(data);
                        }
                    }
                });
    }

    public void unbindWeChat() {
        // TextUtils.isEmpty rejects both null and an empty string, so no request is sent without
        // an id.
        if (TextUtils.isEmpty(unionId)) {
            ToastUtil2.showToastText("the union id is empty");
            return;
        }
        HttpUtil.getInstance().getThirdApi().unbindWeChat(unionId)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base error handling runs first, then the view is told the unbind did
                        // not succeed.
                        super.onError(e);
                        view.setLoading(false);
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        if (baseBean.getCode() == 200) {
                            view.setLoading(true);
                        } else {
                            view.setLoading(false);
                        }
                    }
                });
    }
}
