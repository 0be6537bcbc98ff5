/*
 * Keeps every field, score included, as a string, so numeric use needs parsing. There are no
 * methods or Realm mapping.
 */
package com.pribenix.taipinghuihui.bean.mine_bean;

public class RootConsumerInfo {

    public String consumer_id;
    public String nick_name;
    public String avatar;
    public String score;
    public String authentication;
    public String authentication_id;
    public String bind_busi;
    public String business_id;

    public String signature;
    public String yqrnum;
    public String  yqjfsum;

}
