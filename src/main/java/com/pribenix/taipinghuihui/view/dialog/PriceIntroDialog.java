package com.pribenix.taipinghuihui.view.dialog;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.base.BaseDialogFragment;

/**
 * Bottom sheet showing the price explanation page of a goods item (its address comes with
 * newInstance); the close button hides it.
 */
public class PriceIntroDialog extends BaseDialogFragment {

    private static final String KEY_URL = "url";

    public static PriceIntroDialog newInstance(String url) {
        PriceIntroDialog dialog = new PriceIntroDialog();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_URL, url);
        dialog.setArguments(bundle);
        dialog.setHeightRatio(0.6f);
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_price_intro;
    }

    @Override
    public int getDisplayMode() {
        return 2;
    }

    @Override
    public void initView(View view) {
        view.findViewById(R.id.iv_price_intro_close).setOnClickListener(v -> dismiss());
        WebView webView = view.findViewById(R.id.web_price_intro);
        webView.setWebViewClient(new WebViewClient());
        String url = getArguments() == null ? null : getArguments().getString(KEY_URL);
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
