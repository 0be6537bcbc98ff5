/*
 * Serializable holder for one training class: its plan and actual dates, organization, counts,
 * grades, fees, audit state and the list of its students. Every field is public and also has a
 * getter and setter, so a direct assignment and a setter change the same state. Nothing is
 * computed or validated here; each value is exactly what a caller stored.
 */
package com.evletix.intserv.message.bmodel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 班级信息
 */
public class ClassInfoBO implements Serializable {

	/**
	 * Changing this value makes previously serialized instances fail to deserialize into this
	 * class.
	 */
	public static final long serialVersionUID = 1L;

	/** 班级id */
	public Long classid;

	/** 班级名称 */
	public String className;

	/** 培训计划id */
	public Long trainplanid;

	/** 计划学习日期 */
	public Date planbeginDate;

	/**计划学习日期  */
	public Date planendDate;

	/** 学习日期 */
	public Date beginDates;

	/**学习日期  */
	public Date endDates;

	/** 机构层级 */
	public String orgLevel;

	/** 机构ID */
	public String orgid;

	/** 机构名称 */
	public String orgName;

	/** 分公司培训意见 */
	public String extorOrg;

	/** 课程级别 */
	public String classlevel;

	/** 计划数 */
	public Long plannum;

	/** 培训计划人数 */
	public Long planpeoplenum;

	/**培训班级数 */
	public Long trainnum;

	/**学员数 */
	public Long studentnum;

	/** 通过人数 */
	public Long passnum;

	/** 通过率 */
	public Double passrate;

	/**总成绩 */
	public Double classGrade;

	/** 课程考试平均成绩 */
	public Double generalGrade;

	/** 讲师评分平均成绩 */
	public Double schoolGrade;

	/** 单位培训费 */
	public Double trainFee;

	/** 单位承担培训费 */
	public Double corpFee;

	/** 个人承担培训费 */
	public Double selfFee;

	/** 回单状态 */
	public String state;

	/**修改时间 */
	public Date modifyDate;

	/** 主持人 */
	public String principalName;

	/** 执行人 */
	public String executorName;

	/** 课程主键 */
	public Long transmitid;

	/** 执行人 */
	public Long executorid;

	/** 岗位主键 */
	public String classtypecode;

	/**岗位名称 */
	public String classtypename;

	/** 业务处理人员 */
	public Long createuserid;

	/** 审核状态 */
	public String auditStatu;

	/** 审核人 */
	public String auditUser;

	/**班级下学员信息 */
	public List<PersonBO> personlist = new ArrayList<PersonBO>();

	/**
	 * Leaves every field null except personlist, which starts as an empty ArrayList.
	 */
	public ClassInfoBO() {}

	/**
	 * Like every getter here, returns the field with no defaulting, so unset fields come back as
	 * null.
	 */
	public String getAuditStatu() {
		return auditStatu;
	}

	public String getAuditUser() {
		return auditUser;
	}

	/**
	 * Dates are returned by reference, so changing the returned Date changes this object.
	 */
	public Date getBeginDates() {
		return beginDates;
	}

	/**
	 * No grade is computed from other fields; each is returned as set.
	 */
	public Double getClassGrade() {
		return classGrade;
	}

	public String getClassName() {
		return className;
	}

	public Long getClassid() {
		return classid;
	}

	public String getClasslevel() {
		return classlevel;
	}

	public String getClasstypecode() {
		return classtypecode;
	}

	public String getClasstypename() {
		return classtypename;
	}

	/**
	 * Nothing here ties corpFee and selfFee to trainFee; keeping them consistent is up to the
	 * caller.
	 */
	public Double getCorpFee() {
		return corpFee;
	}

	public Long getCreateuserid() {
		return createuserid;
	}

	public Date getEndDates() {
		return endDates;
	}

	public String getExecutorName() {
		return executorName;
	}

	public Long getExecutorid() {
		return executorid;
	}

	public String getExtorOrg() {
		return extorOrg;
	}

	public Double getGeneralGrade() {
		return generalGrade;
	}

	public Date getModifyDate() {
		return modifyDate;
	}

	public String getOrgLevel() {
		return orgLevel;
	}

	public String getOrgName() {
		return orgName;
	}

	public String getOrgid() {
		return orgid;
	}

	public Long getPassnum() {
		return passnum;
	}

	/**
	 * Not derived from passnum and studentnum; it holds whatever value was set.
	 */
	public Double getPassrate() {
		return passrate;
	}

