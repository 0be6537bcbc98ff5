/*
 * Loads visit records for a given user sid, ten per page, and reports them to a VisitorCallback
 * held by weak reference. loadData resets page to 1, stores the visitorId and shows the first page
 * through appendVisitors. loadMore asks for the next page with the stored id, or with the
 * signed-in user's sid when none is stored, and shows it through showVisitors. Both methods share
 * page and visitorId, so loadMore continues from whichever loadData call came last. The callbacks
 * check the weak reference first so that a released view gets no updates.
 */
package com.pribenix.taipinghuihui.ui.minenew.presenter;

import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.minenew.bean.VisitorBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import app.base.weakref.WeakRefHolder;
import app.net.observer.ToastErrorObserver;
import app.ui.visitor.VisitorCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VisitorListPresenter extends WeakRefHolder<VisitorCallback> {
    /**
     * Page number of the latest request; 1 after loadData, then one higher for each loadMore that
     * has not been rolled back.
     */
    public int page=1;
    /**
     * Sid whose visits are listed; loadData sets it and loadMore reuses it.
     */
    private String visitorId;

    public void loadData(boolean isPullRefresh, String visitorId){
        page=1;
        // Initial capacity 3 fits the three keys pageIndex, pageSize and userSid.
        Map<String,Object> map=new HashMap<>(3);
        map.put("pageIndex", page);
        map.put("pageSize", 10);
        // The first load asks for the visitorId passed in, and loadMore keeps asking for it.
        this.visitorId=visitorId;
        map.put("userSid", visitorId);
        // Only a plain load shows the loading view; a pull refresh relies on its own indicator.
        if (!isPullRefresh){
            ref.get().showLoading();
        }
        HttpUtil.getInstance().getServiceApi().getVisitRecords(map).compose(RxUtils.applySchedulers()).subscribe(new ToastErrorObserver<ResponseBean<List<VisitorBean>>>() {
            @Override
            public void onError(Throwable e) {
                // Both ref and the object from get() are checked for null.
                if (ref!=null && ref.get()!=null){
                    ref.get().showError();
                }
            }
            @Override
            public void onNext(ResponseBean<List<VisitorBean>> responseBean) {
                if (ref ==null || ref.get()==null){
                    return;
                }
                // A non-200 reply leaves the view unchanged.
                if (responseBean.getCode()==200){
                    List<VisitorBean> dataList = responseBean.getData();
                    // A null or empty list shows the empty view, and the loading view is not
                    // hidden first.
                    if (null==dataList || dataList.size()<=0){
                        ref.get().showEmpty();
                    }else{
                        ref.get().hideLoading();
                        ref.get().appendVisitors(dataList);
                    }
                }
            }
        });
    }

    public void loadMore(){
        // The page is increased before the request and is reduced again on failure or on an empty
        // reply, so a retry asks for the same page.
        page++;
        Map<String,Object> map=new HashMap<>(3);
        map.put("pageIndex", page);
        map.put("pageSize", 10);
        // visitorId is null until loadData has run, and in that case the signed-in user's sid is
        // used.
        map.put("userSid", visitorId!=null ? visitorId : TaipingApplication.getInstance().getUserSid());
        HttpUtil.getInstance().getServiceApi().getVisitRecords(map).compose(RxUtils.applySchedulers()).subscribe(new ToastErrorObserver<ResponseBean<List<VisitorBean>>>() {
            @Override
            public void onError(Throwable e) {
                // Example: if the request for page 3 fails, page goes back to 2, so the next
                // loadMore asks for page 3 again.
                page--;
                if (ref!=null && ref.get()!=null){
                    ref.get().refresh();
                }
            }
            @Override
            public void onNext(ResponseBean<List<VisitorBean>> responseBean) {
                if (ref ==null || ref.get()==null){
                    return;
                }
                if (responseBean.getCode()==200){
                    List<VisitorBean> dataList = responseBean.getData();
                    if (null==dataList || dataList.size()<=0){
                        page--;
                        ref.get().refresh();
                    }else{
                        ref.get().showVisitors(dataList);
                    }
                }else{
                    // A non-200 reply also rolls the page back, but refresh is not called.
                    page--;
                }
            }
        });
    }
}
