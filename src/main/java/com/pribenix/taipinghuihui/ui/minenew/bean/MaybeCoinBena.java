package com.pribenix.taipinghuihui.ui.minenew.bean;

import com.pribenix.taipinghuihui.bean.BaseBean;

/**
 * Answer of the predicted coins (code and message).
 */
public class MaybeCoinBena extends BaseBean {
}
