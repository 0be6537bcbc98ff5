package com.pribenix.taipinghuihui.event;

/**
 *
 * 添加引导页
 */
public class AddPageEvent {
}
