/*
 * Loads meeting pages and flattens them into a list grouped by shop. start requests page pageIndex
 * with 10 items and passes the response through RxUtils schedulers and ShopGroupTransformer.
 * RefreshObserver then replaces the activity's data and advances pageIndex. The groups list
 * persists across pages: each page's meetings are merged into existing shop groups and every group
 * is emitted again. As a result, the screen is refreshed with everything loaded so far rather than
 * appended to. LoadingObserver and ShowLoadingConsumer pair a loading view with a
 * first-refresh-versus-later choice.
 */
package com.pribenix.taipinghuihui.ui.rehome.presenter;

import com.pribenix.taipinghuihui.bean.event_bean.meeting.MeetingBean;
import com.pribenix.taipinghuihui.bean.event_bean.meeting.MeetingBeanRoot;
import com.pribenix.taipinghuihui.bean.event_bean.meeting.MeetingListBean;
import com.pribenix.taipinghuihui.bean.event_bean.meeting.MeetingMultiBean;

import com.pribenix.taipinghuihui.ui.home.base.EmptyLayout;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import app.base.presenter.ActivityPresenter;
import app.net.observer.ToastErrorObserver;
import app.util.LogUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the paging index and the shop groups that its nested observers and transformer share.
 */
public class ConferencePresenter extends ActivityPresenter {

    /**
     * Page number sent to the API; RefreshObserver adds one after each delivered page.
     */
    public int pageIndex;
    /**
     * Shop groups kept across pages. ShopGroupTransformer both reads and extends this list, so it
     * must be non-null before the first start.
     */
    public List<MeetingListBean> groups;

    protected ConferencePresenter() {
        super(null);
    }

    /**
     * Next page: grouped by shop (ShopGroupTransformer), appended by RefreshObserver, which moves
     * pageIndex on.
     */
    @Override
    public void start() {
        HttpUtil.getInstance().getServiceApi().getMeetings(pageIndex, 10)
                .compose(RxUtils.applySchedulers())
                .compose(new ShopGroupTransformer(this))
                .subscribe(new RefreshObserver(this));
    }

    @Override
    public void setLoading(boolean isFirstRefresh) {
        // always fails with a NullPointerException
        throw null;
    }

    /**
     * The isFirstRefresh flag chooses between closing pull-to-refresh and using the full-screen
     * loading and error views.
     */
    public static class LoadingObserver extends ToastErrorObserver<List<MeetingMultiBean>> {
        public final ConferencePresenter presenter;
        public final boolean isFirstRefresh;

        public LoadingObserver(ConferencePresenter presenter, boolean isFirstRefresh) {
            this.presenter = presenter;
            this.isFirstRefresh = isFirstRefresh;
        }

        @Override
        public void onComplete() {
            // A first refresh only closes the pull-to-refresh indicator; a later load hides the
            // loading view that ShowLoadingConsumer showed.
            if (isFirstRefresh) {
                presenter.activity.finishRefresh();
            } else {
                presenter.activity.hideLoading();
            }
            LogUtils2.logDebug("presenter:onCompleted");
        }

        @Override
        public void onError(Throwable e) {
            LogUtils2.logDebug("Order Error:" + e.getMessage());
            if (isFirstRefresh) {
                presenter.activity.finishRefresh();
            } else {
                // Outside a first refresh, the error replaces the content with a view that offers
                // a retry.
                presenter.activity.showNetError(new EmptyLayout.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        presenter.setLoading(false);
                        throw null;
                    }
                });
            }
        }

        @Override
        public void onNext(List<MeetingMultiBean> listBean) {
            // A row is added to the incoming list here, so it must be mutable;
            // ShopGroupTransformer emits an ArrayList.
            if (listBean.size() == 0) {
                // show 'no data' layout
                listBean.add(new MeetingMultiBean(3, new MeetingBean()));
            } else {
                presenter.pageIndex = 2;
            }
            presenter.activity.appendData(listBean);
        }
    }

    /**
     * Runs when the request is subscribed. It shows the full loading view only when this is not a
     * first refresh, because pull-to-refresh has its own indicator.
     */
    public static class ShowLoadingConsumer implements Consumer<Disposable> {
        public final ConferencePresenter presenter;
        public final boolean isFirstRefresh;

        public ShowLoadingConsumer(ConferencePresenter presenter, boolean isFirstRefresh) {
            this.presenter = presenter;
            this.isFirstRefresh = isFirstRefresh;
        }

        @Override
        public void accept(Disposable disposable) throws Throwable {
            if (!isFirstRefresh) {
                presenter.activity.showLoading();
            }
        }
    }

    public static class RefreshObserver extends ToastErrorObserver<List<MeetingMultiBean>> {
        public final ConferencePresenter presenter;

        public RefreshObserver(ConferencePresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onNext(List<MeetingMultiBean> listBean) {
            LogUtils2.logVerbose("listBean.size():" + listBean.size());
            // refreshData replaces the shown data with the whole grouped list. pageIndex then
            // advances, for example from 1 to 2, so the next start asks for the following page.
            presenter.activity.refreshData(listBean);
            presenter.pageIndex++;
        }
    }

    /**
     * Turns one meeting response into header and meeting rows, reading and updating the
     * presenter's shared groups.
     */
    public static class ShopGroupTransformer implements ObservableTransformer<MeetingBeanRoot, List<MeetingMultiBean>> {
        public final ConferencePresenter presenter;

        public ShopGroupTransformer(ConferencePresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public ObservableSource<List<MeetingMultiBean>> apply(Observable<MeetingBeanRoot> observable) {
            return observable.map(new Function<MeetingBeanRoot, List<MeetingMultiBean>>() {
                @Override
                public List<MeetingMultiBean> apply(MeetingBeanRoot meetingBeanRoot) throws Throwable {
                    List<MeetingMultiBean> listBean = new ArrayList<>();

                    // Any code other than 200 yields one type 3 row and leaves groups untouched,
                    // so a failed page keeps the shops gathered so far.
                    if (meetingBeanRoot.getCode() != 200) {
                        listBean.add(new MeetingMultiBean(3, new MeetingBean()));
                        return listBean;
                    }

                    // Each meeting joins the group with the same shop sid. findAHome stays true
                    // only when no group matched, and only then is a new group created, so each
                    // sid gets at most one group. For example, meetings A (shop s1), B (s2) and C
                    // (s1) give groups s1:[A, C] and s2:[B].
                    for (MeetingBean bean : meetingBeanRoot.getData()) {
                        boolean findAHome = true;
                        for (MeetingListBean listBean1 : presenter.groups) {
                            if (listBean1.shopSid.equals(bean.getShopSid())) {
                                listBean1.listB.add(bean);
                                findAHome = false;
                            }
                        }
                        if (findAHome) {
                            MeetingListBean listBean1 = new MeetingListBean(bean.getShopSid(), bean.getShopName(), new ArrayList<>());
                            listBean1.listB.add(bean);
                            presenter.groups.add(listBean1);
                        }
                    }
                    // Every group, old and new, is emitted as a type 1 header built from the shop
                    // name, followed by type 2 rows for its meetings. The example above gives:
                    // header s1, A, C, header s2, B. Because groups persist, the second page emits
                    // the first page's rows again.
                    for (MeetingListBean groupBean : presenter.groups) {
                        listBean.add(new MeetingMultiBean(1, new MeetingBean(groupBean.shopName)));
                        for (MeetingBean bean : groupBean.listB) {
                            listBean.add(new MeetingMultiBean(2, bean));
                        }
                    }
                    return listBean;
                }
            });
        }
    }
}
