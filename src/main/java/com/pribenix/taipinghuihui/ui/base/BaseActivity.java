package com.pribenix.taipinghuihui.ui.base;

import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.Nullable;

import app.util.ScreenMetrics;

import com.gyf.immersionbar.ImmersionBar;
import com.pribenix.taipinghuihui.widget.LoadingDialog;
import com.trello.rxlifecycle4.LifecycleTransformer;
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;

/**
 * Base of the plain screens: sets the status bar up (white with dark icons, content below it;
 * override {@link #initImmersionBar()} for another look) and offers a loading dialog. Subclasses
 * set their own content view in onCreate.
 */
public class BaseActivity extends RxAppCompatActivity {

    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenMetrics.getInstance().updateScreenMetrics(this);
        initImmersionBar();
    }

    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColorInt(Color.WHITE)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    /** Ends a stream when this screen is destroyed. */
    public <T> LifecycleTransformer<T> bindLifecycle() {
        return bindToLifecycle();
    }

    public void showLoading() {
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        dismissLoading();
        super.onDestroy();
    }
}
