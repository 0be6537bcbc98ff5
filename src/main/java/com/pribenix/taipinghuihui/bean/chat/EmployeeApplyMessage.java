/*
 * Models a chat message with text, a type string and a list of product entries, each holding an
 * image and a sid. The String getters in both classes return "" for null so display code can use
 * them directly. The list has no such default.
 */
package com.pribenix.taipinghuihui.bean.chat;

import java.util.List;

public class EmployeeApplyMessage {

    public String msg;
    public String type;
    public List<SpuListBean> spuList;

    public String getMsg() {
        if(msg == null){
            return "";
        }else {
            return msg;
        }
    }

    /**
     * Returns the stored list itself: null when unset, and empty when it was set empty.
     */
    public List<SpuListBean> getSpuList() {
        return spuList;
    }

    public String getType() {
        if(type == null){
            return "";
        }else {
            return type;
        }
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSpuList(List<SpuListBean> spuList) {
        this.spuList = spuList;
    }

    public void setType(String type) {
        this.type = type;
    }


    /**
     * Nested entry type whose two getters follow the same null-to-"" rule.
     */
    public static class SpuListBean {

        public String spuImg;
        public String spuSid;

        public String getSpuImg() {
            if(spuImg == null){
                return "";
            }else {
                return spuImg;
            }
        }

        public String getSpuSid() {
            if(spuSid == null){
                return "";
            }else {
                return spuSid;
            }
        }

        public void setSpuImg(String spuImg) {
            this.spuImg = spuImg;
        }

        public void setSpuSid(String spuSid) {
            this.spuSid = spuSid;
        }
    }
}
