/*
 * Loads the view records of one shared article link for ShareArticleClueDetailActivity, and pages
 * with a time cursor instead of a page number. setLoading posts userId and linkId, shows the share
 * count and appends the first batch. start posts the same keys plus previousOpenTimeInMill and
 * hands its batch to refreshData. The lastOpenTime field is the cursor both methods share: each
 * reply with a positive fetch size stores the open time of its last record, so start relies on an
 * earlier load to continue from the right place.
 */
package com.pribenix.taipinghuihui.ui.minenew.presenter;

import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.event.bean.json.JsonParse;
import com.pribenix.taipinghuihui.ui.minenew.ShareArticleClueDetailActivity;
import com.pribenix.taipinghuihui.ui.minenew.bean.share.ArticleTowardBean;
import com.pribenix.taipinghuihui.ui.minenew.bean.share.ArticleViewDetailBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import app.base.presenter.ActivityPresenter;
import app.net.observer.ToastErrorObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShareArticleClueDetailPresenter extends ActivityPresenter {
    public String linkId;
    public String userId;
    /**
     * Open time, in milliseconds, of the last record received; 0 until a reply with records
     * arrives, and sent by start as previousOpenTimeInMill.
     */
    public long lastOpenTime;
    public ShareArticleClueDetailActivity clueDetailActivity;

    public ShareArticleClueDetailPresenter(ShareArticleClueDetailActivity clueDetailActivity, String linkId) {
        super(clueDetailActivity);
        this.linkId = linkId;
        this.clueDetailActivity = clueDetailActivity;
        // The user sid is captured once when the presenter is built, so both requests use the same
        // user.
        this.userId = TaipingApplication.getInstance().getUserSid();
    }

    @Override
    public void setLoading(boolean isRefresh) {
        // Only userId and linkId are sent here; the cursor is left out for a full load.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("linkId", linkId);
        HttpUtil.getInstance().getServiceApi().getShareDetails(JsonParse.crateMapJson(map))
                .compose(RxUtils.applySchedulers()).subscribe(new ToastErrorObserver<ResponseBean<ArticleTowardBean>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                clueDetailActivity.showEmpty();
            }

            @Override
            public void onNext(ResponseBean<ArticleTowardBean> bean) {
                ArticleTowardBean data = bean.getData();
                if (bean.getCode() == 200 && data != null) {
                    int fetchSize = data.getFetchSize();
                    // The share count is updated for every valid reply, even one that holds no
                    // records.
                    clueDetailActivity.updateShareCount(data.shareArticleCount);
                    List<ArticleViewDetailBean> viewDetail = data.getViewDetail();
                    if (fetchSize > 0) {
                        // fetchSize is used as the number of entries in viewDetail, so fetchSize -
                        // 1 indexes the last one; for example, with 10 records element 9 supplies
                        // the new cursor.
                        lastOpenTime = viewDetail.get(fetchSize - 1).getOpenTimeInMill();
                    } else {
                        clueDetailActivity.showEmpty();
                    }
                    // Reached for every valid reply, so an empty batch is passed to appendData
                    // right after showEmpty.
                    activity.appendData(viewDetail);
                } else {
                    clueDetailActivity.showEmpty();
                }
            }
        });

    }

    @Override
    public void start() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId",userId);
        map.put("linkId", linkId);
        // The long cursor is boxed into the map beside the two ids, and crateMapJson turns the map
        // into the request body.
        map.put("previousOpenTimeInMill",lastOpenTime);
        HttpUtil.getInstance().getServiceApi().getShareDetails(JsonParse.crateMapJson(map))
                .compose(RxUtils.applySchedulers()).subscribe(new ToastErrorObserver<ResponseBean<ArticleTowardBean>>() {
            @Override
            public void onNext(ResponseBean<ArticleTowardBean> bean) {
                ArticleTowardBean data = bean.getData();
                if (bean.getCode() == 200 && data != null) {
                    int fetchSize = data.getFetchSize();
                    List<ArticleViewDetailBean> viewDetail = data.getViewDetail();
                    if (fetchSize > 0) {
                        lastOpenTime = viewDetail.get(fetchSize - 1).getOpenTimeInMill();
                    }
                    // Called for every valid reply, even an empty batch; in that case lastOpenTime
                    // stays as it was and the next start sends the same cursor again.
                    activity.refreshData(viewDetail);
                }
            }
        });

    }
}
