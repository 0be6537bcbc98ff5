/*
 * Wraps the comment list, received under the name new_comment.
 */
package com.pribenix.taipinghuihui.bean.home_bean.comment;

import java.util.List;

public class CommentBeanRoot {


    /**
     * 评论列表
     */
    public List<CommentBean> new_comment;

}
