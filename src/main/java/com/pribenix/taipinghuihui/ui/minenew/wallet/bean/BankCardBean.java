/*
 * Carries one bound card and also serves as a list entry through MultiItemEntity's item type.
 * Parsed cards use the no-argument constructor, and BankCardsActivity later sets their type to 1.
 * The int constructor builds the type-0 add entry, whose card fields all stay null. Being
 * Serializable lets it travel as an intent extra to BankCardDetailActivity.
 */
package com.pribenix.taipinghuihui.ui.minenew.wallet.bean;

import com.pribenix.taipinghuihui.adapter.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * A bank card bound to the wallet.
 */
public class BankCardBean extends MultiItemEntity implements Serializable {

    public BankCardBean() {
    }

    public BankCardBean(int itemType) {
        super(itemType);
    }

    public String userBankId;
    public String bankName;
    public String bankNo;
    public String bankType;
    public String logoPath;
    public String color;

    public String getUserBankId() {
        return userBankId;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankNo() {
        return bankNo;
    }

    public String getBankType() {
        return bankType;
    }

    public String getLogoPath() {
        return logoPath;
    }

    public String getColor() {
        return color;
    }

}
