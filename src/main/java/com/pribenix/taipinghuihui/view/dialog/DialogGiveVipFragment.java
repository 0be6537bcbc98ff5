/*
 * Dialog fragment for choosing how many cards to send, from 1 up to maxCount, using minus and plus
 * buttons and a text field. Button taps compute the new count and post it through handler, which
 * writes it into countEdit. A TextWatcher clamps typed values above maxCount. The buttons turn
 * gray #CCCCCC at a limit of the range and orange #FF8A3E otherwise, and their enabled state
 * changes with it. Send passes the current text, unparsed, to onSureListener. setMaxCount must be
 * called before initView for the label and limits to use it.
 */
package com.pribenix.taipinghuihui.view.dialog;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.base.BaseDialogFragment;
import com.pribenix.taipinghuihui.util.ToastShow;

public class DialogGiveVipFragment extends BaseDialogFragment implements View.OnClickListener {
    public onSureListener sureListener;

    public TextView remainingText;
    public TextView minusButton;
    public EditText countEdit;
    public TextView plusButton;
    public TextView sendButton;
    public ImageView closeButton;

    /**
     * Upper bound for the count; the default of 1 grays out and disables both stepper buttons.
     */
    public int maxCount = 1;

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }


    @Override
    public int getDisplayMode() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_give_vip_fragment;
    }


    @Override
    public void initView(View view) {
        // All view lookups happen inside this check, so the fields stay null if no view is given.
        if (view != null) {

            ImageView headerIcon = view.findViewById(R.id.header_icon);
            remainingText = view.findViewById(R.id.remaining_text);
            minusButton = view.findViewById(R.id.minus_button);
            countEdit = view.findViewById(R.id.count_edit);
            plusButton = view.findViewById(R.id.plus_button);
            sendButton = view.findViewById(R.id.send_button);
            closeButton = view.findViewById(R.id.give_vip_close_button);

            minusButton.setOnClickListener(this);
            plusButton.setOnClickListener(this);
            sendButton.setOnClickListener(this);
            closeButton.setOnClickListener(this);

            // maxCount is read here only once, so a later setMaxCount call does not update this
            // label.
            remainingText.setText("还可以送出" + maxCount + "张会员卡");
            // Minus starts disabled; only a plus tap or the watcher clamping a typed value enables
            // it again.
            minusButton.setEnabled(false);
            // With a single card there is nothing to step through, so both buttons are grayed and
            // disabled.
            if (maxCount == 1) {
                minusButton.setTextColor(Color.parseColor("#CCCCCC"));
                plusButton.setTextColor(Color.parseColor("#CCCCCC"));
                minusButton.setEnabled(false);
                plusButton.setEnabled(false);
            }

            countEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Empty text is ignored, so the user may clear the field, and the buttons keep
                    // their state.
                    if (!TextUtils.isEmpty(countEdit.getText().toString())) {
                        // For example, with maxCount 3, typing 5 shows a toast, resets the text to
                        // 3, enables minus and disables plus. The setText call runs this watcher
                        // again with 3, which is not above maxCount, so it stops there.
                        if (Integer.valueOf(countEdit.getText().toString()) > maxCount) {
                            ToastShow.showToast("最多只能赠送" + maxCount + "张");
                            countEdit.setText(maxCount + "");
                            minusButton.setTextColor(Color.parseColor("#FF8A3E"));
                            minusButton.setEnabled(true);
                            plusButton.setTextColor(Color.parseColor("#CCCCCC"));
                            plusButton.setEnabled(false);
                        }
                    }
                }
            });

        }
    }

    @Override
    @BeidouInstrumented
    public void onClick(View view) {
        Message msg;
        switch (view.getId()) {
            case R.id.minus_button:
                // An empty field makes the stepper do nothing but track the click; the early
                // return skips the tracking call at the end, so it is made here.
                if (TextUtils.isEmpty(countEdit.getText().toString())) {
                    BeidouAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // At 1 the count stays 1 and minus turns gray; it is not disabled in this branch.
                if (Integer.valueOf(countEdit.getText().toString()) == 1) {
                    countEdit.setText(1 + "");
                    minusButton.setTextColor(Color.parseColor("#CCCCCC"));
                } else {
                    plusButton.setTextColor(Color.parseColor("#FF8A3E"));
                    minusButton.setTextColor(Color.parseColor("#FF8A3E"));
                    plusButton.setEnabled(true);

                    // For example, 3 becomes 2. A tap at 2 gives 1, and minus turns gray for the
                    // next tap.
                    int num = Integer.valueOf(countEdit.getText().toString()) - 1;
                    if (num == 1) {
                        minusButton.setTextColor(Color.parseColor("#CCCCCC"));
                    }
                    // The new value reaches the field through handler instead of a direct setText.
                    // msg.what 0 marks a decrement and 1 an increment, though both set the same
                    // text.
                    msg = new Message();
                    msg.what = 0;
                    msg.arg1 = num;
                    handler.sendMessage(msg);
                }


                break;
            case R.id.plus_button:
                if (TextUtils.isEmpty(countEdit.getText().toString())) {
                    BeidouAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // At the upper bound, plus only shows a toast and turns gray; the count is not
                // changed.
                if (Integer.valueOf(countEdit.getText().toString()) == maxCount) {
                    ToastShow.showToast("最多只能赠送" + maxCount + "张");

                    plusButton.setTextColor(Color.parseColor("#CCCCCC"));

                } else {
                    plusButton.setTextColor(Color.parseColor("#FF8A3E"));
                    minusButton.setEnabled(true);
                    minusButton.setTextColor(Color.parseColor("#FF8A3E"));
                    // For example, with maxCount 5 and text 4, num becomes 5 and plus turns gray.
                    int num = Integer.valueOf(countEdit.getText().toString()) + 1;
                    if(num == maxCount){
                        plusButton.setTextColor(Color.parseColor("#CCCCCC"));
                    }
                    msg = new Message();
                    msg.what = 1;
                    msg.arg1 = num;
                    handler.sendMessage(msg);
                }
                break;
            case R.id.send_button:

                if (sureListener != null) {
                    // The raw text is passed, so it can be empty. The dialog stays open after
                    // sending.
                    sureListener.onSure(countEdit.getText().toString());
                }
                break;
            case R.id.give_vip_close_button:
                dismiss();
                break;
        }
        BeidouAutoTrackHelper.trackViewOnClick(view);
    }

    public void setSureListener(onSureListener sureListener) {
        this.sureListener = sureListener;
    }

    /**
     * Receives stepper messages and writes arg1 into countEdit, which also runs the TextWatcher.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    countEdit.setText(msg.arg1 + "");
                    break;
                case 1:
                    countEdit.setText(msg.arg1 + "");
                    break;
            }
        }
    };

    public interface onSureListener {
        void onSure(String count);
    }
}
