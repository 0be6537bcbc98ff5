/*
 * Groups an item id, a storey id, a sort field with a sort direction, and a list of
 * StoreyImgTxtBean entries. Every field is public and has a matching getter and setter. The ints
 * read 0, and the Strings and the list read null, until they are set.
 */
package com.pribenix.taipinghuihui.ui.mall.bean;

import com.pribenix.taipinghuihui.ui.mallpage.entity.StoreyImgTxtBean;

import java.util.List;

public class NavigationGoodsBean2 {

    public int itemId;
    public String sortDir;
    public String sortField;
    public int storeyId;
    /**
     * getEsSpuVOS returns this same list object, so changes a caller makes to that list change the
     * bean.
     */
    public List<StoreyImgTxtBean> esSpuVOS;

    public List<StoreyImgTxtBean> getEsSpuVOS() {
        return esSpuVOS;
    }

    public void setEsSpuVOS(List<StoreyImgTxtBean> esSpuVOS) {
        this.esSpuVOS = esSpuVOS;
    }

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public String getSortDir() {
        return sortDir;
    }

    public void setSortDir(String sortDir) {
        this.sortDir = sortDir;
    }

    public String getSortField() {
        return sortField;
    }

    public void setSortField(String sortField) {
        this.sortField = sortField;
    }

    public int getStoreyId() {
        return storeyId;
    }

    public void setStoreyId(int storeyId) {
        this.storeyId = storeyId;
    }

}
