package com.pribenix.taipinghuihui.ui.approval.bean;

import java.io.Serializable;

/**
 * A text row of an approval detail (title or remark).
 */
public class ApprovalTextBean implements Serializable {

    public String contentText;

    public String getContentText() {
        return contentText;
    }

    public ApprovalTextBean(String contentText) {
        this.contentText = contentText;
    }
}
