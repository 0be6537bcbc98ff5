/*
 * Stand-in for the sign-in plant's (SSO) user service, com.evletix.intserv.basic.auth.user.UserAccessServlet,
 * which intserv calls over Hessian at HESSIAN_URLBASE_SSO (UserAccessClient) and which is not in this tree.
 * Users come from sso-users.properties on the class path; verify checks the password the client sent
 * (encrypted for the user's cate as ConvertPassword.firstEncrypt does) and issues a token kept in memory;
 * the older gateway's login checks the password through checkLogin, then takes its token from the
 * five-argument verify and the user from getUserModel(plant, token); getUserModel answers only for a live
 * token; no user has a nick name, so getUserNameByNick answers null; getUserOrganList lists the user's
 * organ and those above it (sso-organs.properties). crossApply trades a live token for a one-time wink
 * token for a known destination plant (PlantAccessServlet) that crossVerify (that plant's cross login)
 * trades for a token of its own. Calls the mobile and web logins do not make are refused (9999).
 */
package com.evletix.intserv.basic.auth.user;

import com.caucho.hessian.server.HessianServlet;
import com.evletix.intserv.basic.auth.secure.Operator;
import com.evletix.intserv.basic.runtime.plant.PlantAccessServlet;
import com.evletix.intserv.basic.util.exception.AppException;
import com.evletix.intserv.basic.util.security.ConvertPassword;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class UserAccessServlet extends HessianServlet implements UserAccess {

	/** login name -> fields: userId,password,userCate,realName,organId,deptCode,rawStaffCode,agentCode,gradeId,urls(;),mobile,email,hint */
	static final Map<String, String[]> USERS = new ConcurrentHashMap<String, String[]>();
	/** token -> userId */
	static final Map<String, String> TOKENS = new ConcurrentHashMap<String, String>();
	/** one-time cross-plant (wink) token -> userId, destination plant id */
	static final Map<String, String[]> WINKS = new ConcurrentHashMap<String, String[]>();

	/** organ id -> fields: parentId,classId,abbrName,companyName */
	static final Map<String, String[]> ORGANS = new ConcurrentHashMap<String, String[]>();

	static {
		try (InputStream in = UserAccessServlet.class.getClassLoader().getResourceAsStream("sso-users.properties");
				InputStream organs = UserAccessServlet.class.getClassLoader().getResourceAsStream("sso-organs.properties")) {
			Properties p = new Properties();
			if (in != null) p.load(in);
			for (String name : p.stringPropertyNames()) {
				USERS.put(name.toLowerCase(), p.getProperty(name).split(",", -1));
			}
			Properties o = new Properties();
			if (organs != null) o.load(organs);
			for (String id : o.stringPropertyNames()) {
				ORGANS.put(id, o.getProperty(id).split(",", -1));
			}
		} catch (Exception e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	static String[] byName(String userName) {
		return userName == null ? null : USERS.get(userName.toLowerCase());
	}

	public static String[] byId(String userId) {
		for (String[] u : USERS.values()) {
			if (u[0].equals(userId)) return u;
		}
		return null;
	}

	static String nameOf(String userId) {
		for (Map.Entry<String, String[]> e : USERS.entrySet()) {
			if (e.getValue()[0].equals(userId)) return e.getKey();
		}
		return null;
	}

	static ISUser toUser(String name, String[] u) {
		ISUser user = new ISUser();
		user.setUserId(u[0]);
		user.setUserName(name);
		user.setUserCate(u[2]);
		user.setRealName(u[3]);
		user.setOrganId(u[4]);
		user.setDeptCode(u[5]);
		user.setRawStaffCode(u[6]);
		user.setRawStaffId("null");
		user.setHeadId("1");
		user.setEncryption("1"); // passwords are kept digested for the cate: a plain one is digested first
		user.setIsFirstLogin("0");
		user.setDisabled("0");
		user.setModuleList(new ArrayList());
		Set<String> urls = new HashSet<String>();
		for (String url : u[9].split(";")) {
			if (url.length() > 0) urls.add(url);
		}
		user.setModuleUrlSet(urls);
		return user;
	}

	/**
	 * The agent whose agent code (by user id or agent code) matches, or null.
	 */
	public static com.evletix.intserv.basic.auth.employee.ISAgentAgent agent(String code) {
		for (String[] u : USERS.values()) {
			if (u[7].length() > 0 && (u[7].equals(code) || u[0].equals(code))) {
				com.evletix.intserv.basic.auth.employee.ISAgentAgent a = new com.evletix.intserv.basic.auth.employee.ISAgentAgent();
				a.setUserId(u[0]);
				a.setAgentCode(u[7]);
				a.setGradeId(u[8]);
				return a;
			}
		}
		return null;
	}

	/** Whether password is the user's, encrypted for the user's cate as the clients send it. */
	public static boolean passwordOk(String[] u, String password) {
		return password != null && ConvertPassword.firstEncrypt(Integer.parseInt(u[2]), u[1]).equalsIgnoreCase(password);
	}

	public UserAccessConfig verify(String userName, String password, String moduleId, Operator opr) {
		String[] u = byName(userName);
		if (u == null) {
			throw new AppException(1000, "user not found");
		}
		if (!passwordOk(u, password)) {
			throw new AppException(1004, "wrong password");
		}
		String token = UUID.randomUUID().toString().replace("-", "");
		TOKENS.put(token, u[0]);
		UserAccessConfig config = new UserAccessConfig();
		config.setUserId(u[0]);
		config.setToken(token);
		return config;
	}

	public ISUser getUserModel(int userId, Operator opr) {
		if (opr == null || opr.getAuthToken() == null || !opr.getUserId().equals(TOKENS.get(opr.getAuthToken()))) {
			return null;
		}
		return toUser(nameOf(opr.getUserId()), byId(opr.getUserId()));
	}

	public ISUser getUserModel(String userName) {
		String[] u = byName(userName);
		return u == null ? null : toUser(userName.toLowerCase(), u);
	}

	public ISUser getISUserByName(String user) {
		return getUserModel(user);
	}

	public void revoke(int userId, String moduleId, String token, Operator signer) {
		TOKENS.remove(token);
	}

	private static AppException refused() {
		return new AppException(9999, "not offered by the sign-in stand-in");
	}

	/** login name, password as verify takes it, plant: result "success" when the password is the user's. */
	public Map checkLogin(String userName, String password, String userCate) {
		String[] u = byName(userName);
		Map<String, String> result = new HashMap<String, String>();
		result.put("result", u != null && passwordOk(u, password) ? "success" : "fail");
		return result;
	}

	/** fromPlant, the caller's token, toPlant: a wink token for the token's user, good on toPlant only. */
	public String crossApply(int fromPlant, String token, int toPlant) {
		String userId = token == null ? null : TOKENS.get(token);
		if (userId == null) {
			throw new AppException(1005, "token not valid");
		}
		if (PlantAccessServlet.plant(toPlant) == null) {
			throw new AppException(1007, "plant " + toPlant + " not known");
		}
		String wink = UUID.randomUUID().toString().replace("-", "");
		WINKS.put(wink, new String[]{userId, String.valueOf(toPlant)});
		return wink;
	}

	/** plant, wink token, session id: a new token for the wink token's user (once, on its plant), else null. */
	public UserAccessConfig crossVerify(int plantId, String winkToken, String sessionId, Operator opr) {
		String[] wink = winkToken == null ? null : WINKS.remove(winkToken);
		if (wink == null || !wink[1].equals(String.valueOf(plantId))) {
			return null;
		}
		String token = UUID.randomUUID().toString().replace("-", "");
		TOKENS.put(token, wink[0]);
		UserAccessConfig config = new UserAccessConfig();
		config.setUserId(wink[0]);
		config.setToken(token);
		return config;
	}
	public String crossVerify(int userId, String moduleId) { throw refused(); }
	public PasswordConfig getPwdConfigModel(String subSys) { throw refused(); }
	public ISUser getUserModelByName(int sysNo, String userName) { return getUserModel(userName); }
	/** plant, token (the older gateway's login): the token's user, else null. */
	public ISUser getUserModel(int plantId, String token) {
		String userId = token == null ? null : TOKENS.get(token);
		return userId == null ? null : toUser(nameOf(userId), byId(userId));
	}
	public Map getUserModelB(int userId, String moduleId) { throw refused(); }
	public String getUserNameByNick(String nickname) { return null; }
	/**
	 * The operator's organ and the organs above it (sso-organs.properties); every organ of the user is
	 * permitted here, so haspermit changes nothing.
	 */
	public List<ISUserOrganBO> getUserOrganList(Operator opr, boolean haspermit) {
		String[] u = opr == null ? null : byId(opr.getUserId());
		if (u == null) {
			throw new AppException(1000, "user not found");
		}
		List<ISUserOrganBO> list = new ArrayList<ISUserOrganBO>();
		for (String id = u[4]; id != null && id.length() > 0 && ORGANS.containsKey(id); id = ORGANS.get(id)[0]) {
			String[] o = ORGANS.get(id);
			ISUserOrganBO organ = new ISUserOrganBO();
			organ.setOrganId(id);
			organ.setParentId(o[0]);
			organ.setClassId(o[1]);
			organ.setAbbrName(o[2]);
			organ.setCompanyName(o[3]);
			list.add(organ);
		}
		return list;
	}
	public void revoke(int userId, String moduleId) { throw refused(); }
	public void updateUser(String userId, String newPassword, String oldPassword) { throw refused(); }
	public boolean validUserInfo(String identity, String password, String moduleId) { throw refused(); }
	public String holdApply(int userId, String moduleId, String mac, Operator opr) { throw refused(); }
	public UserAccessConfig holdVerify(int userId, String moduleId, String token, Operator opr) { throw refused(); }
	/** plant, login name, password as verify takes it, ip, mac (the older gateway's login): a token. */
	public String verify(int plantId, String userName, String password, String ip, String mac) {
		return verify(userName, password, null, null).getToken();
	}
}
