/*
 * Models a product chat message with a name, image, sid, two prices, text and a type tag. Every
 * getter returns "" for null, so a product card can be filled without null checks.
 */
package com.pribenix.taipinghuihui.bean.chat;

public class GoodsInfoMessage {

    /**
     * Both prices are strings, not numbers; they are stored and returned as given, with no
     * formatting, rounding or currency handling here.
     */
    public String sellingPrice;
    /**
     * Independent of sellingPrice: nothing checks one against the other, and either can be ""
     * while the other is set.
     */
    public String employeePrice;
    public String spuName;
    public String msg;
    public String spuImg;
    public String spuSid;
    /**
     * Free text with no set of allowed values enforced, so any string, or none, is accepted.
     */
    public String type;

    public String getEmployeePrice() {
        if(employeePrice == null){
            return "";
        }else {
            return employeePrice;
        }
    }

    public String getMsg() {
        if(msg == null){
            return "";
        }else {
            return msg;
        }
    }

    public String getSellingPrice() {
        if(sellingPrice == null){
            return "";
        }else {
            return sellingPrice;
        }
    }

    public String getSpuImg() {
        if(spuImg == null){
            return "";
        }else {
            return spuImg;
        }
    }

    public String getSpuName() {
        if(spuName == null){
            return "";
        }else {
            return spuName;
        }
    }

    public String getSpuSid() {
        if(spuSid == null){
            return "";
        }else {
            return spuSid;
        }
    }

    public String getType() {
        if(type == null){
            return "";
        }else {
            return type;
        }
    }

    public void setEmployeePrice(String employeePrice) {
        this.employeePrice = employeePrice;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSellingPrice(String sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public void setSpuImg(String spuImg) {
        this.spuImg = spuImg;
    }

    public void setSpuName(String spuName) {
        this.spuName = spuName;
    }

    public void setSpuSid(String spuSid) {
        this.spuSid = spuSid;
    }

    public void setType(String type) {
        this.type = type;
    }
}
