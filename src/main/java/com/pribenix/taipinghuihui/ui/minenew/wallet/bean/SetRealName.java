/*
 * Carries a real-name record's name, ID number, sid and an int default flag.
 */
package com.pribenix.taipinghuihui.ui.minenew.wallet.bean;

public class SetRealName {

    public String realName;
    public String cardId;
    public int sid;
    public int authDefault;

}
