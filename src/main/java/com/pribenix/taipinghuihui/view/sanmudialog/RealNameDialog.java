package com.pribenix.taipinghuihui.view.sanmudialog;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import widget.dialog.BaseDialog;

/**
 * 实名信息
 */
public class RealNameDialog extends BaseDialog implements View.OnClickListener {
    /**
     * Used as the context for the confirmation dialog that RealNameDialog$1 shows.
     */
    public Context context;
    public OnSubmitClickListener submitListener;

    /**
     * Called only after the server accepts the name and id.
     */
    public interface OnSubmitClickListener {
        void onSubmit(String realName, String cardNum);
    }

    public RelativeLayout progressLayout;
    /**
     * Always throws a NullPointerException.
     */
    public final void addRealName(String realName, String cardId) {
        throw null;
    }
    @Override
    public void onClick(View v) {

    }

    protected RealNameDialog() {
        super(null);
    }
}
