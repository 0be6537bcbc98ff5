package com.pribenix.taipinghuihui.ui.minenew.wallet.bean;

/**
 * The full real-name record.
 */
public class RealNameWholeBean {
}
