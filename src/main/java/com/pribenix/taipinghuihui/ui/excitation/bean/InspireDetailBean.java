/*
 * Wraps one row of a typed list: an item type plus an optional InspireDetailRootBean and an
 * optional UserGoodListBean. The four constructors decide which payloads are filled; any payload
 * not passed stays null, so readers should check itemType before assuming a payload is there.
 */
package com.pribenix.taipinghuihui.ui.excitation.bean;

public class InspireDetailBean{

    /**
     * Item types run from 1 to 5; nothing here checks that itemType is one of them, so any int is
     * accepted.
     */
    public static final int TYPE_TITLE = 1;
    public static final int TYPE_GOODS = 2;
    public static final int TYPE_QR = 3;
    public static final int TYPE_TIME = 4;
    public static final int TYPE_BOTTON = 5;


    public int itemType;

    public InspireDetailRootBean inspireContent;

    public UserGoodListBean inspireUserGoods;


    /**
     * With only a type, both payloads start null and must be added through the setters.
     */
    public InspireDetailBean(int itemType) {
        this.itemType = itemType;
    }

    public InspireDetailRootBean getInspireContent() {
        return inspireContent;
    }

    public UserGoodListBean getInspireUserGoods() {
        return inspireUserGoods;
    }

    public int getItemType() {
        return itemType;
    }


    public void setInspireContent(InspireDetailRootBean inspireContent) {
        this.inspireContent = inspireContent;
    }

    public void setInspireUserGoods(UserGoodListBean inspireUserGoods) {
        this.inspireUserGoods = inspireUserGoods;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public InspireDetailBean(int itemType, InspireDetailRootBean inspireContent) {
        this.itemType = itemType;
        this.inspireContent = inspireContent;
    }

    public InspireDetailBean(int itemType, InspireDetailRootBean inspireContent, UserGoodListBean inspireUserGoods) {
        this.itemType = itemType;
        this.inspireContent = inspireContent;
        this.inspireUserGoods = inspireUserGoods;
    }

    public InspireDetailBean(int itemType, UserGoodListBean inspireUserGoods) {
        this.itemType = itemType;
        this.inspireUserGoods = inspireUserGoods;
    }

}
