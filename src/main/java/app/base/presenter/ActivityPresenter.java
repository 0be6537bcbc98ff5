/*
 * Abstract base for presenters tied to a BaseListActivity, which the constructor stores in a
 * public field; subclasses supply start and setLoading.
 */
package app.base.presenter;

import com.pribenix.taipinghuihui.ui.base.BaseListActivity;

public abstract class ActivityPresenter {

    public BaseListActivity activity;

    public ActivityPresenter(BaseListActivity activity) {
        this.activity = activity;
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
