/*
 * Loads the article view-detail list for one unionId through getClientViewDetails and feeds it to
 * the browse-record activity in pages, using a link id as the paging cursor. setLoading requests
 * the first page with no cursor, shows the no-data state on an empty result, otherwise appends the
 * items and ends either the pull refresh or the loading view. start sends the stored lastLinkId
 * and passes whatever list arrives to refreshData. Both requests store the link id of the last
 * returned item in lastLinkId, so start continues from wherever the previous load ended.
 */
package com.pribenix.taipinghuihui.ui.minenew.presenter;

import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.ui.base.BaseListActivitySubscriber;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.event.bean.json.JsonParse;
import com.pribenix.taipinghuihui.ui.minenew.ArticleBrowseRecordActivity;
import com.pribenix.taipinghuihui.ui.minenew.bean.share.ClientReadDetailBean;
import com.pribenix.taipinghuihui.ui.minenew.bean.share.ClientViewDetailsBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import app.base.presenter.ActivityPresenter;
import app.net.observer.ToastErrorObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 文章浏览记录presenter
 */
public class ArticleBrowseRecordPresenter extends ActivityPresenter {

    /**
     * Paging cursor: the link id of the last item of the most recent non-empty response; it stays
     * null until a load returns items, and empty pages leave it unchanged.
     */
    public String lastLinkId;
    public String unionId,userId;

    public ArticleBrowseRecordPresenter(ArticleBrowseRecordActivity articleBrowseRecordActivity,String unionId) {
        super(articleBrowseRecordActivity);
        this.unionId = unionId;
        // The user id is read once, at construction, and reused by every later request.
        this.userId = TaipingApplication.getInstance().getUserSid();
    }


    @Override
    public void setLoading(final boolean isPullRefresh) {
        // First-page request: only userId and unionId, with no lastLinkId key.
        Map<String,Object> map = new HashMap<>();
        map.put("userId",userId);
        map.put("unionId",unionId);
        HttpUtil.getInstance().getServiceApi().getClientViewDetails(JsonParse.crateMapJson(map))
                .compose(RxUtils.applySchedulers())
                .subscribe(new BaseListActivitySubscriber<ResponseBean<ClientViewDetailsBean>>(isPullRefresh, activity) {
                    @Override
                    public void onNext(ResponseBean<ClientViewDetailsBean> ttBaseEntity) {
                        ClientViewDetailsBean voData = ttBaseEntity.getData();
                        // A response with another code or without data gets no callback here, so
                        // the screen keeps whatever state it had.
                        if (ttBaseEntity.getCode() == 200 && voData != null) {
                            int fetchSize = voData.getFetchSize();
                            List<ClientReadDetailBean> data = voData.getReadDetail();
                            if (fetchSize == 0) {
                                activity.showNoData();
                                return;
                            }
                            // fetchSize, not the list size, picks the last item: with fetchSize 10
                            // the cursor becomes the link id of data.get(9), so the list must hold
                            // at least fetchSize items.
                            lastLinkId = data.get(fetchSize - 1).getLinkId();
                            activity.appendData(data);
                            if (isPullRefresh) {
                                activity.finishRefresh();
                            } else {
                                activity.hideLoading();
                            }
                        }
                    }
                });
    }

    @Override
    public void start() {
        Map<String,Object> map = new HashMap<>();
        map.put("userId",userId);
        map.put("unionId",unionId);
        // Next-page request: the same two keys plus the cursor saved by the previous load.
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
                            // The cursor moves only when items arrive; on an empty page it keeps
                            // its old value while refreshData still receives the empty list.
                            if (fetchSize > 0) {
                                lastLinkId = data.get(fetchSize - 1).getLinkId();
                            }
                            activity.refreshData(data);
                        }
                    }
                });
    }
}
