package com.pribenix.taipinghuihui.ui.minenew.bean;

import com.pribenix.taipinghuihui.bean.BaseBean;

/**
 * Answer of the visitor list (code and message).
 */
public class InfoVisitorBean extends BaseBean {
}
