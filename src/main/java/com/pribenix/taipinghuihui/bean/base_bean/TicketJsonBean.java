package com.pribenix.taipinghuihui.bean.base_bean;

import java.io.Serializable;
import java.util.List;

/**
 * The tickets an H5 ticket page asks to buy (JS bridge ticketBuy): each meeting with its number.
 */
public class TicketJsonBean implements Serializable {

    public List<TicketsBean> tickets;

    public List<TicketsBean> getTickets() {
        return tickets;
    }

    public static class TicketsBean implements Serializable {
        public String meetingSid;
        public int number;

        public String getMeetingSid() {
            return meetingSid;
        }

        public int getNumber() {
            return number;
        }
    }
}
