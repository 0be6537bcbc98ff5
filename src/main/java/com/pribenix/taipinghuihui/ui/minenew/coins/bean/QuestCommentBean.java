/*
 * Holds two int values for a star rating, priority and productScore, as public fields with getters
 * and setters; both default to 0.
 */
package com.pribenix.taipinghuihui.ui.minenew.coins.bean;

public class QuestCommentBean {

    public int priority;          // 评星的等级
    public int productScore;     // 评星的分数

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getProductScore() {
        return productScore;
    }

    public void setProductScore(int productScore) {
        this.productScore = productScore;
    }
}
