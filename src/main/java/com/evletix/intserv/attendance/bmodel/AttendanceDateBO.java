/*
 * Holds one organisation's attendance-time record as a serializable value object: an id, an
 * organisation code with three name fields, an attendance time, a late time, a delay value, and
 * the creator's id and name. Every field is a public String with a getter and setter, so callers
 * can use the fields or the accessors. Nothing here validates or converts values; times and minute
 * counts stay as text.
 */
package com.evletix.intserv.attendance.bmodel;

import java.io.Serializable;

public class AttendanceDateBO  implements Serializable{

	/**
	 * A fixed serialVersionUID keeps serialized instances readable as long as it is unchanged.
	 */
	public static final long serialVersionUID = -2188482609646142483L;

	public String tid;

	public String orgcode;

	public String orgname;

	public String orgname2;

	public String orgname3;

	public String attentime;

	public String latetime;

	/**
	 * Kept as text, so any numeric use needs parsing by the caller.
	 */
	public String delayminute;

	public String createid;

	public String createname;
	
	public String getAttentime() {
		return attentime;
	}

	public String getCreateid() {
		return createid;
	}

	public String getCreatename() {
		return createname;
	}

	public String getDelayminute() {
		return delayminute;
	}

	public String getLatetime() {
		return latetime;
	}

	public String getOrgcode() {
		return orgcode;
	}

	public String getOrgname() {
		return orgname;
	}

	public String getOrgname2() {
		return orgname2;
	}

	public String getOrgname3() {
		return orgname3;
	}

	public String getTid() {
		return tid;
	}

	public void setAttentime(String attentime) {
		this.attentime = attentime;
	}

	public void setCreateid(String createid) {
		this.createid = createid;
	}

	public void setCreatename(String createname) {
		this.createname = createname;
	}

	public void setDelayminute(String delayminute) {
		this.delayminute = delayminute;
	}

	public void setLatetime(String latetime) {
		this.latetime = latetime;
	}

	public void setOrgcode(String orgcode) {
		this.orgcode = orgcode;
	}

	public void setOrgname(String orgname) {
		this.orgname = orgname;
	}

	public void setOrgname2(String orgname2) {
		this.orgname2 = orgname2;
	}

	public void setOrgname3(String orgname3) {
		this.orgname3 = orgname3;
	}

	public void setTid(String tid) {
		this.tid = tid;
	}

}
