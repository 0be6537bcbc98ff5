/*
 * Presenter contract that splits a first load, paging, refreshing and uploading into separate
 * calls, none of which take arguments or return results.
 */
package com.pribenix.taipinghuihui.ui.mall.base;

public interface IMallBasePresenter {

    /**
     * 加载新数据
     */
    void loadData();

    /**
     * 加载更多
     */
    void loadMoreData();

    /**
     * 刷新数据
     */
    void updateData();

    /**
     * 上传数据
     */
    void uploadData();
}
