/*
 * Bottom action sheet with two entries. The tuiguang entry reports 1 through the listener
 * inherited from BaseDialog and closes, while the cancel entry only closes. The constructor passes
 * the callback to BaseDialog, inflates and wires the layout, sets it as content and applies the
 * window animation.
 */
package com.pribenix.taipinghuihui.view.mine;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.pribenix.taipinghuihui.R;
import j.m0.b.callback.IntCallback;
import com.pribenix.taipinghuihui.util.Baseutils;
import widget.dialog.BaseDialog;

public class CardMoreDialog extends BaseDialog implements View.OnClickListener {

    View view;
    TextView tuiguangCard, cancelCard;
    private Activity context;

    public CardMoreDialog(Activity context, IntCallback callback) {
        super(context, callback);
        view = LayoutInflater.from(context)
                .inflate(R.layout.dialog_card_more, null);
        tuiguangCard = view.findViewById(R.id.tuiguang_card);
        tuiguangCard.setOnClickListener(this);
        cancelCard = view.findViewById(R.id.cancel_card);
        cancelCard.setOnClickListener(this);
        setContentView(view);
        getWindow().setWindowAnimations(R.style.timepopwindow_anim_style);
        this.context = context;
    }


    /**
     * Cancel never calls the listener, so the caller hears only of the tuiguang choice.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_card:
                dismiss();
                break;
            case R.id.tuiguang_card:
               listener.callback(1);
               dismiss();
                break;
        }
    }


    /**
     * Gravity and size are set after the base show, each time; the width is the screen width from
     * Baseutils and the height argument is 0.
     */
    @Override
    public void show() {
        super.show();
        setGravity(Gravity.BOTTOM);
        setSize(Baseutils.intance().DM_width, 0);
    }
}
