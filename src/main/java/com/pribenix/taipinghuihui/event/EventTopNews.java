package com.pribenix.taipinghuihui.event;

/**
 * 首页Top资讯
 */
public class EventTopNews {
}
