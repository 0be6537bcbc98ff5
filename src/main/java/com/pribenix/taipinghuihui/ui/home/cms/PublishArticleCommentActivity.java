/*
 * Lets the user type a comment on the article whose id arrives in the "contentId" extra, and sends
 * it with the network params from NetworkInfoUtils. initView wires the back and publish views.
 * publish trims and checks the text, then disables the publish view while the request runs. The
 * view is re-enabled however the request ends, and the screen closes only on code 200.
 */
package com.pribenix.taipinghuihui.ui.home.cms;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.bean.BaseBean;
import com.pribenix.taipinghuihui.ui.base.BaseCommActivity;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import java.util.HashMap;
import java.util.Map;

import app.home.view.NetworkInfoUtils;
import app.net.observer.ToastErrorObserver;
import app.util.ToastUtil2;

/**
 * Writes a comment on one article (intent extra "contentId") and posts it to app/comment/add; the
 * comment list reloads when this screen closes.
 */
public class PublishArticleCommentActivity extends BaseCommActivity {

    public String contentId;
    public EditText etComment;
    public TextView tvPublish;

    public static void start(Context context, String contentId) {
        Intent intent = new Intent(context, PublishArticleCommentActivity.class);
        intent.putExtra("contentId", contentId);
        context.startActivity(intent);
    }

    @Override
    protected Object setLayout() {
        return R.layout.activity_publish_article_comment;
    }

    @Override
    protected void initView() {
        // getStringExtra gives null when the extra is absent, and that null is put into the body
        // map as contentId.
        contentId = getIntent().getStringExtra("contentId");
        tvBack = findViewById(R.id.tv_back);
        tvTitle = findViewById(R.id.tv_title);
        etComment = findViewById(R.id.et_comment);
        tvPublish = findViewById(R.id.tv_publish);
        tvBack.setOnClickListener(v -> finish());
        setPageTitle("发表评论");
        tvPublish.setOnClickListener(v -> publish());
    }

    public void publish() {
        // Trimming first means text made only of spaces or line breaks is rejected as empty, and
        // surrounding whitespace is never posted.
        String text = etComment.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            ToastUtil2.showToastText("请输入评论内容");
            return;
        }
        Map<String, Object> body = new HashMap<>();
        body.put("contentId", contentId);
        body.put("text", text);
        // Disabled until a response or error arrives, so repeated taps cannot post the same
        // comment twice.
        tvPublish.setEnabled(false);
        HttpUtil.getInstance().getSecondApi().addComment(NetworkInfoUtils.buildNetworkParams(), HttpUtil.toJsonBody(body))
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<BaseBean>() {
                    @Override
                    public void onNext(BaseBean bean) {
                        tvPublish.setEnabled(true);
                        if (bean.getCode() == 200) {
                            ToastUtil2.showToastText("评论成功");
                            finish();
                        } else {
                            ToastUtil2.showToastText(bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Re-enabled before super.onError, so the base observer's own error
                        // handling still runs afterwards.
                        tvPublish.setEnabled(true);
                        super.onError(e);
                    }
                });
    }
}
