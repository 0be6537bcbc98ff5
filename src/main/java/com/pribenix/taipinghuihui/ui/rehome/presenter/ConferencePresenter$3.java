package com.pribenix.taipinghuihui.ui.rehome.presenter;

import com.pribenix.taipinghuihui.bean.event_bean.meeting.MeetingMultiBean;

import app.net.observer.ToastErrorObserver;
import app.util.LogUtils2;

import java.util.List;

/**
 * Refresh observer: it replaces the list and then moves the page index forward by one.
 */
public class ConferencePresenter$3 extends ToastErrorObserver<List<MeetingMultiBean>> {
    public final ConferencePresenter this$0;

    public ConferencePresenter$3(ConferencePresenter presenter) {
        this$0 = presenter;
    }

    @Override
    public void onNext(List<MeetingMultiBean> listBean) {
        LogUtils2.logVerbose("listBean.size():" + listBean.size());
        this$0.activity.refreshData(listBean);
        this$0.pageIndex++;
    }
}
