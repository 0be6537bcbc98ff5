/*
 * Carries no fields, so receivers can tell it apart only by its class.
 */
package app.model;

public class CouponRefreshEvent {
    public CouponRefreshEvent() {
    }
}
