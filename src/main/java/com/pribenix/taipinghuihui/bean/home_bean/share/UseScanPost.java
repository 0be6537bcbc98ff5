/*
 * Serializable request body for paging a user's read details, pageSize rows following the link
 * lastLinkId.
 */
package com.pribenix.taipinghuihui.bean.home_bean.share;

import java.io.Serializable;

public class UseScanPost implements Serializable {
    public String userId;
    public String unionId;
    public String useName;
    public int pageSize;
    public String lastLinkId;

}
