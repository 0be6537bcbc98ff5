/*
 * Holds a redemption-code lookup result. CollarCodeActivity shows qrCodePath as a picture and
 * ticketCode as text, and treats the state "Used" as redeemed. There are only getters, so values
 * arrive through direct field writes.
 */
package com.pribenix.taipinghuihui.ui.excitation.bean;

import java.io.Serializable;

/**
 * A plan's redemption code looked up by sid and code.
 */
public class InspireCodeRootBean implements Serializable {

    public String inspireSid;
    public String inspireUserSid;
    public String ticketCode;
    public String qrCodePath;
    public String state;

    public String getInspireSid() {
        return inspireSid;
    }

    public String getInspireUserSid() {
        return inspireUserSid;
    }

    public String getTicketCode() {
        return ticketCode;
    }

    public String getQrCodePath() {
        return qrCodePath;
    }

    public String getState() {
        return state;
    }
}
