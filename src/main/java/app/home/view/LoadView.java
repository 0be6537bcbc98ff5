/*
 * Base view contract for showing an empty state, showing or dismissing loading, and setting a
 * retry listener.
 */
package app.home.view;

import com.pribenix.taipinghuihui.ui.home.base.EmptyLayout;

public interface LoadView {

    /**
     * 没有数据的时候图
     */
    void showEmpty();

    /**
     * 错误后的重试
     */
    void setOnRetryListener(EmptyLayout.OnRetryListener retryListener);

    /**
     * 显示加载
     */
    void showLoading();

    /**
     * 隐藏加载
     */
    void dismissLoading();
}
