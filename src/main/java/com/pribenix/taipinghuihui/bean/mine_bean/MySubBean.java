/*
 * Pairs a msg string with a subscribeList of SubscribeList entries.
 */
package com.pribenix.taipinghuihui.bean.mine_bean;

import java.util.List;

public class MySubBean {

    public String msg;

    public List<SubscribeList> subscribeList;

}
