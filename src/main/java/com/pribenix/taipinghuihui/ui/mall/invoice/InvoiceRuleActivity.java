package com.pribenix.taipinghuihui.ui.mall.invoice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.ui.WebViewActivity;

/**
 * Invoice rules: the web page of the given name under the web base url, titled by the page itself.
 */
public class InvoiceRuleActivity extends WebViewActivity {

    public static void start(Context context, String page) {
        Bundle bundle = new Bundle();
        bundle.putString("path", TaipingApplication.getInstance().getAppConfig().getWebBaseUrl() + page);
        bundle.putString("title", "");
        Intent intent = new Intent(context, InvoiceRuleActivity.class);
        intent.putExtra("bundle", bundle);
        context.startActivity(intent);
    }
}
