/*
 * Holds a fans-list response: status code, message, state and a list of CardFansBean.
 */
package com.pribenix.taipinghuihui.bean.mine_bean.card;

import java.util.List;

/**
 * 名片粉丝列表
 */
public class CardFansBeanRoot {

    public int code;
    public String message;
    public String state;
    public List<CardFansBean> data;

}
