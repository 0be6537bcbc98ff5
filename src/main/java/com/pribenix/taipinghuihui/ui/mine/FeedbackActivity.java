/*
 * Collects a feedback message and an optional contact, posts them as one JSON object and closes on
 * success. initView must run before submit, because it looks up the two fields that submit reads.
 * An accepted reply finishes the screen; any other reply shows the server's message and leaves the
 * typed text in place.
 */
package com.pribenix.taipinghuihui.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.bean.BaseBean;
import com.pribenix.taipinghuihui.ui.base.BaseCommActivity;
import com.pribenix.taipinghuihui.util.HttpUtil;

import java.util.HashMap;
import java.util.Map;

import app.net.observer.ToastErrorObserver;
import app.util.GsonUtils;
import app.util.ToastUtil2;

/**
 * Feedback: the user writes what is wrong (required) and how to be reached (optional); it is sent to
 * message/mobile/feedback and the screen closes once the server accepts it.
 */
public class FeedbackActivity extends BaseCommActivity {

    public EditText etContent;
    public EditText etContact;

    public static void startFeedback(Context context) {
        context.startActivity(new Intent(context, FeedbackActivity.class));
    }

    @Override
    protected Object getLayout() {
        return R.layout.activity_feedback_mine;
    }

    @Override
    protected void initView() {
        setPageTitle(getString(R.string.mine_feedback_title));
        etContent = findViewById(R.id.et_mine_feedback_content);
        etContact = findViewById(R.id.et_mine_feedback_contact);
        findViewById(R.id.tv_mine_feedback_submit).setOnClickListener(v -> submit());
    }

    /**
     * Content is trimmed first, so whitespace alone counts as empty: a toast appears and nothing
     * is sent.
     */
    public final void submit() {
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil2.showToastText(getString(R.string.mine_feedback_empty));
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("content", content);
        // The contact key is always sent, as an empty string when left blank.
        params.put("contact", etContact.getText().toString().trim());
        // The map becomes one JSON object such as {"content":"slow","contact":""}; onError is not
        // overridden, so failures go to the base observer's handling.
        HttpUtil.getInstance().postJsonToMessageApiAlt(GsonUtils.toJson(params))
                .subscribe(new ToastErrorObserver<BaseBean>() {
                    @Override
                    public void onNext(BaseBean bean) {
                        // Only code 200 closes the screen.
                        if (bean.getCode() == 200) {
                            ToastUtil2.showToastText(getString(R.string.mine_feedback_sent));
                            finish();
                        } else {
                            ToastUtil2.showToastText(bean.getMessage());
                        }
                    }
                });
    }
}
