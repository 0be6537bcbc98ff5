/*
 * Builds the forward URL for an action: FrdSrcBean looks up its plant ID, PlantAccessClient
 * supplies that plant's base URL, and the action name is appended.
 */
package com.evletix.intserv.mservice.proxy.forward;

import com.evletix.intserv.basic.runtime.plant.PlantAccessClient;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 请求转发地址处理
 */
public class ForwardService {
	public static Log logger = LogFactory.getLog(ForwardService.class);
	/**
	 * 通过接口名取转发地址
	 */
	public String getForwardUrl(String action){
		// With no matching row the plant ID is an empty string, so parseInt throws
		// NumberFormatException.
		String url = PlantAccessClient.getPlantUrlBase(Integer.parseInt(
						// 取转发的数据库对应的平台ID
						FrdSrcBean.getPlantId(action))
					)+ action;
		logger.info("TransferUrl: "+ url);
		return url;
	}
}
