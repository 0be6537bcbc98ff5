/*
 * Dialog holding an amount label, a PassEditView input and a back button, whose fields are
 * assigned by PayPassDialog_ViewBinding. Two static listener classes each keep a reference to the
 * dialog. One calls the dialog's dismiss, and the other opens the soft keyboard on the
 * PassEditView's edit field.
 */
package com.pribenix.taipinghuihui.view.sanmudialog;

import android.content.Context;
import android.view.View;

import butterknife.BindView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.util.KeyBoardUtils;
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

    @Override
    public void dismiss() {
        throw null;
    }

    protected PayPassDialog() {
        super(null);
    }

    /**
     * Holds the dialog it acts on, because a static nested class has no implicit outer instance.
     */
    public static class BackClickListener
            implements View.OnClickListener {
        public final PayPassDialog dialog;


        public BackClickListener(PayPassDialog dialog) {
            this.dialog = dialog;
        }


        @Override
        @BeidouInstrumented
        public void onClick(View v) {
            this.dialog.dismiss();
            throw null;
        }
    }

    public static class ShowKeyboardClickListener
            implements View.OnClickListener {
        public final Context context;
        public final PayPassDialog dialog;


        public ShowKeyboardClickListener(PayPassDialog dialog, Context context) {
            this.dialog = dialog;
            this.context = context;
        }


        @Override
        @BeidouInstrumented
        public void onClick(View v) {
            // The keyboard targets the EditText inside passeditview, so the binding must have set
            // passeditview before this click arrives. The click is then recorded by the tracking
            // helper.
            KeyBoardUtils.showSoftKeyboard(this.dialog.passeditview.getEdit(), this.context);
            BeidouAutoTrackHelper.trackViewOnClick(v);
        }
    }
}
