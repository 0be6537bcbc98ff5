/*
 * Static helpers that drop a session user's stored module rows and module address rows, each by
 * handing the user key to the matching DAO, which deletes every row for that user id.
 */
package com.evletix.intserv.mservice.auth.user;

import com.evletix.intserv.mservice.model.eismobisessionmodule.EisMobiSessionModuleDAO;
import com.evletix.intserv.mservice.model.eismobisessionmodule.EisMobiSessionModulePK;
import com.evletix.intserv.mservice.model.eismobisessionmoduleurl.EisMobiSessionModuleUrlDAO;
import com.evletix.intserv.mservice.model.eismobisessionmoduleurl.EisMobiSessionModuleUrlPK;

/**
 * 会话用户的权限数据（模块与地址）.
 */
public class AuthBean {

	public static void removeModule(EisMobiSessionModulePK key) {
		EisMobiSessionModuleDAO.remove(key);
	}

	public static void removeUrl(EisMobiSessionModuleUrlPK key) {
		EisMobiSessionModuleUrlDAO.remove(key);
	}
}
