/*
 * Collects a product comment before it is sent: product id, variant code, order number, text, a
 * score as text, an image path and a list of picture addresses. Every field except imagePath has a
 * setter, so callers build the object field by field after the empty constructor.
 */
package com.pribenix.taipinghuihui.ui.minenew.coins.bean;

import java.util.List;

/**
 * A product comment being written.
 */
public class PublishCommentBean {

    public PublishCommentBean() {
    }

    public String productId;
    public String productAttrCode;
    public String orderNum;
    public String content;
    /**
     * The score is a string, so any numeric rating must be turned into text before
     * setProductScore.
     */
    public String productScore;
    public String imagePath;
    /**
     * setCommentPic stores the given list itself, so later changes to that list show through here.
     */
    public List<String> commentPic;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductAttrCode() {
        return productAttrCode;
    }

    public void setProductAttrCode(String productAttrCode) {
        this.productAttrCode = productAttrCode;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getProductScore() {
        return productScore;
    }

    public void setProductScore(String productScore) {
        this.productScore = productScore;
    }

    public String getImagePath() {
        return imagePath;
    }

    public List<String> getCommentPic() {
        return commentPic;
    }

    public void setCommentPic(List<String> commentPic) {
        this.commentPic = commentPic;
    }

}
