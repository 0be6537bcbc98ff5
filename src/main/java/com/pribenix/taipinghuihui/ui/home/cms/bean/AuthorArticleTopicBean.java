/*
 * The outer class holds no data and only hosts ContentListVoBean, the article rows listed under a
 * topic.
 */
package com.pribenix.taipinghuihui.ui.home.cms.bean;

/**
 * A topic with its article list (ContentListVoBean rows).
 */
public class AuthorArticleTopicBean {

    public AuthorArticleTopicBean() {
    }

  /**
   * Static, so rows can be created without an outer instance. Fields are public and read through
   * getters.
   */
  public static class ContentListVoBean {
        public String titleImg;
        public String title;
        public int copyright;
        public String userName;
        /**
         * An int read count, as in AuthorArticleBean.
         */
        public int readCount;
        public String origin;
        public int contentId;
        public int isShare;

        public String getTitleImg() {
            return titleImg;
        }

        public String getTitle() {
            return title;
        }

        public int getCopyright() {
            return copyright;
        }

        public String getUserName() {
            return userName;
        }

        public int getReadCount() {
            return readCount;
        }

        public String getOrigin() {
            return origin;
        }

        public int getContentId() {
            return contentId;
        }

        public int getIsShare() {
            return isShare;
        }

    }
}
