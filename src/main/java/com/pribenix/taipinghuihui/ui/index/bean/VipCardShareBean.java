/*
 * Holds a page, scene, url, user id and hd flag used for card sharing.
 */
package com.pribenix.taipinghuihui.ui.index.bean;

public class VipCardShareBean {

    public String page;
    public String scene;
    public String url;
    public String userId;
    public boolean hd;
}
