/*
 * Shows a single-button notice dialog built from dialog_return_tips_layout in the loading_dialog
 * style and passes the tv_know press to a ClickListenerInterface supplied by the caller. The views
 * are built in onCreate, which also sets the window width. The listener must be set with
 * setListener before the button is pressed. The inner clickListener dispatches by view id and then
 * reports every click to the analytics helper. Dismissing the dialog is left to the listener.
 */
package com.pribenix.taipinghuihui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.pribenix.taipinghuihui.R;

import app.util.DensityUtils;

public class ReturnTipsDialog extends Dialog {
    public Context context;
    public ClickListenerInterface listener;

    public ReturnTipsDialog(@NonNull Context context) {
        super(context, R.style.loading_dialog);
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
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_return_tips_layout, null);
        setContentView(view);
        TextView tv_know = view.findViewById(R.id.tv_know);

        tv_know.setOnClickListener(new clickListener());

        // Only the width attribute is replaced, with DensityUtils.dip2px(context, 282), and this
        // happens after setContentView. The other window attributes are written back unchanged.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = DensityUtils.dip2px(context, 282);
        getWindow().setAttributes(params);
    }

    public interface ClickListenerInterface{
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
            switch (v.getId()) {
                case R.id.tv_know:
                    listener.doConfirm();
                    break;
                default:
                    break;
            }
            BeidouAutoTrackHelper.trackViewOnClick(v);
        }
    }
}
