/*
 * Holds a response that wraps a list of ArticleBean entries with a code, a message and a state.
 */
package com.pribenix.taipinghuihui.bean.cms.channel;

import java.util.List;

public class ArticleListRoot {


    /**
     * code : 0
     * message : success
     */

    public int code;
    public String message;
    public List<ArticleBean> data;
    public String state;

}
