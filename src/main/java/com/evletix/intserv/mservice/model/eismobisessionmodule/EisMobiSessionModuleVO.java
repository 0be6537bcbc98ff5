/*
 * Serializable bean for one module a session user may use: its id, parent, plant, name, display
 * order, leaf flag, address and level. EisMobiSessionModuleDAO.batchCreate binds these column by
 * column.
 */
package com.evletix.intserv.mservice.model.eismobisessionmodule;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * EIS_MOBI_SESSION_MODULE 的一行：会话用户可用的模块.
 */
public class EisMobiSessionModuleVO implements Serializable {

	public static final long serialVersionUID = 1L;

	/**
	 * This is a boxed Long, so it can be null here, but batchCreate unboxes it with setLong and
	 * fails on null.
	 */
	public Long userId;
	public String moduleId;
	/**
	 * parentId and isLeaf are plain strings, and no check here ties parentId to an existing
	 * moduleId.
	 */
	public String parentId;
	public BigDecimal plantId;
	public String moduleName;
	public BigDecimal viewOrder;
	public String isLeaf;
	public String url;
	public BigDecimal levelNum;

	public Long getUserId() {
		return userId;
	}
	public void setUserId(Long userId) {
		this.userId = userId;
	}
	public String getModuleId() {
		return moduleId;
	}
	public void setModuleId(String moduleId) {
		this.moduleId = moduleId;
	}
	public String getParentId() {
		return parentId;
	}
	public void setParentId(String parentId) {
		this.parentId = parentId;
	}
	public BigDecimal getPlantId() {
		return plantId;
	}
	public void setPlantId(BigDecimal plantId) {
		this.plantId = plantId;
	}
	public String getModuleName() {
		return moduleName;
	}
	public void setModuleName(String moduleName) {
		this.moduleName = moduleName;
	}
	public BigDecimal getViewOrder() {
		return viewOrder;
	}
	public void setViewOrder(BigDecimal viewOrder) {
		this.viewOrder = viewOrder;
	}
	public String getIsLeaf() {
		return isLeaf;
	}
	public void setIsLeaf(String isLeaf) {
		this.isLeaf = isLeaf;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public BigDecimal getLevelNum() {
		return levelNum;
	}
	public void setLevelNum(BigDecimal levelNum) {
		this.levelNum = levelNum;
	}

	public String toString() {
		// Fields print in declaration order, with null shown as "null".
		return "EisMobiSessionModuleVO[" + userId + "," + moduleId + "," + parentId + "," + plantId + "," + moduleName + "," + viewOrder + "," + isLeaf + "," + url + "," + levelNum + "]";
	}
}
