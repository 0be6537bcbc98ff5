/*
 * Contract for a comment screen: replace or extend the comment list, show the top comments, and
 * toggle a loading dialog.
 */
package app.ui.coins;

import com.pribenix.taipinghuihui.ui.minenew.coins.bean.CommentBodyBean;
import com.pribenix.taipinghuihui.ui.minenew.coins.bean.CommentInnerTopBean;

import java.util.List;

public interface CommentView2 {

    void showComments(List<CommentBodyBean> list);
    void appendComments(List<CommentBodyBean> nextList);
    void showTopComments(List<CommentInnerTopBean> toplist);
    void showLoadingDialog();
    void hideLoadingDialog();
}
