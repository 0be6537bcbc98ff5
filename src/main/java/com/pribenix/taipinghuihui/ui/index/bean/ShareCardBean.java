/*
 * Holds a share reply whose Data part gives the shared quantity and share record id.
 */
package com.pribenix.taipinghuihui.ui.index.bean;

public class ShareCardBean {

    public int code;
    public Data data;
    public String message;
    public String serverTime;
    public String state;

    public class Data {

        public int sharedQuantity;
        public int sharedRecordId;

    }
}
