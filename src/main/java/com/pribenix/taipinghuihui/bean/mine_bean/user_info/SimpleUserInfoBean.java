/*
 * Holds a coded response whose Data groups four parts: a UserSimpleBean profile, an Account with
 * point and wallet, a CardBean and an Extension. Readers go through getData and then the part
 * getter. Any part left unset is null, so each step needs a null check.
 */
package com.pribenix.taipinghuihui.bean.mine_bean.user_info;

import java.util.List;

/**
 * The user's profile summary: profile, account (points, wallet) and business card.
 */
public class SimpleUserInfoBean {

    public int code;
    public String message;
    /**
     * A top-level state beside code and message, separate from the card's own state field.
     */
    public String state;
    public Data data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getState() {
        return state;
    }

    public Data getData() {
        return data;
    }

    public static class Data {

        public UserSimpleBean profile;
        public Account account;
        public CardBean card;
        public Extension extension;

        public UserSimpleBean getProfile() {
            return profile;
        }

        public Account getAccount() {
            return account;
        }

        public CardBean getCard() {
            return card;
        }

        public Extension getExtension() {
            return extension;
        }

    }

    /** Extra profile fields; ywtxName is the marketing channel name. */
    public static class Extension {

        /**
         * Extension has no getter, so this field is read directly.
         */
        public String ywtxName;

    }


    /**
     * Point and wallet are strings, so they can be shown as given but need parsing for arithmetic.
     */
    public static class Account {

        public String point;
        public String wallet;

        public String getPoint() {
            return point;
        }

        public String getWallet() {
            return wallet;
        }

    }

    /**
     * The card carries its own state plus title, image path, merchant name, mobile and a list of
     * label strings.
     */
    public static class CardBean {

        public String state;
        public String title;
        public String imagePath;
        public String merchantName;
        public String mobile;
        /**
         * May be null or empty. getLabels hands back this same list, so a caller's changes to it
         * reach this bean.
         */
        public List<String> labels;

        public String getState() {
            return state;
        }

        public String getTitle() {
            return title;
        }

        public String getImagePath() {
            return imagePath;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public String getMobile() {
            return mobile;
        }

        public List<String> getLabels() {
            return labels;
        }

    }

}
