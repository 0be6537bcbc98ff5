/*
 * Holds a card quantity, kept as a string.
 */
package com.pribenix.taipinghuihui.ui.index.bean;

public class ShareNumberBean {
    public String cardQuantity;
}
