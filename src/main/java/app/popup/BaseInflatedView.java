/*
 * Base for views built from a layout resource: each constructor stores the context, inflates
 * getLayoutId() into rootView, then calls initView().
 */
package app.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseInflatedView {

    public Context context;
    public View rootView;

    public abstract int getLayoutId();

    public abstract void initView();

    public BaseInflatedView(Context context) {
        this.context = context;
        // initView runs inside this constructor, before any subclass field initializers have run.
        rootView = LayoutInflater.from(context).inflate(getLayoutId(), null);
        initView();
    }

    public Context getContext() {
        return this.context;
    }

    public View getRootView() {
        return rootView;
    }

    public BaseInflatedView(Context context, ViewGroup parent) {
        this.context = context;
        if (parent != null) {
            parent.removeAllViews();
        }
        // With a non-null parent, inflate attaches the layout and returns parent itself as
        // rootView.
        rootView = LayoutInflater.from(context).inflate(getLayoutId(), parent);
        initView();
    }
}
