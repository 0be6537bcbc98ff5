/*
 * View contract for toggling loading indicators, dialog loading, and error, empty and content
 * states.
 */
package com.pribenix.taipinghuihui.ui.base.mvp;

public interface IBaseView {
    void showLoading();

    void hideLoading();

    void showDialogLoading();

    void hideDialogLoading();

    void showErrorView();

    void showEmptyView();

    void showContent();
}
