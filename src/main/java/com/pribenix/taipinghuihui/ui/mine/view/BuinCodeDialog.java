/*
 * Declares a dialog whose click listener forwards taps to a ClickListenerInterface callback.
 * CustomClickListener calls doFenxiang on the listener field and then reports the click to the
 * analytics helper, so listener must be set before a tap or the call throws a
 * NullPointerException.
 */
package com.pribenix.taipinghuihui.ui.mine.view;

import android.app.Dialog;
import android.view.View;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;

public class BuinCodeDialog extends Dialog {

    public ClickListenerInterface listener;

    public interface ClickListenerInterface {

        void doFenxiang();
    }

    protected BuinCodeDialog() {
        super(null);
    }

    public class CustomClickListener implements View.OnClickListener {

        private CustomClickListener() {
        }

        @BeidouInstrumented
        @Override
        public void onClick(View v) {
            listener.doFenxiang();
            BeidouAutoTrackHelper.trackViewOnClick(v);
        }
    }
}
