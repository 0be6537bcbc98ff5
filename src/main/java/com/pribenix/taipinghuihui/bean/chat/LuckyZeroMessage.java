/*
 * Models a prize chat message with the same field names as LuckyUseNowMessage, except that
 * couponGetId is an int rather than a String. Every String getter here, including getFromUserId(),
 * turns null into "". The int fields spuId, linkType, couponGetId and couponId read 0 when unset.
 */
package com.pribenix.taipinghuihui.bean.chat;

public class LuckyZeroMessage {

    public String spuSid;
    public String prizeName;
    public String desc;
    public String fromUserId;
    public String msg;
    public int spuId;
    public String version;
    /**
     * Reads zero when unset, and linkValue then reads ""; nothing ties the two together.
     */
    public int linkType;
    /**
     * A primitive int, so an absent value cannot be told apart from 0. Converting to
     * LuckyUseNowMessage needs String.valueOf; for example, 42 becomes "42".
     */
    public int couponGetId;
    /**
     * Has the same 0 default as couponGetId, and a couponId of 0 alongside a non-empty couponSid
     * is accepted as is.
     */
    public int couponId;
    /**
     * Stored as given; its getter returns "" when unset, so callers can test isEmpty().
     */
    public String jumpPagePath;
    public String type;
    public String spuName;
    public String linkValue;
    public String couponGetSid;
    public String couponSid;

    public String getSpuSid() {
        if(spuSid == null){
            return "";
        }else {
            return spuSid;
        }
    }

    public String getPrizeName() {
        if(prizeName == null){
            return "";
        }else {
            return prizeName;
        }
    }

    public String getDesc() {
        if(desc == null){
            return "";
        }else {
            return desc;
        }
    }

    /**
     * Unlike LuckyUseNowMessage.getFromUserId(), this maps null to "". Code that handles both
     * types therefore sees different values for the same missing sender id.
     */
    public String getFromUserId() {
        if(fromUserId == null){
            return "";
        }else {
            return fromUserId;
        }
    }

    public String getMsg() {
        if(msg == null){
            return "";
        }else {
            return msg;
        }
    }

    public int getSpuId() {
        return spuId;
    }

    public String getVersion() {
        if(version == null){
            return "";
        }else {
            return version;
        }
    }

    public int getLinkType() {
        return linkType;
    }

    /**
     * Returns the primitive directly; there is no null state to replace.
     */
    public int getCouponGetId() {
        return couponGetId;
    }

    public int getCouponId() {
        return couponId;
    }

    public String getJumpPagePath() {
        if(jumpPagePath == null){
            return "";
        }else {
            return jumpPagePath;
        }
    }

    public String getType() {
        if(type == null){
            return "";
        }else {
            return type;
        }
    }

    public String getSpuName() {
        if(spuName == null){
            return "";
        }else {
            return spuName;
        }
    }

    public String getLinkValue() {
        if(linkValue == null){
            return "";
        }else {
            return linkValue;
        }
    }

    public String getCouponGetSid() {
        if(couponGetSid == null){
            return "";
        }else {
            return couponGetSid;
        }
    }

    public String getCouponSid() {
        if(couponSid == null){
            return "";
        }else {
            return couponSid;
        }
    }

    public void setSpuSid(String spuSid) {
        this.spuSid = spuSid;
    }

    public void setPrizeName(String prizeName) {
        this.prizeName = prizeName;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setFromUserId(String fromUserId) {
        this.fromUserId = fromUserId;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSpuId(int spuId) {
        this.spuId = spuId;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    /**
     * Accepts only an int, so a String id must be parsed first. For example,
     * Integer.parseInt("42") gives 42, and it throws NumberFormatException for "" or non-digits.
     */
    public void setCouponGetId(int couponGetId) {
        this.couponGetId = couponGetId;
    }

    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }

    public void setJumpPagePath(String jumpPagePath) {
        this.jumpPagePath = jumpPagePath;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setSpuName(String spuName) {
        this.spuName = spuName;
    }

    public void setLinkValue(String linkValue) {
        this.linkValue = linkValue;
    }

    public void setCouponGetSid(String couponGetSid) {
        this.couponGetSid = couponGetSid;
    }

    public void setCouponSid(String couponSid) {
        this.couponSid = couponSid;
    }
}
