/*
 * Loads an author's articles into a list fragment, page by page, and reports ad impressions.
 * getData resets the page to 1 and fetches two requests for userId together: the author's topic
 * contents and the first article page. It joins their results into one list: topic contents first
 * with item type 2, then articles with type 1, or type 9 for entries that carry an adImage. Each
 * ad entry also triggers adSetValue, which sends two tracking requests. getMoreData then fetches
 * further article pages using the shared page counter that getData set and advanced.
 */
package com.pribenix.taipinghuihui.ui.home.cms.presenter;

import android.text.TextUtils;

import com.pribenix.taipinghuihui.bean.BaseBean;
import com.pribenix.taipinghuihui.ui.base.BaseListFragment;
import com.pribenix.taipinghuihui.ui.base.BaseListFragmentPresenter;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.excitation.base.BaseSubscriber;
import com.pribenix.taipinghuihui.ui.home.base.EmptyLayout;
import com.pribenix.taipinghuihui.ui.home.base.ReadHelper;
import com.pribenix.taipinghuihui.ui.home.cms.bean.AuthorArticleBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.Logl;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.Util;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action0;
import rx.functions.Func2;

/**
 * desc   : 作者文章
 */

public class AuthorArticlePresenter extends BaseListFragmentPresenter {
    /**
     * Author key sent with both the topic and the article requests; only the two-argument
     * constructor sets it, so with the one-argument constructor it stays null.
     */
    private String userId;

    public AuthorArticlePresenter(BaseListFragment mView) {
        super(mView);
    }

    public AuthorArticlePresenter(BaseListFragment listFragment, String userSid) {
        super(listFragment);
        this.userId = userSid;
    }

    /**
     * Next article page to request; getData resets it and each delivered non-empty page advances
     * it, which is how getMoreData knows which page to ask for.
     */
    int page = 0;

