/*
 * Fetches an author's profile by userSid and hands it to an ILoadView. getData makes one
 * authorInfo request and passes the data on only when the code is 200. getMoreData does nothing.
 */
package com.pribenix.taipinghuihui.ui.home.cms.presenter;

import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.excitation.base.BaseSubscriber;
import com.pribenix.taipinghuihui.ui.home.base.IBasePresenter;
import com.pribenix.taipinghuihui.ui.home.base.ReadHelper;
import com.pribenix.taipinghuihui.ui.home.cms.bean.AuthorInfoBean;
import com.pribenix.taipinghuihui.ui.minenew.coins.vu.base.ILoadView;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

/**
 * desc   : 作者更多信息
 */

public class AuthorMorePresenter implements IBasePresenter {
    private String userSid;
    /**
     * Only the two-argument constructor sets this view, and getData's success path calls loadData
     * on it, so that constructor must be used before getData.
     */
    private ILoadView view;

    public AuthorMorePresenter(String userSid, ILoadView view) {
        this.userSid = userSid;
        this.view = view;
    }

    public AuthorMorePresenter(String userSid) {
        this.userSid = userSid;
    }

    @Override
    public void getData(boolean isPullRefresh) {
        HttpUtil.getInstance().getReadInterface().authorInfo(ReadHelper.getHeaders(), userSid)
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBean<AuthorInfoBean>>() {
                    @Override
                    public void onNext(ResponseBean<AuthorInfoBean> authorInfoBean) {
                        // A non-200 response is dropped silently; the view is not told, and no
                        // error view is shown.
                        if (authorInfoBean.getCode() == 200) {
                            view.loadData(authorInfoBean.getData());
                        }
                    }
                });
    }

    /**
     * The profile is a single object, so there is nothing further to page.
     */
    @Override
    public void getMoreData() {

    }
}
