/*
 * Reports a click with both the View that was touched and its int position.
 */
package com.pribenix.taipinghuihui.callback.listener;

import android.view.View;

public interface OnAdapterItemClickListener {
    void onAdapterItem(View view, int position);
}
