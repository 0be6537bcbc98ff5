/*
 * Groups the GoodSubBean entries of one shop under its sid and name; the constructor keeps the
 * given list reference without copying it.
 */
package com.pribenix.taipinghuihui.bean.event_bean.good_sub;

import java.util.List;

public class SubListBean {

    public String shopSid;
    public String shopName;
    public List<GoodSubBean> listSub;

    public SubListBean(String sid,String shopName,List<GoodSubBean> subBeans){
        this.shopSid=sid;
        this.shopName=shopName;
        this.listSub=subBeans;

    }
}
