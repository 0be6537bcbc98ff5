/*
 * Declares no fields or methods, so its instances hold no data.
 */
package com.pribenix.taipinghuihui.bean.event_bean.meeting;

public class SureTicketsOrderBean {

}
