/*
 * Response wrapper whose data holds a nickName, unionId and photoUrl alongside fetchSize and the
 * UseScanBean read-detail rows.
 */
package com.pribenix.taipinghuihui.bean.home_bean.share;

import java.util.List;

public class UseScanRoot {

    public Data data;
    public String message;
    public int code;
    public String state;

    public static class Data {

        public int fetchSize;
        public String nickName;
        public String unionId;
        public String photoUrl;
        public List<UseScanBean> readDetail;

    }
}
