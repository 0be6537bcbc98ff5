/*
 * A screen for typing a group message. A text watcher refreshes the counter after every edit, and
 * the next-step button checks the trimmed text before returning it with RESULT_OK and closing.
 * Nothing is fetched, so loadData is empty.
 */
package com.pribenix.taipinghuihui.ui.minenew.fans;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.mall.base.BaseWithEmptyActivity;

import app.util.ToastUtil2;

/**
 * 群发消息: the message text for the fans. The counter shows how many characters are typed; the
 * next step hands the text back to the caller under "content".
 */
public class SendGroupMessageActivity extends BaseWithEmptyActivity {

    /** Most characters one message may hold. */
    public static final int MAX_LENGTH = 200;

    @BindView(R.id.tvChangeNum)
    public TextView tvChangeNum;
    @BindView(R.id.etContent)
    public EditText etContent;
    @BindView(R.id.btnNextStep)
    public Button btnNextStep;

    @Override
    public int getLayoutId() {
        return R.layout.activity_send_group_message;
    }

    @Override
    public void initViews() {
        setTitle("群发消息");
        // Shows 0/200 before any typing, because the watcher fires only on changes.
        showCount(0);
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the raw text, including surrounding spaces, while the button checks the
                // trimmed text. Example: "  hi  " shows 6/200 but is accepted as 2 characters.
                showCount(s.length());
            }
        });
        btnNextStep.setOnClickListener(v -> {
            // Trimming makes input of only whitespace count as empty, so it is refused with a
            // toast.
            String content = etContent.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                ToastUtil2.showToastText("请输入消息内容");
                return;
            }
            // Example: 201 characters after trimming are refused with a toast, and the screen
            // stays open so the text can be shortened.
            if (content.length() > MAX_LENGTH) {
                ToastUtil2.showToastText("消息内容不能超过" + MAX_LENGTH + "字");
                return;
            }
            // Only this path sets a result. Leaving by the back button gives the caller the
            // default RESULT_CANCELED and no "content" extra.
            setResult(RESULT_OK, new Intent().putExtra("content", content));
            finish();
        });
    }

    public final void showCount(int length) {
        tvChangeNum.setText(length + "/" + MAX_LENGTH);
    }

    @Override
    public void loadData(boolean isRefresh) {
    }
}
