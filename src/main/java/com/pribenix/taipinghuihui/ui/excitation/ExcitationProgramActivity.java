package com.pribenix.taipinghuihui.ui.excitation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pribenix.taipinghuihui.ui.WebViewActivity;

/**
 * The incentive-plan terms page (激励方案) an H5 page opens: a web page whose "path" and "title"
 * come in the bundle, shown as WebViewActivity shows any page.
 */
public class ExcitationProgramActivity extends WebViewActivity {

    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent(context, ExcitationProgramActivity.class);
        intent.putExtra("bundle", bundle);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void launch(Context context, Bundle bundle) {
        start(context, bundle);
    }
}
