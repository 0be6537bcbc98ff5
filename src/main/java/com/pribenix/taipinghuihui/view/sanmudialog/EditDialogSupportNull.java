/*
 * Bottom-anchored, full-width dialog with a text box, a remaining-character counter and a confirm
 * button, which reports the text to an EditDialogClickInterface. The constructor inflates the
 * layout through initViews and attaches textWatcher. On every edit the watcher updates the counter
 * and, when confirmEnabled is false, disables confirm while the box is empty. The setters for
 * hint, maximum length, confirm state and input text each also request the soft keyboard for the
 * box.
 */
package com.pribenix.taipinghuihui.view.sanmudialog;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.blankj.utilcode.util.KeyboardUtils;
import com.pribenix.taipinghuihui.R;

import app.util.ScreenMetrics;
import widget.dialog.BaseDialog;
import widget.text.TextChangeListener;

public class EditDialogSupportNull extends BaseDialog implements View.OnClickListener {

    public EditDialogClickInterface clickListener;
    public Context context;
    public EditText editText;
    public View contentView;
    public TextView confirmButton;
    public TextView counterText;
    /**
     * Used by initViews during construction, before any setMaxLength call.
     */
    public int maxLength = 1000;
    public String hint = "";
    /**
     * True means confirm stays enabled and reports even an empty text; false means empty text
     * cannot be confirmed.
     */
    public boolean confirmEnabled = true;

    public EditDialogSupportNull(Context context) {
        super(context);
        this.context = context;
        // The textWatcher field initializer has already run at this point, so initViews can attach
        // it.
        initViews();
    }

    @Override
    public void dismiss() {
        // The keyboard is hidden before super.dismiss() while the dialog window still has a
        // focused view to take a token from.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

        if (getCurrentFocus() != null) {

            imm.hideSoftInputFromWindow(this.getCurrentFocus().getApplicationWindowToken(),

                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
        super.dismiss();
    }

    @Override
    @BeidouInstrumented
    public void onClick(View view) {
        if (view.getId() == R.id.confirm) {
            String inputStr = editText.getText().toString();
            // With confirmEnabled true the text is always reported; with it false only non-empty
            // text is reported.
            if(clickListener != null) {
                //不允许为空时，内容为空则不回调
                if (confirmEnabled) {
                    clickListener.doConfirm(editText.getText().toString());
                } else if (!TextUtils.isEmpty(inputStr)) {
                    clickListener.doConfirm(editText.getText().toString());
                }
            }
            // The dialog closes after every confirm tap, including when no callback was made.
            this.cancel();
        }
        BeidouAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 输入框监听
     */
    public TextChangeListener textWatcher = new TextChangeListener(){
        @Override
        public void onChanged() {
            // The counter shows characters left: with maxLength 1000 and 3 characters typed it
            // reads 997.
            int textNum = editText.getText().toString().length();
            if (confirmEnabled) {
                confirmButton.setBackground(ContextCompat.getDrawable(context,R.drawable.btn_blue_bg_radius20dp));
                counterText.setText(""+(maxLength-textNum));
                confirmButton.setEnabled(true);
            } else {
                // An empty box with confirmEnabled false disables confirm and shows the full
                // maxLength as remaining.
                if (textNum <= 0) {
                    confirmButton.setBackground(ContextCompat.getDrawable(context,R.drawable.btn_blue_bg_radius20dp_disable));
                    counterText.setText(""+maxLength);
                    confirmButton.setEnabled(false);
                } else {
                    confirmButton.setBackground(ContextCompat.getDrawable(context,R.drawable.btn_blue_bg_radius20dp));
                    counterText.setText(""+(maxLength-textNum));
                    confirmButton.setEnabled(true);
                }
            }
        }
    };

    @Override
    public void show() {
        super.show();
        setGravity(Gravity.BOTTOM);
        setWidth(ScreenMetrics.getInstance().screenWidth, 0);
    }

    /**
     * 设置提示输入框提示内容
     */
    public void setHint(String hint) {
        this.hint = hint;
        editText.setHint(hint);
        KeyboardUtils.showSoftInput(editText);
    }

    /**
     * 设置内容最大长度
     */
    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        editText.setEms(maxLength);
        // LengthFilter stops input beyond maxLength, so the counter never goes below zero through
        // typing.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        // The counter is reset to the full length even when the box already holds text; it is
        // corrected on the next text change.
        counterText.setText(""+maxLength);
        KeyboardUtils.showSoftInput(editText);
    }

    /**
     * 控制弹窗确认按钮是否可点击
     * true 可点击
     * false 不可点击
     */
    public void setConfirmEnabled(boolean enabled) {
        // The button state is applied at once; when disabling, it stays disabled even if the box
        // already holds text, until the next text change runs the watcher.
        confirmEnabled = enabled;
        if (confirmEnabled) {
            confirmButton.setBackground(ContextCompat.getDrawable(context,R.drawable.btn_blue_bg_radius20dp));
            confirmButton.setEnabled(true);
        } else {
            confirmButton.setBackground(ContextCompat.getDrawable(context,R.drawable.btn_blue_bg_radius20dp_disable));
            confirmButton.setEnabled(false);
        }
        KeyboardUtils.showSoftInput(editText);
    }

    /**
     * @param clickListener listener for user selected event
     */
    public void setDialogClickListener(EditDialogClickInterface clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * click listener for user selected event
     */
    public interface EditDialogClickInterface {
        void doConfirm(String text);
    }

    /**
     * 初始化界面元素
     */
    public final void initViews() {
        // Inflated with getContext(), the dialog's own context, rather than the stored context
        // field.
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.edit_address_msg_layout, null);
        confirmButton = contentView.findViewById(R.id.confirm);
        editText = contentView.findViewById(R.id.edit_dialog_content);
        counterText = contentView.findViewById(R.id.edit_content_count);
        editText.setEms(maxLength);
        editText.setMinLines(2);

        confirmButton.setOnClickListener(this);
        super.setContentView(contentView);
        // The window already exists after the Dialog constructor, so the animation style can be
        // set before show().
        getWindow().setWindowAnimations(R.style.bottom_dialog);

        editText.addTextChangedListener(textWatcher);
    }

    /**
     * 设置输入框文本
     */
    public void setInputText(String input) {
        // setText triggers textWatcher, so the counter and confirm button follow the new text.
        this.editText.setText(input);
        // The cursor is moved to the end only for non-empty text.
        if (!TextUtils.isEmpty(input)) {
            editText.setSelection(editText.getText().length());
        }
        KeyboardUtils.showSoftInput(editText);
    }
}
