/*
 * Carries no payload; receivers match on this class alone.
 */
package app.model;

public class WktEvent {
    public WktEvent() {
    }
}
