/*
 * Carries a mobile number and feedback text, both set through the constructor.
 */
package com.pribenix.taipinghuihui.bean.mine_bean.user_feedback;

public class FeedBackPost {
    public String mobile;
    public String description;

    public FeedBackPost(String mobile, String description) {
        this.mobile = mobile;
        this.description = description;
    }
}
