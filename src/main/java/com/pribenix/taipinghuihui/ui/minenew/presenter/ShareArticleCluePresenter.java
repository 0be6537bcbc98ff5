/*
 * Loads the signed-in user's shared-article overviews into a BaseListFragment and pages by the
 * link id of the last item instead of a page number. setLoading posts only userId to get the first
 * batch, drives the loading, no-data, refresh and network-error views, and records lastLinkId from
 * the final item. start posts userId with lastLinkId and passes its batch to setData. Both methods
 * write lastLinkId and start reads it, so start needs a successful setLoading first; before that
 * lastLinkId is null and the request goes out without a cursor.
 */
package com.pribenix.taipinghuihui.ui.minenew.presenter;

import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.ui.base.BaseListFragment;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.event.bean.json.JsonParse;
import com.pribenix.taipinghuihui.ui.home.base.EmptyLayout;
import com.pribenix.taipinghuihui.ui.minenew.bean.share.ArticleRecordBean;
import com.pribenix.taipinghuihui.ui.minenew.bean.share.ShareOverviewsBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import app.base.presenter.FragmentPresenter;
import app.net.observer.ToastErrorObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.disposables.Disposable;

public class ShareArticleCluePresenter extends FragmentPresenter {
    /**
     * Sid of the signed-in user, read once in the constructor and sent with every request.
     */
    public String userId;
    /**
     * Link id of the last overview received; it is the cursor that start sends for the next batch.
     */
    public String lastLinkId;


    public ShareArticleCluePresenter(BaseListFragment lazyFragment) {
        super(lazyFragment);
        userId=TaipingApplication.getInstance().getUserSid();
    }


    @Override
    public void setLoading(final boolean isPullRefresh) {
        Map<String, Object> map = new HashMap<>();
        // Only userId is sent, with no cursor, because this is a full load.
        map.put("userId", userId);
        HttpUtil.getInstance().getServiceApi().getShareOverview(JsonParse.crateMapJson(map)).
                compose(RxUtils.applySchedulers()).doOnSubscribe(c -> {
            // A pull refresh has its own indicator, so the loading view is shown only for a plain
            // load.
            if (!isPullRefresh) {
                fragment.showLoading();
            }
        }).subscribe(new ToastErrorObserver<ResponseBean<ArticleRecordBean>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (isPullRefresh) {
                    fragment.finishRefresh();
                } else {
                    fragment.showNetError(new EmptyLayout.OnRetryListener() {
                        @Override
                        public void onRetry() {
                            setLoading(false);
                        }
                    });
                }

            }

            @Override
            public void onNext(ResponseBean<ArticleRecordBean> responseBean) {
                ArticleRecordBean data = responseBean.getData();
                if (responseBean.getCode() == 200 && data != null) {
                    List<ShareOverviewsBean> dataBeanList = data.getShareOverviews();
                    int fetchSize = data.getFetchSize();
                    // A fetch size of 0 means no overviews: the refresh indicator is stopped
                    // before the no-data view is shown.
                    if (fetchSize == 0) {
                        if (isPullRefresh) {
                            fragment.finishRefresh();
                        }
                        fragment.showNoData(); //没有消息
                    } else {
                        // fetchSize is used as the list size; for example, with 20 items, index 19
                        // gives the cursor.
                        lastLinkId = dataBeanList.get(fetchSize - 1).getLinkId(); //记录最后一位的linkId,加载更多时使用
                        fragment.appendData(dataBeanList);
                        if (isPullRefresh) {
                            fragment.finishRefresh();
                        } else {
                            fragment.hideLoading();
                        }

                    }
                } else if (isPullRefresh) {
                    // A non-200 code or missing data is handled like a network failure: a pull
                    // refresh just stops, and a plain load shows the error view with a retry.
                    fragment.finishRefresh();
                } else {
                    fragment.showNetError(new EmptyLayout.OnRetryListener() {
                        @Override
                        public void onRetry() {
                            setLoading(false);
                        }
                    });
                }
            }
        });

    }

    @Override
    public void start() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("lastLinkId", lastLinkId);
        HttpUtil.getInstance().getServiceApi().getShareOverview(JsonParse.crateMapJson(map)).compose(RxUtils.applySchedulers()).subscribe(new ToastErrorObserver<ResponseBean<ArticleRecordBean>>() {
            // The empty override means the base observer's own onSubscribe does not run for this
            // request.
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBean<ArticleRecordBean> responseBean) {
                ArticleRecordBean data = responseBean.getData();
                if (responseBean.getCode() == 200 && data != null) {
                    List<ShareOverviewsBean> dataBeanList = data.getShareOverviews();
                    int fetchSize = data.getFetchSize();
                    // An empty batch leaves lastLinkId as it was, so the next start sends the same
                    // cursor again.
                    if (fetchSize > 0) {
                        //拿到最后一位的linkId
                        lastLinkId = dataBeanList.get(fetchSize - 1).getLinkId();
                    }
                    // setData gets the list even when the batch is empty.
                    fragment.setData(dataBeanList);
                }
            }
        });
    }
}
