/*
 * Holds the reply to an article-detail request: code and message give the outcome, and data
 * carries the article with its author, channel and source. Fields are public with plain getters
 * and no setters, so the object is filled by assigning fields directly. The no-argument
 * constructor leaves every field at its default until then.
 */
package com.pribenix.taipinghuihui.bean.cms.article_detail;

/**
 * Article detail answer.
 */
public class ArticleDetail {

    public DataBean data;
    public String message;
    public int code;

    public ArticleDetail() {
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }

  /**
   * Number fields default to 0 and Strings to null, so a 0 here can mean an absent value as well
   * as a real zero.
   */
  public static class DataBean {
        public String userImg;
        public int userId;
        public String userName;
        public int isShare;
        public int isHomeUser;
        public String title;
        public String description;
        public String titleImg;
        public String channelName;
        public int contentId;
        /**
         * Unlike the int flags isShare and isHomeUser, isShow is a String, so it is compared as
         * text and is null, not 0, when unset.
         */
        public String isShow;
        public int channelId;
        public int copyright;
        /**
         * A long rather than an int, so values beyond the int range fit; it stays 0 unless set.
         */
        public long releaseDate;
        public int cloudUserId;
        public String originUrl;
        public String origin;

        public String getUserImg() {
            return userImg;
        }

        public int getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public int getIsShare() {
            return isShare;
        }

        public int getIsHomeUser() {
            return isHomeUser;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getTitleImg() {
            return titleImg;
        }

        public String getChannelName() {
            return channelName;
        }

        public int getContentId() {
            return contentId;
        }

        public String getIsShow() {
            return isShow;
        }

        public int getChannelId() {
            return channelId;
        }

        public int getCopyright() {
            return copyright;
        }

        public long getReleaseDate() {
            return releaseDate;
        }

        public int getCloudUserId() {
            return cloudUserId;
        }

        public String getOriginUrl() {
            return originUrl;
        }

        public String getOrigin() {
            return origin;
        }

    }
}
