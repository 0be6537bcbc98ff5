/*
 * Loads the user's shared goods clues page by page into a BaseListFragment. setLoading restarts at
 * page 1, shows the loading view for a plain load, and on success appends the rows and moves page
 * on. start requests whatever page is current, passes it to setData and moves page on after each
 * 200 reply. A failed first load shows a network error with a retry that calls setLoading(false).
 * A non-200 or null reply only stops the refresh or hides the loading view.
 */
package com.pribenix.taipinghuihui.ui.minenew.presenter;

import com.pribenix.taipinghuihui.ui.base.BaseListFragment;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.home.base.EmptyLayout;
import com.pribenix.taipinghuihui.ui.minenew.bean.share.GoodsClueBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import app.base.presenter.FragmentPresenter;
import app.net.observer.ToastErrorObserver;

import java.util.List;

public class ShareMallCluePresenter extends FragmentPresenter {
    /**
     * Next page to request; it starts at 0, and every setLoading sets it to 1.
     */
    public int page;

    public ShareMallCluePresenter(BaseListFragment listFragment) {
        super(listFragment);
    }

    @Override
    public void setLoading(final boolean isPullRefresh) {
        page=1;
        HttpUtil.getInstance().getServiceApi().getGoodsClues(page).
                compose(RxUtils.applySchedulers()).doOnSubscribe(c->{
            // The loading view is skipped during a pull refresh, which has its own indicator.
            if (!isPullRefresh) {
                fragment.showLoading();
            }
        }).subscribe(new ToastErrorObserver<ResponseBean<List<GoodsClueBean>>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (isPullRefresh) {
                    fragment.finishRefresh();
                }else {
                    fragment.showNetError(new EmptyLayout.OnRetryListener() {
                        @Override
                        public void onRetry() {
                            setLoading(false);
                        }
                    });
                }
            }

            @Override
            public void onNext(ResponseBean<List<GoodsClueBean>> dataBeanList) {
                if (dataBeanList.getCode() == 200 && dataBeanList.getData() != null ) {
                    // An empty first page shows the no-data view and leaves page at 1.
                    if (dataBeanList.getData().size() == 0) {
                        fragment.showNoData();
                        if (isPullRefresh) {
                            fragment.finishRefresh();
                        }
                    }else {
                        fragment.appendData(dataBeanList.getData());
                        // Example: after rows for page 1 arrive, page is 2, which the next start
                        // requests.
                        page++;
                        if (isPullRefresh) {
                            fragment.finishRefresh();
                        }else {
                            fragment.hideLoading();
                        }

                    }

                } else if (isPullRefresh) {
                    fragment.finishRefresh();
                } else {
                    fragment.hideLoading();
                }
            }
        });

    }

    @Override
    public void start() {
        HttpUtil.getInstance().getServiceApi().getGoodsClues(page).
                compose(RxUtils.applySchedulers()).subscribe(new ToastErrorObserver<ResponseBean<List<GoodsClueBean>>>() {
            @Override
            public void onNext(ResponseBean<List<GoodsClueBean>> dataBeanList) {
                // Only the code is checked, so the data goes to setData as received, and page
                // moves on whenever the code is 200.
                if (dataBeanList.getCode() == 200) {
                    fragment.setData(dataBeanList.getData());
                    page++;
                }
            }
        });
    }
}
