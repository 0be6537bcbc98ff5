/*
 * Stand-in for the sign-in plant's (SSO) plant service, com.evletix.intserv.basic.runtime.plant.PlantAccessServlet,
 * which intserv calls over Hessian at HESSIAN_URLBASE_SSO (PlantAccessClient) and which is not in this tree.
 * Plants come from sso-plants.properties on the class path; their addresses at http://127.0.0.1:8090/intserv
 * follow the running server (system property intserv.baseUrl). Online counts are kept in memory.
 */
package com.evletix.intserv.basic.runtime.plant;

import com.caucho.hessian.server.HessianServlet;

import java.io.InputStream;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

public class PlantAccessServlet extends HessianServlet implements PlantAccess {

	/** plant id -> urlBase,urlBaseCross,onlineLimit,pageLimit */
	static final Properties PLANTS = new Properties();
	static final Map<String, Integer> ONLINE = new ConcurrentHashMap<String, Integer>();

	static {
		try (InputStream in = PlantAccessServlet.class.getClassLoader().getResourceAsStream("sso-plants.properties")) {
			if (in != null) PLANTS.load(in);
		} catch (Exception e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	public static String[] plant(int plantId) {
		String row = PLANTS.getProperty(String.valueOf(plantId));
		if (row == null) return null;
		String base = System.getProperty("intserv.baseUrl", "http://127.0.0.1:8090/intserv");
		return row.replace("http://127.0.0.1:8090/intserv", base).split(",", -1);
	}

	public int getOnlineLimit(int plantId, String serviceCode, String busiType) {
		String[] p = plant(plantId);
		return p == null ? 0 : Integer.parseInt(p[2]);
	}

	public int getPageLimit(int plantId, String serviceCode, String busiType) {
		String[] p = plant(plantId);
		return p == null ? 0 : Integer.parseInt(p[3]);
	}

	public ISPlant getPlantModel(int plantId) {
		String[] p = plant(plantId);
		if (p == null) return null;
		ISPlant plant = new ISPlant();
		plant.setUrlBase(p[0]);
		plant.setUrlBaseCross(p[1]);
		return plant;
	}

	public void saveOnlineCount(int plantId, String serviceCode, String busiType, int count) {
		ONLINE.put(plantId + "/" + serviceCode + "/" + busiType, count);
	}
}
