/*
 * Holds one dstPlantId string, reachable as a public field or through its getter and setter.
 */
package com.pribenix.taipinghuihui.bean.base_bean;

public class TPUMTokenBean {
    public String dstPlantId;

    public String getDstPlantId() {
        return dstPlantId;
    }

    public void setDstPlantId(String dstPlantId) {
        this.dstPlantId = dstPlantId;
    }
}
