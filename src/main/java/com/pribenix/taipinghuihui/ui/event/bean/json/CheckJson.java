package com.pribenix.taipinghuihui.ui.event.bean.json;

/**
 * Request body of the check call: the agent id and the mobile number.
 */
public class CheckJson {

    public String agentId;
    public String mobile;

    public CheckJson(String agentId, String mobile) {
        this.agentId = agentId;
        this.mobile = mobile;
    }
}
