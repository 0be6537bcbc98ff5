/*
 * Pages through the servants referred by the current user, 15 per page, requesting a caller-given
 * URL with a map of referrerUserSid, pageIndex and pageSize. loadFirstPage resets pageIndex to 1
 * and passes results to appendServants. loadNextPage asks for the next page, passes results to
 * showServants and moves pageIndex back when the call fails or returns a non-200 code. Results go
 * to the ServantView held through ref.
 */
package com.pribenix.taipinghuihui.ui.mine.presenter;

import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.mine.bean.ServantBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import app.base.weakref.WeakRefHolder;
import app.mine.coin.ServantView;
import app.net.observer.ToastErrorObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServantSettlePresenter extends WeakRefHolder<ServantView> {
    /**
     * The page last requested; loadFirstPage sets it to 1 and loadNextPage moves it.
     */
    public int pageIndex = 1;

    public void loadFirstPage(String url, boolean isXiaLaRefresh) {
        // Only a non-refresh load shows the loading view.
        if (!isXiaLaRefresh) {
            ref.get().showLoading();
        }
            // Reset before the request so a following loadNextPage asks for page 2.
            pageIndex = 1;
            String sid = TaipingApplication.getInstance().getUserSid();
            Map<String, Object> map = new HashMap<>();
            map.put("referrerUserSid", sid);
            map.put("pageIndex", pageIndex);
            map.put("pageSize", 15);
            HttpUtil.getInstance().createMallApi().getDistributionServants(url, map).compose(RxUtils.transformer()).
                    subscribe(new ToastErrorObserver<ResponseBean<List<ServantBean>>>() {
                        @Override
                        public void onNext(ResponseBean<List<ServantBean>> listResponseBean) {
                            // A response arriving with no view held is ignored.
                            if(ref==null){
                                return;
                            }
                            if (listResponseBean.getCode() == 200) {
                                // A non-empty list goes to appendServants; an empty one only hides
                                // the loading view.
                                if (listResponseBean.getData() != null && listResponseBean.getData().size() > 0) {
                                    ref.get().appendServants(listResponseBean.getData());
                                } else {
                                    ref.get().hideLoading();
                                }
                            } else {
                                // Any code other than 200 shows the empty view.
                                ref.get().showEmpty();
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            if (ref != null) {
                                ref.get().showEmpty();
                            }
                        }
                    });
    }


    public void loadNextPage(String url) {
            // Incremented before the request and rolled back when it fails, so the next call asks
            // for the same page again.
            pageIndex++;
        String sid = TaipingApplication.getInstance().getUserSid();
        Map<String, Object> map = new HashMap<>();
        map.put("referrerUserSid", sid);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", 15);
        HttpUtil.getInstance().createMallApi().getDistributionServants(url, map).compose(RxUtils.transformer()).
                subscribe(new ToastErrorObserver<ResponseBean<List<ServantBean>>>() {
                    @Override
                    public void onNext(ResponseBean<List<ServantBean>> listResponseBean) {
                        if(ref==null){
                            return;
                        }
                        if (listResponseBean.getCode() == 200) {
                            // An empty page calls onRefresh and keeps the advanced pageIndex.
                            if (listResponseBean.getData() != null && listResponseBean.getData().size() > 0) {
                                ref.get().showServants(listResponseBean.getData());
                            } else {
                                ref.get().onRefresh();
                            }
                        } else {
                            // For example, pageIndex 3 becomes 4 for the request, and a non-200
                            // reply returns it to 3 before onLoadMore.
                            pageIndex--;
                            ref.get().onLoadMore();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The counter is restored before the view check, so it is rolled back even
                        // when no view is held.
                        pageIndex--;
                        if (ref != null) {
                            ref.get().onLoadMore();
                        }
                    }
                });
    }
}
