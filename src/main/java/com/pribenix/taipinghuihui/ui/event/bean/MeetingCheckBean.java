/*
 * One meeting session, as an entry of MeetingCheckRootBean's list. The place is split into
 * province, city, county, street address and meeting room, and each is read separately through its
 * getter. Serializable, so the session can be passed as an Intent extra.
 */
package com.pribenix.taipinghuihui.ui.event.bean;

import java.io.Serializable;

/**
 * A meeting session to check in at: name, start time and place.
 */
public class MeetingCheckBean implements Serializable {

    public String sid;
    public String name;
    public String startTime;
    public String province;
    public String city;
    public String county;
    public String address;
    public String meetingRoom;

    public String getSid() {
        return sid;
    }

    public String getName() {
        return name;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCounty() {
        return county;
    }

    public String getAddress() {
        return address;
    }

    public String getMeetingRoom() {
        return meetingRoom;
    }
}
