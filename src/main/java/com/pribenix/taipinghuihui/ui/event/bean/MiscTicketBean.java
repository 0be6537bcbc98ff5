package com.pribenix.taipinghuihui.ui.event.bean;

import java.io.Serializable;

/**
 * What a scanned or typed code stands for: its type ("ticket", "misc", "agent-misc" …) with the ticket or the incentive it names.
 */
public class MiscTicketBean implements Serializable {

    public String type;
    public ActivateCardBean ticket;
    public com.pribenix.taipinghuihui.ui.excitation.bean.InspireScanRootBean misc;
    public com.pribenix.taipinghuihui.ui.excitation.bean.InspireScanRootBean miscUser;

    public String getType() {
        return type;
    }

    public ActivateCardBean getTicket() {
        return ticket;
    }

    public com.pribenix.taipinghuihui.ui.excitation.bean.InspireScanRootBean getMisc() {
        return misc;
    }

    public com.pribenix.taipinghuihui.ui.excitation.bean.InspireScanRootBean getMiscUser() {
        return miscUser;
    }
}
