/*
 * Holds up to five label/value pairs for provider or applicant details: provider, name, phone,
 * email and time. Each tvX field is paired with the matching xValue field by name only. Nothing
 * links them in code, so the caller must set both halves of each pair. Every field stays null
 * until set, and the getters return fields as stored.
 */
package com.pribenix.taipinghuihui.ui.approval.bean;

/**
 * 供应商/申请人 信息
 */
public class ApprovalProviderOrApplyBean {

    public String tvProvider;
    public String tvName;
    public String tvPhone;
    public String tvEmail;
    public String tvTime;
    public String providerValue;
    public String nameValue;
    public String phoneValue;
    public String emailValue;
    public String timeValue;

    public String getEmailValue() {
        return emailValue;
    }

    public void setEmailValue(String emailValue) {
        this.emailValue = emailValue;
    }

    public String getNameValue() {
        return nameValue;
    }

    public void setNameValue(String nameValue) {
        this.nameValue = nameValue;
    }

    public String getPhoneValue() {
        return phoneValue;
    }

    public void setPhoneValue(String phoneValue) {
        this.phoneValue = phoneValue;
    }

    public String getProviderValue() {
        return providerValue;
    }

    public void setProviderValue(String providerValue) {
        this.providerValue = providerValue;
    }

    public String getTimeValue() {
        return timeValue;
    }

    public void setTimeValue(String timeValue) {
        this.timeValue = timeValue;
    }

    public String getTvEmail() {
        return tvEmail;
    }

    public void setTvEmail(String tvEmail) {
        this.tvEmail = tvEmail;
    }

    public String getTvName() {
        return tvName;
    }

    public void setTvName(String tvName) {
        this.tvName = tvName;
    }

    public String getTvPhone() {
        return tvPhone;
    }

    public void setTvPhone(String tvPhone) {
        this.tvPhone = tvPhone;
    }

    public String getTvProvider() {
        return tvProvider;
    }

    public void setTvProvider(String tvProvider) {
        this.tvProvider = tvProvider;
    }

    public String getTvTime() {
        return tvTime;
    }

    public void setTvTime(String tvTime) {
        this.tvTime = tvTime;
    }
}
