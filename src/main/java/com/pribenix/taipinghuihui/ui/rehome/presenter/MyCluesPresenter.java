/*
 * Fetches the user's clues and groups them into date sections for MyCluesActivity. setLoading
 * makes the first request with a page size of 1000, and start fetches the next page from the last
 * id seen. Both run the response through the shared transformer, which also stores that last id in
 * keyword. Until a first load has stored keyword, start only refreshes with an empty list.
 * setLoading's results are appended with the first two groups opened, while start's results go to
 * refreshData.
 */
package com.pribenix.taipinghuihui.ui.rehome.presenter;

import com.pribenix.taipinghuihui.ui.base.BaseListActivity;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.home.base.EmptyLayout;
import com.pribenix.taipinghuihui.ui.rehome.bean.CluesContentBean;
import com.pribenix.taipinghuihui.ui.rehome.bean.MyCluesBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import app.net.observer.ToastErrorObserver;
import app.base.presenter.ActivityPresenter;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class MyCluesPresenter extends ActivityPresenter {

    /**
     * Id of the last clue in the most recent non-empty response. It is null until then, and start
     * uses it to request the next page.
     */
    public String keyword;
    /**
     * Shared by both requests, so every successful non-empty page moves keyword forward.
     */
    public ObservableTransformer<ResponseBean<List<CluesContentBean>>, List<MyCluesBean>> transformer =
            new ObservableTransformer<ResponseBean<List<CluesContentBean>>, List<MyCluesBean>>() {
                @Override
                public ObservableSource<List<MyCluesBean>> apply(Observable<ResponseBean<List<CluesContentBean>>> observable) {
                    return observable.map(new Function<ResponseBean<List<CluesContentBean>>, List<MyCluesBean>>() {
                        @Override
                        public List<MyCluesBean> apply(ResponseBean<List<CluesContentBean>> listResponseBean) throws Throwable {
                            List<MyCluesBean> listBean = new ArrayList<>();
                            // A non-200 code or null data yields an empty list, the same as an
                            // empty page, and keyword is left unchanged in both cases.
                            if (listResponseBean.getCode() == 200 && listResponseBean.getData() != null) {
                                List<CluesContentBean> cluesContentBeans = listResponseBean.getData();
                                if (cluesContentBeans.size() == 0) {
                                    return listBean;
                                }
                                // store searchId in presenter
                                keyword = cluesContentBeans.get(cluesContentBeans.size() - 1).getId();
                                // group actionDate with dateDesc
                                List<String> groupList = new ArrayList<>();
                                // Collects the distinct date labels in first-seen order, so groups
                                // follow the response order. For example, labels today, today,
                                // yesterday give two groups: today, then yesterday.
                                for (CluesContentBean bean : cluesContentBeans) {
                                    if (!groupList.contains(bean.getActionDateDesc())) {
                                        groupList.add(bean.getActionDateDesc());
                                    }
                                }
                                for (String dateDesc : groupList) {
                                    listBean.add(new MyCluesBean(1, dateDesc, new ArrayList<>()));
                                }
                                // Each clue goes, by reference, into the group whose label equals
                                // its own and is marked type 1 for the content layout. Every group
                                // is compared with every clue.
                                for (MyCluesBean bean : listBean) {
                                    for (CluesContentBean bean1 : cluesContentBeans) {
                                        if (bean.getActionDateDesc().equals(bean1.getActionDateDesc())) {
                                            bean1.setItemType(1);
                                            bean.getCluesBeans().add(bean1);
                                        }
                                    }
                                }
                            }
                            return listBean;
                        }
                    });
                }
            };

    public MyCluesPresenter(BaseListActivity activity) {
        super(activity);
    }

    @Override
    public void setLoading(final boolean isFirstRefresh) {
        final int pageSize = 1000;
        HttpUtil.getInstance().getThirdApi().getClueList(pageSize)
                .compose(RxUtils.applySchedulers())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Throwable {
                        if (!isFirstRefresh) {
                            activity.showLoading();
                        }
                    }
                })
                .compose(transformer)
                .subscribe(new ToastErrorObserver<List<MyCluesBean>>() {
                    @Override
                    public void onError(Throwable e) {
                        // A first refresh just ends the refresh. Any other load shows a network
                        // error view whose retry calls setLoading(false), a full reload with the
                        // loading view.
                        e.printStackTrace();
                        if (isFirstRefresh) {
                            activity.finishRefresh();
                        } else {
                            activity.showNetError(new EmptyLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    MyCluesPresenter.this.setLoading(false);
                                }
                            });
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Mirrors the error branch: either ends pull-to-refresh or hides the
                        // loading view.
                        if (isFirstRefresh) {
                            activity.finishRefresh();
                        } else {
                            activity.hideLoading();
                        }
                    }

                    @Override
                    public void onNext(List<MyCluesBean> listBeans) {
                        // An empty result becomes one type 0 row, which the activity skips when
                        // counting clues. The transformer returns an ArrayList, so the add
                        // succeeds.
                        if (listBeans.size() == 0) {
                            listBeans.add(new MyCluesBean(0));
                        }
                        // The first two groups start expanded.
                        for (int i = 0; i < listBeans.size() && i < 2; i++) {
                            listBeans.get(i).setExpanded(true);
                        }
                        // appendData also decides, from the clue count in this list, whether the
                        // load-more listener gets installed.
                        activity.appendData(listBeans);
                    }
                });
    }

    @Override
    public void start() {
        // keyword stays null until a first page with clues arrives, so before that, load-more ends
        // with an empty refresh instead of a request.
        if (keyword == null) {
            activity.refreshData(new ArrayList<>());
            return;
        }
        String searchId = "";
        try {
            // The id is URL-encoded as UTF-8, so a space becomes + and reserved characters are
            // percent-escaped. If encoding throws, the exception is printed and the request is
            // still sent.
            searchId = new String(keyword.getBytes(), "utf-8");
            searchId = URLEncoder.encode(searchId, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        // The same transformer is used here, so keyword moves to this page's last id only when the
        // page has clues. An empty page leaves keyword unchanged, so the next load-more repeats
        // the same request.
        HttpUtil.getInstance().getThirdApi().getClueListPage(searchId, 1000)
                .compose(RxUtils.applySchedulers())
                .compose(transformer)
                .subscribe(new ToastErrorObserver<List<MyCluesBean>>() {
                    @Override
                    public void onNext(List<MyCluesBean> listBeans) {
                        if (listBeans.size() > 0) {
                            for (MyCluesBean bean : listBeans) {
                                // Forces every returned group to the group layout before the page
                                // is added.
                                bean.setItemType(1);
                            }
                        }
                        // Adds the page to the list and ends the load-more. keyword has already
                        // moved to the newest last id inside the transformer.
                        activity.refreshData(listBeans);
                    }
                });
    }
}
