/*
 * Shows a two-button confirmation dialog built from dialog_recycle_cash_layout and passes each
 * button press to a ClickListenerInterface supplied by the caller. The layout is inflated in
 * onCreate, so the buttons exist only once the dialog is created. The caller must call setListener
 * before a button can be pressed. A single inner clickListener class routes both buttons by view
 * id and then reports the click to the analytics helper. The dialog does not dismiss itself in
 * this code, so that is left to the listener.
 */
package com.pribenix.taipinghuihui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.pribenix.taipinghuihui.R;

public class RecycleCashDialog extends Dialog{
    public Context context;
    public ClickListenerInterface listener;

    public RecycleCashDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    public void setListener(ClickListenerInterface listener) {
        this.listener = listener;
    }

    public final void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_recycle_cash_layout, null);
        setContentView(view);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_lose = view.findViewById(R.id.tv_lose);
        tv_cancel.setOnClickListener(new clickListener());
        tv_lose.setOnClickListener(new clickListener());
    }

    public interface ClickListenerInterface{
        void doCancel();
        void doConfirm();
    }

    public class clickListener implements View.OnClickListener {
        public String common;

        public clickListener() {}

        public clickListener(String common) {
            this.common = common;
        }

        @Override
        @BeidouInstrumented
        public void onClick(View v) {
            // tv_cancel maps to doCancel and tv_lose maps to doConfirm; any other id is only
            // tracked.
            switch (v.getId()) {
                case R.id.tv_cancel:
                    listener.doCancel();
                    break;
                case R.id.tv_lose:
                    listener.doConfirm();
                    break;
                default:
                    break;
            }
            BeidouAutoTrackHelper.trackViewOnClick(v);
        }
    }
}
