/*
 * Stores a logged-in user's profile as a Realm object with twenty-three public fields. Each field
 * has a public getter and setter that go through a realmGet$ or realmSet$ method of the Realm
 * proxy interface rather than touching the field directly. On a plain instance those realm methods
 * just read or write the field; on a proxy subclass that overrides them, the same getters and
 * setters reach the stored record instead. Most fields are strings, even code and type; only
 * is_guide and main_id are ints.
 */
package com.pribenix.taipinghuihui.bean.login_bean;

import io.realm.com_pribenix_taipinghuihui_bean_login_bean_RootUserLoginInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import io.realm.RealmObject;

/**
 * 功能: 登录用户信息实体类
 */

public class RootUserLoginInfo extends RealmObject implements com_pribenix_taipinghuihui_bean_login_bean_RootUserLoginInfoRealmProxyInterface {

    /**
     * authentication :
     * authentication_id :
     * avatar :
     * city :
     * code : 0
     * consumer_id :
     * county :
     * device :
     * income :
     * industry :
     * is_guide : 0
     * main_id : 12
     * mobile :
     * msg : 验证码有误
     * name :
     * nick_name :
     * openId :
     * province :
     * score :
     * signature :
     * system :
     * type : 2
     * upload_photos :
     */

    public String authentication;
    /**
     * On an object read back from Realm, use the getters to read values, since on a managed proxy
     * the accessors reach the stored data and these fields do not.
     */
    public String authentication_id;
    public String avatar;
    public String city;
    public String code;
    public String consumer_id;
    public String county;
    public String device;
    public String income;
    /**
     * Industry starts with a capital letter. Its accessors follow that spelling as
     * realmGet$Industry and realmSet$Industry, while the public pair is getIndustry and
     * setIndustry.
     */
    public String Industry;
    /**
     * is_guide and main_id are ints, so they read as 0 until set, unlike the string fields, which
     * start as null.
     */
    public int is_guide;
    public int main_id;
    public String mobile;
    public String msg;
    public String name;
    public String nick_name;
    public String openId;
    public String province;
    public String score;
    public String signature;
    public String system;
    public String type;
    public String upload_photos;

