/*
 * Serializable value for one organization a user may pick: its id, parent id, class id, short name
 * and company name. These are held in public fields with accessor pairs.
 */
package com.evletix.intserv.basic.auth.user;

import java.io.Serializable;

/**
 * 用户可选的机构.
 */
public class ISUserOrganBO implements Serializable {

	public static final long serialVersionUID = 1L;

	public String organId;
	public String parentId;
	public String classId;
	public String abbrName;
	public String companyName;

	public String getOrganId() {
		return organId;
	}
	public void setOrganId(String organId) {
		this.organId = organId;
	}
	public String getParentId() {
		return parentId;
	}
	public void setParentId(String parentId) {
		this.parentId = parentId;
	}
	public String getClassId() {
		return classId;
	}
	public void setClassId(String classId) {
		this.classId = classId;
	}
	public String getAbbrName() {
		return abbrName;
	}
	public void setAbbrName(String abbrName) {
		this.abbrName = abbrName;
	}
	public String getCompanyName() {
		return companyName;
	}
	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	/**
	 * Joins the five fields in declaration order, separated by commas, e.g.
	 * ISUserOrganBO[100,1,2,HQ,X]; a null field appears as null.
	 */
	public String toString() {
		return "ISUserOrganBO[" + organId + "," + parentId + "," + classId + "," + abbrName + "," + companyName + "]";
	}
}
