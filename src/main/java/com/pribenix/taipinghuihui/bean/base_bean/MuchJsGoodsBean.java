/*
 * Gson target for the JSON that pages pass to MyJsInterface.detailAdClickedInfo. There, adType 1
 * opens linkUrl and adType 2 opens the goods page for spuSid. The sample shows that linkUrl may be
 * null.
 */
package com.pribenix.taipinghuihui.bean.base_bean;

public class MuchJsGoodsBean {
    /**
     * adType : 2
     * linkUrl : null
     * spuSid : 7b21cc9a59b911e88889fa163ea26a9d
     */

    public int adType;
    public String linkUrl;
    public String spuSid;

    public int getAdType() {
        return adType;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getSpuSid() {
        return spuSid;
    }

    public void setSpuSid(String spuSid) {
        this.spuSid = spuSid;
    }
}
