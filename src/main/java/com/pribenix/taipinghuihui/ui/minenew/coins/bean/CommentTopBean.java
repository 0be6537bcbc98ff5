/*
 * Groups summary figures for product comments: five long counters, three score or rate values held
 * as Strings, three boolean compare flags and a favorite flag. Values are kept exactly as set;
 * nothing here computes, parses or checks them, so text values leave in the same form they
 * arrived. Every field is public and also has a matching getter and setter, with is-prefixed
 * getters for the booleans.
 */
package com.pribenix.taipinghuihui.ui.minenew.coins.bean;

public class CommentTopBean {

    /**
     * Counters are long, so totals beyond the int range are held without overflow; an unset count
     * reads 0.
     */
    public long productCommentCount;
    public long badCommentCount;
    public long goodCommentCount;
    public long picCommentCount;
    public long middleCommentCount;
    /**
     * Score kept as text, not a number; no conversion happens in this class, and an unset value
     * reads null.
     */
    public String productCommentScore;
    /**
     * Each compare flag is a separate boolean next to its score and defaults to false; nothing
     * here ties its value to the score string.
     */
    public boolean productCommentScoreCompare;
    public String productCommentServer;
    public boolean productCommentServerCompare;
    public boolean productCommentLogisticsCompare;
    public String productCommentLogisticsScore;
    /**
     * Stored as a String like the scores, so its format is whatever the setter or assignment
     * received.
     */
    public String productGoodCommentRate;
    /**
     * Reads false unless set.
     */
    public boolean favoriteProduct;

    public long getProductCommentCount() {
        return productCommentCount;
    }

    public void setProductCommentCount(long productCommentCount) {
        this.productCommentCount = productCommentCount;
    }

    public long getBadCommentCount() {
        return badCommentCount;
    }

    public void setBadCommentCount(long badCommentCount) {
        this.badCommentCount = badCommentCount;
    }

    public long getGoodCommentCount() {
        return goodCommentCount;
    }

    public void setGoodCommentCount(long goodCommentCount) {
        this.goodCommentCount = goodCommentCount;
    }

    public long getPicCommentCount() {
        return picCommentCount;
    }

    public void setPicCommentCount(long picCommentCount) {
        this.picCommentCount = picCommentCount;
    }

    public long getMiddleCommentCount() {
        return middleCommentCount;
    }

    public void setMiddleCommentCount(long middleCommentCount) {
        this.middleCommentCount = middleCommentCount;
    }

    public String getProductCommentScore() {
        return productCommentScore;
    }

    public void setProductCommentScore(String productCommentScore) {
        this.productCommentScore = productCommentScore;
    }

    public boolean isProductCommentScoreCompare() {
        return productCommentScoreCompare;
    }

    public void setProductCommentScoreCompare(boolean productCommentScoreCompare) {
        this.productCommentScoreCompare = productCommentScoreCompare;
    }

    public String getProductCommentServer() {
        return productCommentServer;
    }

    public void setProductCommentServer(String productCommentServer) {
        this.productCommentServer = productCommentServer;
    }

    public boolean isProductCommentServerCompare() {
        return productCommentServerCompare;
    }

    public void setProductCommentServerCompare(boolean productCommentServerCompare) {
        this.productCommentServerCompare = productCommentServerCompare;
    }

    public boolean isProductCommentLogisticsCompare() {
        return productCommentLogisticsCompare;
    }

    public void setProductCommentLogisticsCompare(boolean productCommentLogisticsCompare) {
        this.productCommentLogisticsCompare = productCommentLogisticsCompare;
    }

    public String getProductCommentLogisticsScore() {
        return productCommentLogisticsScore;
    }

    public void setProductCommentLogisticsScore(String productCommentLogisticsScore) {
        this.productCommentLogisticsScore = productCommentLogisticsScore;
    }

    public String getProductGoodCommentRate() {
        return productGoodCommentRate;
    }

    public void setProductGoodCommentRate(String productGoodCommentRate) {
        this.productGoodCommentRate = productGoodCommentRate;
    }

    public boolean isFavoriteProduct() {
        return favoriteProduct;
    }

    public void setFavoriteProduct(boolean favoriteProduct) {
        this.favoriteProduct = favoriteProduct;
    }
}
