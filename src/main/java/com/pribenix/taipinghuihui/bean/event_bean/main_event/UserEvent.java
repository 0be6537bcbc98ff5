/*
 * Declares no fields or methods, so its instances carry no data.
 */
package com.pribenix.taipinghuihui.bean.event_bean.main_event;

public class UserEvent {
}
