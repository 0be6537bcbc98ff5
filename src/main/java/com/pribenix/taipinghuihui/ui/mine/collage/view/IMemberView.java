/*
 * Callback contract for a paged JoinUser member list: loading is shown and hidden, and the first
 * page, further pages, an empty result, an error or the list end are reported.
 */
package com.pribenix.taipinghuihui.ui.mine.collage.view;

import com.pribenix.taipinghuihui.ui.mine.collage.entity.JoinUser;

import java.util.List;

public interface IMemberView {

    /**
     * 设置更多正在拼的
     *
     * @param item
     */
    void setMoreMember(List<JoinUser> item);

    void showLoading();

    void hideLoading();

    void setError();

    /**
     * 设置正在拼的数据
     *
     * @param data
     */
    void setNewMember(List<JoinUser> data);

    void setEmpty();

    /**
     * 加载更多结束
     */
    void loadMoreEnd();
}
