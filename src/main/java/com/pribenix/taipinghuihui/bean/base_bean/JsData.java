/*
 * Holds the request-header values that MyJsInterface.uploadHeaderData hands to a web page as JSON.
 * The constructor copies most arguments as given and URL-encodes name and nickname. It always sets
 * channelName to a fixed literal because it has no parameter for it. headHeight stays null until
 * setHeadHieght is called.
 */
package com.pribenix.taipinghuihui.bean.base_bean;

import java.net.URLEncoder;

/**
 * api版本: 1.0.0
 * 设备Id:
 * Content-Type: application/json;charset=UTF-8
 * token:
 * lifeCycle:
 * channel: ooo_PJ
 * Merchant: ooo_PJ
 * userSid:
 * appVer:
 * isEmployee:
 * name:
 * nickname:
 * portrait:
 * channelName:
 */

public class JsData {
    public String apiver;
    public String psid;
    public String ContentType;
    public String token;
    public String lifecycle;
    public String channel;
    public String merchant;
    public String userSid;
    public String appVer;
    public String isEmployee;
    public String name;
    public String nickname;
    public String portrait;
    public String channelName;
    public String headHeight;

    public JsData(String apiver, String psid, String contentType, String token, String lifecycle, String channel, String merchant, String userSid, String appVer, String isEmployee, String name, String nickname, String portrait) {
        this.apiver = apiver;
        this.psid = psid;
        ContentType = contentType;
        this.token = token;
        this.lifecycle = lifecycle;
        this.channel = channel;
        this.merchant = merchant;
        this.userSid = userSid;
        this.appVer = appVer;
        this.isEmployee = isEmployee;

        // URLEncoder.encode turns spaces into '+' and percent-encodes characters outside letters,
        // digits and a few marks; for example, "a b" is stored as "a+b", so the page must decode
        // it.
        this.name = URLEncoder.encode(name);
        this.nickname = URLEncoder.encode(nickname);

        this.channelName = "示例商城";

        this.portrait = portrait;
    }
    public String getHeadHieght(){
        return headHeight;
    }
    public void setHeadHieght(String headHieght){
        this.headHeight = headHieght;
    }
}
