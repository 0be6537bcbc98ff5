/*
 * Compile-time constants shared across the app: string keys, status codes, page size, channel
 * flags and a currency sign. Being static final primitives and strings, they are inlined into
 * callers at compile time, so changing a value needs those callers recompiled.
 */
package com.pribenix.taipinghuihui.constant;

public class Constants {
    public static final String KEY_INSPIRE = "user_inspire";
    public static final String MSG_CENTER_TYPE = "msg_type";
    public static final String MSG_MALL_ASSIST = "msg_assist";
    public static final String MSG_READ_WAY = "App";
    /**
     * 200 matches HTTP OK, while CODE_ERROR below is -1, outside any HTTP status range, so the two
     * cannot collide.
     */
    public static final int CODE_OK = 200;
    public static final String STATE_SUCCESS = "SUCCESS";
    public static final int CODE_ERROR = -1;
    /**
     * Default number of items requested per page, 10.
     */
    public static final int PAGE_SIZE = 10;
    public static final String DIRRECTION = "direction";
    /**
     * 券订单id
     */
    public static final String TICKET_ORDER_SID = "up_ticket_order_id";
    /**
     * 券核销码
     */
    public static final String TICKET_ORDER_CODES = "up_ticket_order_codes";
    /**
     * 电子券所属商家id
     */
    public static final String TICKET_MEETING_SID = "up_ticket_meeting_sid";

    public static final String MEETING_SID = "meetingSid";

    public static final String SID = "sid";

    //订单sid
    public static final String ORDER_SID = "orderSid";
    //交易sid
    public static final String TRANSACTION_SID = "transactionId";

    public static final String KE_FU_ASSESSID = "YOUR_KEFU_ACCESS_ID";

    public static final String KEY_LATITUDE = "latitude";

    public static final String KEY_LONGITUDE = "longitude";

    public static final String MEIQIA_APPKEY = "YOUR_MEIQIA_APPKEY";

    public static final String KE_FU_ACTION = "com.m7.imkf.KEFU_NEW_MSG";

    public static final String ACTIVATE_POSITION = "activate_position"; /*选中位置*/

    public static final String ACTIVATE_CARDS = "activate_cards"; /*激活人脉卡*/

    public static final String ACTIVATE_CARD = "activate_card"; /*激活人脉卡*/

    public static final String CARD_ROLL_TYPE = "type"; /*人脉卡来源*/

    /* 进店渠道标识 */
    public static final String CHANNEL_ORDER = "1"; /*详情下单页面*/
    /**
     * Channel flags are Strings, not ints, so compare them with equals: "1" for order, "3" for
     * withdraw.
     */
    public static final String CHANNEL_WITHDRAW = "3"; /*立即提现*/
    public static final String TAG_MONEY = "¥";  /*金钱符号*/
}
