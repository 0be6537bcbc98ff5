/*
 * Holds one fan entry as plain strings; shareCount and exposureCount are strings, not numbers.
 */
package com.pribenix.taipinghuihui.bean.mine_bean.card;

public class CardFansBean {

    public String sid;
    public String nickname;
    public String name;
    public String mobile;
    public String registerInfo;
    public String bindTime;
    public String avatarPath;
    public String shareCount;
    public String exposureCount;
}
