/*
 * Single-method callback signalling that a become-push action succeeded.
 */
package com.pribenix.taipinghuihui.ui.home.dialog;

public interface BecomePushListener {
    void onBecomePushSuccess();
}
