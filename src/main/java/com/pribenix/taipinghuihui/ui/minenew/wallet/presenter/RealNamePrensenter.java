/*
 * Drives a list screen of cross-border attribute records: loading the list, deleting one record by
 * id, and setting one as default. Each call shows the activity's loading view when it subscribes.
 * A delete or edit that returns code 200 reloads the whole list through setLoading instead of
 * changing rows locally. Every network error offers a retry that also calls setLoading. start is
 * empty, so setLoading is the entry point for the first load.
 */
package com.pribenix.taipinghuihui.ui.minenew.wallet.presenter;

import com.pribenix.taipinghuihui.bean.BaseBean;
import com.pribenix.taipinghuihui.ui.base.BaseListActivity;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.home.base.EmptyLayout;
import com.pribenix.taipinghuihui.ui.minenew.wallet.bean.RealName;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import app.base.presenter.ActivityPresenter;
import app.net.observer.ToastErrorObserver;
import app.util.ToastUtil2;

import java.util.List;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import okhttp3.RequestBody;

public class RealNamePrensenter extends ActivityPresenter {
    public RealNamePrensenter(BaseListActivity baseListActivity) {
        super(baseListActivity);
    }

    @Override
    public void setLoading(boolean isFooterLoading) {
        // The loading view is shown on every load, including footer loads, unlike
        // FundingDetailPresenter.
        HttpUtil.getInstance().getMainApi().loadCrossBorderAttributes("")
                .compose(RxUtils.applySchedulers())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Throwable {
                        activity.showLoading();
                    }
                })
                .subscribe(new ToastErrorObserver<ResponseBean<List<RealName>>>() {
                    @Override
                    public void onError(Throwable e) {
                        // The loading view is hidden before the error view appears, and retrying
                        // restarts the load from scratch.
                        activity.hideLoading();
                        activity.showNetError(new EmptyLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                setLoading(false);
                            }
                        });
                    }

                    @Override
                    public void onNext(ResponseBean<List<RealName>> listResponseBean) {
                        if (listResponseBean.getCode()==200){
                            List<RealName> realNames = listResponseBean.getData();
                            // A code 200 response with a null or empty list shows the no-data view
                            // instead of appending rows.
                            if (realNames != null && realNames.size()>0){
                                activity.hideLoading();
                                activity.appendData(realNames);
                            }else {
                                activity.showNoData();
                            }

                        }else {
                            // A non-200 code is shown as a network error with retry, the same way
                            // a failed request is.
                            activity.showNetError(new EmptyLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    setLoading(false);
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Takes the record id. On success the list is reloaded in full, which shows the loading view
     * again.
     */
    public void deleteRealName(int id){
        HttpUtil.getInstance().getMainApi().deleteCrossBorderAttribute(id)
                .compose(RxUtils.applySchedulers())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Throwable {
                        activity.showLoading();
                    }
                })
                .subscribe(new ToastErrorObserver<BaseBean>() {
                    @Override
                    public void onError(Throwable e) {
                        // Retrying after a failed delete reloads the list; it does not repeat the
                        // delete.
                        activity.showNetError(new EmptyLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                setLoading(false);
                            }
                        });
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        if (baseBean.getCode()==200){
                            // The loading view stays up here because setLoading shows it again for
                            // the reload.
                            setLoading(false);
                        }else {
                            // When the server rejects the delete, the loading view is hidden, a
                            // fixed failure message is toasted, and the list is left as it was.
                            activity.hideLoading();
                            ToastUtil2.showToastText("删除失败");
                        }
                    }
                });
    }

    /**
     * The caller builds the request body, which is handed directly to setDefaultCrossBorder.
     */
    public void editRealName(RequestBody body){
        HttpUtil.getInstance().getMainApi().setDefaultCrossBorder(body)
                .compose(RxUtils.applySchedulers())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Throwable {
                        activity.showLoading();
                    }
                })
                .subscribe(new ToastErrorObserver<BaseBean>() {
                    @Override
                    public void onError(Throwable e) {
                        // As with delete, retrying reloads the list and does not resend the edit.
                        activity.showNetError(new EmptyLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                setLoading(false);
                            }
                        });
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        if (baseBean.getCode()==200){
                            setLoading(false);
                        }else {
                            // When the server rejects the edit, the loading view is hidden and a
                            // fixed failure message is toasted, without a reload.
                            activity.hideLoading();
                            ToastUtil2.showToastText("编辑失败");
                        }
                    }
                });
    }

    @Override
    public void start() {

    }
}
