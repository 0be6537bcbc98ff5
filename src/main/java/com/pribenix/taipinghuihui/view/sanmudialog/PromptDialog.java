/*
 * Shows a dialog with a single message and one confirm button, using the dialog_prompt layout and
 * a custom window animation. Callers set the text with setContent, which returns this for
 * chaining, and then call show. Tapping the button closes the dialog.
 */
package com.pribenix.taipinghuihui.view.sanmudialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.util.Baseutils;

import widget.dialog.BaseDialog;

/**
 * 提示框
 */
public class PromptDialog extends BaseDialog implements View.OnClickListener {
    private TextView content;              //显示内容
    private TextView sureBtn;              //确定按钮
    Context context;
    View view;

    public PromptDialog(Context context) {
        super(context);
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.dialog_prompt, null);
        sureBtn = view.findViewById(R.id.dialog_confirm_sure);
        content = view.findViewById(R.id.dialog_confirm_title);

        sureBtn.setOnClickListener(this);

        setContentView(view);
        getWindow().setWindowAnimations(R.style.timepopwindow_anim_style);
    }

    /**
     * 显示内容
     *
     * @param str
     * @return
     */
    public PromptDialog setContent(String str) {
        content.setText(str);
        return this;
    }

    @Override
    public void show() {
        super.show();
        setGravity(Gravity.CENTER);
        // Position and size are applied after super.show(). The width requested is two-thirds of
        // DM_width; for example, 1080 gives 720.
        setSize(Baseutils.intance().DM_width * 2 / 3, 0);
    }

    /**
     * Only the confirm button is registered with this listener, so a click on it always dismisses
     * the dialog.
     */
    @Override
    public void onClick(View view) { //关闭dialog
        dismiss();
    }
}
