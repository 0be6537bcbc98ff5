package com.pribenix.taipinghuihui.ui.event.bean;

import java.util.List;

/**
 * Page of meeting sessions to check in at.
 */
public class MeetingCheckRootBean extends com.pribenix.taipinghuihui.bean.BaseBean {

    public List<MeetingCheckBean> data;

    public List<MeetingCheckBean> getData() {
        return data;
    }
}
