/*
 * Opens a points-guide web page. start puts the url in the "url" extra, and onCreate binds the
 * views, sets the title and loads that url. onDestroy tears the web view down.
 */
package com.pribenix.taipinghuihui.ui.mine.score;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.base.BaseActivity;

/**
 * 积分攻略: the points guide page, shown in a web view under a title bar with a back button.
 */
public class ScoreGongLueActivity extends BaseActivity {

    @BindView(R.id.web_view)
    public WebView webView;
    @BindView(R.id.ll_container)
    public FrameLayout llContainer;
    @BindView(R.id.tv_back)
    public TextView tvBack;
    @BindView(R.id.tv_content)
    public TextView tvContent;

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, ScoreGongLueActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_gonglue);
        ButterKnife.bind(this);
        tvContent.setText("积分攻略");
        tvBack.setOnClickListener(v -> finish());
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        // A missing or empty url leaves the page blank.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onDestroy() {
        // The web view is removed from its container before destroy(), so it is detached first.
        // super.onDestroy runs last.
        llContainer.removeView(webView);
        webView.destroy();
        super.onDestroy();
    }
}
