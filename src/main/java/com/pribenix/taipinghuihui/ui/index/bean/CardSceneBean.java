/*
 * Holds a card scene's source and type enums, image, name, target page, sharing user id and short
 * string fields.
 */
package com.pribenix.taipinghuihui.ui.index.bean;

public class CardSceneBean {
    public String a;
    public String cardSourceEnum;
    public String cardTypeEnum;
    public String img;
    public String l;
    public String n;
    public String name;
    public String navToPage;
    public String s;
    public String shareUserId;
}
