/*
 * Serializable holder of paging numbers: current page number, page size, total page count and
 * total item count. They are set and read through plain accessors that do no checks.
 */
package com.evletix.mobile.basic;

import java.io.Serializable;

/**
 * 分页信息.
 */
public class PageInfo implements Serializable {

	public static final long serialVersionUID = 1L;

	/**
	 * All four start at 0, and none is derived from another here, so totalPageCount does not
	 * change when totalCount or pageSize change.
	 */
	public int currentPageNo;
	public int pageSize;
	public int totalPageCount;
	public int totalCount;

	public int getCurrentPageNo() {
		return currentPageNo;
	}
	public void setCurrentPageNo(int currentPageNo) {
		this.currentPageNo = currentPageNo;
	}
	public int getPageSize() {
		return pageSize;
	}
	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}
	public int getTotalPageCount() {
		return totalPageCount;
	}
	public void setTotalPageCount(int totalPageCount) {
		this.totalPageCount = totalPageCount;
	}
	public int getTotalCount() {
		return totalCount;
	}
	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}
}