    @Override
    public void getData(final boolean isPullRefresh) {
        // The page is set before the request is built because the value is read once, when
        // authorArticles is called below, so the first load requests page 1 whatever earlier
        // paging did.
        page = 1;
        // zipWith waits for one response from each request and merges the pair in this function;
        // if either request fails, the combined stream fails and onError runs, so one failed call
        // hides both lists.
        Observable<List<AuthorArticleBean>> topicContentsObservable = HttpUtil.getInstance().getReadInterface().topicContents(ReadHelper.getHeaders(), userId)
                .zipWith(HttpUtil.getInstance().getReadInterface().authorArticles(ReadHelper.getHeaders(), userId, page, 10), new Func2<ResponseBean<List<AuthorArticleBean>>, ResponseBean<List<AuthorArticleBean>>, List<AuthorArticleBean>>() {
                    @Override
                    public List<AuthorArticleBean> call(ResponseBean<List<AuthorArticleBean>> listResponseBean, ResponseBean<List<AuthorArticleBean>> listResponseBean2) {
                        List<AuthorArticleBean> resultlist = new ArrayList<>();
                        // A non-200 code or null data from the topic request drops only the topic
                        // part; the articles from the second response are still added after it.
                        if (listResponseBean.getCode() == 200 && listResponseBean.getData() != null) {
                            List<AuthorArticleBean> topicContents = listResponseBean.getData();
                            for (AuthorArticleBean authorArticleBean : topicContents) {
                                authorArticleBean.setItemType(2);
                            }
                            resultlist.addAll(topicContents);
                        }
                        if (listResponseBean2.getCode() == 200 && listResponseBean2.getData() != null) {
                            List<AuthorArticleBean> authorArticles = listResponseBean2.getData();
                            if (listResponseBean2.getData() != null) {
                                //广告数据处理
                                for (AuthorArticleBean bean : authorArticles) {
                                    // Entries without an adImage become normal items; entries with
                                    // one get an impression report from adSetValue before being
                                    // marked as type 9.
                                    if (TextUtils.isEmpty(bean.adImage)) {
                                        bean.setItemType(1);
                                    } else {
                                        adSetValue(bean); //广告埋点
                                        bean.setItemType(9);
                                    }
                                }
                            } else {
                                authorArticles = new ArrayList<>();
                                authorArticles.add(new AuthorArticleBean(0));
                            }
                            resultlist.addAll(authorArticles);
                        }
                        return resultlist;
                    }
                });
        // The two requests and the merge function run on the io scheduler, while the subscriber's
        // callbacks below run on the Android main thread, where the view is touched.
        topicContentsObservable.subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // The full loading view is shown only for a first or retried load; a pull
                        // refresh is closed with finishRefresh in onNext instead.
                        if (!isPullRefresh)
                            mView.showLoading();
                    }
                })
                .subscribe(new Subscriber<List<AuthorArticleBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logl.e("作者文章错误详情：" + e.getMessage());
                        // The retry listener calls getData(false), so a retry shows the loading
                        // view again rather than a pull-refresh indicator.
                        mView.showNetError(new EmptyLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getData(false);
                            }
                        });
                    }

                    @Override
                    public void onNext(List<AuthorArticleBean> list) {
                        // When both parts are empty, the view receives a one-element list built
                        // with AuthorArticleBean(0), and page is not advanced, so it stays at 1.
                        if (list.size() == 0 ) {
                            list.add(new AuthorArticleBean(0));
                            mView.loadData(list);
                        } else {
                            mView.loadData(list);
                            // Example: the first load requests page 1 and, if anything came back,
                            // page becomes 2, so the next getMoreData asks for page 2.
                            page++;
                        }
                        if (isPullRefresh)
                            mView.finishRefresh();
                        else
                            mView.hideLoading();
                    }
                });

    }

    /**
     * 广告相关信息
     * @param authorArticleBean
     */
    private void adSetValue(AuthorArticleBean authorArticleBean) {
        //advType 为 7 时类型记为 2，否则记为 1
        String ad_type;
        if (!TextUtils.isEmpty(authorArticleBean.advType)) {
            if (authorArticleBean.advType.equals("7")) {
                ad_type = "2";
            } else {
                ad_type = "1";
            }
        } else {
            ad_type = "1";
        }
        // Both tracking strings start with the current day formatted as yyyyMMdd, so a pv and a uv
        // report from the same call share the same day prefix.
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");

        /**              PV               **/
        String pvParams = simpleDateFormat.format(date) + "pv" + "-" + ad_type + "-" + authorArticleBean.id
                + "-" + authorArticleBean.channelId + "-1-" + Util.getNetworkAddress(mView.getActivity());
        /**               UV             **/
        String uvParams = simpleDateFormat.format(date) + "uv" + "-" + ad_type + "-" + authorArticleBean.id
                + "-" + authorArticleBean.channelId + "-1-" + Util.getNetworkAddress(mView.getActivity());
        // The pv and uv strings differ only in that marker; each is sent as a separate request
        // whose result and errors are ignored, so tracking never affects the list. Example: with
        // ad_type "1", id 12 and channelId 3, the pv string is the day, then "pv-1-12-3-1-", then
        // the value of Util.getNetworkAddress.
        HttpUtil.getInstance().getReadInterface().adSetValue(pvParams)
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                int code = baseBean.code;
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }
        });
        HttpUtil.getInstance().getReadInterface().adSetValue(uvParams)
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseBean>() {
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BaseBean baseBean) {

            }

            @Override
            public void onCompleted() {

            }
        });
    }

    @Override
    public void getMoreData() {
        // Requests the current page of 10 articles only, without topic contents or a loading view;
        // threading comes from RxUtils.rxSchedulerHelper and failures go to BaseSubscriber.
        HttpUtil.getInstance().getReadInterface().authorArticles(ReadHelper.getHeaders(), userId, page, 10)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<ResponseBean<List<AuthorArticleBean>>>() {
                    @Override
                    public void onNext(ResponseBean<List<AuthorArticleBean>> listResponseBean) {
                        // On a non-200 code nothing is passed to the view and page is not
                        // advanced, so the next call asks for the same page again.
                        if (listResponseBean.getCode() == 200) {
                            List<AuthorArticleBean> authorArticles = listResponseBean.getData();
                            if (authorArticles != null) {
                                for (AuthorArticleBean bean : authorArticles) {
                                    if (TextUtils.isEmpty(bean.adImage)) {
                                        bean.setItemType(1);
                                    } else {
                                        bean.setItemType(9);
                                        adSetValue(bean); //广告埋点
                                    }
                                }
                            } else {
                                // Null data is turned into an empty list for loadMoreData, and
                                // page is still advanced after it.
                                authorArticles = new ArrayList<>();
                            }
                            mView.loadMoreData(authorArticles);
                            page++;
                        }
                    }
                });
    }
}
