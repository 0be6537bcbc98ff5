/*
 * Mostly int fields, with create_time as a long and intro, name and pic as strings.
 */
package com.pribenix.taipinghuihui.bean.mine_bean;

public class SubscribeList {

    public int consumer_id;
    public String intro;
    public int subscribe_id;
    public int is_subscribe;
    public long create_time;
    public int object_id;
    public String name;
    public String pic;
    public int type;
}
