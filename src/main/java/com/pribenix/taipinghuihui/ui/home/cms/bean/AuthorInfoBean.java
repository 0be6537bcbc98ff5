/*
 * Plain data holder for an author profile: counters, subscription flags, ids, name, avatar, a shop
 * id and a nested authentication record. Each value sits in a public field with a matching getter
 * and setter, so callers may read or write it either way and both see the same state. The
 * @SerializedName import serves the nested record, where Gson maps a JSON key onto a field with a
 * different name.
 */
package com.pribenix.taipinghuihui.ui.home.cms.bean;

import com.google.gson.annotations.SerializedName;

public class AuthorInfoBean {
    /**
     * Counts are primitive ints, so a key absent from the parsed data leaves 0, which cannot be
     * told apart from a real zero; the booleans default to false in the same way.
     */
    public int contentReadCount;
    public boolean authenticated;
    public int productCount;
    /**
     * Stays null when the source has no such object, so callers of getJcAuthorAuthent must check
     * for null before reading its fields.
     */
    public JcAuthorAuthentBean jcAuthorAuthent;
    public int subscriptedCount;
    public String shopSid;
    public int contentRedirectCount;
    public String userImg;
    public int subscriptCount;
    public int contentCount;
    public boolean subscripted;
    public int cloudUserId;
    public int userId;
    public String userName;

    public int getContentReadCount() {
        return contentReadCount;
    }

    public void setContentReadCount(int contentReadCount) {
        this.contentReadCount = contentReadCount;
    }

    public boolean isAuthenticated() {
        return authenticated;
    }

    public void setAuthenticated(boolean authenticated) {
        this.authenticated = authenticated;
    }

    public int getProductCount() {
        return productCount;
    }

    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }

    public JcAuthorAuthentBean getJcAuthorAuthent() {
        return jcAuthorAuthent;
    }

    public void setJcAuthorAuthent(JcAuthorAuthentBean jcAuthorAuthent) {
        this.jcAuthorAuthent = jcAuthorAuthent;
    }

    public int getSubscriptedCount() {
        return subscriptedCount;
    }

    public void setSubscriptedCount(int subscriptedCount) {
        this.subscriptedCount = subscriptedCount;
    }

    public String getShopSid() {
        return shopSid;
    }

    public void setShopSid(String shopSid) {
        this.shopSid = shopSid;
    }

    public int getContentRedirectCount() {
        return contentRedirectCount;
    }

    public void setContentRedirectCount(int contentRedirectCount) {
        this.contentRedirectCount = contentRedirectCount;
    }

    public String getUserImg() {
        return userImg;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }

    public int getSubscriptCount() {
        return subscriptCount;
    }

    public void setSubscriptCount(int subscriptCount) {
        this.subscriptCount = subscriptCount;
    }

    public int getContentCount() {
        return contentCount;
    }

    public void setContentCount(int contentCount) {
        this.contentCount = contentCount;
    }

    public boolean isSubscripted() {
        return subscripted;
    }

    public void setSubscripted(boolean subscripted) {
        this.subscripted = subscripted;
    }

    public int getCloudUserId() {
        return cloudUserId;
    }

    public void setCloudUserId(int cloudUserId) {
        this.cloudUserId = cloudUserId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Authentication record nested inside the author; level and type are kept as raw ints with no
     * range check.
     */
    public static class JcAuthorAuthentBean {
        public int authorLevel;
        public int authType;
        /**
         * Gson reads and writes this field under the key userId, so the Java name userIdX can
         * change freely, but editing the annotation value breaks the mapping.
         */
        @SerializedName("userId")
        public int userIdX;

        public int getAuthorLevel() {
            return authorLevel;
        }

        public void setAuthorLevel(int authorLevel) {
            this.authorLevel = authorLevel;
        }

        public int getAuthType() {
            return authType;
        }

        public void setAuthType(int authType) {
            this.authType = authType;
        }

        public int getUserIdX() {
            return userIdX;
        }

        public void setUserIdX(int userIdX) {
            this.userIdX = userIdX;
        }
    }
}
