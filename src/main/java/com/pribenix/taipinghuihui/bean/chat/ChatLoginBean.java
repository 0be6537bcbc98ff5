/*
 * Carries two chat login strings, and both getters turn null into "" so callers need no null
 * checks.
 */
package com.pribenix.taipinghuihui.bean.chat;

public class ChatLoginBean {

    public String userSid;
    public String userSig;

    public String getUserSid() {
        if(userSid == null){
            return "";
        }else {
            return userSid;
        }
    }

    public String getUserSig() {
        if(userSig == null){
            return "";
        }else {
            return userSig;
        }
    }

    public void setUserSid(String userSid) {
        this.userSid = userSid;
    }

    public void setUserSig(String userSig) {
        this.userSig = userSig;
    }



    @Override
    public String toString() {
        // Joins the raw fields, so an unset userSig prints as null here even though getUserSig()
        // returns "".
        return "ChatLoginBean{" +
                "userSid='" + userSid + '\'' +
                ", userSig='" + userSig + '\'' +
                '}';
    }
}
