/*
 * Holds a special agency page payload: an initial special name, a list of OrgansBean entries, and
 * a list of StoreyGoodsBean goods (the type SpecialAgencyAdapter binds). Getters return the stored
 * lists as they are, possibly null.
 */
package com.pribenix.taipinghuihui.ui.mallpage.entity;

import java.util.List;

public class SpecialAgencyList {

    public String initSpecialName;
    public List<OrgansBean> organs;
    public List<StoreyGoodsBean> spus;

    public String getInitSpecialName() {
        return initSpecialName;
    }

    public List<OrgansBean> getOrgans() {
        return organs;
    }

    public List<StoreyGoodsBean> getSpus() {
        return spus;
    }

    public void setInitSpecialName(String initSpecialName) {
        this.initSpecialName = initSpecialName;
    }

    public void setOrgans(List<OrgansBean> organs) {
        this.organs = organs;
    }

    public void setSpus(List<StoreyGoodsBean> spus) {
        this.spus = spus;
    }


}
