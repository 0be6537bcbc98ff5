/*
 * Wraps the VersionService queries used by the download pages. Each getter stores its result in
 * the public ListPage_2 field and returns it, so the field holds only the last query made on that
 * instance. The servlet creates a fresh instance for each request. The PC and iPad version lookups
 * need a type list obtained first from getAppType or getIpadAppType, and they take the app type of
 * its first row.
 */
package com.evletix.intserv.mservice.instep.version;

import com.evletix.intserv.basic.runtime.db.page.ListPage;

import java.util.List;
import java.util.Map;

/**
 * 功能说明：根据系统区分终端Bo类
 * <p>
 * 
 * 
 */
public class DistinguishOsType {
	
	public VersionService versionService = new VersionService();
	
	public ListPage ListPage_2=null;

	
	/** 调用下载量的serviceImpl 方法,得到最新的android版本 更新时间 */
	// 主要位于download_mobile.jsp中区域的信息
	public ListPage getAndroidVersion() {
		// Fetches the first page of up to 10 rows for osType android, leaving the category, type
		// and version filters null.
		ListPage_2 = versionService.getDownloadTimes("android", null, null,null, 1, 10);
		return ListPage_2;
	}

	/** 调用下载量的serviceImpl 方法,得到最新的app最新分类 */
	public ListPage getAppCate() {
		ListPage_2 = versionService.queryAppCate(null);
		return ListPage_2;
	}
	
	/** 调用下载量的serviceImpl 方法,得到最新的app类型 */
	public ListPage getAppType() {
		ListPage_2 = versionService.queryAppType(null,null,null);
		return ListPage_2;
	}
	
	/** 调用下载量的serviceImpl 方法,得到最新的app类型 */
	public ListPage getIpadAppType() {
		ListPage_2 = versionService.queryAppType("1",null,null);
		return ListPage_2;
	}
	
	/** 调用下载量的serviceImpl 方法,得到最新的版本 */
	public ListPage getIpadVersion(ListPage pcAppTypeListPage) {
		@SuppressWarnings("unchecked")
		List<Map<String, String>> list=pcAppTypeListPage.getList();
		// An empty or null list yields ListPage.EMPTY_PAGE and runs no query; otherwise the first
		// row must carry a non-null appType, because toString is called on it.
		if(list !=null && list.size() > 0){
			Map<String, String> kvMap=list.get(0);
			String appType=kvMap.get("appType").toString();
			// Page 1 with page size 1 returns a single row for that type.
			ListPage_2 = versionService.getDownloadTimes("ipad", null, appType, null, 1, 1);
		}else{
			ListPage_2 =ListPage.EMPTY_PAGE;
		}
		return ListPage_2;
	}
	
	/** 调用下载量的serviceImpl 方法,得到最新的版本 */
	public ListPage getPcVersion(ListPage pcAppTypeListPage) {
		@SuppressWarnings("unchecked")
		List<Map<String, String>> list=pcAppTypeListPage.getList();
		if(list !=null && list.size() > 0){
			Map<String, String> kvMap=list.get(0);
			String appType=kvMap.get("appType").toString();
			// Unlike the iPad lookup, osType is null here, so only appType filters the query.
			ListPage_2 = versionService.getDownloadTimes(null, null, appType, null,	1, 1);
		}else{
			ListPage_2=ListPage.EMPTY_PAGE;
		}
		return ListPage_2;
	}

	/** 调用下载量的serviceImpl 方法,得到最新的iphone版本 更新时间 */
	// 主要位于download_mobile.jsp中区域的信息
	public ListPage getiphoneVersion() {
		ListPage_2 = versionService.getDownloadTimes("iphone", null, null,null, 1, 10);
		return ListPage_2;
	}
}
