/*
 * Holds one real-name record: the picture and its sid for each side of the ID, and whether the
 * record is the default. It is Serializable so RealNameListActivity can put it in an intent as
 * "modelBean" for editing. The list passes getId to delete and set-default.
 */
package com.pribenix.taipinghuihui.ui.minenew.wallet.bean;

import java.io.Serializable;

/**
 * A real-name record for cross-border orders: name, ID number and ID pictures.
 */
public class RealName implements Serializable {

    public int id;
    public String realName;
    public String cardId;
    public String mainPicture;
    public String mainPictureSid;
    public String backPicture;
    public String backPictureSid;
    public boolean authDefault;

    public int getId() {
        return id;
    }

    public String getRealName() {
        return realName;
    }

    public String getCardId() {
        return cardId;
    }

    public String getMainPicture() {
        return mainPicture;
    }

    public String getMainPictureSid() {
        return mainPictureSid;
    }

    public String getBackPicture() {
        return backPicture;
    }

    public String getBackPictureSid() {
        return backPictureSid;
    }

    public boolean isAuthDefault() {
        return authDefault;
    }

}
