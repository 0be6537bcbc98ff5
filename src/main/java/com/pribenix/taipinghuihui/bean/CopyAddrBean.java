package com.pribenix.taipinghuihui.bean;

/**
 * Reply to parsing a pasted free-text address (area/parse).
 */
public class CopyAddrBean extends BaseBean {
}
