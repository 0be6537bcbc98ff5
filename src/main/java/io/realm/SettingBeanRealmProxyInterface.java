/*
 * Declares a realmGet$ and realmSet$ pair for each of nine settings fields, all typed String. That
 * includes main_id, which is an int in the login-info interface.
 */
package io.realm;

public interface SettingBeanRealmProxyInterface {
    public String realmGet$main_id();
    public String realmGet$type();
    public String realmGet$shar();
    public String realmGet$pass();
    public String realmGet$coocki();
    public String realmGet$sroce();
    public String realmGet$clear();
    public String realmGet$push();
    public String realmGet$font();
    /**
     * Every setter takes a String, so any non-text value must be converted to text before it is
     * stored through this interface.
     */
    public void realmSet$main_id(String value);
    public void realmSet$type(String value);
    public void realmSet$shar(String value);
    public void realmSet$pass(String value);
    public void realmSet$coocki(String value);
    public void realmSet$sroce(String value);
    public void realmSet$clear(String value);
    public void realmSet$push(String value);
    public void realmSet$font(String value);
}
