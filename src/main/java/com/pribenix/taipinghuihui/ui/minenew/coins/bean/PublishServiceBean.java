/*
 * Collects a shop-service rating before it is sent: product id, order number and three scores. All
 * are strings with setters and are filled in after the empty constructor.
 */
package com.pribenix.taipinghuihui.ui.minenew.coins.bean;

/**
 * A shop-service rating being written.
 */
public class PublishServiceBean {

    public PublishServiceBean() {
    }

    public String productId;
    public String orderNum;
    /**
     * The scores are text with no range check here, so serverScore, sendScore and logisticsScore
     * accept any string, null included.
     */
    public String serverScore;
    public String sendScore;
    public String logisticsScore;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getServerScore() {
        return serverScore;
    }

    public void setServerScore(String serverScore) {
        this.serverScore = serverScore;
    }

    public String getSendScore() {
        return sendScore;
    }

    public void setSendScore(String sendScore) {
        this.sendScore = sendScore;
    }

    public String getLogisticsScore() {
        return logisticsScore;
    }

    public void setLogisticsScore(String logisticsScore) {
        this.logisticsScore = logisticsScore;
    }

}
