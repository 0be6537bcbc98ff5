/*
 * Stores a user's profile as a Realm object with nineteen string fields covering identity, contact
 * details, registration, invitation code, area, channel and merchant data. Each public getter and
 * setter routes through a matching realmGet$ or realmSet$ method, which in this class just reads
 * or writes the backing field. When Realm hands out a managed instance, its proxy subclass
 * overrides those realmGet$ and realmSet$ methods to read and write the database. Because of that,
 * callers use the same getters and setters on both unmanaged and managed copies.
 */
package com.pribenix.taipinghuihui.bean.login_bean.malllogin;

import io.realm.com_pribenix_taipinghuihui_bean_login_bean_malllogin_PrincipalBeanRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import io.realm.RealmObject;

/**
 * Implementing the Realm proxy interface fixes the realmGet$ and realmSet$ method names the proxy
 * overrides. Adding or renaming a field therefore means adding or renaming its pair of realm
 * accessors and its public getter and setter together.
 */
public class PrincipalBean extends RealmObject
        implements com_pribenix_taipinghuihui_bean_login_bean_malllogin_PrincipalBeanRealmProxyInterface {
    /**
     * Each public field backs exactly one realmGet$ and realmSet$ pair below. On an unmanaged
     * instance, the value lives only in the field.
     */
    public String sid;
    public String mobile;
    public String name;
    public String nickname;
    public String avatar;
    public String email;
    public String gender;
    public String genderName;
    public String birthday;
    public String signature;
    public String registerTime;
    public String invitationCode;
    public String channelName;
    public String channelSid;
    public String merchantName;
    public String merchantSid;

    /**
     * A plain new PrincipalBean() is not a RealmObjectProxy, so the injection branch runs only
     * when Realm itself builds a proxy subclass instance.
     */
    public PrincipalBean() {
        // Realm proxies need their object context injected on creation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Each public getter and setter delegates to its realmGet$ or realmSet$ counterpart instead of
     * touching the field. This lets a managed proxy's overrides take effect without callers
     * changing their code.
     */
    public String getSid() {
        return realmGet$sid();
    }

    /**
     * Setters pass the argument through unchanged, so null and empty strings are stored exactly as
     * given.
     */
    public void setSid(String sid) {
        realmSet$sid(sid);
    }

    public String getMobile() {
        return realmGet$mobile();
    }

    public void setMobile(String mobile) {
        realmSet$mobile(mobile);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getNickname() {
        return realmGet$nickname();
    }

    public void setNickname(String nickname) {
        realmSet$nickname(nickname);
    }

    public String getAvatar() {
        return realmGet$avatar();
    }

    public void setAvatar(String avatar) {
        realmSet$avatar(avatar);
    }

    public String getEmail() {
        return realmGet$email();
    }

    public void setEmail(String email) {
        realmSet$email(email);
    }

    public String getGender() {
        return realmGet$gender();
    }

    public void setGender(String gender) {
        realmSet$gender(gender);
    }

    public String getGenderName() {
        return realmGet$genderName();
    }

    public void setGenderName(String genderName) {
        realmSet$genderName(genderName);
    }

    public String getBirthday() {
        return realmGet$birthday();
    }

    public void setBirthday(String birthday) {
        realmSet$birthday(birthday);
    }

    public String getSignature() {
        return realmGet$signature();
    }

    public void setSignature(String signature) {
        realmSet$signature(signature);
    }

    public String getRegisterTime() {
        return realmGet$registerTime();
    }

    public void setRegisterTime(String registerTime) {
        realmSet$registerTime(registerTime);
    }

    public String getInvitationCode() {
        return realmGet$invitationCode();
    }

    public void setInvitationCode(String invitationCode) {
        realmSet$invitationCode(invitationCode);
    }

    /**
     * The three area accessors follow the same delegation pattern. Their backing fields are
     * declared at the end of the class, but declaration position does not change how these methods
     * behave.
     */
    public String getAreaId() {
        return realmGet$areaId();
    }

    public void setAreaId(String areaId) {
        realmSet$areaId(areaId);
    }

    public String getAreaName() {
        return realmGet$areaName();
    }

    public void setAreaName(String areaName) {
        realmSet$areaName(areaName);
    }

    public String getAreaSid() {
        return realmGet$areaSid();
    }

    public void setAreaSid(String areaSid) {
        realmSet$areaSid(areaSid);
    }

    /**
     * Channel and merchant pairs each hold a display name alongside a separate sid string. Set
     * both members of a pair when changing one, since nothing here keeps them consistent.
     */
    public String getChannelName() {
        return realmGet$channelName();
    }

    public void setChannelName(String channelName) {
        realmSet$channelName(channelName);
    }

    public String getChannelSid() {
        return realmGet$channelSid();
    }

    public void setChannelSid(String channelSid) {
        realmSet$channelSid(channelSid);
    }

    public String getMerchantName() {
        return realmGet$merchantName();
    }

    public void setMerchantName(String merchantName) {
        realmSet$merchantName(merchantName);
    }

    public String getMerchantSid() {
        return realmGet$merchantSid();
    }

    public void setMerchantSid(String merchantSid) {
        realmSet$merchantSid(merchantSid);
    }

    /**
     * On an unmanaged instance, each realmGet$ returns the field as stored, so a field that was
     * never set comes back as null.
     */
    @Override
    public String realmGet$areaId() {
        return areaId;
    }

    @Override
    public String realmGet$areaName() {
        return areaName;
    }

    @Override
    public String realmGet$areaSid() {
        return areaSid;
    }

    @Override
    public String realmGet$avatar() {
        return avatar;
    }

    @Override
    public String realmGet$birthday() {
        return birthday;
    }

    @Override
    public String realmGet$channelName() {
        return channelName;
    }

    @Override
    public String realmGet$channelSid() {
        return channelSid;
    }

    @Override
    public String realmGet$email() {
        return email;
    }

    @Override
    public String realmGet$gender() {
        return gender;
    }

    @Override
    public String realmGet$genderName() {
        return genderName;
    }

    @Override
    public String realmGet$invitationCode() {
        return invitationCode;
    }

    @Override
    public String realmGet$merchantName() {
        return merchantName;
    }

    @Override
    public String realmGet$merchantSid() {
        return merchantSid;
    }

    @Override
    public String realmGet$mobile() {
        return mobile;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$nickname() {
        return nickname;
    }

    @Override
    public String realmGet$registerTime() {
        return registerTime;
    }

    /**
     * realmGet$sid is a plain field read like the others. Nothing in this class enforces
     * uniqueness or non-null for sid.
     */
    @Override
    public String realmGet$sid() {
        return sid;
    }

    @Override
    public String realmGet$signature() {
        return signature;
    }

    /**
     * Each realmSet$ assigns the argument directly, with no null check, trimming or validation, so
     * whatever the caller supplies is kept on unmanaged copies.
     */
    @Override
    public void realmSet$areaId(String areaId) {
        this.areaId = areaId;
    }

    @Override
    public void realmSet$areaName(String areaName) {
        this.areaName = areaName;
    }

    @Override
    public void realmSet$areaSid(String areaSid) {
        this.areaSid = areaSid;
    }

    @Override
    public void realmSet$avatar(String avatar) {
        this.avatar = avatar;
    }

    @Override
    public void realmSet$birthday(String birthday) {
        this.birthday = birthday;
    }

    @Override
    public void realmSet$channelName(String channelName) {
        this.channelName = channelName;
    }

    @Override
    public void realmSet$channelSid(String channelSid) {
        this.channelSid = channelSid;
    }

    @Override
    public void realmSet$email(String email) {
        this.email = email;
    }

    @Override
    public void realmSet$gender(String gender) {
        this.gender = gender;
    }

    @Override
    public void realmSet$genderName(String genderName) {
        this.genderName = genderName;
    }

    @Override
    public void realmSet$invitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    @Override
    public void realmSet$merchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    @Override
    public void realmSet$merchantSid(String merchantSid) {
        this.merchantSid = merchantSid;
    }

    @Override
    public void realmSet$mobile(String mobile) {
        this.mobile = mobile;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$nickname(String nickname) {
        this.nickname = nickname;
    }

    @Override
    public void realmSet$registerTime(String registerTime) {
        this.registerTime = registerTime;
    }

    /**
     * realmSet$sid overwrites the sid field like any other setter. Nothing here prevents changing
     * it after the object was first filled.
     */
    @Override
    public void realmSet$sid(String sid) {
        this.sid = sid;
    }

    @Override
    public void realmSet$signature(String signature) {
        this.signature = signature;
    }

    /**
     * Area fields backing getAreaId, getAreaName and getAreaSid and their setters. areaId has no
     * Chinese label, unlike the two fields after it.
     */
    public String areaId;
    public String areaName;// 区域名称
    public String areaSid;// 区域标识
}
