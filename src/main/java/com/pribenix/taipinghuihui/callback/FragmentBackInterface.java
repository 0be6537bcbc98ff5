/*
 * Single-method contract that answers a back press with a boolean result.
 */
package com.pribenix.taipinghuihui.callback;

public interface FragmentBackInterface {
    boolean onBackPressed();
}
