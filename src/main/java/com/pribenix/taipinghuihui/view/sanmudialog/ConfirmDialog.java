package com.pribenix.taipinghuihui.view.sanmudialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.callback.Callback;

import widget.dialog.BaseDialog;

/**
 * Asks the user to confirm: cancel only closes, confirm closes and runs the callback.
 */
public class ConfirmDialog extends BaseDialog implements View.OnClickListener {

    private final TextView content;
    private final Callback callback;

    public ConfirmDialog(Context context, Callback callback) {
        super(context);
        this.callback = callback;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_confirm, null);
        content = view.findViewById(R.id.dialog_confirm_title);
        view.findViewById(R.id.dialog_confirm_sure).setOnClickListener(this);
        view.findViewById(R.id.dialog_confirm_cancle).setOnClickListener(this);
        setContentView(view);
    }

    public ConfirmDialog setContent(String text) {
        content.setText(text);
        return this;
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (v.getId() == R.id.dialog_confirm_sure && callback != null) {
            callback.callback();
        }
    }

    @Override
    public void show() {
        super.show();
        setGravity(Gravity.CENTER);
        setWidth(getContext().getResources().getDisplayMetrics().widthPixels * 4 / 5, 0);
    }
}
