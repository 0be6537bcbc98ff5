/*
 * Plain serializable holder for a storey: its name, a list of StoreyImgTxtBean entries, and an
 * organ's code and name, each read through a getter.
 */
package com.pribenix.taipinghuihui.ui.mallpage.entity;

import java.io.Serializable;
import java.util.List;

public class SpecialAgency implements Serializable {
    public String storeyName;
    public List<StoreyImgTxtBean> spus;
    public String organCode;
    public String organName;

    public String getStoreyName() {
        return storeyName;
    }

    public List<StoreyImgTxtBean> getSpus() {
        return spus;
    }

    public String getOrganCode() {
        return organCode;
    }

    public String getOrganName() {
        return organName;
    }

}
