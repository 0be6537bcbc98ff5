package com.evletix.intserv.mservice.instep.version;

import com.evletix.intserv.basic.runtime.db.page.ListPage;

/**
 * 功能说明：APP下载量图表service类
 * <p>
 * 
 * 
 * 
 */
public class VersionService {

	/**
	 * 根据条件 得到下载量
	 * 
	 * @param osType  操作系统 iphone android pc ipad 
	 * @param appCateId app类型
	 * @param appTypeId app类别id
	 * @param versionId 版本id
	 * @param currentPageNo 要跳转的页数
	 * @param pageSize  每页的条数
	 * @return ListPage 封装查询结果到列表分页对象中
	 */

	public ListPage getDownloadTimes(String osType,					
		String appCateId, String appTypeId, String versionId,int currentPageNo, int pageSize) {	
		// Each query method here passes its arguments to VsnSrcBean unchanged.
		return VsnSrcBean.getDownloadTimes(osType, appCateId, appTypeId,
				versionId, currentPageNo, pageSize);
	}

	/**
	 * 根据条件查询  下载量的明细
	 * @param osType  操作系统 iphone android pc ipad 
	 * @param appCateId app类型
	 * @param appTypeId app类别id
	 * @param versionId 版本id
	 * @param currentPageNo 要跳转的页数
	 * @param pageSize  每页的条数
	 * @return ListPage 封装查询结果到列表分页对象中
	 */
	public ListPage getDownloadInfoPages(String osType,
			String appCateId, String appTypeId, String versionId, int currentPageNo, int pageSize) {
				
		return VsnSrcBean.getDownloadInfoPages(osType,
				appCateId, appTypeId, versionId, currentPageNo, pageSize);
	}

	/**
	 * 根据条件 得到最新的下载量
	 * @param osType        操作系统 iphone android pc ipad 
	 * @param appCateId     app类型
	 * @param appTypeId     app类别id
	 * @param currentPageNo 要跳转的页数
	 * @param pageSize      每页的条数
	 * @return ListPage     封装查询结果到列表分页对象中
	 */
	public ListPage queryAll(String osType, String appCateId, String appTypeId , int currentPageNo, int pageSize){		
		return VsnSrcBean.queryAll(osType,appCateId, appTypeId,currentPageNo,pageSize);
	}


	/**
	 * 根据条件 得到app的分类
	 * @param osType   操作系统 iphone android pc ipad 
	 * @return ListPage     封装查询结果到列表分页对象中
	 */
	public ListPage queryAppCate(String osType) {		
		return VsnSrcBean.queryAppCate(osType);
	}

	
	/**
	 * 根据条件 得到根据条件 得到app的最新类型
	 * @param osType   操作系统 iphone android pc ipad 	
	 * @param appCateId app类型
	 * @param currentPageNo 要跳转的页数
	 * @param pageSize      每页的条数
	 * @return ListPage     封装查询结果到列表分页对象中
	 */	
	public ListPage queryAppType(String osType ,String appCateId ,  int currentPageNo, int pageSize) {
		return VsnSrcBean.queryAppType(osType, appCateId, currentPageNo, pageSize);
	}

	/**
	 * 根据条件 得到 删除该app类型版本的最新下载的历史记录
	 * @param iAppId        app类型下载最新的id
	 * @param currentPageNo 要跳转的页数
	 * @param pageSize      每页的条数
	 * @return ListPage     封装查询结果到列表分页对象中
	 */
	public ListPage queryByVersionId(String iAppId,int currentPageNo, int pageSize){
		return VsnSrcBean.queryByVersionId(iAppId,currentPageNo,pageSize);
	}

	/**
	 * 根据条件 得到最新的app分类
	 * @param osType        操作系统 iphone
	 * @param currentPageNo 要跳转的页数
	 * @param pageSize      每页的条数
	 * @return ListPage     封装查询结果到列表分页对象中
	 */
	public ListPage queryAppCate(String osType, int currentPageNo, int pageSize) {
		return VsnSrcBean.queryAppCate(osType, currentPageNo, pageSize);
	}
	
	/**
	 * 根据条件查询 app类型
	 * @param osType  操作系统 iphone android pc ipad 
	 * @param appCateId app类型
	 * @param downloadTimes 下载量
	 * @return ListPage 封装查询结果到列表分页对象中
	 */
	public ListPage queryAppType(String osType,	String appCateId,String downloadTimes) {
		// This is the String overload. It is the one DistinguishOsType reaches when it passes
		// three nulls.
		return VsnSrcBean.queryAppType(osType, appCateId, downloadTimes);
	}
	
	
	
	/**
	 * 获取移动设备,查询 app 的所有类型的历史版本,包含最新版本 (查询条件:app类型)
	 * 
	 * @param appType       app类型
	 * @param currentPageNo 要跳转的页数
	 * @param pageSize      每页的条数
	 * @return ListPage     封装查询结果到列表分页对象中
	 */
	public ListPage getMoreVersionMobile(String appType,int currentPageNo, int pageSize ) {
		return VsnSrcBean.getMoreVersionMobile(appType,currentPageNo,pageSize);
	}
	
	/**
	 * 判断两个app版本是否不一致
	 * @param dbVersion   数据库中的版本
	 * @param userVersion 用户当前的版本
	 * @param action      操作类型
	 * @return 版本不一致且未取消时返回true
	 */
	public boolean isNotCurrentVersion(String dbVersion,String userVersion,String action) {
		// When action is "cancel", the result is always false, whatever the versions are.
		boolean isTrue = false;
		if("cancel".equals(action)){//取消，跳转首页
			isTrue = false;
		}else{//正常逻辑
			// The comparison is exact text, so "1.0" and "1.0.0" differ. A null dbVersion throws
			// NullPointerException, and a null userVersion gives true.
			isTrue = !dbVersion.equals(userVersion) ;
		}
		return isTrue;
	}
	
	
	
	public String getNewVerUrl(String vsnId) {									
		// The id is returned unchanged; no lookup is done.
		return vsnId;
	}
	
	
}
