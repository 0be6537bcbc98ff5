/*
 * Holds one security subject: an id, a category, a description and a selected marker. UserSecure
 * uses it as the element type of the lists passed to getSecureList, setSecure and resetPassword.
 */
package com.evletix.intserv.basic.auth.secure;

import java.io.Serializable;

public class SecureSubject implements Serializable{
	/**
	 * The fixed serialVersionUID keeps serialized lists of subjects compatible across builds.
	 */
	public static final long serialVersionUID = -9065031647848614184L;
	
	public Integer selected;
	public Integer subjectCate;
	public String subjectDesc;
	public Integer subjectId;
	
	public Integer getSelected() {
		return selected;
	}
	public Integer getSubjectCate() {
		return subjectCate;
	}
	public String getSubjectDesc() {
		return subjectDesc;
	}
	public Integer getSubjectId() {
		return subjectId;
	}
	public void setSelected(Integer selected) {
		this.selected = selected;
	}
	public void setSubjectCate(Integer subjectCate) {
		this.subjectCate = subjectCate;
	}
	public void setSubjectDesc(String subjectDesc) {
		this.subjectDesc = subjectDesc;
	}
	public void setSubjectId(Integer subjectId) {
		this.subjectId = subjectId;
	}
}
