/*
 * Assembles analytics properties for share, click, channel and page-stay events, and writes the
 * user type and notification switch as profile properties. Only setUserType, setNotificationOn and
 * setNotificationOff call AnalysysAgent. trackByType, trackGoodsDetail and the two
 * reportAndClearSource methods only choose which share builder to run. They decide from an int
 * code or from the static sourceType.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;

import com.analysys.AnalysysAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * 埋点数据上报
 * 分享、点击、页面相关的方法只组装属性，不上报；通知开关和用户类型写入用户属性
 */
public class EventTracker {

    /**
     * Read by reportAndClearSource and reportAndClearSourceShare: "1" picks the 展业 page, "2" picks
     * the 获客 page, and anything else reports nothing. Both reset it after use, so one setting
     * serves one report.
     */
    public static String sourceType = "";

    public static void trackSpecialShareTimeline(Context context, String shareContentValue, String specialCode) {
        Map<String, Object> shareProps = new HashMap<String, Object>();
        shareProps.put("$pagename", "专题");
        shareProps.put("share_content", "专题");
        shareProps.put("share_to", "微信朋友圈");
        shareProps.put("special_code", specialCode);
        shareProps.put("special_title", shareContentValue);
    }

    public static void trackSmartCard(Context context) {
        trackShareFriend(context, "智慧名片", "名片");
    }

    public static void trackChannel(Context context, String pageName, String feiceCode, long stayMillionSeconds) {
        Map<String, Object> properties = new HashMap<String, Object>();
        properties.put("$pagename", "频道");
        properties.put("channel_name", pageName);
        if (!TextUtils.isEmpty(feiceCode)) {
            // A non-empty code must be a whole number, or Long.parseLong throws
            // NumberFormatException; a null or empty code skips the key.
            properties.put("channel_code", Long.parseLong(feiceCode));
        }

        // Integer division truncates to whole seconds: 2500 ms gives 2, and anything under 1000
        // gives 0.
        properties.put("channel_stay_sec", stayMillionSeconds / 1000L);
    }


    public static void trackByType(Context context, String title, String code, int type) {
        // Type 1 routes to the friend share and type 2 to the timeline share; any other value does
        // nothing.
        if (type == 1) {
            trackSpecialShareFriend(context, title, code);
        } else if (type == 2) {
            trackSpecialShareTimeline(context, title, code);
        }
    }

    public static void trackGoodsShareTimeline(Context context, String pageName, String shareContentValue, String spuSid, String goodsType) {
        Map<String, Object> shareProps = new HashMap<String, Object>();
        shareProps.put("$pagename", pageName);
        shareProps.put("share_content", shareContentValue);
        shareProps.put("share_to", "微信朋友圈");
        shareProps.put("spu_sid", spuSid);
        shareProps.put("spu_goods_type", goodsType);
    }

    /**
     * 分享
     */
    public static void trackShareTimeline(Context context, String pageName, String shareContentValue) {
        Map<String, Object> shareProps = new HashMap<String, Object>();
        shareProps.put("$pagename", pageName);
        shareProps.put("share_content", shareContentValue);
        shareProps.put("share_to", "微信朋友圈");
    }

    public static void trackGoodsDetail(Context context, String spuSid, String goodsType, int channelIndex) {
        // Same split, 1 for friend and 2 for timeline, with the fixed page 商品详情 and content 商品;
        // other indexes do nothing.
        if (channelIndex == 1) {
            trackGoodsShareFriend(context, "商品详情", "商品", spuSid, goodsType);
        } else if (channelIndex == 2) {
            trackGoodsShareTimeline(context, "商品详情", "商品", spuSid, goodsType);
        }

    }

    /**
     * 分享给好友
     */
    public static void trackShareFriend(Context context, String pageName, String shareContentValue) {
        Map<String, Object> shareProps = new HashMap<String, Object>();
        shareProps.put("$pagename", pageName);
        shareProps.put("share_content", shareContentValue);
        shareProps.put("share_to", "微信好友");
    }

    public static void trackGoodsShareFriend(Context context, String pageName, String shareContentValue, String spuSid, String goodsType) {
        Map<String, Object> shareProps = new HashMap<String, Object>();
        shareProps.put("$pagename", pageName);
        shareProps.put("share_content", shareContentValue);
        shareProps.put("share_to", "微信好友");
        shareProps.put("spu_sid", spuSid);
        shareProps.put("spu_goods_type", goodsType);
    }

