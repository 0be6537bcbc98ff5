/*
 * Bundles two integer counts, fetchSize and allReadCount, with a list of ClientReadDetailBean read
 * records. The list is null until it is set.
 */
package com.pribenix.taipinghuihui.ui.minenew.bean.share;

import java.util.List;

/**
 * Who read a shared article: read details and counts.
 */
public class ClientViewDetailsBean {

    public int fetchSize;
    public int allReadCount;
    public List<ClientReadDetailBean> readDetail;

    public int getFetchSize() {
        return fetchSize;
    }

    public int getAllReadCount() {
        return allReadCount;
    }

    public List<ClientReadDetailBean> getReadDetail() {
        return readDetail;
    }

}
