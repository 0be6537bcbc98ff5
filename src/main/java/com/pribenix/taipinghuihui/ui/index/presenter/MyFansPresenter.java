/*
 * Pages through the current user's fan list for a FansView, ten entries per request, keyed by the
 * user sid from the application instance. refresh restarts at page 1 and loadMore advances from
 * there, both through the shared pageIndex field, so loadMore pages follow the last refresh.
 * Results and errors are passed to the view held in ref, and each network callback returns early
 * when ref is null.
 */
package com.pribenix.taipinghuihui.ui.index.presenter;

import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.index.bean.FansBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import app.base.weakref.WeakRefHolder;
import app.net.observer.ToastErrorObserver;
import app.ui.index.FansView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyFansPresenter extends WeakRefHolder<FansView> {

    /**
     * Page last requested: starts at 1, reset by refresh, raised by loadMore and lowered again
     * when that load fails.
     */
    public int pageIndex = 1;

    /**
     * 刷新当前数据
     */
    public void refresh(boolean silent) {

        // Reset before building the query so the request always asks for page 1, whatever earlier
        // loadMore calls left here.
        pageIndex = 1;
        // Capacity 3 matches the three query parameters put below.
        Map<String, Object> map = new HashMap<>(3);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", 10);

        map.put("userSid", TaipingApplication.getInstance().getUserSid());
        // silent skips showEmpty, so the view is not switched to its empty state before the reply
        // arrives.
        if (!silent) {
            ref.get().showEmpty();
        }

        HttpUtil.getInstance().createMallApi()
                .getFansList(map)
                .compose(RxUtils.transformer())
                .subscribe(new ToastErrorObserver<ResponseBean<List<FansBean>>>() {
                    @Override
                    public void onError(Throwable e) {
                        // On failure the view only gets onRefreshDone; no list is passed and
                        // pageIndex stays 1.
                        if (ref != null)
                            ref.get().onRefreshDone();
                    }

                    @Override
                    public void onNext(ResponseBean<List<FansBean>> listResponseBean) {
                        if (null == ref)
                            return;

                        // Replies with any other code are dropped without calling the view.
                        if (listResponseBean.getCode() == 200) {
                            List<FansBean> fansBeans = listResponseBean.getData();
                            if (null != fansBeans && fansBeans.size() > 0) {//有数据更新状态
                                ref.get().hideEmpty();
                                ref.get().showFansSecond(fansBeans);
                            } else {//无数据
                                // A null or empty first page calls the view's onLoadMore instead
                                // of passing a list.
                                ref.get().onLoadMore();
                            }
                        }
                    }
                });
    }

    /**
     * 加载更多
     */
    public void loadMore() {
        // The page number is advanced before the request and rolled back on error, so a retry
        // asks for the same page again.
        pageIndex++;
        // Captured so the error handler undoes only its own increment; if a refresh reset
        // pageIndex to 1 while page 3 was loading, a failure of page 3 sees 1 != 3 and leaves 1 in
        // place.
        final int requestedPage = pageIndex;
        Map<String, Object> map = new HashMap<>(3);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", 10);
        map.put("userSid", TaipingApplication.getInstance().getUserSid());
        HttpUtil.getInstance().createMallApi()
                .getFansList(map)
                .compose(RxUtils.transformer())
                .subscribe(new ToastErrorObserver<ResponseBean<List<FansBean>>>() {
                    @Override
                    public void onError(Throwable e) {
                        // With no interference, a failed page 3 puts pageIndex back to 2, so the
                        // next loadMore asks for page 3 again.
                        if (pageIndex == requestedPage)
                            pageIndex--;
                        if (null == ref)
                            return;

                        ref.get().showError();
                    }

                    @Override
                    public void onNext(ResponseBean<List<FansBean>> listResponseBean) {
                        if (null == ref)
                            return;

                        if (listResponseBean.getCode() == 200) {
                            List<FansBean> fansBeans = listResponseBean.getData();
                            if (null != fansBeans && fansBeans.size() > 0) {
                                ref.get().showFansFirst(fansBeans);
                            } else {//无数据
                                // An empty page is reported through showError but pageIndex is not
                                // lowered, so the next loadMore asks for the following page.
                                ref.get().showError();
                            }
                        }
                    }
                });
    }
}
