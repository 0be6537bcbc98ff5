/*
 * Declares a two-button dialog whose inner clickListener maps clicks on the two button ids to
 * doCancel and doConfirm of a ClickListenerInterface. Unlike the add-goods dialog, a confirm
 * passes no text. The listener must be set before a button is tapped, because onClick calls it
 * without a null check.
 */
package com.pribenix.taipinghuihui.widget;

import android.app.Dialog;
import android.view.View;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.pribenix.taipinghuihui.R;

public class CancelRefundDialog extends Dialog {
    protected CancelRefundDialog() {
        super(null);
    }

    public interface ClickListenerInterface {
        void doCancel();

        void doConfirm();
    }

    public CancelRefundDialog.ClickListenerInterface listener;

    public class clickListener implements View.OnClickListener {
        public String common;

        public clickListener() {

        }

        public clickListener(String common) {
            this.common = common;
        }

        @Override
        @BeidouInstrumented
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.dialog_btn1:
                    listener.doCancel();
                    break;
                case R.id.dialog_btn2:
                    listener.doConfirm();
                    break;
            }
            // Runs for every click, after the listener has been called.
            BeidouAutoTrackHelper.trackViewOnClick(v);
        }

    }
}
