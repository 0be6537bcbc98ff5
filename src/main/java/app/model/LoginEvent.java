/*
 * Stateless event that EventPoster.postLoginState posts for both login and logout.
 */
package app.model;

public class LoginEvent {

    public LoginEvent() {

    }
}
