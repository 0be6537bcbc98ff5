package com.evletix.intserv.attendance.service;

import com.evletix.intserv.attendance.bmodel.AttendanceDateBO;
import com.evletix.intserv.attendance.bmodel.ResultAddressBO;
import com.evletix.mobile.basic.ResultBO;

import java.util.Map;

/**
 * Every method takes appCode, userId and token ahead of its payload; address and date queries take
 * an untyped Map of criteria, and most calls answer with a ResultBO.
 */
public interface IRemoteAttendanceService {
	
	/**
	 * 修改地址
	 * @param appCode
	 * @param userId
	 * @param token
	 * @param bo
	 * @return
	 */
	public ResultBO updateAttendanceAddress(String appCode, String userId,
			String token, ResultAddressBO bo);
	
	/**
	 * 保存地址
	 * @param appCode
	 * @param userId
	 * @param token
	 * @param bo
	 * @return
	 */
	public ResultAddressBO saveAddress(String appCode, String userId,
			String token, ResultAddressBO bo);
	/**
	 * 查询所有地址信息
	 * 
	 * @param appCode
	 * @param userId
	 * @param token
	 * @param map
	 * @return
	 */
	public ResultBO queryAttendanceAddressList(String appCode,
			String userId, String token,Map map);
	
	/**
	 * 查询当前营业部地址信息
	 * 
	 * @param appCode
	 * @param userId
	 * @param token
	 * @param map
	 * @return
	 */
	public ResultBO queryCurOrgAttendanceAddressList(String appCode,
			String userId, String token,Map map);
	/**
	 * 根据部门提取地址信息
	 * @param appCode
	 * @param userId
	 * @param token
	 * @param map
	 * @return
	 */
	public ResultAddressBO checkAddressByDeptId(String appCode,
			String userId, String token, Map map);
	
	/**
	 * 修改考勤时间
	 * @param appCode
	 * @param userId
	 * @param token
	 * @param bo
	 * @return
	 */
	public ResultBO updateAttendanceDate(String appCode, String userId,
			String token, AttendanceDateBO bo);
	/**
	 * 提取延迟上班时间记录
	 * @param appCode
	 * @param userId
	 * @param token
	 * @param map
	 * @return
	 */
	public ResultBO queryAttendanceDateList(String appCode,
			String userId, String token,Map map);
	/**
	 * 提取组织部门路径
	 * @param appCode
	 * @param userId
	 * @param token
	 * @param orgCode
	 * @return
	 */
	public ResultBO queryOrgDeptPath(String appCode,
			String userId, String token,String orgCode);

}
