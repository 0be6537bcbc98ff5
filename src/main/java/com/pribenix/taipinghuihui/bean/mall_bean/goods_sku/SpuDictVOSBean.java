/*
 * Holds one attribute entry (id, text, image path) and its values as a list of ChildrenBean, so
 * selection state lives on each child rather than on this parent. setChildren keeps the given list
 * reference, and children stays null until set.
 */
package com.pribenix.taipinghuihui.bean.mall_bean.goods_sku;

import java.util.List;

public class SpuDictVOSBean {
    public String sid;
    public String attValue;
    public String imgPath;
    public List<ChildrenBean> children;

    public String getAttValue() {
        return attValue;
    }

    public List<ChildrenBean> getChildren() {
        return children;
    }

    public String getImgPath() {
        return imgPath;
    }

    public String getSid() {
        return sid;
    }

    public void setAttValue(String attValue) {
        this.attValue = attValue;
    }

    public void setChildren(List<ChildrenBean> children) {
        this.children = children;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }
}
