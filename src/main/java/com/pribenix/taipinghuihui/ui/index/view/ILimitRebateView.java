/*
 * Callbacks LimitRebatePresenter drives: showLoading before the request, then data, empty or error
 * depending on the reply.
 */
package com.pribenix.taipinghuihui.ui.index.view;

import com.pribenix.taipinghuihui.ui.index.bean.LimitRebateBean;

public interface ILimitRebateView {
    void setRebateData(LimitRebateBean rebateBean);
    void showEmpty();
    void showError(String msg);
    void showLoading();
}
