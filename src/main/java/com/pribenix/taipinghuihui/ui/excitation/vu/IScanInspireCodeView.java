package com.pribenix.taipinghuihui.ui.excitation.vu;

/**
 * Receives what a scanned redemption code resolved to.
 */
public interface IScanInspireCodeView<T> {

    void loadData(T entity);
}
