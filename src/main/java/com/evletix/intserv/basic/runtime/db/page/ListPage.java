/*
 * Serializable page of query results: the row list, the current page number, the total page count
 * and the total row count. size and get delegate to the list.
 */
package com.evletix.intserv.basic.runtime.db.page;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 一页查询结果：本页的行（以驼峰列名为键的 Map）与分页信息.
 */
public class ListPage implements Serializable {

	public static final long serialVersionUID = 1L;

	/**
	 * Shared empty page with page number 1, zero pages and zero rows. Its list and fields are
	 * public and mutable, so a change is seen by every user of this constant.
	 */
	public static final ListPage EMPTY_PAGE = new ListPage(new ArrayList(), 1, 0, 0);

	public List list;
	public int currentPageNo;
	public int totalPageCount;
	public int totalCount;

	public ListPage(List list, int currentPageNo, int totalPageCount, int totalCount) {
		this.list = list;
		this.currentPageNo = currentPageNo;
		this.totalPageCount = totalPageCount;
		this.totalCount = totalCount;
	}

	public List getList() {
		return list;
	}

	public int size() {
		return list.size();
	}

	public Object get(int index) {
		return list.get(index);
	}

	public int getCurrentPageNo() {
		return currentPageNo;
	}

	public int getTotalPageCount() {
		return totalPageCount;
	}

	public int getTotalCount() {
		return totalCount;
	}
}
