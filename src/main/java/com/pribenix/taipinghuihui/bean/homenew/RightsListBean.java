/*
 * Groups one storey's list of RightsBean entries with the storey's id, name, style, add-type text,
 * more-content text and a count. String getters return "" for null, but getDetailVos and
 * getStoreyName return their fields unchanged.
 */
package com.pribenix.taipinghuihui.bean.homenew;

import java.util.List;

public class RightsListBean {
    public int storeyId;
    public String addTypeEnum;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Stored on its own and not derived from detailVos, so it can differ from the list size.
     */
    public int count;
    /**
     * Typed Object, so a caller has to check its runtime type before using it as text.
     */
    public Object storeyName;

    public String getAddMoreContent() {
        return addMoreContent == null ? "" : addMoreContent;
    }

    public void setAddMoreContent(String addMoreContent) {
        this.addMoreContent = addMoreContent;
    }

    public String addMoreContent;

    /**
     * Returns null when no list was set, so a caller should check for null before iterating.
     */
    public List<RightsBean> getDetailVos() {
        return detailVos;
    }

    public void setDetailVos(List<RightsBean> detailVos) {
        this.detailVos = detailVos;
    }

    public List<RightsBean> detailVos;

    public String getStyleEnum() {
        return styleEnum == null ? "" : styleEnum;
    }

    public void setStyleEnum(String styleEnum) {
        this.styleEnum = styleEnum;
    }

    public String styleEnum;


    public String getAddTypeEnum() {
        return addTypeEnum == null ? "" : addTypeEnum;
    }

    public void setAddTypeEnum(String addTypeEnum) {
        this.addTypeEnum = addTypeEnum;
    }

    public int getStoreyId() {
        return storeyId;
    }

    public void setStoreyId(int storeyId) {
        this.storeyId = storeyId;
    }

    public Object getStoreyName() {
        return storeyName;
    }

    public void setStoreyName(Object storeyName) {
        this.storeyName = storeyName;
    }
}
