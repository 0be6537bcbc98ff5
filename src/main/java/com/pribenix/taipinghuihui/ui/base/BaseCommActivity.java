package com.pribenix.taipinghuihui.ui.base;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pribenix.taipinghuihui.widget.LoadingDialog;
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;

/**
 * Base of the screens built from a layout: {@link #onCreateExtra()} runs first (for settings that
 * must precede inflation, such as the density), then the layout from {@link #getLayout()} (a
 * layout id or a View) is set and bound, then {@link #initView()} runs. Layouts may carry the
 * common title bar (tv_back closes the screen, tv_title shows {@link #setPageTitle(String)}).
 */
public abstract class BaseCommActivity extends RxAppCompatActivity {

    /** Title bar views, bound by BaseCommActivity_ViewBinding when the layout has them. */
    public TextView tvBack;
    public TextView tvTitle;

    private Unbinder unbinder;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreateExtra();
        Object layout = getLayout();
        if (layout instanceof Integer) {
            setContentView((Integer) layout);
        } else if (layout instanceof View) {
            setContentView((View) layout);
        }
        unbinder = ButterKnife.bind(this);
        if (tvBack != null) {
            tvBack.setOnClickListener(v -> finish());
        }
        initView();
    }

    /** The content: a layout resource id or a View. Subclasses override this (or setLayout). */
    protected Object getLayout() {
        return setLayout();
    }

    protected Object setLayout() {
        return null;
    }

    protected abstract void initView();

    /** Runs before the content is set. */
    public void onCreateExtra() {
        initDensity();
    }

    public void initDensity() {
    }

    public void setPageTitle(String title) {
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    public void showLoading() {
        showLoadingDialog();
    }

    // the dialog itself: screens whose showLoading shows the dialog call this one
    public void showLoadingDialog() {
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
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }
}
