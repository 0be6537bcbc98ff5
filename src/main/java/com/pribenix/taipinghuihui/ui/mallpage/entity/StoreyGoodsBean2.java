/*
 * Pairs a storey id, held as a String, with the list of StoreyImgTxtBean entries of that storey.
 * Both are public fields that are also reachable through plain getters and setters.
 */
package com.pribenix.taipinghuihui.ui.mallpage.entity;

import java.util.List;

public class StoreyGoodsBean2 {

    public String storeyId;
    public List<StoreyImgTxtBean> storeyDetailList;

    public List<StoreyImgTxtBean> getStoreyDetailList() {
        return storeyDetailList;
    }

    public void setStoreyDetailList(List<StoreyImgTxtBean> storeyDetailList) {
        this.storeyDetailList = storeyDetailList;
    }

    public String getStoreyId() {
        return storeyId;
    }

    public void setStoreyId(String storeyId) {
        this.storeyId = storeyId;
    }
}
