/*
 * Fields for saving a real-name record with both ID photos and their sids. Here authDefault is an
 * int.
 */
package com.pribenix.taipinghuihui.ui.minenew.wallet.bean;

public class RequestRealName {

    public String realName;
    public String cardId;
    public String mainPicture;
    public String backPicture;
    public String mainPictureSid;
    public String backPictureSid;
    public int id;
    public int authDefault;

}
