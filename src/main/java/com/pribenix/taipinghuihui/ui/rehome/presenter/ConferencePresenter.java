package com.pribenix.taipinghuihui.ui.rehome.presenter;

import com.pribenix.taipinghuihui.bean.event_bean.meeting.MeetingListBean;

import app.base.presenter.ActivityPresenter;

import java.util.List;

/**
 * Holds the paging index and the shop groups that the anonymous observers and transformer share.
 */
public class ConferencePresenter extends ActivityPresenter {

    public int pageIndex;
    public List<MeetingListBean> groups;

    protected ConferencePresenter() {
        super(null);
    }

    @Override
    public void setLoading(boolean isFirstRefresh) {
        // always fails with a NullPointerException
        throw null;
    }
}
