/*
 * Holds one ticket as received. code, name, meetingSid, startTime, endTime and active are only
 * read through getters. checked and choice also have setters, so those two marks are the ones the
 * client can change on a ticket.
 */
package com.pribenix.taipinghuihui.ui.event.bean;

import java.io.Serializable;

/**
 * One ticket of a voucher order: code, name, validity and the active / checked / chosen marks.
 */
public class TicketListBean implements Serializable {

    public String code;
    public String name;
    public String meetingSid;
    public String startTime;
    public String endTime;
    /**
     * active has no setter, unlike checked and choice below, so it keeps whatever value was
     * received.
     */
    public boolean active;
    public boolean checked;
    public boolean choice;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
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

    public boolean isActive() {
        return active;
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isChoice() {
        return choice;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setChoice(boolean choice) {
        this.choice = choice;
    }
}
