/*
 * View contract that tells the user about loading state: in progress, finished or failed.
 */
package com.pribenix.taipinghuihui.ui.mall.base;

public interface IMallBaseView {

    /**
     * 已加载完毕
     */
    void hideLoading();

    /**
     * 加载中
     */
    void showLoading();

    /**
     * 加载失败
     */
    void showError();
}
