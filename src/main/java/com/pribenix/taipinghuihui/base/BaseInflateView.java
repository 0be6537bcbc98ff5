/*
 * Base class that inflates a subclass's layout in its constructor and then calls initView, so
 * subclasses reach their views through getRootView. Both abstract methods run before the
 * subclass's field initializers, so they must not depend on subclass fields.
 */
package com.pribenix.taipinghuihui.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseInflateView {
 private  View mView;
 private Context context;

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public BaseInflateView(Context context) {
        this.context = context;
        mView= LayoutInflater.from(this.context).inflate(getLayout(),null);
        initView();
    }

    public BaseInflateView(Context context,ViewGroup root) {
        this.context = context;
        if(root!=null){
            // With a root, its existing children are removed first. inflate then attaches the
            // layout and returns the root itself, so mView is the container rather than the
            // layout's own top view.
            root.removeAllViews();
        }
        mView= LayoutInflater.from(this.context).inflate(getLayout(),root);
        initView();
    }

    public View getRootView() {
        return mView;
    }

    /**
     * 布局xml文件
     * @return
     */
  public abstract int getLayout();
    /**
     * 初始化布局
     */
    public abstract void initView();
}
