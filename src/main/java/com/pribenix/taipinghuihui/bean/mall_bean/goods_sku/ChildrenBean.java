/*
 * Holds one attribute value with its id, text and image path, plus an isSelected flag read by
 * isSelected() and written by setSelected(). Every field is public, so direct access and the
 * accessors see the same state.
 */
package com.pribenix.taipinghuihui.bean.mall_bean.goods_sku;

public class ChildrenBean {
    public String sid;
    public String attValue;
    public String imgPath;
    public boolean isSelected;

    public String getAttValue() {
        return attValue;
    }

    public String getImgPath() {
        return imgPath;
    }

    public String getSid() {
        return sid;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setAttValue(String attValue) {
        this.attValue = attValue;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }
}
