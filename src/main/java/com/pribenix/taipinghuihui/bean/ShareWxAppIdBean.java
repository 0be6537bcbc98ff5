/*
 * Holds an originalId string and a speedVersion flag; getOriginalId returns "" in place of null.
 */
package com.pribenix.taipinghuihui.bean;

public class ShareWxAppIdBean {


    /**
     * originalId : gh_xxxxxxxxxxxx
     * speedVersion : false
     */

    public String originalId;//原始id
    public boolean speedVersion;

    public String getOriginalId() {
        return originalId == null ? "" :originalId;
    }

    /**
     * The getter and setter for speedVersion go by the names isSpeedVersio and setSpeedVersio.
     */
    public boolean isSpeedVersio() {
        return speedVersion;
    }

    public void setOriginalId(String originalId) {
        this.originalId = originalId;
    }

    public void setSpeedVersio(boolean speedVersion) {
        this.speedVersion = speedVersion;
    }
}
