package com.pribenix.taipinghuihui.bean;

/**
 * Reply to checking the gesture password (login/mobile/gestures-password).
 */
public class BaseGestureBean extends BaseBean {
}
