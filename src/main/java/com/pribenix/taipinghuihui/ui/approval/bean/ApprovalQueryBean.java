package com.pribenix.taipinghuihui.ui.approval.bean;

import java.io.Serializable;

/**
 * A link row of a requirement (type 1 = budget sign-off, 2 = project sign-off) opened in the browser.
 */
public class ApprovalQueryBean implements Serializable {

    public int type;
    public String url;

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public ApprovalQueryBean(int type, String url) {
        this.type = type;
        this.url = url;
    }
}
