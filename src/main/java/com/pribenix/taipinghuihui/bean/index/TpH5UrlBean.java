package com.pribenix.taipinghuihui.bean.index;

/**
 * One H5 link by its id.
 */
public class TpH5UrlBean {

    public String url;

    public TpH5UrlBean() {
    }

    public String getUrl() {
        return url;
    }
}
