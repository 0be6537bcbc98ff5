/*
 * Groups the MeetingBean entries of one shop under its sid and name; the constructor keeps the
 * given list reference as is.
 */
package com.pribenix.taipinghuihui.bean.event_bean.meeting;

import java.util.List;

public class MeetingListBean {
    public String shopSid;
    public String shopName;
    public List<MeetingBean> listB;

    public MeetingListBean(String sid,String shopName,List<MeetingBean> list){
        this.shopSid=sid;
        this.shopName=shopName;
        this.listB=list;
    }
}
