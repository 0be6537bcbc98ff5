/*
 * Loads a user's view-detail records page by page for a list screen by posting scanPost as a JSON
 * body to getClientViewDetails. setLoading clears lastLinkId so that request starts from the first
 * page. It then stores the linkId of the last row returned. start sends whatever lastLinkId is
 * stored at that moment and moves it forward again, so each call continues from the last
 * successful response. Both methods change the same scanPost, so the order in which responses
 * arrive decides which page start asks for next.
 */
package com.pribenix.taipinghuihui.ui.minenew.share;

import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.bean.home_bean.share.UseScanPost;
import com.pribenix.taipinghuihui.bean.home_bean.share.UseScanRoot;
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

public class UseScanPresenter extends ActivityPresenter {

    /**
     * Request body reused for every call. pageSize and userId are fixed in the constructor,
     * lastLinkId is rewritten after each non-empty response, and setLoading sets it back to null.
     */
    public UseScanPost scanPost;


    /**
     * Overwrites the caller's pageSize with 30 and userId with the current user's sid, so any
     * values the caller put in those two fields are replaced.
     */
    public UseScanPresenter(BaseListActivity activity, UseScanPost scanPost) {
        super(activity);
        this.scanPost = scanPost;
        scanPost.pageSize =30;
        scanPost.userId= TaipingApplication.instance.getUserSid();
    }

    @Override
    public void start() {
        // Adds the next page to the list (refreshData); if a page comes back empty the cursor
        // stays where it was.
        HttpUtil.getInstance().getMainApi().getClientViewDetails(
                RequestBody.create(MediaType.parse("application/json"),
                        GsonUtils.toJson(scanPost)))
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<UseScanRoot>() {

                    @Override
                    public void onNext(UseScanRoot useScanRoot) {
                        activity.refreshData(useScanRoot.data.readDetail);
                        if (useScanRoot.data.readDetail.size() > 0) {
                            // The linkId of the last row becomes the cursor that the next start()
                            // sends as lastLinkId.
                            scanPost.lastLinkId=useScanRoot.data.readDetail.get(useScanRoot.data.readDetail.size()-1).linkId;
                        }
                    }

                    // This empty override receives next-page errors, so a failed load changes
                    // neither the list nor the cursor.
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
        // Clearing the cursor makes this request ask for the first page, whatever start() had
        // advanced it to.
        scanPost.lastLinkId=null;
        HttpUtil.getInstance().getMainApi().getClientViewDetails(
                RequestBody.create(MediaType.parse("application/json"),
                        GsonUtils.toJson(scanPost)))
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<UseScanRoot>() {

                    @Override
                    public void onNext(UseScanRoot useScanRoot) {
                        // An empty first page shows the no-data state and leaves the cursor null,
                        // so a later start() also asks from the beginning.
                        if (useScanRoot.data.readDetail.size()==0){
                            activity.showNoData();
                        }else {
                            LogUtils2.logDebug("\u8fd0\u884c\u5230 Next\u65b9\u6cd5\u4e2d\u4e86");
                            // The cursor is set from the last row before appendData, so the next
                            // start() continues after this page.
                            scanPost.lastLinkId=useScanRoot.data.readDetail.get(useScanRoot.data.readDetail.size()-1).linkId;
                            activity.appendData(useScanRoot.data.readDetail);

                            // isNew true ends the refresh indicator; false hides the loading view
                            // instead.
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
                        // A failed refresh only stops the refresh indicator and keeps what the
                        // list already shows. A failed full load shows the error layout with a
                        // retry.
                        if (isNew) {

                            activity.finishRefresh();
                        } else {
                            activity.showNetError(new EmptyLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    // Retry repeats the load with isNew false, so the retried
                                    // response goes through hideLoading rather than finishRefresh.
                                    setLoading(false);
                                }
                            });
                        }
                    }
                });
    }
}
