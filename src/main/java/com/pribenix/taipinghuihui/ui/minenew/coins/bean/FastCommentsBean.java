package com.pribenix.taipinghuihui.ui.minenew.coins.bean;

import com.pribenix.taipinghuihui.bean.BaseBean;

/**
 * Answer of the ready-made comments (code and message).
 */
public class FastCommentsBean extends BaseBean {
}