    // 获客名片
    public static void trackCustomerCard(Context context) {
        trackShareFriend(context, "获客", "名片");
    }

    public static void trackArticleShare(Context context, String pageName, String shareContent, String articleSid, String shareType) {
        Map<String, Object> shareProps = new HashMap<String, Object>();
        shareProps.put("$pagename", pageName);
        shareProps.put("share_content", shareContent);
        // Unlike the other share builders, the share_to value comes from the caller.
        shareProps.put("share_to", shareType);
        shareProps.put("article_sid", articleSid);
    }

    /**
     * 专题分享
     */
    public static void trackSpecialShareFriend(Context context, String shareContentValue, String specialCode) {
        Map<String, Object> shareProps = new HashMap<String, Object>();
        shareProps.put("$pagename", "专题");
        shareProps.put("share_content", "专题");
        shareProps.put("share_to", "微信好友");
        shareProps.put("special_code", specialCode);
        shareProps.put("special_title", shareContentValue);
    }

    /**
     * set user type
     */
    public static void setUserType(String type) {
        // Integer.valueOf throws NumberFormatException for null or non-numeric text before either
        // call runs. The value is set both as a profile property and as a super property, each
        // with a null Context.
        AnalysysAgent.profileSet(null, "$user_type", Integer.valueOf(type));
        AnalysysAgent.registerSuperProperty(null, "$user_type", Integer.valueOf(type));
    }

    /**
     * 员工首页
     */
    public static void trackStaffHome(Context context, String clickName) {
        trackClick(context, "APP-员工首页", clickName);
    }

    public static void setNotificationOn(Context context) {
        Map<String, Object> profileProps = new HashMap<String, Object>();
        // Both notification methods send this same channel key; only $open_notification differs.
        profileProps.put("$channel_sid", "ooo6we");
        profileProps.put("$open_notification", true);
        AnalysysAgent.profileSet(context, profileProps);
    }

    public static void setNotificationOff(Context context) {
        Map<String, Object> profileProps = new HashMap<String, Object>();
        profileProps.put("$channel_sid", "ooo6we");
        profileProps.put("$open_notification", false);
        AnalysysAgent.profileSet(context, profileProps);
    }

    //展业
    public static void trackExhibition(Context context, String shareContentValue) {
        trackClick(context, "展业", shareContentValue);
    }

    public static void reportAndClearSource(Context context) {
        if ("1".equals(sourceType)) {
            trackShareFriend(context, "展业", "内购卡");
        } else if ("2".equals(sourceType)) {
            trackShareFriend(context, "获客", "内购卡");
        }
        // Cleared to null rather than its initial empty string; neither value matches "1" or "2".
        sourceType = null;
    }


    public static void reportAndClearSourceShare(Context context) {
        if ("1".equals(sourceType)) {
            trackShareTimeline(context, "展业", "内购卡");
        } else if ("2".equals(sourceType)) {
            trackShareTimeline(context, "获客", "内购卡");
        }
        sourceType = null;
    }


    /**
     * 埋点
     */
    public static void trackClick(Context context, String pageName, String value) {
        Map<String, Object> clickProps = new HashMap<String, Object>();
        clickProps.put("$pagename", pageName);
        clickProps.put("click_name", value);
        // click_des joins page and value with a hyphen: page 展业 and value 海报 give "展业-海报".
        clickProps.put("click_des", pageName + "-" + value);
    }

    /**
     * 埋点
     */
    public static void trackPage(Context context, String pageName) {
        trackPageWithProps(context, pageName, null);
    }

    public static void trackPageWithProps(Context context, String pageName, Map<String, Object> props) {
    }

    /**
     * 页面停留
     */
    public static void trackPageStay(Context context, String pageName, long milles) {
        trackPageStayWithProps(context, pageName, milles, null);

    }

    public static void trackPageStayWithProps(Context context, String pageName, long milles, Map<String, Object> props) {
        Map<String, Object> pageProps = new HashMap<String, Object>();
        pageProps.put("$pagename", pageName);
        // Seconds by integer division: 59999 ms gives 59.
        pageProps.put("page_stay_time", milles / 1000L);
        if (props != null && props.keySet().size() > 0) {
            // Extra entries are copied after the base keys, so a caller key named $pagename or
            // page_stay_time overwrites them. Null or empty props add nothing.
            for (String key : props.keySet()) {
                pageProps.put(key, props.get(key));
            }
        }
    }
}
