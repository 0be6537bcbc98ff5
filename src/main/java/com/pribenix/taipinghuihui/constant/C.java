package com.pribenix.taipinghuihui.constant;

import com.pribenix.taipinghuihui.base.TaipingApplication;

/**
 * Addresses of the web pages the native screens open. They read the app's URL settings when this
 * class is first used, so the application instance must exist by then.
 */
public class C {

    private static final String H5_BASE = TaipingApplication.getInstance().getAppConfig().getH5BaseUrl();
    private static final String DOMAIN_BASE = TaipingApplication.getInstance().getAppConfig().getDomainBaseUrl();

    /** Goods description page shown inside the goods screens; the goods sid is appended. */
    public static final String GOODS_INFO_HTML = DOMAIN_BASE + "goods-info/?spuSid=";

    /** Special-topic page; the topic id is appended, then "&isEmployee=0|1". */
    public static final String SPECIAL_URL = DOMAIN_BASE + "mall-channel/index.html?specialId=";

    /** Page for inviting members (fans). */
    public static final String MEMBER_INVITE = H5_BASE + "member-invite/?channel=" + AppConfig.appTag;

    /** Rules of the fans programme. */
    public static final String FANS_EXPLAIN = H5_BASE + "fans-explain/";

    private C() {
    }
}
