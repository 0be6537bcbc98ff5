/*
 * Wraps an author's articles as NewsBean items under auArtics.
 */
package com.pribenix.taipinghuihui.bean.home_bean;

import java.util.List;

public class NewsBeanRootAuthor {

    /**
     * 文章列表
     */
    public List<NewsBean> auArtics;


}
