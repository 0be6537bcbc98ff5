/*
 * Boxes one public, mutable enabled flag, read through isEnabled.
 */
package app.model;

public class SwitchState {
    public boolean enabled;

    public SwitchState(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
