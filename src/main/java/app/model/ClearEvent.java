/*
 * Data-free event that EventPoster.postClear posts; subscribers match it by type alone.
 */
package app.model;

public class ClearEvent {
    public ClearEvent() {

    }
}
