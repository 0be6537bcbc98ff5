/*
 * An empty event type: nothing travels with it but its class.
 */
package app.model;

public class MeChatEvent {
    public MeChatEvent() {
    }
}
