/*
 * Declares a reader and a writer for each of 23 fields of a login record, using the realmGet$ and
 * realmSet$ naming. Each getter has a matching setter of the same type. main_id and is_guide are
 * primitive int. All other fields are String, so only those can carry null.
 */
package io.realm;

public interface RootUserLoginInfoRealmProxyInterface {
    /**
     * This getter returns a primitive int, so unlike the String getters below it can never yield
     * null.
     */
    public int realmGet$main_id();
    public String realmGet$code();
    public String realmGet$type();
    public String realmGet$msg();
    public String realmGet$avatar();
    public String realmGet$name();
    public String realmGet$authentication();
    public String realmGet$authentication_id();
    public String realmGet$mobile();
    public String realmGet$score();
    public String realmGet$system();
    /**
     * is_guide is an int rather than a boolean, so any integer value passes through this getter
     * and its setter unchanged.
     */
    public int realmGet$is_guide();
    public String realmGet$device();
    public String realmGet$city();
    public String realmGet$Industry();
    public String realmGet$income();
    public String realmGet$signature();
    public String realmGet$upload_photos();
    public String realmGet$nick_name();
    public String realmGet$province();
    public String realmGet$county();
    public String realmGet$openId();
    public String realmGet$consumer_id();
    /**
     * The setters mirror the getters one for one, in the same order and with the same types. A new
     * field needs both a realmGet$ and a realmSet$ declaration.
     */
    public void realmSet$main_id(int value);
    public void realmSet$code(String value);
    public void realmSet$type(String value);
    public void realmSet$msg(String value);
    public void realmSet$avatar(String value);
    public void realmSet$name(String value);
    public void realmSet$authentication(String value);
    public void realmSet$authentication_id(String value);
    public void realmSet$mobile(String value);
    public void realmSet$score(String value);
    public void realmSet$system(String value);
    public void realmSet$is_guide(int value);
    public void realmSet$device(String value);
    public void realmSet$city(String value);
    public void realmSet$Industry(String value);
    public void realmSet$income(String value);
    public void realmSet$signature(String value);
    public void realmSet$upload_photos(String value);
    public void realmSet$nick_name(String value);
    public void realmSet$province(String value);
    public void realmSet$county(String value);
    public void realmSet$openId(String value);
    public void realmSet$consumer_id(String value);
}
