package com.pribenix.taipinghuihui.ui.rehome.presenter;

import com.pribenix.taipinghuihui.bean.event_bean.meeting.MeetingBean;
import com.pribenix.taipinghuihui.bean.event_bean.meeting.MeetingMultiBean;
import com.pribenix.taipinghuihui.ui.home.base.EmptyLayout;

import app.net.observer.ToastErrorObserver;
import app.util.LogUtils2;

import java.util.List;

public class ConferencePresenter$1 extends ToastErrorObserver<List<MeetingMultiBean>> {
    /**
     * Observer for load-more style fetches. It ends the pull refresh or the loading view depending
     * on how the load started.
     */
    public final ConferencePresenter this$0;
    public final boolean val$isFirstRefresh;

    public ConferencePresenter$1(ConferencePresenter presenter, boolean isFirstRefresh) {
        this$0 = presenter;
        val$isFirstRefresh = isFirstRefresh;
    }

    @Override
    public void onComplete() {
        if (val$isFirstRefresh) {
            this$0.activity.finishRefresh();
        } else {
            this$0.activity.hideLoading();
        }
        LogUtils2.logDebug("presenter:onCompleted");
    }

    @Override
    public void onError(Throwable e) {
        LogUtils2.logDebug("Order Error:" + e.getMessage());
        if (val$isFirstRefresh) {
            this$0.activity.finishRefresh();
        } else {
            this$0.activity.showNetError(new EmptyLayout.OnRetryListener() {
                @Override
                public void onRetry() {
                    this$0.setLoading(false);
                    throw null;
                }
            });
        }
    }

    @Override
    public void onNext(List<MeetingMultiBean> listBean) {
        // An empty page becomes a single type-3 "no data" item. The list is changed in place, so
        // it must be mutable.
        if (listBean.size() == 0) {
            // show 'no data' layout
            listBean.add(new MeetingMultiBean(3, new MeetingBean()));
        } else {
            // Any non-empty first load sets the next page to fetch to 2.
            this$0.pageIndex = 2;
        }
        this$0.activity.appendData(listBean);
    }
}
