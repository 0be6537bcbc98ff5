/*
 * Carries the comment summary for one product: a BaseBean response wraps one DataBean holding a
 * rate, a total count, a list of comments and two boolean flags. Each CommentListBean holds one
 * comment's author name and avatar, float score, text and picture list. Every field is public and
 * each getter only returns it. Serializable lets the whole tree be put into an Intent or Bundle.
 */
package com.pribenix.taipinghuihui.ui.mall.bean;

import com.pribenix.taipinghuihui.bean.BaseBean;
import java.io.Serializable;
import java.util.List;

public class GoodsBottomCommentBean extends BaseBean implements Serializable {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        public String commentRate;
        public List<CommentListBean> commentList;
        public int commentCount;
        public boolean isDefault;
        public boolean favoriteProduct;

        public String getCommentRate() {
            return commentRate;
        }

        public List<CommentListBean> getCommentList() {
            return commentList;
        }

        public int getCommentCount() {
            return commentCount;
        }

        /**
         * The getter is named isIsDefault, so JavaBeans-style tools that read getters see a
         * boolean property called isDefault.
         */
        public boolean isIsDefault() {
            return isDefault;
        }

        public boolean isFavoriteProduct() {
            return favoriteProduct;
        }

        public static class CommentListBean implements Serializable {
            public String userAvatar;
            public String userName;
            public float productScore;
            public String content;
            /**
             * commentPic is a list of strings, one per picture; nothing here creates it, so a
             * caller must handle a null list.
             */
            public List<String> commentPic;

            public String getUserAvatar() {
                return userAvatar;
            }

            public String getUserName() {
                return userName;
            }

            public float getProductScore() {
                return productScore;
            }

            public String getContent() {
                return content;
            }

            public List<String> getCommentPic() {
                return commentPic;
            }

        }
    }
}