	/**
	 * Returns the stored list itself, so adding or removing students through it changes this
	 * object.
	 */
	public List<PersonBO> getPersonlist() {
		return personlist;
	}

	public Date getPlanbeginDate() {
		return planbeginDate;
	}

	public Date getPlanendDate() {
		return planendDate;
	}

	public Long getPlannum() {
		return plannum;
	}

	public Long getPlanpeoplenum() {
		return planpeoplenum;
	}

	public String getPrincipalName() {
		return principalName;
	}

	public Double getSchoolGrade() {
		return schoolGrade;
	}

	public Double getSelfFee() {
		return selfFee;
	}

	public String getState() {
		return state;
	}

	public Long getStudentnum() {
		return studentnum;
	}

	public Double getTrainFee() {
		return trainFee;
	}

	public Long getTrainnum() {
		return trainnum;
	}

	public Long getTrainplanid() {
		return trainplanid;
	}

	public Long getTransmitid() {
		return transmitid;
	}

	/**
	 * Setters store the value without checks; strings are kept as given.
	 */
	public void setAuditStatu(String auditStatu) {
		this.auditStatu = auditStatu;
	}

	public void setAuditUser(String auditUser) {
		this.auditUser = auditUser;
	}

	/**
	 * Stores the Date reference, so later changes to the caller's Date object show up here.
	 */
	public void setBeginDates(Date beginDates) {
		this.beginDates = beginDates;
	}

	public void setClassGrade(Double classGrade) {
		this.classGrade = classGrade;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public void setClassid(Long classid) {
		this.classid = classid;
	}

	public void setClasslevel(String classlevel) {
		this.classlevel = classlevel;
	}

	public void setClasstypecode(String classtypecode) {
		this.classtypecode = classtypecode;
	}

	public void setClasstypename(String classtypename) {
		this.classtypename = classtypename;
	}

	public void setCorpFee(Double corpFee) {
		this.corpFee = corpFee;
	}

	public void setCreateuserid(Long createuserid) {
		this.createuserid = createuserid;
	}

	public void setEndDates(Date endDates) {
		this.endDates = endDates;
	}

	public void setExecutorName(String executorName) {
		this.executorName = executorName;
	}

	/**
	 * executorid and executorName are set independently; nothing keeps them in step.
	 */
	public void setExecutorid(Long executorid) {
		this.executorid = executorid;
	}

	public void setExtorOrg(String extorOrg) {
		this.extorOrg = extorOrg;
	}

	public void setGeneralGrade(Double generalGrade) {
		this.generalGrade = generalGrade;
	}

	public void setModifyDate(Date modifyDate) {
		this.modifyDate = modifyDate;
	}

	public void setOrgLevel(String orgLevel) {
		this.orgLevel = orgLevel;
	}

	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}

	public void setOrgid(String orgid) {
		this.orgid = orgid;
	}

	public void setPassnum(Long passnum) {
		this.passnum = passnum;
	}

	/**
	 * No range check is done, and the rate is not recalculated when passnum or studentnum changes.
	 */
	public void setPassrate(Double passrate) {
		this.passrate = passrate;
	}

	/**
	 * Replaces the whole list. Passing null makes getPersonlist return null instead of an empty
	 * list.
	 */
	public void setPersonlist(List<PersonBO> personlist) {
		this.personlist = personlist;
	}

	public void setPlanbeginDate(Date planbeginDate) {
		this.planbeginDate = planbeginDate;
	}

	public void setPlanendDate(Date planendDate) {
		this.planendDate = planendDate;
	}

	public void setPlannum(Long plannum) {
		this.plannum = plannum;
	}

	public void setPlanpeoplenum(Long planpeoplenum) {
		this.planpeoplenum = planpeoplenum;
	}

	public void setPrincipalName(String principalName) {
		this.principalName = principalName;
	}

	public void setSchoolGrade(Double schoolGrade) {
		this.schoolGrade = schoolGrade;
	}

	public void setSelfFee(Double selfFee) {
		this.selfFee = selfFee;
	}

	public void setState(String state) {
		this.state = state;
	}

	public void setStudentnum(Long studentnum) {
		this.studentnum = studentnum;
	}

	public void setTrainFee(Double trainFee) {
		this.trainFee = trainFee;
	}

	public void setTrainnum(Long trainnum) {
		this.trainnum = trainnum;
	}

	public void setTrainplanid(Long trainplanid) {
		this.trainplanid = trainplanid;
	}

	public void setTransmitid(Long transmitid) {
		this.transmitid = transmitid;
	}

}
