package com.pribenix.taipinghuihui.bean;

/**
 * Reply to an author application (authorApply.html).
 */
public class AuthorBaseBean extends BaseBean {
}
