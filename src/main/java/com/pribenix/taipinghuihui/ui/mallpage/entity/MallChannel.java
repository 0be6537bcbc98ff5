package com.pribenix.taipinghuihui.ui.mallpage.entity;

/**
 * One channel of the mall home (md/v1/guide/mobile/list/{releaseChannel}): a tab of ShopMallFragment
 * whose page (MallDetailFragment) shows the channel's storeys.
 */
public class MallChannel {
    public String name;
    public String code;
    /**
     * Background colour of the channel page, "#RRGGBB"; may be empty.
     */
    public String color;
    public String spacing;
    /**
     * The channel opened first.
     */
    public boolean defaultShow;
    /**
     * Selected in the channel list; set on the client.
     */
    public boolean select;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getColor() {
        return color;
    }

    public String getSpacing() {
        return spacing;
    }

    public boolean isDefaultShow() {
        return defaultShow;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
