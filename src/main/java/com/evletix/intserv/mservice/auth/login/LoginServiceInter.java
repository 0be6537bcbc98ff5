package com.evletix.intserv.mservice.auth.login;

import com.evletix.intserv.basic.auth.employee.ISAgentAgent;
import com.evletix.intserv.basic.auth.employee.ISBankEmployee;
import com.evletix.intserv.mservice.auth.user.ISUserExt;

import java.util.Map;

/**
 * 提供在is集群之间并且有认证需求的远程调用
 */
public interface LoginServiceInter {
    /**
     * 提供跨站后的用户验证
     * @param userId
     * @param appId
     * @return
     */
    public ISUserExt crossLogin(String userId, String appId);

    /**
     * 根据服务商编码获取服务商信息
     * @param code
     * @return
     */
    public ISAgentAgent getAgent(String code);

    /**
     * 根据银行员工、客户端id获取银行员工信息
     * @param userId
     * @param clientId
     * @return
     */
    public ISBankEmployee getBankEmployee(String userId, String clientId);

    /**
     * 根据平台编码、版本标识获取最新的版本标识
     * @param string
     * @param platformID
     * @param string2
     * @return
     */
    public Map<String, String> getLastVersionId(String string, String platformID,
                                                String string2);

    /**
     * 根据服务商编码获取服务商信息
     * @param code
     * @return
     */
    public ISAgentAgent getRenewAgent(String code);

    /**
     * 根据userName获取userCate
     * @param userName
     * @return
     */
    public String getUserCate(String userName);

    /**
     * 根据接入令牌、接入应用、目标应用生成一个目标应用令牌
     * @param fromPlant
     * @param token
     * @param toPlant
     * @return
     */
    public String getWinkToken(String fromPlant, String token, String toPlant);

    /**
     * 根据用户id获取用户信息
     * @param userId
     * @param clientId
     * @return
     */
    public ISUserExt login(String userId, String clientId);

    /**
     * 保存对应应用的密码
     * @param token
     * @param newPassword
     * @param oldPassword
     * @param plantId
     * @return
     */
    public String savePassword(String token, String newPassword,
                               String oldPassword, String plantId);

    /**
     * 更新是否活跃时间
     * @param userId
     * @param heartTime
     * @param activeTime
     */
    public void uptActiveByLoginId(String userId, String heartTime,
                                   String activeTime);

}
