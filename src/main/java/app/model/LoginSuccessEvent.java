/*
 * Has no fields; only the class itself distinguishes this event.
 */
package app.model;

public class LoginSuccessEvent {
    public LoginSuccessEvent() {
    }
}
