/*
 * Holds a reply with code, message and state whose data carries a link id.
 */
package com.pribenix.taipinghuihui.ui.index.bean;

public class ShareCardResultBean {

    public int code;
    public LinkId data;
    public String message;
    public String state;

    public class LinkId {

        public String linkId;
    }
}
