package com.pribenix.taipinghuihui.constant;

import android.net.Uri;

import com.pribenix.taipinghuihui.base.TaipingApplication;

/**
 * App-wide settings: the WeChat app id, the channel tag sent to the web pages, the incentive
 * switches, and the addresses of the parcel-tracking page.
 */
public class AppConfig {

    /** App id registered with the WeChat open platform (set per build). */
    public static final String wechatAppId = "YOUR_WECHAT_APP_ID";
    public static final String WX_APP_ID = wechatAppId;

    /** Channel tag added to the web pages' addresses. */
    public static final String appTag = "ooo_PJ";

    /**
     * Whether the incentive pop-up and the Mine tab's incentive entry may show; the business-card
     * share page turns it off for the rest of the run.
     */
    public static boolean enabled = true;

    /** Whether the incentive pop-up is offered after login. */
    public static boolean isOpenInspire = true;

    private AppConfig() {
    }

    /**
     * Tracking page of one shipment: carrier, tracking number and the receiver's phone.
     */
    public static String buildShippingUrl(String company, String transportId, String mobile) {
        return logisticsUri(company, transportId).buildUpon()
                .appendQueryParameter("mobile", mobile == null ? "" : mobile)
                .build().toString();
    }

    /**
     * Tracking page of an order's parcels; companies and ids are the order's comma-separated lists,
     * in the same order.
     */
    public static String logisticsPath(String companies, String transportIds) {
        return logisticsUri(companies, transportIds).toString();
    }

    private static Uri logisticsUri(String company, String transportId) {
        return Uri.parse(TaipingApplication.getInstance().getAppConfig().getWebBaseUrl() + "logistics/").buildUpon()
                .appendQueryParameter("company", company == null ? "" : company)
                .appendQueryParameter("transportId", transportId == null ? "" : transportId)
                .appendQueryParameter("channel", appTag)
                .build();
    }
}
