/*
 * Fetches the user's share overviews in pages of 30 from getShareOverview, posting sharePost as
 * JSON, and hands each page to the list activity. setLoading resets lastLinkId to null for a
 * first-page load and records the linkId of the last row returned. start sends that linkId to get
 * the following page and moves it forward again. Both methods share the cursor through sharePost,
 * so start only continues from the last successful response.
 */
package com.pribenix.taipinghuihui.ui.minenew.share;

import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.bean.home_bean.share.ShareArticleBeanPost;
import com.pribenix.taipinghuihui.bean.home_bean.share.ShareArticleBeanRoot;
import com.pribenix.taipinghuihui.ui.base.BaseListActivity;
import com.pribenix.taipinghuihui.ui.home.base.EmptyLayout;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import app.base.presenter.ActivityPresenter;
import app.net.observer.ToastErrorObserver;
import app.util.GsonUtils;
import app.util.LogUtils2;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class UseSharePresenter extends ActivityPresenter {

    //分享内容
    public ShareArticleBeanPost sharePost;


    public UseSharePresenter(BaseListActivity activity) {
        super(activity);
        // The post is created once here and reused for every request; userId is read only at
        // construction.
        sharePost = new ShareArticleBeanPost();
        sharePost.userId = TaipingApplication.instance.getUserSid();
        sharePost.fetchSize=30;//拉取条数
    }

    @Override
    public void start() {
        HttpUtil.getInstance().getMainApi().getShareOverview(
                RequestBody.create(MediaType.parse("application/json"),
                GsonUtils.toJson(sharePost)))
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ShareArticleBeanRoot>() {

                    @Override
                    public void onNext(ShareArticleBeanRoot model) {

                        // The page is added to the list (refreshData); the cursor moves only when
                        // the page is non-empty.
                        activity.refreshData(model.data.shareOverviews);
                        if (model.data.shareOverviews.size() > 0) {
                            // For example, if the last of the 30 rows has linkId 57, the next
                            // start() posts lastLinkId 57.
                            sharePost.lastLinkId = model.data.shareOverviews.get(model.data.shareOverviews.size() - 1).linkId;
                        }
                    }

                    // This empty override receives load-more errors, so nothing changes on screen
                    // and the cursor keeps its value for the next try.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    @Override
    public void setLoading(boolean isNew) {
        // Nulling the cursor makes this call ask for the first page, discarding start()'s
        // progress.
        sharePost.lastLinkId = null;
        HttpUtil.getInstance().getMainApi().getShareOverview(RequestBody.create(MediaType.parse("application/json"),
                GsonUtils.toJson(sharePost)))
                .compose(RxUtils.applySchedulers())
                //非下拉刷新时显示进度条
                .doOnSubscribe(disposable -> {
                    if (isNew == false) {
                        activity.showLoading();
                    }
                })
                .subscribe(new ToastErrorObserver<ShareArticleBeanRoot>() {

                    @Override
                    public void onNext(ShareArticleBeanRoot shareArticleBeanRoot) {
                        // An empty first page shows the no-data state and leaves lastLinkId null.
                        if (shareArticleBeanRoot.data.shareOverviews.size() == 0) {
                            activity.showNoData();
                        } else {
                            // The cursor is taken from the last row before the page is appended,
                            // so start() continues after this page.
                            sharePost.lastLinkId = shareArticleBeanRoot.data.shareOverviews.get(shareArticleBeanRoot.data.shareOverviews.size() - 1).linkId;

                            activity.appendData(shareArticleBeanRoot.data.shareOverviews);
                            if (isNew) {
                                activity.finishRefresh();
                            } else {
                                activity.hideLoading();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils2.logDebug("Share\u9519\u8bef\uff1a"+e.getMessage());
                        // On a failed refresh only the refresh indicator stops and the current
                        // list stays. On a failed full load the error layout offers a retry.
                        if (isNew) {
                            activity.finishRefresh();
                        } else {
                            activity.showNetError(new EmptyLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    // Retry calls setLoading(false), so the cursor is reset again
                                    // and the loading view is shown for the retried request.
                                    setLoading(false);
                                }
                            });
                        }
                    }
                });
    }
}
