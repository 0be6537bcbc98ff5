/*
 * Client-side access to the plant service. Each call builds a fresh remote proxy to the SSO side,
 * and plant models are cached in a static map, so URL lookups reach the server once per plant.
 */
package com.evletix.intserv.basic.runtime.plant;

import com.evletix.intserv.basic.remote.RemoteFactory;

import java.util.HashMap;

public class PlantAccessClient {

    /**
     * Keyed by the plant id as a decimal string. Only non-null models are stored, so a plant the
     * server does not know is requested again on every lookup.
     */
    public static HashMap<String, ISPlant> plantList = new HashMap<String, ISPlant>();

    /**
     * Emptying the map makes the next getPlantModel calls fetch fresh models from the server.
     */
    public static void clearCach() {
        plantList.clear();
    }

    public static PlantAccess createAccess() {
        return (PlantAccess) new RemoteFactory("SSO").create(PlantAccess.class,
                "com.evletix.intserv.basic.runtime.plant.PlantAccessServlet");
    }

    /**
     * Limits and online counts are never cached and go to the server on each call.
     */
    public static int getOnlineLimit(int plantId, String serviceCode,
                                     String busiType) {
        return createAccess().getOnlineLimit(plantId, serviceCode, busiType);
    }

    public static int getPageLimit(int plantId, String serviceCode,
                                   String busiType) {
        return createAccess().getPageLimit(plantId, serviceCode, busiType);
    }

    public static ISPlant getPlantModel(int plantId) {

        if (plantList.containsKey(plantId + "")) {
            return plantList.get(plantId + "");
        } else {
            ISPlant plantModel = createAccess().getPlantModel(plantId);

            if (plantModel != null) {
                plantList.put(plantId + "", plantModel);
            }

            return plantModel;
        }
    }

    public static String getPlantUrlBase(int plantId) {
        ISPlant vomodel = getPlantModel(plantId);

        if (vomodel == null) {
            return null;
        } else {
            return vomodel.getUrlBase();
        }
    }

    public static String getPlantUrlBaseCross(int plantId) {
        ISPlant vomodel = getPlantModel(plantId);

        if (vomodel == null) {
            return null;
        } else {
            return vomodel.getUrlBaseCross();
        }
    }

    public static void saveOnlineCount(int plantId, String serviceCode,
                                       String busiType, int count) {
        createAccess().saveOnlineCount(plantId, serviceCode, busiType, count);
    }
}
