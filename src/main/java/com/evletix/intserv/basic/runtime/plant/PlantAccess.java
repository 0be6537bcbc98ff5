/*
 * Remote contract for a plant's online and page limits per service code and business type, its
 * model, and saving an online count.
 */
package com.evletix.intserv.basic.runtime.plant;

public interface PlantAccess {
	public int getOnlineLimit(int plantId, String serviceCode,String busiType);
	public int getPageLimit(int plantId, String serviceCode, String busiType);
	public ISPlant getPlantModel(int plantId);
	public void saveOnlineCount(int plantId, String serviceCode, String busiType,
                                int count);
}
