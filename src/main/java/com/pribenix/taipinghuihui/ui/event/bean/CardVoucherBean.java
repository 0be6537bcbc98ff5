/*
 * One ticket order, as carried inside CardRootBean. CardRollActivity builds its header from name,
 * address, startTime and endTime and builds one row per entry of ticketList. Serializable, so it
 * can be passed as an Intent extra.
 */
package com.pribenix.taipinghuihui.ui.event.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A card-voucher order: meeting, place, time, order state and its tickets.
 */
public class CardVoucherBean implements Serializable {

    public String orderId;
    public String orderState;
    public boolean meetingOver;
    public String imagePath;
    public String name;
    public String address;
    public String meetingSid;
    public String startTime;
    public String endTime;
    /**
     * Can be null in an answer; CardRollActivity then shows no ticket rows instead of failing.
     */
    public List<TicketListBean> ticketList;

    public String getOrderId() {
        return orderId;
    }

    public String getOrderState() {
        return orderState;
    }

    public boolean isMeetingOver() {
        return meetingOver;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getMeetingSid() {
        return meetingSid;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public List<TicketListBean> getTicketList() {
        return ticketList;
    }
}
