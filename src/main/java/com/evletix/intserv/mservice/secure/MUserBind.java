package com.evletix.intserv.mservice.secure;

import com.evletix.intserv.basic.auth.secure.Operator;
import com.evletix.intserv.basic.util.Results;

/**
 * Binds or unbinds email, mobile, Weibo or WeChat contacts for a user, each change checked against
 * the login password.
 */
public interface MUserBind {
    /**
     * 绑定邮箱
     * @param userId
     * @param email
     * @param password
     * @param operator
     * @return
     */
    public Results bindEmail(String userId, String email, String password, Operator operator);
    

    /**
     * 绑定手机号码
     * @param userId
     * @param mobile
     * @param password
     * @param operator
     * @return
     */
    public Results bindMobile(String userId, String mobile, String password, Operator operator);
    
	
    /**
     * 绑定微博 新浪微博专用
     * @param userId
     * @param weiboId
     * @param password
     * @param operator
     * @return
     */
    public Results bindWeibo(String userId, String weiboId, String password, Operator operator);
    
	
    /**
     * 绑定微信 微信专用
     * @param userId
     * @param weixinId
     * @param password
     * @param operator
     * @return
     */
    public Results bindWeixin(String userId, String weixinId, String password, Operator operator);
    
    
	/**
	 * Masking takes a raw value with no userId or password, so callers can mask any email or
	 * mobile.
	 */
	public String getMaskEmail(String email);
	public String getMaskMobile(String mobile);
	
    /**
     * 解除邮箱绑定
     * @param userId
     * @param password
     * @param operator
     * @return
     */
    public Results unbindEmail(String userId, String password, Operator operator);

    /**
     * 解除手机号码绑定
     * @param userId
     * @param password
     * @param operator
     * @return
     */
    public Results unbindMobile(String userId, String password, Operator operator);
	
    /**
     * 解除微博绑定
     * @param userId
     * @param password
     * @param operator
     * @return
     */
    public Results unbindWeibo(String userId, String password, Operator operator);
	/**
     * 解除微信绑定
     * @param userId
     * @param password
     * @param operator
     * @return
     */
    public Results unbindWeixin(String userId, String password, Operator operator);

}
