/*
 * Login-time checks for mobile users. Each method looks up the user, and where needed the password
 * config for a code, through UserAccessClient and returns null-tolerant results. The
 * password-expiry checks take the last password change, add the configured number of months and
 * measure the days left with betweenDays. Lock handling treats lockedType "2" as a timed lock that
 * userClearLock lifts after 30 minutes. changePassword picks a digest scheme from the user's
 * category.
 */
package com.evletix.intserv.mservice.auth.login;

import com.evletix.intserv.basic.auth.user.ISUser;
import com.evletix.intserv.basic.auth.user.PasswordConfig;
import com.evletix.intserv.basic.auth.user.UserAccessClient;
import com.evletix.intserv.basic.runtime.db.Sysdate;
import com.evletix.intserv.basic.util.Tools;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.evletix.intserv.basic.util.security.DoubleMsgDigest;
import com.evletix.intserv.basic.util.security.MsgDigest;
import com.evletix.intserv.basic.util.security.MsgSalt;
import com.evletix.intserv.basic.util.security.Signature;

import java.util.Calendar;
import java.util.Date;

/**
 * 移动服务接口 用户登录验证业务对象
 * 
 */
public class AuthLogin {

    /* 日志对象。 */
    public static Log log = LogFactory.getLog(AuthLogin.class);

    
    // 计算cal1到cal2相差的天数，cal1在cal2之后的跨年情况返回-1
    public static int betweenDays(Calendar cal1, Calendar cal2){
    	// Counts calendar days, not 24-hour spans. Within one year it returns the day-of-year
    	// difference: day 100 to day 110 gives 10, and reversed gives -10.
    	int a = 0;
    	if(cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)){
    		return cal2.get(Calendar.DAY_OF_YEAR)-cal1.get(Calendar.DAY_OF_YEAR);
    	}else{
    		if (cal1.getTimeInMillis() < cal2.getTimeInMillis()) {
    			// Days left in cal1's year plus cal2's day of year. Example: day 364 of a 365-day
    			// year to day 2 two years later gives 1 + 2 = 3, then the loop adds the 365 days
    			// of the year in between, giving 368.
    			a= cal1.getActualMaximum(Calendar.DAY_OF_YEAR) - cal1.get(Calendar.DAY_OF_YEAR)+cal2.get(Calendar.DAY_OF_YEAR);
    			int k = cal1.get(Calendar.YEAR)+1;
    			while(k < cal2.get(Calendar.YEAR)){
    				Calendar calendar2 = Calendar.getInstance();
    				calendar2.set(Calendar.YEAR, k);
    				a = a+calendar2.getActualMaximum(Calendar.DAY_OF_YEAR);
    				k++;
    			}
    		}else{
    			a = -1;
    		}
    	}
    	return a;
    }
    
    /**
	 * 移动端用户密码修改逻辑
	 * @param userName 用户名
	 * @param newPassword 新密码
	 * @return String 密码(如果用户空则返回原密码)
	 */
    public static String changePassword(String userName, String newPassword){
    	ISUser au = UserAccessClient.getUserModel(userName);
    	if (au == null) return newPassword;
    	// Only users flagged with encryption "1" get a digest; otherwise, and when the user is
    	// unknown, the plain password is returned as-is.
    	if ("1".equals(au.getEncryption())) {
    		String userCate = au.getUserCate();
    		String hrUserId = au.getRawStaffId();
    		// Category 101 gets the double MD5 only when a raw staff id exists and is not the text
    		// "null"; other 101 users fall through to plain MD5.
    		if ("101".equals(userCate) && (hrUserId!=null && !"null".equals(hrUserId))) {
    			return DoubleMsgDigest.DoubleMD5encrypt(newPassword);
    		} else if ("104".equals(userCate)) {
    			return Signature.digest("SHA", newPassword.getBytes());
    		} else if ("107".equals(userCate)) {
    			return MsgSalt.encryptWithMD5Salt(newPassword);
    		} else {
    			return MsgDigest.MD5encrypt(newPassword);
    		}
    	}
		return newPassword;
    }
    
    /**
     * 移动端用户被锁验证
     * @param userName 用户名称
     * @param code 配置名称
     */
    public static void userClearLock(String userName,String code){
    	PasswordConfig pc = UserAccessClient.getPwdConfigModel(code);
    	ISUser au = UserAccessClient.getUserModel(userName);
    	// Only a timed lock (lockedType "2") is cleared here; other lock types are left alone.
    	if(au!=null && pc!=null && "1".equals(au.getIsLocked()) && "2".equals(au.getLockedType())){
			Calendar  time = Calendar.getInstance();
    		time.clear();
			time.setTime(new Date(au.getLockedTime().getTime()));
			// 将锁定时间加半个小时为实际解锁时间
			time.add(Calendar.MINUTE,30);
			long endTime = time.getTime().getTime();
			if(Sysdate.now().getTime() >= endTime){
				// Clears the lock time and type before setting is_locked to "0", so all three
				// fields end up reset together once the 30 minutes have passed.
				UserAccessClient.updateUser("locked_time", null, au.getUserId());
				UserAccessClient.updateUser("locked_type", null, au.getUserId());
				UserAccessClient.updateUser("is_locked", "0", au.getUserId());
			}
    	}
    }
    
    /**
     * 移动端用户首次登陆
     */
    public static boolean userFirstLogin(String userName){
    	ISUser au = UserAccessClient.getUserModel(userName);
    	boolean flag = false;
    	if(au==null){
    		return flag;
    	}
    	// Converted to a string so that a non-string flag still compares against "1".
    	String isFirstLogin = Tools.toString(au.getIsFirstLogin());
    	if("1".equals(isFirstLogin)){
    		flag = true;
    	}
    	return flag;
    }
    
    /**
     * 移动端用户被锁验证
     */
    public static boolean userLock(String userName){
    	ISUser au = UserAccessClient.getUserModel(userName);
    	if(au==null){
    		return false;
    	}
    	if("1".equals(au.getIsLocked()) && "2".equals(au.getLockedType())){
    		return true;
    	}else{
    		return false;
    	}
    }

    

    /**
     * 移动端用户密码失效验证
     */
    public static boolean userPwdDateUnPass(String userName,String code){
    	boolean flag = false;
    	ISUser au = UserAccessClient.getUserModel(userName);
    	
    	PasswordConfig ps = UserAccessClient.getPwdConfigModel(code);
   	
    	if(au==null || ps==null){
    		return flag;
    	}
    	int changeTime = 0;
    	
    	if(ps.getChangeTime()!=null){
    		changeTime = Tools.toInteger(ps.getChangeTime());
    	}else{
    		return flag;
    	}
    	Calendar time = Calendar.getInstance();
		time.clear();
		time.setTime(new Date(au.getPwdChange().getTime()));
		time.add(Calendar.MONTH, changeTime);
		
		Calendar time1 = Calendar.getInstance();
		time1.clear();	
		time1.setTime(new Date(Sysdate.now().getTime()));
		
		// Expiry date = last change + changeTime months. The result is true when the days from now
		// to expiry are zero or fewer, meaning it expires today or has already passed. A missing
		// config, user or changeTime yields false.
		if(betweenDays(time1,time)<=0){
			flag = true;
		}
    	return flag;
    }
    
    
    /**
     * 移动端用户密码过期3天
     */
    public static boolean userPwdDateUnPass3Day(String userName,String code){
    	boolean flag = false;
    	ISUser au = UserAccessClient.getUserModel(userName);
    	
    	PasswordConfig ps = UserAccessClient.getPwdConfigModel(code);
   	
    	if(au==null || ps==null){
    		return flag;
    	}
    	int changeTime = 0;
    	if(ps.getChangeTime()!=null){
    		changeTime = Tools.toInteger(ps.getChangeTime());
    	}else{
    		return flag;
    	}
    		Calendar time = Calendar.getInstance();
    		time.clear();
    		time.setTime(new Date(au.getPwdChange().getTime()));
    		time.add(Calendar.MONTH, changeTime);
    		
    		Calendar time1 = Calendar.getInstance();
    		time1.clear();	
    		time1.setTime(new Date(Sysdate.now().getTime()));
    		
    		int a = betweenDays(time1,time);
    		// True only when expiry is 1 to 3 days away. For example, 2 days left gives true,
    		// while 0 days left is counted as expired by userPwdDateUnPass instead.
    		if(a<=3 && a>0){
    			flag = true;
    		}
    	return flag;
    }
}
