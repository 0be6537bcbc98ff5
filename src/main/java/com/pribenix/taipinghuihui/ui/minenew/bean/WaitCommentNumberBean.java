package com.pribenix.taipinghuihui.ui.minenew.bean;

import com.pribenix.taipinghuihui.bean.BaseBean;

/**
 * Answer of the waiting-comment count (code and message).
 */
public class WaitCommentNumberBean extends BaseBean {
}
