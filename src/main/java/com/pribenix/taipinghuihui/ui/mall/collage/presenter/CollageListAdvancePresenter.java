/*
 * Drives a paged list of mall groups, requested with groupTypeEnum GROUPRE, for an
 * AdvanceFragment. setLoading fetches the first page, either as a plain load or as a pull refresh
 * that resets page to 1, and fills the fragment through appendData, showNoData or a network-error
 * view. start fetches the following page and hands it to setListData. Both methods share the page
 * field, so start must follow a setLoading to request pages 2, 3 and so on, each holding 10 items.
 */
package com.pribenix.taipinghuihui.ui.mall.collage.presenter;

import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.home.base.EmptyLayout;
import com.pribenix.taipinghuihui.ui.mall.collage.entity.MallGroupBean;
import com.pribenix.taipinghuihui.ui.mall.collage.fragment.AdvanceFragment;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import app.model.EmptyBeanT;
import app.base.presenter.FragmentPresenter;
import app.net.observer.ToastErrorObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CollageListAdvancePresenter extends FragmentPresenter {
    /**
     * Index of the last page requested; it starts at 1 for the first load, is reset by a pull
     * refresh and is advanced by start.
     */
    public int page = 1;

    public CollageListAdvancePresenter(AdvanceFragment fragment) {
        super(fragment);
    }

    @Override
    public void setLoading(boolean isPullRefresh) {

        // An EmptyBeanT event is posted on the default EventBus before every first-page request,
        // whether it is a refresh, a plain load or a retry.
        EventBus.getDefault().post(new EmptyBeanT());
        if (isPullRefresh) {
            page = 1;
        }
        // Capacity 3 matches the three query parameters put below.
        Map<String, Object> paramMap = new HashMap<>(3);
        paramMap.put("pageIndex", page);
        paramMap.put("pageSize", 10);
        paramMap.put("groupTypeEnum", "GROUPRE");
        HttpUtil.getInstance().createMallApi().getMallGroups(paramMap)
                .compose(RxUtils.applySchedulers())
                .doOnSubscribe(disposable -> {
                    // Only a plain load shows the full loading view; a pull refresh instead ends
                    // with finishRefresh, on success and on failure alike.
                    if (!isPullRefresh) {
                        fragment.showLoading();
                    }
                })
                .subscribe(new ToastErrorObserver<ResponseBean<List<MallGroupBean>>>() {
                    @Override
                    public void onError(Throwable e) {
                        // onError does not call super.onError. A failed refresh only stops the
                        // refresh indicator, while a failed plain load shows the error view with a
                        // retry hook.
                        if (isPullRefresh) {
                            fragment.finishRefresh();
                        } else {
                            fragment.showNetError(new EmptyLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    // Retry repeats a plain load with the current page value and
                                    // does not reset it.
                                    CollageListAdvancePresenter.this.setLoading(false);
                                }
                            });
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(ResponseBean<List<MallGroupBean>> listResponseBean) {
                        // A null or empty first page ends the refresh or loading view, shows the
                        // no-data state and returns early.
                        if (listResponseBean.getData() == null || listResponseBean.getData().size() == 0) {
                            if (isPullRefresh) {
                                fragment.finishRefresh();
                            } else {
                                fragment.hideLoading();
                            }
                            fragment.showNoData();
                            return;
                        }
                        for (MallGroupBean mall : listResponseBean.getData()) {
                            // Every item is stamped via setNowTime with the moment of receipt
                            // before it reaches the fragment.
                            mall.setNowTime(System.currentTimeMillis());
                        }
                        fragment.appendData(listResponseBean.getData());
                        if (isPullRefresh) {
                            fragment.finishRefresh();
                        } else {
                            fragment.hideLoading();
                        }
                    }
                });

    }

    // Loads the next page of groups
    @Override
    public void start() {
        // Incremented before the request, so the first load-more after a refresh asks for page 2;
        // a failed request steps page back.
        page++;
        Map<String, Object> paramMap = new HashMap<>(3);
        paramMap.put("pageIndex", page);
        paramMap.put("pageSize", 10);
        paramMap.put("groupTypeEnum", "GROUPRE");
        HttpUtil.getInstance().createMallApi().getMallGroups(paramMap)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<List<MallGroupBean>>>() {
                    @Override
                    public void onError(Throwable e) {
                        page--;
                        super.onError(e);
                    }

                    @Override
                    public void onNext(ResponseBean<List<MallGroupBean>> listResponseBean) {
                        // A null response, null data or an empty list all go to setData(null).
                        // Otherwise the stamped list goes to setListData with a fixed message and
                        // 1.
                        if (listResponseBean == null || listResponseBean.getData() == null || listResponseBean.getData().size() <= 0) {

                            fragment.setData(null);
                        } else {
                            for (MallGroupBean mall : listResponseBean.getData()) {
                                mall.setNowTime(System.currentTimeMillis());
                            }
                            fragment.setListData(listResponseBean.getData(), "明天再看看 每天有新货", 1);
                        }
                    }
                });
    }
}
