package com.pribenix.taipinghuihui.bean;

/**
 * Paging numbers of a list response, as received; pageCount is the number of pages and totalRow
 * the number of rows over all pages.
 */
public class Pagination {

    public int pageIndex;
    public int pageSize;
    public int pageCount;
    public int totalRow;

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public int getTotalRow() {
        return totalRow;
    }

    public void setTotalRow(int totalRow) {
        this.totalRow = totalRow;
    }

    @Override
    public String toString() {
        return "Pagination{pageIndex=" + pageIndex + ", pageSize=" + pageSize + ", pageCount=" + pageCount
                + ", totalRow=" + totalRow + "}";
    }
}
