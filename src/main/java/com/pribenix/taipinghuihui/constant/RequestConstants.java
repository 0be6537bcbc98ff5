/*
 * Paired request and result int codes; the four values, 0x35 through 0x38, are distinct.
 */
package com.pribenix.taipinghuihui.constant;

public class RequestConstants {
    public static final int REQUEST_CARD_VOUCHER = 0X35;
    public static final int RESULT_CARD_VOUCHER = 0X36;

    public static final int REQUEST_SHARE = 0X37;
    public static final int RESULT_SHARE = 0X38;
}
