package com.pribenix.taipinghuihui.view.sanmudialog;

import butterknife.BindView;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.view.PassEditView;
import com.pribenix.taipinghuihui.widget.BoldTextView;
import com.pribenix.taipinghuihui.widget.YanweiTextView;

import widget.dialog.BaseDialog;

public class PayPassDialog extends BaseDialog {


    @BindView(R.id.amount)
    public BoldTextView amount;
    @BindView(R.id.passeditview)
    public PassEditView passeditview;
    @BindView(R.id.backbtn)
    public YanweiTextView backbtn;

    /**
     * Always throws a NullPointerException, so nothing that calls dismiss can complete.
     */
    @Override
    public void dismiss() {
        throw null;
    }

    /**
     * Passes a null context to BaseDialog.
     */
    protected PayPassDialog() {
        super(null);
    }
}
