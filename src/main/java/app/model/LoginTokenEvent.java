package app.model;

/**
 * A login token handed over by another app, with the app it came from ("wkt", "benz").
 */
public class LoginTokenEvent {
    public String token;
    public String type;

    public LoginTokenEvent(String token, String type) {
        this.token = token;
        this.type = type;
    }

    public String getToken() {
        return token;
    }

    public String getType() {
        return type;
    }
}
