/*
 * View callbacks for a comment screen: loading state, the comment list given as new or further
 * items, and the header tabs.
 */
package com.pribenix.taipinghuihui.ui.mall.collage.view;

import com.pribenix.taipinghuihui.ui.minenew.coins.bean.CommentBodyBean;
import com.pribenix.taipinghuihui.ui.minenew.coins.bean.CommentInnerTopBean;

import java.util.List;

public interface ICommentView {

    void showLoading();

    void hideLoading();

    void setNewComment(List<CommentBodyBean> bean);

    void setMoreComment(List<CommentBodyBean> bean);

    void setCommentHeadTab(List<CommentInnerTopBean> bean);

}