    /**
     * For a plain new RootUserLoginInfo() the instanceof check is false and nothing runs. Only
     * when the object is a RealmObjectProxy subclass does it call realm$injectObjectContext, so
     * the proxy gets its Realm context during construction, before any accessor is used.
     */
    public RootUserLoginInfo() {
        // Realm 代理对象需要注入上下文
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Each public getter calls the matching realmGet$ method instead of returning the field, so a
     * subclass that overrides the accessor changes what every getter returns.
     */
    public String getAuthentication() {
        return realmGet$authentication();

    }

    public String getAuthentication_id() {
        return realmGet$authentication_id();

    }

    public String getAvatar() {
        return realmGet$avatar();

    }

    public String getCity() {
        return realmGet$city();

    }

    public String getCode() {
        return realmGet$code();

    }

    public String getConsumer_id() {
        return realmGet$consumer_id();

    }

    public String getCounty() {
        return realmGet$county();
    }

    public String getDevice() {
        return realmGet$device();
    }

    public String getIncome() {
        return realmGet$income();
    }

    /**
     * Reads through realmGet$Industry, which uses the capitalized spelling of the field.
     */
    public String getIndustry() {
        return realmGet$Industry();

    }

    public int getIs_guide() {
        return realmGet$is_guide();

    }

    public int getMain_id() {
        return realmGet$main_id();

    }

    public String getMobile() {
        return realmGet$mobile();

    }

    public String getMsg() {
        return realmGet$msg();

    }

    public String getName() {
        return realmGet$name();

    }

    public String getNick_name() {
        return realmGet$nick_name();

    }


    /**
     * Returns the camel-case openId field, while most neighbouring fields use snake_case names
     * such as nick_name.
     */
    public String getOpenId() {
        return realmGet$openId();
    }

    public String getProvince() {
        return realmGet$province();
    }

    public String getScore() {
        return realmGet$score();
    }

    public String getSignature() {
        return realmGet$signature();
    }

    public String getSystem() {
        return realmGet$system();
    }

    public String getType() {
        return realmGet$type();
    }

    public String getUpload_photos() {
        return realmGet$upload_photos();
    }

    /**
     * Each public setter writes through the matching realmSet$ method. On a plain object this just
     * stores the value: setCity(x) calls realmSet$city(x), which assigns this.city.
     */
    public void setAuthentication(String authentication) {
        realmSet$authentication(authentication);
    }

    public void setAuthentication_id(String authentication_id) {
        realmSet$authentication_id(authentication_id);
    }

    public void setAvatar(String avatar) {
        realmSet$avatar(avatar);
    }

    public void setCity(String city) {
        realmSet$city(city);
    }

    public void setCode(String code) {
        realmSet$code(code);
    }

    public void setConsumer_id(String consumer_id) {
        realmSet$consumer_id(consumer_id);
    }

    public void setCounty(String county) {
        realmSet$county(county);
    }

    public void setDevice(String device) {
        realmSet$device(device);
    }

    public void setIncome(String income) {
        realmSet$income(income);
    }

    /**
     * The lowercase parameter industry is passed to realmSet$Industry, which stores it in the
     * capitalized Industry field.
     */
    public void setIndustry(String industry) {
        realmSet$Industry(industry);
    }

    public void setIs_guide(int is_guide) {
        realmSet$is_guide(is_guide);
    }

    /**
     * main_id is an int, so this setter cannot store a missing value; the field reads 0 until it
     * is given a number.
     */
    public void setMain_id(int main_id) {
        realmSet$main_id(main_id);
    }

    public void setMobile(String mobile) {
        realmSet$mobile(mobile);
    }

    public void setMsg(String msg) {
        realmSet$msg(msg);
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public void setNick_name(String nick_name) {
        realmSet$nick_name(nick_name);
    }

    public void setOpenId(String openId) {
        realmSet$openId(openId);
    }

    public void setProvince(String province) {
        realmSet$province(province);
    }

    public void setScore(String score) {
        realmSet$score(score);
    }

    public void setSignature(String signature) {
        realmSet$signature(signature);
    }

    public void setSystem(String system) {
        realmSet$system(system);
    }

    public void setType(String type) {
        realmSet$type(type);
    }

    public void setUpload_photos(String upload_photos) {
        realmSet$upload_photos(upload_photos);
    }

    /**
     * For a plain object, the realmGet$ methods implement the Realm proxy interface by returning
     * the field as is; a proxy subclass overrides them to read from its record.
     */
    @Override
    public String realmGet$authentication() {
        return authentication;
    }

    @Override
    public String realmGet$authentication_id() {
        return authentication_id;
    }

    @Override
    public String realmGet$avatar() {
        return avatar;
    }

    @Override
    public String realmGet$city() {
        return city;
    }

    @Override
    public String realmGet$code() {
        return code;
    }

    @Override
    public String realmGet$consumer_id() {
        return consumer_id;
    }

    @Override
    public String realmGet$county() {
        return county;
    }

    @Override
    public String realmGet$device() {
        return device;
    }

    @Override
    public String realmGet$income() {
        return income;
    }

    @Override
    public String realmGet$Industry() {
        return Industry;
    }

    /**
     * Returns the int field directly, which is 0 if it was never set.
     */
    @Override
    public int realmGet$is_guide() {
        return is_guide;
    }

    @Override
    public int realmGet$main_id() {
        return main_id;
    }

    @Override
    public String realmGet$mobile() {
        return mobile;
    }

    @Override
    public String realmGet$msg() {
        return msg;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$nick_name() {
        return nick_name;
    }

    @Override
    public String realmGet$openId() {
        return openId;
    }

    @Override
    public String realmGet$province() {
        return province;
    }

    @Override
    public String realmGet$score() {
        return score;
    }

    @Override
    public String realmGet$signature() {
        return signature;
    }

    @Override
    public String realmGet$system() {
        return system;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public String realmGet$upload_photos() {
        return upload_photos;
    }

    /**
     * The public setters write only through these realmSet$ methods. Here each one assigns its
     * field with no check, so a null string is stored as null.
     */
    @Override
    public void realmSet$authentication(String authentication) {
        this.authentication = authentication;
    }

    @Override
    public void realmSet$authentication_id(String authentication_id) {
        this.authentication_id = authentication_id;
    }

    @Override
    public void realmSet$avatar(String avatar) {
        this.avatar = avatar;
    }

    @Override
    public void realmSet$city(String city) {
        this.city = city;
    }

    @Override
    public void realmSet$code(String code) {
        this.code = code;
    }

    @Override
    public void realmSet$consumer_id(String consumer_id) {
        this.consumer_id = consumer_id;
    }

    @Override
    public void realmSet$county(String county) {
        this.county = county;
    }

    @Override
    public void realmSet$device(String device) {
        this.device = device;
    }

    @Override
    public void realmSet$income(String income) {
        this.income = income;
    }

    /**
     * Keeps the capitalized name Industry for both parameter and field, unlike setIndustry above.
     */
    @Override
    public void realmSet$Industry(String Industry) {
        this.Industry = Industry;
    }

    @Override
    public void realmSet$is_guide(int is_guide) {
        this.is_guide = is_guide;
    }

    @Override
    public void realmSet$main_id(int main_id) {
        this.main_id = main_id;
    }

    @Override
    public void realmSet$mobile(String mobile) {
        this.mobile = mobile;
    }

    @Override
    public void realmSet$msg(String msg) {
        this.msg = msg;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$nick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    @Override
    public void realmSet$openId(String openId) {
        this.openId = openId;
    }

    @Override
    public void realmSet$province(String province) {
        this.province = province;
    }

    @Override
    public void realmSet$score(String score) {
        this.score = score;
    }

    @Override
    public void realmSet$signature(String signature) {
        this.signature = signature;
    }

    @Override
    public void realmSet$system(String system) {
        this.system = system;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    @Override
    public void realmSet$upload_photos(String upload_photos) {
        this.upload_photos = upload_photos;
    }
}
