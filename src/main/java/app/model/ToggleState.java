/*
 * Boxes one public, mutable visible flag, read through isVisible.
 */
package app.model;

public class ToggleState {
    public boolean visible;
    public ToggleState( boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }
}
