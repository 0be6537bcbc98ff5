/*
 * Pages through the readers of one shared link via getShareDetails, posting a LinkDetailPost
 * serialized to JSON. The post carries the user sid, a page size of 30, the link id and a cursor.
 * After each non-empty reply the cursor is set from the last item, so the next request continues
 * from there. setLoading overwrites the cursor first and appends the results, or shows the no-read
 * view when nothing comes back. start sends the current cursor and passes the results to
 * refreshData.
 */
package com.pribenix.taipinghuihui.ui.minenew.share;

import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.bean.home_bean.share.LinkDetailPost;
import com.pribenix.taipinghuihui.bean.home_bean.share.ShareLinkDetailRoot;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import app.base.presenter.ActivityPresenter;
import app.net.observer.ToastErrorObserver;
import app.util.GsonUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ShareDetailPresenter extends ActivityPresenter {

    /**
     * Request state shared by both calls; after construction only previousOpenTimeInMill changes.
     */
    public LinkDetailPost detailPost;
    /**
     * Typed reference kept alongside the base activity so that showNoRead can be called on it.
     */
    public ShareDetailActivity detailActivity;

    public ShareDetailPresenter(ShareDetailActivity activity, String linkId) {
        super(activity);
        detailPost = new LinkDetailPost();
        this.detailActivity = activity;
        detailPost.userId = TaipingApplication.instance.getUserSid();
        // Thirty rows per request; on a full page the cursor becomes the thirtieth row's
        // openTimeInMill.
        detailPost.pageSize = 30;
        detailPost.linkId = linkId;
        this.detailActivity = activity;
    }

    @Override
    public void setLoading(boolean isPullRefresh) {
        // Overwrites any cursor stored by an earlier response before the body is serialized.
        detailPost.previousOpenTimeInMill = "";
        HttpUtil.getInstance().getMainApi().getShareDetails(RequestBody.create(MediaType.parse("application/json"), GsonUtils.toJson(detailPost)))
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ShareLinkDetailRoot>() {
                    @Override
                    public void onNext(ShareLinkDetailRoot bean) {
                        // A null data or empty list both show the no-read view.
                        if (bean.data != null && bean.data.viewDetail.size() != 0) {
                            activity.appendData(bean.data.viewDetail);
                            // the last item's open time is the cursor for the next page
                            detailPost.previousOpenTimeInMill = bean.data.viewDetail.get(bean.data.viewDetail.size() - 1).openTimeInMill;
                            // Stops whichever indicator matches how the load began.
                            if (isPullRefresh)
                                activity.finishRefresh();
                            else activity.hideLoading();
                        } else {
                            if (isPullRefresh)
                                activity.finishRefresh();
                            else activity.hideLoading();
                            detailActivity.showNoRead();
                        }
                    }
                });
    }

    @Override
    public void start() {
        HttpUtil.getInstance().getMainApi().getShareDetails(RequestBody.create(MediaType.parse("application/json"), GsonUtils.toJson(detailPost)))
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ShareLinkDetailRoot>() {
                    @Override
                    public void onNext(ShareLinkDetailRoot bean) {
                        // An empty page leaves both the list and the cursor as they were.
                        if (bean.data.viewDetail.size() == 0)
                            return;
                        activity.refreshData(bean.data.viewDetail);
                        detailPost.previousOpenTimeInMill = bean.data.viewDetail.get(bean.data.viewDetail.size() - 1).openTimeInMill;
                    }
                });
    }
}
