/*
 * Pairs a description string with a spu id; both are public and exposed through plain getters and
 * setters that do no checking.
 */
package com.pribenix.taipinghuihui.ui.mall.bean;

public class EnjoyHealthBean {
    public String desc;
    public String spuSid;

    public String getDesc() {
        return desc;
    }

    public String getSpuSid() {
        return spuSid;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setSpuSid(String spuSid) {
        this.spuSid = spuSid;
    }
}
