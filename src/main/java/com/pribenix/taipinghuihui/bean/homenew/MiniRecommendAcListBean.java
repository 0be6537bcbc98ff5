/*
 * Wraps a page of MiniRecommendAcBean entries together with paging counters and a widget style
 * string. Its getters add two defaults: a zero pageIndex reads as 1, and a null list reads as a
 * new empty list.
 */
package com.pribenix.taipinghuihui.bean.homenew;

import java.util.ArrayList;
import java.util.List;

public class MiniRecommendAcListBean {

    public int totalRow;
    /**
     * Starts at 3 rather than 0 for every new instance, from either constructor, until setPageSize
     * replaces it.
     */
    public int pageSize = 3;
    public int pageIndex;
    public int pageCount;
    public boolean overLoading = false;
    public String homePageWidgetStyle;
    public List<MiniRecommendAcBean> miniRecommendAcBeanList;

    public MiniRecommendAcListBean(String homePageWidgetStyle) {
        this.homePageWidgetStyle = homePageWidgetStyle;
    }

    public MiniRecommendAcListBean() {

    }

    public int getTotalRow() {
        return totalRow;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getPageIndex() {
        // 0 is reported as 1, so both an unset index and setPageIndex(0) read 1. setPageIndex(2)
        // reads 2, and a negative value passes through unchanged.
        return pageIndex == 0 ? 1 : pageIndex;
    }

    public int getPageCount() {
        return pageCount;
    }

    public boolean isOverLoading() {
        return overLoading;
    }

    public String getHomePageWidgetStyle() {
        return homePageWidgetStyle;
    }

    public List<MiniRecommendAcBean> getMiniRecommendAcBeanList() {
        // On null, a fresh ArrayList is returned each time and is not stored. Items added to that
        // returned list are therefore lost, and the next call gives another empty list until
        // setMiniRecommendAcBeanList is called.
        return miniRecommendAcBeanList == null ? new ArrayList<>() : miniRecommendAcBeanList;
    }

    public void setTotalRow(int totalRow) {
        this.totalRow = totalRow;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public void setOverLoading(boolean overLoading) {
        this.overLoading = overLoading;
    }

    public void setHomePageWidgetStyle(String homePageWidgetStyle) {
        this.homePageWidgetStyle = homePageWidgetStyle;
    }

    public void setMiniRecommendAcBeanList(List<MiniRecommendAcBean> miniRecommendAcBeanList) {
        this.miniRecommendAcBeanList = miniRecommendAcBeanList;
    }


}
