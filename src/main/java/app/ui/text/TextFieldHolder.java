/*
 * Four public text fields whose getters turn null into an empty string.
 */
package app.ui.text;

public class TextFieldHolder {

    public String title;
    public String subtitle;
    public String code;
    public String desc;

    public String getTitle() {
        // Only null is replaced; the field itself stays null, so direct field reads can still
        // return null.
        if(title == null) return "";
        return title;
    }

    public String getSubtitle() {
        if(subtitle == null) return "";
        return subtitle;
    }

    public String getCode() {
        if(code == null) return "";
        return code;
    }

    public String getDesc() {
        if(desc == null) return "";
        return desc;
    }


}
