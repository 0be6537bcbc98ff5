/*
 * Abstract base for presenters tied to a BaseListFragment, which the constructor stores in a
 * public field; subclasses supply start and setLoading.
 */
package app.base.presenter;

import com.pribenix.taipinghuihui.ui.base.BaseListFragment;

public abstract class FragmentPresenter {

    public BaseListFragment fragment;

    public FragmentPresenter(BaseListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 开始处理事情
     */
    public abstract void start();

    /**
     * 加载时的显示状态
     */
    public abstract void setLoading(boolean loading);
}
