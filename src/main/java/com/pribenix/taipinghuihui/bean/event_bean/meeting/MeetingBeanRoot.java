/*
 * Extends BaseBean with data, the list of MeetingBean rows in the order received.
 */
package com.pribenix.taipinghuihui.bean.event_bean.meeting;

import java.util.List;

/**
 * List of meetings.
 */
public class MeetingBeanRoot extends com.pribenix.taipinghuihui.bean.BaseBean {

    public List<MeetingBean> data;

    public List<MeetingBean> getData() {
        return data;
    }
}
