package com.pribenix.taipinghuihui.view.sanmudialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.callback.IntCallback;

import widget.dialog.BaseDialog;

/**
 * Bottom sheet for adding a picture: "take a photo" answers 1, "choose from album" 2; cancel
 * only closes.
 */
public class AddPicDialog extends BaseDialog implements View.OnClickListener {

    private final IntCallback callback;

    public AddPicDialog(Context context, IntCallback callback) {
        super(context);
        this.callback = callback;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_add_pic, null);
        view.findViewById(R.id.tv_take_photo).setOnClickListener(this);
        view.findViewById(R.id.tv_pick_album).setOnClickListener(this);
        view.findViewById(R.id.tv_pic_cancel).setOnClickListener(this);
        setContentView(view);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (callback == null) {
            return;
        }
        if (v.getId() == R.id.tv_take_photo) {
            callback.callback(1);
        } else if (v.getId() == R.id.tv_pick_album) {
            callback.callback(2);
        }
    }

    @Override
    public void show() {
        super.show();
        setGravity(Gravity.BOTTOM);
        setWidth(getContext().getResources().getDisplayMetrics().widthPixels, 0);
    }
}
