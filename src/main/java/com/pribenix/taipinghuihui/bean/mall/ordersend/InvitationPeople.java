/*
 * One invited person: image path, nickname, phone and acceptInviteTime, each a public string
 * returned by its getter without conversion.
 */
package com.pribenix.taipinghuihui.bean.mall.ordersend;

import java.io.Serializable;

public class InvitationPeople implements Serializable {
    public String imagePath;
    public String nickName;
    public String acceptInviteTime;
    public String phone;

    public String getImagePath() {
        return imagePath;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAcceptInviteTime() {
        return acceptInviteTime;
    }

    public String getPhone() {
        return phone;
    }
}
