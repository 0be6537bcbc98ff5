/*
 * Holds a reward payload: a receiving user id, an article id and a reward count, all set through
 * the constructor.
 */
package com.pribenix.taipinghuihui.bean.cms.other;

public class DashangPost {

    /**
     * toUserId : 1
     * articleId : 2
     * rewardNum : 3
     */

    public int toUserId;
    public int articleId;
    public int rewardNum;

    public DashangPost(int to,int articleId,int rewardNum){
        this.toUserId=to;
        this.articleId=articleId;
        this.rewardNum=rewardNum;
    }
}
