/*
 * Holds the review summary for one product: a total count, a rate and three scores kept as
 * strings, each score paired with a boolean compare flag, counts of bad and picture reviews, a
 * favorite flag, and the list of CommentBodyBean entries. GoodsCommentsBean carries one of these
 * as its data field. Fields are public, and each also has a plain getter and setter that read or
 * write it directly, so both routes see the same value.
 */
package com.pribenix.taipinghuihui.bean.mall.goodsdetails;

import com.pribenix.taipinghuihui.ui.minenew.coins.bean.CommentBodyBean;

import java.util.List;

public class GoodsDetailStaticBean {

    /**
     * The counts are long, so totals above the int range still fit; count, badCommentCount and
     * picCommentCount are independent numbers, and nothing here ties the two subtotals to count.
     */
    public long count; //总数
    public String rate; //好评率
    public String score; //质量
    /**
     * Each compare flag sits beside the score it goes with: scoreCompare with score,
     * shopServerCompare with shopServer, and logisticsCompare with logisticsScore.
     */
    public boolean scoreCompare;
    public String shopServer; //服务
    public boolean shopServerCompare;
    public String logisticsScore; //物流
    public boolean logisticsCompare;
    public boolean favoriteProduct;
    public long badCommentCount; //差评
    public long picCommentCount; //带图

    /**
     * Starts as null; getComments hands out this very list, not a copy, so edits made through the
     * returned list change this bean.
     */
    public List<CommentBodyBean> comments;


    public boolean isScoreCompare() {
        return scoreCompare;
    }

    public void setScoreCompare(boolean scoreCompare) {
        this.scoreCompare = scoreCompare;
    }

    public String getLogisticsScore() {
        return logisticsScore;
    }

    public void setLogisticsScore(String logisticsScore) {
        this.logisticsScore = logisticsScore;
    }

    public boolean isLogisticsCompare() {
        return logisticsCompare;
    }

    public void setLogisticsCompare(boolean logisticsCompare) {
        this.logisticsCompare = logisticsCompare;
    }

    public String getShopServer() {
        return shopServer;
    }

    public void setShopServer(String shopServer) {
        this.shopServer = shopServer;
    }

    public boolean isShopServerCompare() {
        return shopServerCompare;
    }

    public void setShopServerCompare(boolean shopServerCompare) {
        this.shopServerCompare = shopServerCompare;
    }

    public long getBadCommentCount() {
        return badCommentCount;
    }

    public void setBadCommentCount(long badCommentCount) {
        this.badCommentCount = badCommentCount;
    }

    public List<CommentBodyBean> getComments() {
        return comments;
    }

    public void setComments(List<CommentBodyBean> comments) {
        this.comments = comments;
    }

    public long getCount() {
        return count;
    }

    public void setCount(long count) {
        this.count = count;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public boolean isFavoriteProduct() {
        return favoriteProduct;
    }

    public void setFavoriteProduct(boolean favoriteProduct) {
        this.favoriteProduct = favoriteProduct;
    }

    public long getPicCommentCount() {
        return picCommentCount;
    }

    public void setPicCommentCount(long picCommentCount) {
        this.picCommentCount = picCommentCount;
    }

    @Override
    public String toString() {
        // String fields are printed in single quotes and the rest bare, so a null string prints as
        // 'null'; comments uses the list's own toString, so each entry shows however
        // CommentBodyBean formats itself.
        return "GoodsDetailStaticBean{" +
                "count=" + count +
                ", rate='" + rate + '\'' +
                ", score='" + score + '\'' +
                ", scoreCompare=" + scoreCompare +
                ", shopServer='" + shopServer + '\'' +
                ", shopServerCompare=" + shopServerCompare +
                ", logisticsScore='" + logisticsScore + '\'' +
                ", logisticsCompare=" + logisticsCompare +
                ", favoriteProduct=" + favoriteProduct +
                ", badCommentCount=" + badCommentCount +
                ", picCommentCount=" + picCommentCount +
                ", comments=" + comments +
                '}';
    }
}
