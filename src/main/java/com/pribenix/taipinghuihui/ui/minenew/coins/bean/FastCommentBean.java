/*
 * Holds one content string, read through its getter.
 */
package com.pribenix.taipinghuihui.ui.minenew.coins.bean;

/**
 * A ready-made comment text.
 */
public class FastCommentBean {

    public String content;

    public String getContent() {
        return content;
    }

}
