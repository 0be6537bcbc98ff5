/*
 * Share-type codes are kept as public String constants rather than as a Java enum, and each
 * constant's value is the same text as its own name. The codes fall into groups by prefix, such as
 * TENNIS_, AIRBUS_, SPU_ and CARD_, and the inline comments give each one's meaning. The class
 * declares no methods.
 */
package com.pribenix.taipinghuihui.util;

public class ShareEnum {

    public static final String CASH_COUPON = "CASH_COUPON"; //抵用卷，可领取
    public static final String OTHER = "OTHER";//其它
    public static final String TENNIS_OTHER = "TENNIS_OTHER";//其它
    public static final String CUSTOMIZE_ACTIVITY_PAGE = "CUSTOMIZE_ACTIVITY_PAGE"; //自定义活动页面
    public static final String EMPLOYEE_SHARE_ANNUAL_CARD = "EMPLOYEE_SHARE_ANNUAL_CARD"; //员工分享活动
    public static final String ARTICLE_SHARE = "ARTICLE_SHARE"; //文章分享
    public static final String SPECIAL_SUBJECT ="SPECIAL_SUBJECT"; //商品专题
    public static final String LOTTERY_ANNUAL_CARD ="LOTTERY_ANNUAL_CARD"; //抽奖
    public static final String TENNIS_ANNUAL_CARD ="TENNIS_ANNUAL_CARD";//卡片分享活动 - 分享邀请
    public static final String TENNIS_SHARE_GAME ="TENNIS_SHARE_GAME";//卡片分享活动 - 分享比赛
    public static final String TENNIS_JOIN_CLUB ="TENNIS_JOIN_CLUB";//卡片分享活动 - 添加球队
    public static final String AIRBUS_ANNUAL_CARD ="AIRBUS_ANNUAL_CARD";//卡片分享活动 - 添加会员卡
    public static final String AIRBUS_SHARE_CARD_VOUCHER ="AIRBUS_SHARE_CARD_VOUCHER";//卡片分享活动 - 分享会员卡
    public static final String EXHIBITION_INDUSTRY = "EXHIBITION_INDUSTRY"; //会展行业分享
    public static final String SPU_COMMON = "SPU_COMMON"; //一般分享
    public static final String SPU_ACTIVITY_LIMIT = "SPU_ACTIVITY_LIMIT"; //专场活动-分享
    public static final String SPU_ACTIVITY_GROUP = "SPU_ACTIVITY_GROUP"; //专场活动-拼团
    public static final String CARD_15 = "CARD_15"; // 十五行会员卡
    public static final String CARD_30 = "CARD_30"; // 三十行会员卡
    public static final String OFFLINE_QR_CARD = "OFFLINE_QR_CARD"; // 线下二维码会员卡
}
