/*
 * Marker class with no fields; its type alone is the signal.
 */
package com.pribenix.taipinghuihui.ui.cash.entity;

public class RefreshCashListEvent {
}
