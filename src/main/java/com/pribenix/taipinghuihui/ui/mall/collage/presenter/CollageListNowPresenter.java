/*
 * Runs the same paging flow for a NowFragment, but requests groups with groupTypeEnum GROUPING.
 * setLoading loads or refreshes the first page into appendData, showNoData or a retryable
 * network-error view, and start fetches the next page into setListData. The shared page field
 * links the two calls, and each request asks for 10 items. Items reach the fragment without being
 * stamped with a receive time.
 */
package com.pribenix.taipinghuihui.ui.mall.collage.presenter;

import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.home.base.EmptyLayout;
import com.pribenix.taipinghuihui.ui.mall.collage.entity.MallGroupBean;
import com.pribenix.taipinghuihui.ui.mall.collage.fragment.NowFragment;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import app.model.EmptyBeanT;
import app.base.presenter.FragmentPresenter;
import app.net.observer.ToastErrorObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CollageListNowPresenter extends FragmentPresenter {

    /**
     * Last requested page index; a pull refresh resets it to 1 and start raises it.
     */
    public int page = 1;

    public CollageListNowPresenter(NowFragment fragment) {
        super(fragment);
    }

    @Override
    public void setLoading(boolean isPullRefresh) {
        // Posted before each first-page request, retries included.
        EventBus.getDefault().post(new EmptyBeanT());
        if (isPullRefresh) {
            page = 1;
        }
        Map<String, Object> paramMap = new HashMap<>(3);
        paramMap.put("pageIndex", page);
        paramMap.put("pageSize", 10);
        paramMap.put("groupTypeEnum", "GROUPING");

        HttpUtil.getInstance().createMallApi().getMallGroups(paramMap)
                .compose(RxUtils.applySchedulers())
                .doOnSubscribe(disposable -> {
                    // Only a plain load shows the loading view; a refresh relies on finishRefresh
                    // at the end instead.
                    if (!isPullRefresh) {
                        fragment.showLoading();
                    }
                })
                .subscribe(new ToastErrorObserver<ResponseBean<List<MallGroupBean>>>() {
                    @Override
                    public void onError(Throwable e) {
                        // super.onError is not called here, so a failure only updates the
                        // fragment: finishRefresh for a refresh, or an error view whose retry runs
                        // setLoading(false) with the current page.
                        if (isPullRefresh) {
                            fragment.finishRefresh();
                        } else {
                            fragment.showNetError(new EmptyLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    CollageListNowPresenter.this.setLoading(false);
                                }
                            });
                        }
                    }

                    @Override
                    public void onNext(ResponseBean<List<MallGroupBean>> listResponseBean) {
                        // A null or empty first page ends the refresh or loading state and shows
                        // the no-data state.
                        if (listResponseBean.getData() == null || listResponseBean.getData().size() == 0) {
                            if (isPullRefresh) {
                                fragment.finishRefresh();
                            } else {
                                fragment.hideLoading();
                            }
                            fragment.showNoData();
                            return;
                        }
                        // A non-empty page is appended before the refresh or loading indicator is
                        // closed.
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
        // Page advances before the call and is rolled back on failure.
        page++;
        Map<String, Object> paramMap = new HashMap<>(3);
        paramMap.put("pageIndex", page);
        paramMap.put("pageSize", 10);
        paramMap.put("groupTypeEnum", "GROUPING");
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
                        // Only a null response goes to setData(null). Otherwise getData is
                        // forwarded as is, so a null or empty list reaches setListData together
                        // with the fixed message and 1.
                        if (listResponseBean != null) {
                            fragment.setListData(listResponseBean.getData(), "明天再看看 每天有新货", 1);
                        } else {
                            fragment.setData(null);
                        }
                    }
                });
    }
}
