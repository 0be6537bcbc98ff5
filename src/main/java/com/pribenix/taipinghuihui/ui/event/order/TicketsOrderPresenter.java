/*
 * Loads paged ticket orders for a PagedListView. listTransformer expands each response into three
 * list items per order (types 0, 1 and 2), so a page of n orders becomes 3n rows. refresh always
 * requests page 1 and sets pageNo to 2 once it gets data. loadMore requests pageNo and advances it
 * after each page it receives. An empty first page is replaced by a single type 3 item holding a
 * blank order.
 */
package com.pribenix.taipinghuihui.ui.event.order;

import com.pribenix.taipinghuihui.bean.event_bean.order.TicketsOrderBean;
import com.pribenix.taipinghuihui.bean.event_bean.order.TicketsOrderListRootBean;
import com.pribenix.taipinghuihui.bean.event_bean.order.TicketsOrderMultiItemBean;
import com.pribenix.taipinghuihui.ui.home.base.EmptyLayout;
import com.pribenix.taipinghuihui.util.HttpUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import app.home.view.PagedListView;
import app.net.observer.ToastErrorObserver;
import app.util.LogUtils2;

import java.util.ArrayList;
import java.util.List;

public class TicketsOrderPresenter {
    /**
     * Next page for loadMore; it starts at 1 and changes only when a response arrives.
     */
    public int pageNo = 1;
    public PagedListView view;
    // Expands every order into header, ticket and button list items
    public ObservableTransformer<TicketsOrderListRootBean, List<TicketsOrderMultiItemBean>> listTransformer = new ObservableTransformer<TicketsOrderListRootBean, List<TicketsOrderMultiItemBean>>() {
        @Override
        public ObservableSource<List<TicketsOrderMultiItemBean>> apply(Observable<TicketsOrderListRootBean> upstream) {
            return upstream.map(new Function<TicketsOrderListRootBean, List<TicketsOrderMultiItemBean>>() {
                @Override
                public List<TicketsOrderMultiItemBean> apply(TicketsOrderListRootBean ticketsOrderListRootBean) throws Throwable {
                    List<TicketsOrderMultiItemBean> itemBeans = new ArrayList<>();
                    // Items for one order stay adjacent in type order 0, 1, 2; e.g. 4 orders give
                    // 12 items.
                    for (TicketsOrderBean orderBean : ticketsOrderListRootBean.getData()) {
                        itemBeans.add(new TicketsOrderMultiItemBean(0, orderBean));
                        itemBeans.add(new TicketsOrderMultiItemBean(1, orderBean));
                        itemBeans.add(new TicketsOrderMultiItemBean(2, orderBean));
                    }

                    return itemBeans;
                }
            });
        }
    };

    public TicketsOrderPresenter(PagedListView view) {
        this.view = view;
    }


    public void refresh(boolean isFirstRefresh) {
        // Always page 1, whatever pageNo holds.
        HttpUtil.getInstance().getServiceApi().getTicketOrders(1)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Throwable {
                        // Only later refreshes show the loading indicator; a first load does not
                        // show it from here.
                        if (!isFirstRefresh) {
                            view.showLoading();
                        }
                    }
                })
                .compose(listTransformer)

                .subscribe(new ToastErrorObserver<List<TicketsOrderMultiItemBean>>() {

                    @Override
                    public void onError(Throwable e) {
                        // super.onError is not called here, unlike in loadMore.
                        LogUtils2.logDebug("Order Error:" + e.getMessage());
                        // A failed first load shows the empty layout; a failed later refresh
                        // installs a retry listener that calls refresh(false).
                        if (isFirstRefresh) {
                            view.showEmpty();
                        } else {
                            view.setOnRetryListener(new EmptyLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    refresh(false);
                                }
                            });
                        }
                    }

                    @Override
                    public void onComplete() {
                        // On a first load this calls showEmpty; on later refreshes it dismisses
                        // the loading indicator.
                        if (isFirstRefresh) {
                            view.showEmpty();
                        } else {
                            view.dismissLoading();
                        }
                    }

                    @Override
                    public void onNext(List<TicketsOrderMultiItemBean> datas) {
                        // An empty result becomes one type 3 item and leaves pageNo unchanged, so
                        // loadMore would ask for page 1 again.
                        if (datas.size() == 0) {
                            datas.add(new TicketsOrderMultiItemBean(3, new TicketsOrderBean()));
                            view.showData(datas);
                            return;
                        }
                        view.showData(datas);
                        // Page 1 is now shown, so loadMore continues from page 2.
                        pageNo = 2;
                    }
                });
    }

    public void loadMore() {
        HttpUtil.getInstance().getServiceApi().getTicketOrders(pageNo)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(listTransformer)
                .subscribe(new ToastErrorObserver<List<TicketsOrderMultiItemBean>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure the view still gets a showMore call, with an empty list.
                        view.showMore(new ArrayList<>());
                    }

                    @Override
                    public void onNext(List<TicketsOrderMultiItemBean> ticketsOrderMultiItemBeans) {
                        view.showMore(ticketsOrderMultiItemBeans);
                        // Advances even when the page came back empty.
                        pageNo++;
                    }
                });
    }
}
