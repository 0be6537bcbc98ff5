/*
 * Static screen that sets its title and fills two text views with the installed app's name and
 * version name, both read through AppUtils; start opens it with a plain intent.
 */
package com.pribenix.taipinghuihui.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.base.BaseCommActivity;

/**
 * About us: the app's name and installed version.
 */
public class AboutUsActivity extends BaseCommActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, AboutUsActivity.class));
    }

    @Override
    protected Object getLayout() {
        return R.layout.activity_about_us_mine;
    }

    @Override
    protected void initView() {
        // The version label is the version name with a V put directly in front.
        setPageTitle(getString(R.string.mine_setting_about));
        ((TextView) findViewById(R.id.tv_mine_app_name)).setText(AppUtils.getAppName());
        ((TextView) findViewById(R.id.tv_mine_version)).setText("V" + AppUtils.getAppVersionName());
    }
}
