/*
 * Static facade over EmployeeArch in which each method checks Plant.isLocalSso() and either calls
 * the same-named static method on EmployeeArchBean in this process or forwards the same arguments
 * to a remote proxy from createArch. No state is kept between calls, and each remote call builds a
 * fresh proxy.
 */
package com.evletix.intserv.basic.auth.employee;

import com.evletix.intserv.basic.remote.RemoteFactory;
import com.evletix.intserv.basic.runtime.plant.Plant;

import java.util.List;
import java.util.Map;

/**
 * 员工架构接口客户端，本地SSO时直接调用，否则走远程调用
 */
public class EmployeeArchClient {
	/**
	 * The proxy comes from RemoteFactory under the SSO key and targets EmployeeArchServlet;
	 * nothing caches it.
	 */
	public static EmployeeArch createArch() {
    	return (EmployeeArch) new RemoteFactory("SSO")
			.create(EmployeeArch.class, "com.evletix.intserv.basic.auth.employee.EmployeeArchServlet");
    }

	/**
	 * 获取代理人信息
	 * @param agentCode
	 * @return 代理人信息
	 */
    public static ISAgentAgent getAgent(String agentCode) {
    	// The mode is checked on every call, so a change in isLocalSso applies from the next call
    	// onward.
    	if(Plant.isLocalSso()){
    		return EmployeeArchBean.getAgent(agentCode);
    	}else{
			return createArch().getAgent(agentCode);
    	}
    }

    public static String getAgentB(String agentCode) {
    	if(Plant.isLocalSso()){
    		return EmployeeArchBean.getAgentB(agentCode);
    	}else{
			return createArch().getAgentB(agentCode);
    	}
    }
    
    
    /**
	 * 获取代理人信息
	 * @param agentCode
	 * @return 代理人信息
	 */
    public static ISAgentAgent getAgentByCode(String agentCode) {
    	if(Plant.isLocalSso()){
    		return EmployeeArchBean.getAgentByCode(agentCode);
    	}else{
    		// The remote branch calls getAgentByCode, matching the local lookup.
    		return createArch().getAgentByCode(agentCode);	
    	}
    }
    
    /**
	 * 获取代理人信息
	 * @param agentCode
	 * @return 代理人信息
	 */
    public static ISBankAgent getAgentInfo(String agentCode) {
    	if(Plant.isLocalSso()){
    		return EmployeeArchBean.getAgentInfo(agentCode);
    	}else{
    		return createArch().getAgentInfo(agentCode);	
    	}
    }
	
	/**
	 * 获取银行员工信息
	 * @param bank 银行科目代码
	 * @param workNo 工号
	 * @param branch 机构代码
	 * @param password 密码
	 * @return 员工信息
	 */
	public  static ISBankEmployee getBankEmployee(String bank, String workNo, String branch,
			String password){
		if(Plant.isLocalSso()){
    		// The password is passed through unchanged on both paths.
    		return EmployeeArchBean.getBankEmployee(bank, workNo, branch, password);
    	}else{
    		return createArch().getBankEmployee(bank, workNo, branch, password);	
    	}
	}
	
    /**
	 * 获取代理人转换信息
	 * @param iniAgentCode
	 * @return 代理人信息
	 */
    public static ISAgentAgent getRenewAgent(String iniAgentCode) {
    	if(Plant.isLocalSso()){
    		return EmployeeArchBean.getRenewAgent(iniAgentCode);
    	}else{
    		return createArch().getRenewAgent(iniAgentCode);	
    	}
    }

    public static List<Map> getSubOrganList(String xz) {
    	if(Plant.isLocalSso()){
    		return EmployeeArchBean.getSubOrganList(xz);
    	}else{
    		return createArch().getSubOrganList(xz);	
    	}
    }
    
    public static String getTeller(String bank, String mac){
    	if(Plant.isLocalSso()){
    		return EmployeeArchBean.getTeller(bank, mac);
    	}else{
    		return createArch().getTeller(bank, mac);	
    	}
    }
    
    /**
     * The interface names these parameters orc and orb, but arguments are passed by position, so
     * their order must stay the same.
     */
    public static List getUserList(String branch, String email){
    	if(Plant.isLocalSso()){
    		return EmployeeArchBean.getUserList(branch, email);
    	}else{
    		return createArch().getUserList(branch, email);
    	}
    }
}
