/*
 * Builds a score request body: the constructor stamps the current millisecond time and a random
 * UUID string, then signs them together with sid.
 */
package com.pribenix.taipinghuihui.bean.home_bean.score;

import app.util.SignUtils;

import java.util.UUID;

public class AddScorePost {

    public AddScorePost(int commentType, String sid) {
        this.commentType = commentType;
        this.sid = sid;
        timestamp = System.currentTimeMillis();

        randomStr = UUID.randomUUID().toString();
        // Fields are joined with '|' in this fixed order, so timestamp 1000, sid "s1" and
        // randomStr "r" give "1000|s1|r|" followed by the salt literal.
        String sign = timestamp + "|" + sid + "|" + randomStr + "|" + "YOUR_SCORE_SIGN_SALT";
        // Lowercased so the sign is lowercase whatever case SignUtils.md5 returns.
        this.sign = SignUtils.md5(sign).toLowerCase();
    }
    public int commentType;
    public String sid;
    public long timestamp;
    public String randomStr;
    public String sign;
}
