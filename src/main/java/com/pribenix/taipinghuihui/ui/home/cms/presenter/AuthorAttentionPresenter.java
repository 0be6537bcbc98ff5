/*
 * Loads one of two follow lists for an author into a list activity. The type passed to the
 * constructor chooses the request: type 1 calls concernToMe, and any other value calls
 * meToConcern. Both requests use the same userId, page, cloudUserId and a page size of 10. getData
 * resets paging and handles the loading view. getMoreData asks for the page that the previous call
 * left in the shared counter. A non-200 response shows its message as a toast and is treated as an
 * empty page.
 */
package com.pribenix.taipinghuihui.ui.home.cms.presenter;

import com.pribenix.taipinghuihui.ui.base.BaseListActivity;
import com.pribenix.taipinghuihui.ui.base.BaseListActivityPresenter;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.excitation.base.BaseSubscriber;
import com.pribenix.taipinghuihui.ui.home.base.ReadHelper;
import com.pribenix.taipinghuihui.ui.home.cms.bean.AuthorAttentionBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Func1;

/**
 * desc   : 作者关注
 */

public class AuthorAttentionPresenter extends BaseListActivityPresenter {

    private String userId;
    /**
     * Selects the request used by both getData and getMoreData: 1 means concernToMe, and every
     * other value means meToConcern.
     */
    private int type=0;
    /**
     * Sent unchanged with every page request, next to the userSid string key.
     */
    private int cloudUserId=0;

    public AuthorAttentionPresenter(BaseListActivity mView, String userSid, int type, int userid) {
        super(mView);
        this.userId = userSid;
        this.type = type;
        this.cloudUserId=userid;
    }
    /**
     * Reassigned on every getData and getMoreData call and used only within that call, so it holds
     * no state between calls.
     */
    private Observable<ResponseBean<List<AuthorAttentionBean>>> mObservable=null;
    int page = 0;

    @Override
    public void getData(final boolean isPullRefresh) {
        // The reset happens before the request is built because page is read when concernToMe or
        // meToConcern is called.
        page = 1;
        if (type == 1){
            mObservable=HttpUtil.getInstance().getReadInterface().concernToMe(ReadHelper.getHeaders(), userId,page,cloudUserId,10);
        }else {
            mObservable=HttpUtil.getInstance().getReadInterface().meToConcern(ReadHelper.getHeaders(), userId,page,cloudUserId,10);
        }
        mObservable.subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (!isPullRefresh)
                            mView.showLoading();
                    }
                })
                .map(new Func1<ResponseBean<List<AuthorAttentionBean>>, List<AuthorAttentionBean>>() {
                    @Override
                    public List<AuthorAttentionBean> call(ResponseBean<List<AuthorAttentionBean>> listResponseBean) {
                        // This map sits after observeOn, so it runs on the main thread, where
                        // showing the toast for a non-200 response is allowed; the empty list it
                        // returns then reaches onNext as an empty page.
                        if (listResponseBean.getCode() == 200) {
                            return listResponseBean.getData() != null ? listResponseBean.getData() : new ArrayList<AuthorAttentionBean>();
                        } else {
                            ToastUtil.showToast(listResponseBean.getMessage());
                            return new ArrayList<>();
                        }
                    }
                })
                .subscribe(new BaseSubscriber<List<AuthorAttentionBean>>() {
                    @Override
                    public void onNext(List<AuthorAttentionBean> mySchoolBeans) {
                        // An empty result, including one coming from a failed code, is replaced by
                        // a one-element list built with AuthorAttentionBean(0), and page stays at
                        // 1.
                        if (mySchoolBeans.size() == 0 ) {
                            mySchoolBeans.add(new AuthorAttentionBean(0));
                            mView.loadData(mySchoolBeans);
                        } else {
                            for (AuthorAttentionBean authorAttentionBean : mySchoolBeans) {
                                authorAttentionBean.setItemType(1);
                            }
                            mView.loadData(mySchoolBeans);
                            // Example: the first load requests page 1 and moves page to 2, so
                            // getMoreData's request uses page 2.
                            page++;
                        }
                        if (isPullRefresh)
                            mView.finishRefresh();
                        else
                            mView.hideLoading();
                    }
                });
    }

    @Override
    public void getMoreData() {
        // Uses the same type switch as getData but does not reset page, and shows no loading view.
        if (type == 1){
            mObservable=HttpUtil.getInstance().getReadInterface().concernToMe(ReadHelper.getHeaders(), userId,page,cloudUserId,10);
        }else {
            mObservable=HttpUtil.getInstance().getReadInterface().meToConcern(ReadHelper.getHeaders(), userId,page,cloudUserId,10);
        }
        mObservable.subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .map(new Func1<ResponseBean<List<AuthorAttentionBean>>, List<AuthorAttentionBean>>() {
                    @Override
                    public List<AuthorAttentionBean> call(ResponseBean<List<AuthorAttentionBean>> listResponseBean) {
                        if (listResponseBean.getCode() == 200) {
                            return listResponseBean.getData() != null ? listResponseBean.getData() : new ArrayList<AuthorAttentionBean>();
                        } else {
                            ToastUtil.showToast(listResponseBean.getMessage());
                            return new ArrayList<>();
                        }
                    }
                })
                .subscribe(new BaseSubscriber<List<AuthorAttentionBean>>() {
                    @Override
                    public void onNext(List<AuthorAttentionBean> mySchoolBeans) {
                        for (AuthorAttentionBean authorAttentionBean : mySchoolBeans) {
                            authorAttentionBean.setItemType(1);
                        }
                        mView.loadMoreData(mySchoolBeans);
                        // page advances even when the page comes back empty or the code was not
                        // 200, so a failed page is skipped rather than requested again.
                        page++;
                    }
                });

    }

}
