/*
 * A data-free event type; its class is its only content.
 */
package app.model;

public class CouponRevokeEvent {
    public CouponRevokeEvent() {
    }
}
