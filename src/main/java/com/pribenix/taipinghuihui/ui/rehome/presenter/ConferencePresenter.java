package com.pribenix.taipinghuihui.ui.rehome.presenter;

import com.pribenix.taipinghuihui.bean.event_bean.meeting.MeetingListBean;

import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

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

    /**
     * Next page: grouped by shop ($4), appended by $3, which moves pageIndex on.
     */
    @Override
    public void start() {
        HttpUtil.getInstance().getServiceApi().getMeetings(pageIndex, 10)
                .compose(RxUtils.applySchedulers())
                .compose(new ConferencePresenter$4(this))
                .subscribe(new ConferencePresenter$3(this));
    }

    @Override
    public void setLoading(boolean isFirstRefresh) {
        // always fails with a NullPointerException
        throw null;
    }
}
