package com.evletix.intserv.mservice.auth.login;

import com.evletix.intserv.basic.auth.employee.ISAgentAgent;
import com.evletix.intserv.basic.auth.employee.ISBankEmployee;
import com.evletix.mobile.basic.ResultBO;

/**
 * 提供在is集群之间并且有认证需求的远程调用
 */
public interface MLoginServiceInter {
  /**
   * 提供跨站后的用户验证
   *
   * @param msToken
   * @return
   */
  public ResultBO crossLogin(String msToken);

  /**
   * 根据服务商编码获取服务商信息
   *
   * @param code
   * @return
   */
  public ISAgentAgent getAgent(String code);

  /**
   * 根据银行员工、客户端id获取银行员工信息
   *
   * @param userId
   * @param clientId
   * @return
   */
  public ISBankEmployee getBankEmployee(String userId, String clientId);

  /**
   * 根据平台编码、版本标识获取最新的版本标识
   *
   * @param string
   * @param appID
   * @param platformID
   * @param string2
   * @return
   */
  public ResultBO getLastVersionId(String string, String appID, String platformID,
                                   String string2);

  /**
   * 根据服务商编码获取服务商信息
   *
   * @param code
   * @return
   */
  public ISAgentAgent getRenewAgent(String code);

  /**
   * 根据userName获取userCate
   *
   * @param userName
   * @return
   */
  public String getUserCate(String userName);

  /**
   * 根据接入令牌、接入应用、目标应用生成一个目标应用令牌
   *
   * @param userId
   * @param clientId
   * @param fromAppType
   * @param toAppType
   * @param biz
   * @return
   */
  public String getWinkToken(String userId, String clientId, String fromAppType, String toAppType,
                             String biz);

  /**
   * 根据用户id获取用户信息
   *
   * @param userId
   * @return
   */
  public ResultBO login(String userId);

  /**
   * 更新是否活跃时间
   *
   * @param userId
   * @param ssnToken
   */
  public void uptActiveByLoginId(String userId, String ssnToken);

}
