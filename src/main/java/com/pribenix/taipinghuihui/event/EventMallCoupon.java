/*
 * Has no fields or methods, so an instance carries nothing but its type.
 */
package com.pribenix.taipinghuihui.event;

public class EventMallCoupon {
}
