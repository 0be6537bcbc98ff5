/*
 * Plain data holder for one meeting ticket, its holder and its meeting, filled field by field from
 * the server answer. It is Serializable, so screens can pass it as an Intent extra. checked is the
 * only field with a setter, so it is the one value a screen changes after parsing.
 */
package com.pribenix.taipinghuihui.ui.event.bean;

import java.io.Serializable;

/**
 * A ticket (meeting card voucher) with its holder and meeting, as the scan, code-input and activation screens read it.
 */
public class ActivateCardBean implements Serializable {

    public String code;
    /**
     * ScanCardVoucherActivity sends "Inactive" and "Invalid" tickets to the result screen and
     * every other state to the use screen.
     */
    public String state;
    public String name;
    public String idCard;
    public String mobile;
    public String imagePath;
    public String urlImage;
    /**
     * ScanCardCodeActivity compares this with its session meeting; a null value fails that check
     * whenever the session has a meeting.
     */
    public String meetingSid;
    public String meetingName;
    public String meetingAddress;
    public String meetingCode;
    public String meetingStartTime;
    public String meetingEndTime;
    public String activatedTime;
    public String nickName;
    public String headImgUrl;
    public boolean inner;
    /**
     * Starts as false; setChecked is the only way this bean changes after it is built.
     */
    public boolean checked;
    /**
     * These four share fields hold the same link, title, description and logo as CardShareBean.
     */
    public String shareUrl;
    public String shareTitle;
    public String shareDesc;
    public String shareLogoPath;

    public String getCode() {
        return code;
    }

    public String getState() {
        return state;
    }

    public String getName() {
        return name;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getMobile() {
        return mobile;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getUrlImage() {
        return urlImage;
    }

    public String getMeetingSid() {
        return meetingSid;
    }

    public String getMeetingName() {
        return meetingName;
    }

    public String getMeetingAddress() {
        return meetingAddress;
    }

    public String getMeetingCode() {
        return meetingCode;
    }

    public String getMeetingStartTime() {
        return meetingStartTime;
    }

    public String getMeetingEndTime() {
        return meetingEndTime;
    }

    public String getActivatedTime() {
        return activatedTime;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public boolean isInner() {
        return inner;
    }

    public boolean isChecked() {
        return checked;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareDesc() {
        return shareDesc;
    }

    public String getShareLogoPath() {
        return shareLogoPath;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
