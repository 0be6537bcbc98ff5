/*
 * Holds the reply about a reader's relation to one article: whether it is collected or subscribed,
 * and who rewarded it. The booleans are read through is-prefixed getters and stay false unless
 * set.
 */
package com.pribenix.taipinghuihui.bean.cms.article_detail;

import java.util.List;

/**
 * Article info answer.
 */
public class ArticleInfo {

    public int code;
    public String message;
    public DataBean data;

    public ArticleInfo() {
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

  public static class DataBean {
        public boolean collected;
        public boolean subscripted;
        /**
         * One entry per rewarder image; nothing here ties rewardCount to this list's size.
         */
        public List<String> rewarderImgs;
        public int rewardCount;

        public boolean isCollected() {
            return collected;
        }

        public boolean isSubscripted() {
            return subscripted;
        }

        public List<String> getRewarderImgs() {
            return rewarderImgs;
        }

        public int getRewardCount() {
            return rewardCount;
        }

    }
}
