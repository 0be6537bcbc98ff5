/*
 * Holds a status code and a list of StoreyGoodsBean products, with getters and setters that pass
 * the fields through unchanged.
 */
package com.pribenix.taipinghuihui.ui.index.bean;

import com.pribenix.taipinghuihui.ui.mallpage.entity.StoreyGoodsBean;

import java.util.List;

public class LimitRebateBean {

    public int code;
    public List<StoreyGoodsBean> spus;


    public int getCode() {
        return code;
    }

    public List<StoreyGoodsBean> getSpus() {
        return spus;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setSpus(List<StoreyGoodsBean> spus) {
        this.spus = spus;
    }
}
