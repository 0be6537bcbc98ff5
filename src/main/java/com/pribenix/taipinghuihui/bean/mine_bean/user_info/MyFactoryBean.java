/*
 * Holds profile details as plain strings: nickname, birthday, sex, avatar, region levels, income
 * and signature.
 */
package com.pribenix.taipinghuihui.bean.mine_bean.user_info;

public class MyFactoryBean {
    public String nick_name;
    public String birthday;
    public String sex;
    public String avatar;
    public String province;
    public String city;
    public String county;
    public String income;//经济收入
    public String signature;
}
