/*
 * Top-level search response with a list of articles typed as NewsBean and a list of authors typed
 * as the nested AuthorBean; ArticleBean describes a further article shape with numeric source,
 * counts and publish_time.
 */
package com.pribenix.taipinghuihui.bean.home_bean.search;

import com.pribenix.taipinghuihui.bean.home_bean.NewsBean;

import java.util.List;

public class SearchBeanRoot {


    public List<NewsBean> article;
    /**
     * AuthorBean here resolves to the nested SearchBeanRoot.AuthorBean, not the
     * home_bean.AuthorBean that SearchBean imports.
     */
    public List<AuthorBean> author;

    public static class ArticleBean {

        public int article_id;
        public String title;
        public String author;
        public String article_img;
        public String source_avatar;
        public String source_name;
        public String original_img;
        public int source;
        public int read_num;
        public int comment_num;
        public int format;
        public String article_thumb;
        public String pic1;
        public String pic2;
        public String pic3;
        /**
         * publish_time is an int here, while SearchBean keeps it as a String.
         */
        public int publish_time;

        public String intro;
        public int article_type;
    }

    public static class AuthorBean {

        public int consumer_id;
        public String nick_name;
        public String avatar;
        public String intro;
    }
}
