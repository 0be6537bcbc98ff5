/*
 * Handles mobile login: it checks credentials, produces a session token and a map of flag,
 * errorcode, errormsg and INTSERV_TOKEN for the client, and persists the logged-in session. Static
 * helpers convert an ISUser and its module maps or URL set into the value objects that the session
 * DAOs write. persis reads the user cached under a token, writes device, info, module and
 * module-URL rows, then replaces the cache entry with an enriched ISUserExt and appends a login
 * log row. The second getLoginMap reports a dmlType of "add" or "update", the same values persis
 * accepts as its action.
 */
package com.evletix.intserv.mservice.auth.login;

import com.evletix.intserv.basic.auth.secure.Operator;
import com.evletix.intserv.basic.auth.user.ISUser;
import com.evletix.intserv.basic.auth.user.UserAccessClient;
import com.evletix.intserv.basic.util.Tools;
import com.evletix.intserv.basic.util.exception.AppException;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.evletix.intserv.mservice.auth.session.CacheManager;
import com.evletix.intserv.mservice.auth.session.SessionService;
import com.evletix.intserv.mservice.auth.user.AuthBean;
import com.evletix.intserv.mservice.auth.user.ISUserExt;
import com.evletix.intserv.mservice.model.eismobisessiondevice.EisMobiSessionDeviceDAO;
import com.evletix.intserv.mservice.model.eismobisessiondevice.EisMobiSessionDeviceVO;
import com.evletix.intserv.mservice.model.eismobisessioninfo.EisMobiSessionInfoDAO;
import com.evletix.intserv.mservice.model.eismobisessioninfo.EisMobiSessionInfoVO;
import com.evletix.intserv.mservice.model.eismobisessionlog.EisMobiSessionLogDAO;
import com.evletix.intserv.mservice.model.eismobisessionlog.EisMobiSessionLogVO;
import com.evletix.intserv.mservice.model.eismobisessionmodule.EisMobiSessionModuleDAO;
import com.evletix.intserv.mservice.model.eismobisessionmodule.EisMobiSessionModulePK;
import com.evletix.intserv.mservice.model.eismobisessionmodule.EisMobiSessionModuleVO;
import com.evletix.intserv.mservice.model.eismobisessionmoduleurl.EisMobiSessionModuleUrlDAO;
import com.evletix.intserv.mservice.model.eismobisessionmoduleurl.EisMobiSessionModuleUrlPK;
import com.evletix.intserv.mservice.model.eismobisessionmoduleurl.EisMobiSessionModuleUrlVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LoginService {

	
	/**
	 * Shared logger; it records only login exceptions and the start of a successful credential
	 * check.
	 */
	public static Log log = LogFactory.getLog(LoginService.class);
	
	/**
	 * Returns null for a null input; otherwise returns a new list holding the same Map instances,
	 * so the maps themselves are shared, not copied. Any element that is not a Map throws
	 * ClassCastException.
	 */
	public static List copyModuleList2List(List moduleList) {

		List tarList = new ArrayList();
		if (null == moduleList) {
			return null;
		}
		for (int i = 0; i < moduleList.size(); i++) {
			Map moduleMap = (Map) moduleList.get(i);
			tarList.add(moduleMap);
		}
		return tarList;
	}

	/**
	 * Copies only the account fields, one to one. The module list, URL set, token and device
	 * fields are not copied here, so persis sets them on the target separately.
	 */
	public static void copyProperties(ISUserExt user, ISUser iuser) {
		user.setUserId(iuser.getUserId());
		user.setUserName(iuser.getUserName());
		user.setRealName(iuser.getRealName());
		user.setCertiCode(iuser.getCertiCode());
		user.setUserCate(iuser.getUserCate());
		user.setHeadId(iuser.getHeadId());
		user.setOrganId(iuser.getOrganId());
		user.setDeptCode(iuser.getDeptCode());
		user.setPassword(iuser.getPassword());
		user.setRawStaffId(iuser.getRawStaffId());
		user.setRawStaffCode(iuser.getRawStaffCode());
		user.setPwdChange(iuser.getPwdChange());
		user.setDisabled(iuser.getDisabled());
		user.setLatestLoginTime(iuser.getLatestLoginTime());
		user.setIsLocked(iuser.getIsLocked());
		user.setEncryption(iuser.getEncryption());
		user.setLockedTime(iuser.getLockedTime());
		user.setLockedType(iuser.getLockedType());
		user.setIsFirstLogin(iuser.getIsFirstLogin());
		user.setFailTimes(iuser.getFailTimes());	
	}
	
	/**
	 * Builds one session-module row per module map, reading the keys moduleId, parentId,
	 * moduleName, listOrder, leaf, url and level. moduleList must not be null, and userId and
	 * plantId must be numeric strings, or Long.valueOf and BigDecimal throw.
	 */
	public static List copyProperties2ModuleVO(List moduleList, String userId, String plantId) {
		List moduleVOList = new ArrayList();
		for (int i = 0; i < moduleList.size(); i++) {
			Map moduleMap = (Map) moduleList.get(i);

			EisMobiSessionModuleVO moduleVO = new EisMobiSessionModuleVO();
			moduleVO.setUserId(Long.valueOf(userId));
			moduleVO.setModuleId((String) moduleMap.get("moduleId"));
			moduleVO.setParentId((String) moduleMap.get("parentId"));
			moduleVO.setPlantId(new BigDecimal(plantId));
			moduleVO.setModuleName((String) moduleMap.get("moduleName"));
			// listOrder may be any type, because String.valueOf turns it into text first: an
			// Integer 3 becomes "3" and then BigDecimal 3. A missing key becomes "null" and throws
			// NumberFormatException.
			moduleVO.setViewOrder(new BigDecimal(String.valueOf(moduleMap.get("listOrder"))));
			moduleVO.setIsLeaf((String) moduleMap.get("leaf"));
			moduleVO.setUrl((String) moduleMap.get("url"));
			moduleVO.setLevelNum(new BigDecimal(String.valueOf(moduleMap.get("level"))));

			moduleVOList.add(moduleVO);
		}
		return moduleVOList;
	}
	
	/**
	 * Builds one URL row per set element, in the set's iteration order, all with the same user id.
	 * The elements must be Strings.
	 */
	public static List copyProperties2UrlVOList(Set moduleUrlSet, String userId) {
		List urlVOList = new ArrayList();
		
		Iterator it =  moduleUrlSet.iterator();
		while(it.hasNext()) {
			String url = (String) it.next();
			
			EisMobiSessionModuleUrlVO eisMobiSessionModuleUrlVO = new EisMobiSessionModuleUrlVO();
			eisMobiSessionModuleUrlVO.setUserId(Long.valueOf(userId));
			eisMobiSessionModuleUrlVO.setUrl(url);
			
			urlVOList.add(eisMobiSessionModuleUrlVO);
		}
		return urlVOList;
	}
	
	/**
	 * Maps the user onto a session info row that is always marked alive "Y". User category, head
	 * id, encryption and first-login flag are parsed unconditionally, so they must hold numeric
	 * text.
	 */
	public static EisMobiSessionInfoVO fetch(ISUser iuser) {
		EisMobiSessionInfoVO vo = new EisMobiSessionInfoVO();
		vo.setUserId(Long.parseLong(iuser.getUserId()));
		vo.setUserName(iuser.getUserName());
		vo.setRealName(iuser.getRealName());
		vo.setCertiCode(iuser.getCertiCode());
		vo.setUserCate(new BigDecimal(iuser.getUserCate()));
		vo.setHeadId(new BigDecimal(iuser.getHeadId()));
		vo.setOrganId(iuser.getOrganId());
		vo.setDeptCode(iuser.getDeptCode());
		vo.setPassword(iuser.getPassword());
		// The literal text "null" for the raw staff id or code is stored as a real null instead of
		// being parsed.
		if("null".equals(iuser.getRawStaffId())){
			vo.setRawStaffId(null);
		}else{
			vo.setRawStaffId(new BigDecimal(iuser.getRawStaffId()));
		}
		if("null".equals(iuser.getRawStaffCode())){
			vo.setRawStaffCode(null);
		}else{
			vo.setRawStaffCode(iuser.getRawStaffCode());
		}
		vo.setPwdChange(iuser.getPwdChange());
		vo.setDisabled(iuser.getDisabled());
		vo.setLatestActiveTime(iuser.getLatestLoginTime());
		// isLocked, lockedType and failTimes are optional: a null or empty value leaves the field
		// unset rather than failing the BigDecimal parse.
		if(iuser.getIsLocked()!=null&&!"".equals(iuser.getIsLocked())){
			vo.setIsLocked(new BigDecimal(iuser.getIsLocked()));
		}
		vo.setEncryption(new BigDecimal(iuser.getEncryption()));
		vo.setLockedTime(iuser.getLockedTime());
		vo.setIsFirstLogin(new BigDecimal(iuser.getIsFirstLogin()));
		if(iuser.getLockedType()!=null&&!"".equals(iuser.getLockedType())){
			vo.setLockedType(new BigDecimal(iuser.getLockedType()));
		}
		if(iuser.getFailTimes()!=null&&!"".equals(iuser.getFailTimes()))
		{
			vo.setFailtimes(new BigDecimal(iuser.getFailTimes()));
		}
		vo.setIsAlive("Y");
		return vo;
	}
	
	/*
	 * 用户登录信息加入到缓存，数据更新到表EIS_MOBI_SESSION_INFO。
	 * 用户登录成功后:
	 * 1、加入到缓存中
	 * 2、更新到数据库中
	 * action : add , update
	 * 
	 * */
	public void persis(String tag, String deviceType , String deviceCode, String token, String clientIp, String action ,String plantId) {
		// 从缓存中取出用户信息
		Object obj = CacheManager.getContent(token).getValue();
		
		// The token must already be cached with an ISUser value, since every later step reads from
		// iuser. Any other cached type leaves iuser null, and the first dereference below then
		// throws.
		ISUser iuser = null;
		if (obj instanceof ISUser) {
			iuser = (ISUser) obj;
		} else if (obj instanceof ISUserExt) {
			iuser = (ISUserExt) obj;
		}

		// 存储到EIS_MOBI_SESSION_DEVICE 表中。
		EisMobiSessionDeviceVO sessionDeviceVO = new EisMobiSessionDeviceVO();
		sessionDeviceVO.setAuthToken(token);
		sessionDeviceVO.setDeviceCode(deviceCode);
		sessionDeviceVO.setDeviceType(deviceType);
		sessionDeviceVO.setUserId(Long.parseLong(iuser.getUserId()));
		
		// 存储到EIS_MOBI_SESSION_INFO表中。
		EisMobiSessionInfoVO infoVO = new EisMobiSessionInfoVO();
		// The info row comes from fetch, so it carries the account fields with isAlive set to "Y".
		infoVO = fetch(iuser);
		
		// 存储到载体 EIS_MOBI_SESSION_MODULE表中。
		List moduleList = new ArrayList();
		// 存储到载体 EIS_MOBI_SESSION_MODULE_URL表中。
		List urlVOList = null;
		
		
	
		// A first login inserts new device and info rows and batch-inserts the module rows. URL
		// rows are inserted only when the user has at least one module URL.
		if("add".equals(action)) {
			EisMobiSessionDeviceDAO.create(sessionDeviceVO);
			EisMobiSessionInfoDAO.create(infoVO);
			
			moduleList = copyProperties2ModuleVO(iuser.getModuleList(), iuser.getUserId(),plantId);
			EisMobiSessionModuleDAO.batchCreate(moduleList);
			
			if(iuser.getModuleUrlSet() != null && iuser.getModuleUrlSet().size() > 0) {
				urlVOList = new ArrayList();
				urlVOList = copyProperties2UrlVOList(iuser.getModuleUrlSet(), iuser.getUserId());
				EisMobiSessionModuleUrlDAO.batchCreate(urlVOList);
			}
		}

		// 修改时
		if("update".equals(action)) {
			// A repeat login overwrites the device and info rows in place. The module list is
			// converted before the old module rows are removed, so a conversion error throws
			// before any module row is deleted.
			EisMobiSessionDeviceDAO.store(sessionDeviceVO);
			EisMobiSessionInfoDAO.store(infoVO);
			
			moduleList = copyProperties2ModuleVO(iuser.getModuleList(), iuser.getUserId(),plantId);
			
			// Old module rows for the user are deleted by user-id key before re-inserting, so
			// modules removed from the user's rights do not linger.
			AuthBean.removeModule(new EisMobiSessionModulePK(Long.valueOf(iuser.getUserId())));
			EisMobiSessionModuleDAO.batchCreate(moduleList);
			
			// URL rows are cleared even when the new URL set is empty, which leaves the user with
			// no URL rows in that case.
			AuthBean.removeUrl(new EisMobiSessionModuleUrlPK(Long.valueOf(iuser.getUserId())));
			if(iuser.getModuleUrlSet() != null && iuser.getModuleUrlSet().size() > 0) {
				urlVOList = new ArrayList();
				urlVOList = copyProperties2UrlVOList(iuser.getModuleUrlSet(), iuser.getUserId());
				EisMobiSessionModuleUrlDAO.batchCreate(urlVOList);
			}
		}
	
		// Any non-empty action, not only "add" or "update", refreshes the cache and writes a log
		// row. A null or empty action performs no writes at all.
		if(!(action == null || "".equals(action))) {
			
			// A fresh ISUserExt is built instead of mutating the cached object. The next put under
			// the same token replaces the old entry with a new TIME_OUT lifetime.
			ISUserExt userExt = new ISUserExt();
			copyProperties(userExt, iuser);
			
			userExt.setModuleList(copyModuleList2List(iuser.getModuleList()));
			
			// The URL set is copied into a new HashSet only when it is non-empty; otherwise
			// userExt keeps whatever set it has by default.
			if(iuser.getModuleUrlSet() != null && iuser.getModuleUrlSet().size() >= 1) {
				Set moduleUrlSet = new HashSet();
				Iterator it = iuser.getModuleUrlSet().iterator();
				while(it.hasNext()) {
					moduleUrlSet.add(it.next());
				}
				userExt.setModuleUrlSet(moduleUrlSet);
			}
			
			userExt.setAuthToken(token);
			userExt.setDeviceCode(deviceCode);
			userExt.setDeviceType(deviceType);
			userExt.setIsActive("Y");
			userExt.setLatestIp(clientIp);
			
			CacheManager.putContent(token, userExt, CacheManager.TIME_OUT);
			
			
			// 存储到EIS_MOBI_SESSION_LOG表中，记录用户登录客户端的日志信息
			EisMobiSessionLogVO sessionLogVO = new EisMobiSessionLogVO();

			// The log row repeats the identity fields and adds device, client IP and plant, giving
			// one history record per persis call.
			sessionLogVO.setUserId(Long.valueOf(iuser.getUserId()));
			sessionLogVO.setUserName(iuser.getUserName());
			sessionLogVO.setRealName(iuser.getRealName());
			sessionLogVO.setCertiCode(iuser.getCertiCode());
			sessionLogVO.setUserCate(new BigDecimal(iuser.getUserCate()));
			sessionLogVO.setHeadId(new BigDecimal(iuser.getHeadId()));
			sessionLogVO.setOrganId(iuser.getOrganId());
			sessionLogVO.setDeptCode(iuser.getDeptCode());
			sessionLogVO.setDeviceCode(deviceCode);
			sessionLogVO.setDeviceType(deviceType);
			sessionLogVO.setLoginIp(clientIp);
			sessionLogVO.setPlantId(plantId);
			
			EisMobiSessionLogDAO.create(sessionLogVO);	
		}
	}

	// 用户登录交互服务
	public HashMap<String,String> getLoginMap(String type, String corp_code, String source,
			String username, String password, String loginKey,
			String deviceTypeMacAddress,String deviceName, Operator operator) {
		
		HashMap<String,String> map = new HashMap<String,String>();
		try {
			
			// Cross-site login calls MLogin.crossLogin before corp_code is checked. A null token
			// or an empty corp_code then yields flag false with 30002, and success yields flag
			// "cross".
			if("CROSS_LOGIN".equals(type))//跨站登录
			{
				
				// loginKey is parsed with Integer.parseInt. Non-numeric text throws
				// NumberFormatException, which the outer catch turns into errorcode 30001.
				String token = MLogin.crossLogin(corp_code, source,deviceName, Integer.parseInt(loginKey), deviceTypeMacAddress, operator).getToken();
				if(corp_code == null || "".equals(corp_code)||token == null) {
					
					map.put("flag", "false");
					map.put("errorcode", "30002");
					map.put("errormsg","对不起，您没有跨站访问权限！");
				}
				else {
					map.put("flag", "cross");
					map.put("errorcode", "90001");
					map.put("errormsg","跨站访问成功！");
					map.put("INTSERV_TOKEN", token);
				}
			}
			else 
			{
				
				// Missing credentials are rejected with 30003 without contacting MLogin.
				if (username == null || "".equals(username)|| password == null|| "".equals(password)) {
					map.put("flag", "false");
					map.put("errorcode", "30003");
					map.put("errormsg","对不起，用户名或密码缺失。请重新登录！");
				} else {
					
					try {
						// The username is lower-cased before the login call, so account lookups do
						// not depend on letter case.
						String token = MLogin.login(username.toLowerCase(), password, deviceName, Integer.parseInt(loginKey), deviceTypeMacAddress, operator).getToken();
						
						map.put("flag", "true");
						map.put("errorcode", "90001");
						map.put("errormsg", "用户登录成功！");
						map.put("INTSERV_TOKEN", token);
						
					}catch(AppException e) {
						// Each known AppException code maps to a client errorcode and message, and
						// several codes share 30004; for example, 1004 gives flag false with
						// 30009. A code not listed here leaves the map empty.
						if(1000 == e.getErrCode()){
							map.put("flag", "false");
							map.put("errorcode", "30004");
							map.put("errormsg", "对不起，您的账户不存在！");
						}else if(1001 == e.getErrCode()){
							map.put("flag", "false");
							map.put("errorcode", "30005");
							map.put("errormsg", "对不起，您的密码输错次数超过系统允许的出错次数，账号被锁定！");
						}else if(1002 == e.getErrCode()){
							map.put("flag", "false");
							map.put("errorcode", "30004");
							map.put("errormsg", "对不起，您的账号已经失效！");
						}else if(1003 == e.getErrCode()){
							map.put("flag", "false");
							map.put("errorcode", "30004");
							map.put("errormsg", "对不起，您的账户被锁定,请找管理员解锁！");
						}else if(1004 == e.getErrCode()){
							map.put("flag", "false");
							map.put("errorcode", "30009");
							map.put("errormsg", "对不起，用户名或密码错误。请重新登录！");
						}else if(1005 == e.getErrCode()){
							map.put("flag", "false");
							map.put("errorcode", "30006");
							map.put("errormsg", "对不起，您需要修改密码！");
						}else if(1006 == e.getErrCode()){
							map.put("flag", "false");
							map.put("errorcode", "30001");
							map.put("errormsg", "对不起，客户管理平台对用户验证请求无响应！");
						}else if(9999 == e.getErrCode()){
							map.put("flag", "false");
							map.put("errorcode", "30001");
							map.put("errormsg", "对不起，其他错误！");
						}
					}
				}
			}
		} catch (Exception e) {
			// Any other failure is reported to the client as 30001, and only the exception text is
			// logged.
			log.info("mobile getLoginMap Exception:" + e);
			map.put("flag", "false");
			map.put("errorcode", "30001");
			map.put("errormsg", "客户管理平台对用户验证请求无响应！");
		}
		return map;
	}
		
	// 用户登录交互服务
	public HashMap<String,String> getLoginMap(String type, String corp_code,
			String deviceCode, String username, String password, String deviceType,
			String clientInfo, String ip, String deviceTypeStr) {
		// The token defaults to the device code, so when an existing session is reused, the client
		// gets its device code back as INTSERV_TOKEN.
		String token =deviceCode;
		HashMap<String,String> map = new HashMap<String,String>();
		try {
			if("CROSS_LOGIN".equals(type))//跨站登录
			{
				// The cross-login result map supplies the token plus dmlType and userName, which
				// are passed through so the caller can persist the session.
				HashMap m = ISLogin.getCrossLogin(deviceCode, corp_code, ip);
				String token2 = (String) m.get("token");
				if(corp_code == null || "".equals(corp_code)||token2 == null) {
					map.put("flag", "false");
					map.put("errorcode", "30002");
					map.put("errormsg","对不起，您没有跨站访问权限！");
				}
				else {
					map.put("flag", "cross");
					map.put("errorcode", "90001");
					map.put("errormsg","跨站访问成功！");
					map.put("INTSERV_TOKEN", token2);
					map.put("dmlType", (String)m.get("dmlType"));
					map.put("userName", (String)m.get("userName"));
				}
			}else {
				if (username == null || "".equals(username)|| password == null|| "".equals(password)) {
					map.put("flag", "false");
					map.put("errorcode", "30003");
					map.put("errormsg","对不起，用户名或密码缺失。请重新登录！");
				} else {
					username = username.toLowerCase();
					// message is tested before result, so a rejecting message such as "userLock"
					// wins even when result is "success".
					Map retMap = UserAccessClient.checkLogin(username, password, ip);
					String message = Tools.toString(retMap.get("message"));
					String result = Tools.toString(retMap.get("result"));
					if ("userEffday".equals(message)) {
						map.put("flag", "false");
						map.put("errorcode", "30004");
						map.put("errormsg", "对不起，您的账号已经失效，该账户被锁定,请找管理员解锁！");
					}else if ("userLock".equals(message)) {
						map.put("flag", "false");
						map.put("errorcode", "30005");
						map.put("errormsg", "对不起，您的密码输错次数超过系统允许的出错次数，账号被锁定！");
					}else if ("personalAuthDeny".equals(message)) {
						// For a password reset, the client is refused with 30008 but still
						// receives a token from verify.
						map.put("flag", "false");
						map.put("errorcode", "30008");
						map.put("errormsg", "对不起，账号密码重置，您不能登录，需在奔驰系统修改后登录！");
						map.put("INTSERV_TOKEN", UserAccessClient.verify(Integer.parseInt(ip), username, password, clientInfo, deviceType));
					}else if ("success".equals(result)) {
						log.info("start:login...");
						// first_login and remind_day still return a verified token, but with flag
						// false and errorcodes 30006 and 30007 respectively.
						if("first_login".equals(message)) {
							map.put("flag", "false");
							map.put("errorcode", "30006");
							map.put("errormsg", "对不起，您需要修改初始密码！");
							map.put("INTSERV_TOKEN", UserAccessClient.verify(Integer.parseInt(ip), username, password, clientInfo, deviceType));
						}else if("remind_day".equals(message)) {
							map.put("flag", "false");
							map.put("errorcode", "30007");
							map.put("errormsg", "对不起，您需要修改密码！");
							map.put("INTSERV_TOKEN", UserAccessClient.verify(Integer.parseInt(ip), username, password, clientInfo, deviceType));
						}else {
							if("cross_day".equals(message)) {
								map.put("errorcode", "30013");
								map.put("errormsg", "您的密码还有3天到期，请尽早修改密码！");
							}
							// Decides between reusing the session and issuing a new token via
							// ISLogin.login. The dmlType it sets tells the caller whether to add
							// or update the stored session.
							SessionService service = new SessionService();
							if(deviceCode!=null&&!"".equals(deviceCode)) {
								String dbToken = service.getDBToken(username);
								//判断token是否存在且属于当前用户
								if(service.isTokenExsit(deviceCode) && deviceCode.equals(dbToken)) {
									//判断设备类型是否一致
									if(service.isSameDevice(deviceCode, deviceTypeStr)) {
										//设置失效
										SessionService.setExpired(deviceCode);
										SessionService.setExpired(username);
									}else {
										//申请新的token,修改
										token = ISLogin.login(clientInfo, deviceType, username, password, ip);
										map.put("dmlType", "update");
									}
								}else {
									// No stored token means a new session ("add"), and a stored
									// "N" means an existing row to overwrite ("update"). If T
									// matches the DB token but is not present, and the device type
									// is the same, no branch applies: T is returned without a
									// dmlType.
									if(dbToken==null) {
										token = ISLogin.login(clientInfo, deviceType, username, password, ip);
										map.put("dmlType", "add");
									}else if("N".equals(dbToken)) {
										token = ISLogin.login(clientInfo, deviceType, username, password, ip);
										map.put("dmlType", "update");
									}else if(!deviceCode.equals(dbToken) || !service.isSameDevice(deviceCode, deviceTypeStr)) {
										//申请新的token,修改
										token = ISLogin.login(clientInfo, deviceType, username, password, ip);
										map.put("dmlType", "update");
									}
								}
							}else {
								// Without a device code, a new token is always issued; dmlType is
								// "add" only when the user has no stored token.
								String dbToken = service.getDBToken(username);
								if(dbToken==null) {
									token = ISLogin.login(clientInfo, deviceType, username, password, ip);
									map.put("dmlType", "add");
								}else {
									//申请新的token,修改
									token = ISLogin.login(clientInfo, deviceType, username, password, ip);
									map.put("dmlType", "update");
								}
							}
							// These fields are written last, so they replace any errorcode and
							// errormsg set earlier in this branch.
							map.put("flag", "true");
							map.put("errorcode", "90001");
							map.put("errormsg", "用户登录成功！");
							map.put("INTSERV_TOKEN", token);
						}
					}else {
						// A non-success result with no recognised message is treated as a wrong
						// username or password, errorcode 30009.
						map.put("flag", "false");
						map.put("errorcode", "30009");
						map.put("errormsg", "对不起，用户名或密码错误。请重新登录！");
					}
				}
			}
		} catch (Exception e) {
			// Any exception, including failures inside checkLogin or the session lookups, is
			// reported as 30001, and only the exception message is logged.
			log.info("mobile getLoginMap Exception:" + e.getMessage());
			map.put("flag", "false");
			map.put("errorcode", "30001");
			map.put("errormsg", "客户管理平台对用户验证请求无响应！");
		}
		return map;
	}
	
}
