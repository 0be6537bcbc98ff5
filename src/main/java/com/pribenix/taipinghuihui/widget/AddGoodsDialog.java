/*
 * Shows a dialog with a title, a text box and two buttons, and passes the tapped button to a
 * caller-supplied ClickListenerInterface. The view is built in onCreate through initView, so
 * editText stays null until the dialog is first shown, and getInputText returns an empty string
 * before then. Both buttons share the inner clickListener class. It picks the action from the
 * clicked view's id and, for a confirm, reads the box's text at the moment of the tap.
 */
package com.pribenix.taipinghuihui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.pribenix.taipinghuihui.R;

public class AddGoodsDialog extends Dialog {

    public String title;
    public ContainsEmojiEditText editText;
    public Context context;
    public AddGoodsDialog(@NonNull Context context,String title) {
        super(context);
        this.context=context;
        this.title =title;
    }


    /**
     * Called from onCreate; calling it again would inflate new content and replace editText with
     * the new box.
     */
    public final void initView () {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_add_goods, null);
        setContentView(view);
        TextView title = view.findViewById(R.id.title);
        TextView cancel = view.findViewById(R.id.dialog_btn1);
        TextView confirm = view.findViewById(R.id.dialog_btn2);
        title.setText(this.title);
        editText=view.findViewById(R.id.editText);
        cancel.setOnClickListener(new clickListener());
        confirm.setOnClickListener(new clickListener(getInputText()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    public interface ClickListenerInterface {
        void doCancel();
        void doConfirm(String msg);
    }

    //设置按钮点击监听
    public void setListener(ClickListenerInterface listener) {
        this.listener = listener;
    }

    /**
     * Must be set through setListener before either button is tapped, since onClick calls it
     * without a null check.
     */
    public ClickListenerInterface listener;

    public class clickListener implements View.OnClickListener {
        public String common;
        public clickListener() {

        }
        public clickListener(String common) {
            this.common = common;
        }

        @Override
        @BeidouInstrumented
        public void onClick(View v) {
            // Ids other than the two buttons fall through without a callback, but the click is
            // still tracked below.
            switch (v.getId()) {
                case R.id.dialog_btn1:
                    listener.doCancel();
                break;
                case R.id.dialog_btn2:
                    // The text is read again here rather than taken from the common field, so a
                    // confirm reports what is in the box when it is tapped.
                    listener.doConfirm(getInputText());
                break;
            }
            // Reports the click to the analytics helper after the listener has run.
            BeidouAutoTrackHelper.trackViewOnClick(v);
        }

    }

    public String getInputText(){
        // Returns an empty string while the layout has not been inflated yet.
        return editText!=null?editText.getText().toString():"";
    }
}
