/*
 * Models a prize or coupon chat message. It carries coupon ids, product ids and name, a prize
 * name, a description, a jump path, a link type and value, a sender id and a version. Most String
 * getters return "" for null, but getFromUserId() returns the stored value unchanged and can give
 * null. The int fields couponId, spuId and linkType read 0 when unset.
 */
package com.pribenix.taipinghuihui.bean.chat;

public class LuckyUseNowMessage {

    public String jumpPagePath;
    public String couponGetSid;
    public String couponSid;
    public String msg;
    /**
     * A String here while couponId is an int. In LuckyZeroMessage couponGetId is an int, so values
     * cannot move between the two types without conversion.
     */
    public String couponGetId;
    public String type;
    public String version;
    public String prizeName;
    /**
     * Primitive, so it reads 0 both when absent and when set to 0; on its own it cannot signal a
     * missing coupon.
     */
    public int couponId;
    public String spuSid;
    public int spuId;
    public String spuName;
    public String desc;
    public String fromUserId;
    /**
     * Meant to be read together with linkValue, but nothing here checks that the two match;
     * linkValue falls back to "" while linkType falls back to 0.
     */
    public int linkType;
    public String linkValue;

    public String getCouponGetId() {
        if(couponGetId == null){
            return "";
        }else {
            return couponGetId;
        }
    }

    public String getCouponGetSid() {
        if(couponGetSid == null){
            return "";
        }else {
            return couponGetSid;
        }
    }

    public int getCouponId() {
        return couponId;
    }

    public String getCouponSid() {
        if(couponSid == null){
            return "";
        }else {
            return couponSid;
        }
    }

    /**
     * Returns "" for null like the other getters; the else branch has no braces but covers only
     * the single return desc.
     */
    public String getDesc() {
        if(desc == null){
            return "";
        }else
        return desc;
    }

    /**
     * Has no null check, so it returns null when unset, unlike the other String getters.
     * Comparisons need a null-safe test such as Objects.equals.
     */
    public String getFromUserId() {
        return fromUserId;
    }

    public String getJumpPagePath() {
        if(jumpPagePath == null){
            return "";
        }else {
            return jumpPagePath;
        }
    }

    public int getLinkType() {
        return linkType;
    }

    public String getLinkValue() {
        if(linkValue == null){
            return "";
        }else {
            return linkValue;
        }
    }

    public String getMsg() {
        if(msg == null){
            return "";
        }else {
            return msg;
        }
    }

    public String getPrizeName() {
        if(prizeName == null){
            return "";
        }else {
            return prizeName;
        }
    }

    public int getSpuId() {
        return spuId;
    }

    public String getSpuName() {
        if(spuName == null){
            return "";
        }else {
            return spuName;
        }
    }

    public String getSpuSid() {
        if(spuSid == null){
            return "";
        }else {
            return spuSid;
        }
    }

    public String getType() {
        if(type == null){
            return "";
        }else {
            return type;
        }
    }

    public String getVersion() {
        if(version == null){
            return "";
        }else {
            return version;
        }
    }

    public void setCouponGetId(String couponGetId) {
        this.couponGetId = couponGetId;
    }

    public void setCouponGetSid(String couponGetSid) {
        this.couponGetSid = couponGetSid;
    }

    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }

    public void setCouponSid(String couponSid) {
        this.couponSid = couponSid;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setFromUserId(String fromUserId) {
        this.fromUserId = fromUserId;
    }

    public void setJumpPagePath(String jumpPagePath) {
        this.jumpPagePath = jumpPagePath;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    public void setLinkValue(String linkValue) {
        this.linkValue = linkValue;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPrizeName(String prizeName) {
        this.prizeName = prizeName;
    }

    public void setSpuId(int spuId) {
        this.spuId = spuId;
    }

    public void setSpuName(String spuName) {
        this.spuName = spuName;
    }

    public void setSpuSid(String spuSid) {
        this.spuSid = spuSid;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
