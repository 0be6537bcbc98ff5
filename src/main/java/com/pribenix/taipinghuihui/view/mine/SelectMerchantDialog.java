/*
 * Bottom sheet for choosing between two merchant kinds, reported as 0 or 1 through the listener
 * inherited from BaseDialog. The constructor highlights the current choice from type, wires both
 * entries, sets the content and applies the window animation. Either tap reports its value and
 * then dismisses the sheet.
 */
package com.pribenix.taipinghuihui.view.mine;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.pribenix.taipinghuihui.R;
import j.m0.b.callback.IntCallback;
import com.pribenix.taipinghuihui.util.Baseutils;
import widget.dialog.BaseDialog;

public class SelectMerchantDialog  extends BaseDialog implements View.OnClickListener {

    View view;
    TextView tvJinxiao, tvChangjia;
    private Activity context;


    public SelectMerchantDialog(Activity context, String type, IntCallback callback) {
        super(context, callback);
        view = LayoutInflater.from(context)
                .inflate(R.layout.dialog_select_merchant, null);
        tvJinxiao = view.findViewById(R.id.merchant_jinxiao);
        tvChangjia = view.findViewById(R.id.merchant_changjia);

        // "Dealer" highlights the jinxiao entry in #008FF3, while any other non-null value
        // highlights the changjia entry. Null leaves both in the layout's own color. The match is
        // case-sensitive.
        if (type != null) {
            if (type.equals("Dealer")) {
                tvJinxiao.setTextColor(Color.parseColor("#008FF3"));

            } else {
                tvChangjia.setTextColor(Color.parseColor("#008FF3"));
            }
        }

        tvJinxiao.setOnClickListener(this);
        tvChangjia.setOnClickListener(this);
        setContentView(view);
        getWindow().setWindowAnimations(R.style.timepopwindow_anim_style);
        this.context = context;
    }

    /**
     * jinxiao maps to 0 and changjia to 1, whichever entry was highlighted.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.merchant_jinxiao:
                listener.callback(0);
                dismiss();
                break;
            case R.id.merchant_changjia:
                listener.callback(1);
                dismiss();
                break;
        }
    }

    /**
     * Pins the sheet to the bottom at the screen width from Baseutils after the base show, with 0
     * as the height argument.
     */
    @Override
    public void show() {
        super.show();
        setGravity(Gravity.BOTTOM);
        setSize(Baseutils.intance().DM_width, 0);
    }

}
