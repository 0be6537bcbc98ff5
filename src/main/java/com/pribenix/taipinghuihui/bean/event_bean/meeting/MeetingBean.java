/*
 * Describes one ticketed meeting with its shop, place, date, price, code and sale status. Two
 * constructors exist: the empty one for parsed rows and the shopName one for list headings.
 */
package com.pribenix.taipinghuihui.bean.event_bean.meeting;

import java.io.Serializable;

/**
 * A meeting (会议) offered for tickets: shop, place, date, price and sale status.
 */
public class MeetingBean implements Serializable {

    public String sid;
    public String shopSid;
    public String shopName;
    public String name;
    public String imagePath;
    public String dateStr;
    public String address;
    /**
     * Price is text, so it is shown as received and must be parsed before use in sums.
     */
    public String price;
    /**
     * status is the value to compare on; statusName is its display text, and the two are set
     * separately.
     */
    public String status;
    public String statusName;
    public String meetingCode;

    public String getSid() {
        return sid;
    }

    public String getShopSid() {
        return shopSid;
    }

    public String getShopName() {
        return shopName;
    }

    public String getName() {
        return name;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getDateStr() {
        return dateStr;
    }

    public String getAddress() {
        return address;
    }

    public String getPrice() {
        return price;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getMeetingCode() {
        return meetingCode;
    }

    public MeetingBean() {
    }

    /** A shop heading row of the meetings list. */
    public MeetingBean(String shopName) {
        // Only shopName is set and sid stays null, so code walking a meetings list must tell
        // heading rows from real meetings.
        this.shopName = shopName;
    }
}
