package com.pribenix.taipinghuihui.view.sanmudialog;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.util.KeyBoardUtils;

import widget.dialog.BaseDialog;

/**
 * Bottom input sheet for one field (nickname, introduction, phone, comment): it starts with the
 * current value, counts the characters left, and on confirm hands a non-empty text to the
 * listener and closes. The form a caller gives sets the field up: lines shown, one line or
 * several, the length limit, digits only.
 */
public class EditDialog extends BaseDialog implements View.OnClickListener {

    public interface EditDialogClickInterface {
        void doConfirm(String text);
    }

    private final EditText editText;
    private final TextView confirmButton;
    private final TextView counterText;
    private EditDialogClickInterface clickListener;
    private TextView boundView;
    private int maxLength = 1000;

    public EditDialog(Context context, int lines) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.edit_address_msg_layout, null);
        confirmButton = view.findViewById(R.id.confirm);
        editText = view.findViewById(R.id.edit_dialog_content);
        counterText = view.findViewById(R.id.edit_content_count);
        editText.setMinLines(lines);
        confirmButton.setOnClickListener(this);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                refresh();
                if (boundView != null) {
                    boundView.setText(s.toString());
                }
            }
        });
        setContentView(view);
        refresh();
    }

    private void refresh() {
        int length = editText.getText().length();
        counterText.setText(String.valueOf(maxLength - length));
        confirmButton.setEnabled(length > 0);
    }

    public void setContent(String content, String hint, int maxLength) {
        editText.setHint(hint);
        setMaxLength(maxLength);
        editText.setText(content);
        editText.setSelection(editText.getText().length());
    }

    public void init(String content, String hint, int maxLength, boolean digitsOnly) {
        if (digitsOnly) {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        setContent(content, hint, maxLength);
    }

    /**
     * Keeps the text typed here in the given view (a draft shown on the page), starting from
     * what it shows.
     */
    public void bindTextView(TextView view, String hint) {
        CharSequence current = view.getText();
        editText.setHint(hint);
        editText.setText(current);
        editText.setSelection(editText.getText().length());
        boundView = view;
    }

    public void setInputStyle(boolean multiLine, int maxLength) {
        editText.setSingleLine(!multiLine);
        if (multiLine) {
            editText.setGravity(Gravity.TOP | Gravity.START);
        }
        setMaxLength(maxLength);
    }

    public void setInputConfig(boolean multiLine, int maxLength) {
        setInputStyle(multiLine, maxLength);
    }

    public void setMaxLength(boolean multiLine, int maxLength) {
        setInputStyle(multiLine, maxLength);
    }

    private void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        refresh();
    }

    public void setClickInterface(EditDialogClickInterface clickListener) {
        this.clickListener = clickListener;
    }

    public void setOnConfirmListener(EditDialogClickInterface clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(View v) {
        String text = editText.getText().toString();
        if (TextUtils.isEmpty(text.trim())) {
            return;
        }
        if (clickListener != null) {
            clickListener.doConfirm(text);
        }
        dismiss();
    }

    @Override
    public void show() {
        super.show();
        setGravity(Gravity.BOTTOM);
        setWidth(getContext().getResources().getDisplayMetrics().widthPixels, 0);
        KeyBoardUtils.openKeyboard(editText, getContext());
    }
}
