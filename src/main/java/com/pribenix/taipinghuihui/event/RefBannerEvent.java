package com.pribenix.taipinghuihui.event;

/**
 *
 * 刷新Banner
 */
public class RefBannerEvent {
}
