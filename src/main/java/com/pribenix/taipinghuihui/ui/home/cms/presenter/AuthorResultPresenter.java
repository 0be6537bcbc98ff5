/*
 * Searches authors by a search string and shows the results in a list fragment, 10 per page.
 * getData resets the shared page counter to 1 and shows the loading view unless the load is a pull
 * refresh. It maps a failed code or null data to an empty list, which becomes a one-element list
 * built with AuthorBean(0). getMoreData requests the page the counter points at and appends the
 * results with loadMoreData.
 */
package com.pribenix.taipinghuihui.ui.home.cms.presenter;

import com.pribenix.taipinghuihui.ui.base.BaseListFragment;
import com.pribenix.taipinghuihui.ui.base.BaseListFragmentPresenter;
import com.pribenix.taipinghuihui.ui.base.BaseListFragmentSubscriber;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.excitation.base.BaseSubscriber;
import com.pribenix.taipinghuihui.ui.home.base.ReadHelper;
import com.pribenix.taipinghuihui.ui.home.cms.bean.AuthorBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action0;

/**
 * desc   : 作者搜索
 */

public class AuthorResultPresenter extends BaseListFragmentPresenter {

    /**
     * Sent as the search query on every request; with the one-argument constructor it stays null.
     */
    private String searchStr;

    public AuthorResultPresenter(BaseListFragment mView) {
        super(mView);
    }

    public AuthorResultPresenter(BaseListFragment listFragment, String searchStr) {
        super(listFragment);
        this.searchStr = searchStr;
    }

    int page = 0;

    @Override
    public void getData(final boolean isPullRefresh) {
        // The reset must come before the call below, because searchAuthor reads page when the
        // request is built.
        page = 1;
        HttpUtil.getInstance().getReadInterface().searchAuthor(ReadHelper.getHeaders(), searchStr, page, 10)
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (!isPullRefresh)
                            mView.showLoading();
                    }
                })
                .map(authorBeanResponseBean -> {
                    if (authorBeanResponseBean.getCode() == 200 && authorBeanResponseBean.getData() != null) {
                        return authorBeanResponseBean.getData();
                    } else {
                        return new ArrayList<AuthorBean>();
                    }
                })
                .subscribe(new BaseListFragmentSubscriber<List<AuthorBean>>(isPullRefresh,mView) {
                    @Override
                    public void onNext(List<AuthorBean> authorBeans) {
                        // An empty result becomes a one-element list built with AuthorBean(0), and
                        // page stays at 1.
                        if (authorBeans.size() == 0) {
                            authorBeans.add(new AuthorBean(0));
                            mView.loadData(authorBeans);
                        } else {
                            for (AuthorBean authorBean : authorBeans) {
                                authorBean.setItemType(1);
                            }
                            mView.loadData(authorBeans);
                            // Example: the first search asks for page 1 and moves page to 2, so
                            // the next getMoreData requests page 2.
                            page++;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the refresh indicator is closed, and a loading view shown for
                        // a first load is hidden; no retry view is offered here.
                        e.printStackTrace();
                        mView.finishRefresh();
                        if (!isPullRefresh) {
                            mView.hideLoading();
                        }
                    }
                });
    }

    @Override
    public void getMoreData() {
        // The map here sits before subscribeOn, so it runs on the io scheduler; only the
        // subscriber below runs on the main thread.
        HttpUtil.getInstance().getReadInterface().searchAuthor(ReadHelper.getHeaders(), searchStr, page, 10)
                .map(authorBeanResponseBean -> {
                    // Unlike getData, a 200 response passes its data on even when that data is
                    // null, which onNext handles.
                    if (authorBeanResponseBean.getCode() == 200) {
                        return authorBeanResponseBean.getData();
                    } else {
                        return new ArrayList<AuthorBean>();
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<List<AuthorBean>>() {
                    @Override
                    public void onNext(List<AuthorBean> authorBeens) {
                        // For a 200 response with null data the view gets an empty list and page
                        // is not advanced; for a non-200 code the mapped empty list goes to the
                        // else branch, so page advances past that page.
                        if(authorBeens==null){
                            List<AuthorBean> authorBeenList=new ArrayList<>();
                            mView.loadMoreData(authorBeenList);
                        }else {
                            for (AuthorBean authorBeen : authorBeens) {
                                authorBeen.setItemType(1);
                            }
                            mView.loadMoreData(authorBeens);
                            page++;
                        }
                    }
                });
    }
}
