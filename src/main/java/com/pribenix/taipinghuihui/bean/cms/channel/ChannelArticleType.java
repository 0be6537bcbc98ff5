/*
 * Holds one view setting as a pair of ints, a setup type and a setup value, shaped like the
 * entries in ChannelBean's viewSetup sample.
 */
package com.pribenix.taipinghuihui.bean.cms.channel;

public class ChannelArticleType {
    public int setupType;
    public int setupValue;

    public int getSetupType() {
        return setupType;
    }

    public int getSetupValue() {
        return setupValue;
    }

    public void setSetupType(int setupType) {
        this.setupType = setupType;
    }

    public void setSetupValue(int setupValue) {
        this.setupValue = setupValue;
    }

}
