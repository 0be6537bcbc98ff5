/*
 * Data-free event posted by EventPoster.postReload; subscribers react to its type alone.
 */
package app.model;

public class ReloadEvent {
    public ReloadEvent() {

    }
}
