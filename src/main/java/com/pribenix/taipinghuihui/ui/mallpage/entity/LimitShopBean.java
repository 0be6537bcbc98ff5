/*
 * Groups a limited-time shop payload: a Date block holding server, start and end times as strings,
 * and two lists of StoreyImgTxtBean. The getters return the stored list references, which may be
 * null.
 */
package com.pribenix.taipinghuihui.ui.mallpage.entity;

import java.util.List;

public class LimitShopBean {

    /**
     * The type here is the nested Date class below, not java.util.Date; java.util is imported only
     * for List.
     */
    public Date date;
    public List<StoreyImgTxtBean> spuVOList;
    public List<StoreyImgTxtBean> storeyImgTxtBeans;

    public Date getDate() {
        return date;
    }

    public List<StoreyImgTxtBean> getSpuVOList() {
        return spuVOList;
    }

    public List<StoreyImgTxtBean> getStoreyImgTxtBeans() {
        return storeyImgTxtBeans;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setSpuVOList(List<StoreyImgTxtBean> spuVOList) {
        this.spuVOList = spuVOList;
    }

    public void setStoreyImgTxtBeans(List<StoreyImgTxtBean> storeyImgTxtBeans) {
        this.storeyImgTxtBeans = storeyImgTxtBeans;
    }

    /**
     * Date is a non-static inner class, so creating one in code needs an enclosing LimitShopBean
     * instance, for example outer.new Date().
     */
    public class Date {
        public String serverTime;
        public String startTime;
        public String endTime;

        public String getEndTime() {
            return endTime;
        }

        public String getServerTime() {
            return serverTime;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setServerTime(String serverTime) {
            this.serverTime = serverTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }
    }
}
