/*
 * Holds no state; a receiver reacts to this class alone.
 */
package app.model;

public class HomeTabSelectedEvent {
    public HomeTabSelectedEvent() {
    }
}
