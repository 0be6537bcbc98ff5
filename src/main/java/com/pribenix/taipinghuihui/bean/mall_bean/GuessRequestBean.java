/*
 * Request parameters for a goods recommendation query. The accessors copy the two strings in and
 * out unchanged with no null handling, and spuSIds is a single String rather than a list.
 */
package com.pribenix.taipinghuihui.bean.mall_bean;

public class GuessRequestBean {
    public String navigationSId;//查询用户可能喜欢，传空
    public String spuSIds;//查看更多相关商品，传递正在查看的spu

    public String getNavigationSId() {
        return navigationSId;
    }

    public void setNavigationSId(String navigationSId) {
        this.navigationSId = navigationSId;
    }

    public String getSpuSIds() {
        return spuSIds;
    }

    public void setSpuSIds(String spuSIds) {
        this.spuSIds = spuSIds;
    }
}
