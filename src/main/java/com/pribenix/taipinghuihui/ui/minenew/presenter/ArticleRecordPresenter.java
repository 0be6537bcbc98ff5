/*
 * Loads the article view-detail list for one unionId into the article-record fragment, paging by
 * the link id of the last item received. setLoading shows the no-data state at once when unionId
 * is empty; otherwise it fetches the first page, reports the total read count to the fragment, and
 * appends the items or shows no data. On a transport error it ends a pull refresh or shows a
 * network-error view whose retry reloads the first page. start fetches the next page only when
 * both unionId and a cursor from an earlier load are present, and hands the list to setData.
 */
package com.pribenix.taipinghuihui.ui.minenew.presenter;

import android.text.TextUtils;

import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.event.bean.json.JsonParse;
import com.pribenix.taipinghuihui.ui.home.base.EmptyLayout;
import com.pribenix.taipinghuihui.ui.minenew.ArticleRecordFragment;
import com.pribenix.taipinghuihui.ui.minenew.bean.share.ClientReadDetailBean;
import com.pribenix.taipinghuihui.ui.minenew.bean.share.ClientViewDetailsBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import app.base.presenter.FragmentPresenter;
import app.net.observer.ToastErrorObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 文章记录presenter
 */
public class ArticleRecordPresenter extends FragmentPresenter {

    /**
     * Paging cursor: the link id of the last item of the latest non-empty page; null until the
     * first load returns items, which keeps start from sending any request.
     */
    public String lastLinkId;
    public String unionId,userId;
    /**
     * Kept with its concrete type so dispatchArticleRecord can be called; the other screen calls
     * go through the inherited fragment reference.
     */
    public ArticleRecordFragment articleRecordFragment;

    public ArticleRecordPresenter(ArticleRecordFragment articleRecordFragment, String unionId) {
        super(articleRecordFragment);
        this.articleRecordFragment = articleRecordFragment;
        this.unionId = unionId;
        this.userId = TaipingApplication.getInstance().getUserSid();
    }


    @Override
    public void setLoading(final boolean isPullRefresh) {
        // Without a unionId no request is sent and only the empty state is shown.
        if (TextUtils.isEmpty(unionId)) {
            fragment.showNoData();
        } else {
            Map<String,Object> map = new HashMap<>();
            map.put("userId",userId);
            map.put("unionId",unionId);
            HttpUtil.getInstance().getServiceApi().getClientViewDetails(JsonParse.crateMapJson(map))
                    .compose(RxUtils.applySchedulers())
                    .subscribe(new ToastErrorObserver<ResponseBean<ClientViewDetailsBean>>() {
                        @Override
                        public void onError(Throwable e) {
                            // Runs the base observer's error handling first, then picks the screen
                            // state.
                            super.onError(e);
                            if (isPullRefresh) {
                                fragment.finishRefresh();
                            } else {
                                fragment.showNetError(new EmptyLayout.OnRetryListener() {
                                    @Override
                                    public void onRetry() {
                                        // A retry always reloads as a non-refresh first-page load,
                                        // so the loading path rather than the refresh path
                                        // finishes it.
                                        setLoading(false);
                                    }
                                });
                            }
                        }

                        @Override
                        public void onNext(ResponseBean<ClientViewDetailsBean> ttBaseEntity) {
                            ClientViewDetailsBean voData = ttBaseEntity.getData();
                            if (ttBaseEntity.getCode() == 200 && voData != null) {
                                // The total read count is sent before the empty check, so the
                                // fragment receives it even when this page has no items.
                                articleRecordFragment.dispatchArticleRecord(voData.getAllReadCount());
                                int fetchSize = voData.getFetchSize();
                                List<ClientReadDetailBean> data = voData.getReadDetail();
                                if (fetchSize == 0) {
                                    fragment.showNoData();
                                    return;
                                }
                                // With fetchSize 10 the cursor becomes the link id of data.get(9);
                                // the list must hold at least fetchSize items.
                                lastLinkId = data.get(fetchSize - 1).getLinkId();
                                fragment.appendData(data);
                                if (isPullRefresh) {
                                    fragment.finishRefresh();
                                } else {
                                    fragment.hideLoading();
                                }
                            }
                        }
                    });
        }
    }

    @Override
    public void start() {
        // Both checks gate paging: nothing is requested when unionId is empty or before a first
        // load has stored a cursor.
        if (!TextUtils.isEmpty(unionId) && !TextUtils.isEmpty(lastLinkId)) {
            Map<String,Object> map = new HashMap<>();
            map.put("userId",userId);
            map.put("unionId",unionId);
            map.put("lastLinkId",lastLinkId);
            HttpUtil.getInstance().getServiceApi().getClientViewDetails(JsonParse.crateMapJson(map))
                    .compose(RxUtils.applySchedulers())
                    .subscribe(new ToastErrorObserver<ResponseBean<ClientViewDetailsBean>>() {
                        @Override
                        public void onNext(ResponseBean<ClientViewDetailsBean> ttBaseEntity) {
                            ClientViewDetailsBean voData = ttBaseEntity.getData();
                            if (ttBaseEntity.getCode() == 200 && voData != null) {
                                int fetchSize = voData.getFetchSize();
                                List<ClientReadDetailBean> data = voData.getReadDetail();
                                // An empty page leaves the cursor unchanged, yet setData still
                                // receives the empty list.
                                if (fetchSize > 0) {
                                    lastLinkId = data.get(fetchSize - 1).getLinkId();
                                }
                                fragment.setData(data);
                            }
                        }
                    });
        }
    }
}
