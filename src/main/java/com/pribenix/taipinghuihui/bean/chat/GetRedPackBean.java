/*
 * Describes a red-packet response: an outer envelope with code, message, state and trace id, and a
 * DataBean payload with an amount, source, state, ids, and the names and image paths of two
 * parties. Every String getter in both classes returns "" in place of null, so callers cannot tell
 * a missing field from an empty one. Numeric fields have no such marker, and an absent code or
 * orderId reads as 0.
 */
package com.pribenix.taipinghuihui.bean.chat;

/**
 * @description: 红包界面
 */
public class GetRedPackBean {

    /**
     * The fields are public, so direct writes skip the setters. The getters apply the null-to-""
     * rule on each read, not at assignment.
     */
    public String traceId;
    public int code;
    public DataBean data;
    public String message;
    public String state;

    public int getCode() {
        return code;
    }

    /**
     * Returns null when no payload was set, so check it before calling DataBean getters such as
     * getPacketAmount().
     */
    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        if(message == null){
            return "";
        }else {
            return message;
        }
    }

    public String getState() {
        if(state == null){
            return "";
        }else {
            return state;
        }
    }

    public String getTraceId() {
        if(traceId == null){
            return "";
        }else {
            return traceId;
        }
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }


    /**
     * The payload is a static nested class, so it can be built without an outer GetRedPackBean
     * instance.
     */
    public static class DataBean {

        public String channelSid;
        /**
         * Because the field is named getTime, its accessor is getGetTime(), with a doubled prefix
         * that callers must use as written.
         */
        public String getTime;
        public String msgKey;
        /**
         * Held as a long rather than an int, so ids above 2147483647 fit; it reads 0 when unset.
         */
        public long orderId;
        /**
         * Stored as text, not a number, so code that does arithmetic with getPacketAmount() must
         * handle "" when unset; for example, Double.parseDouble("") throws NumberFormatException.
         */
        public String packetAmount;
        /**
         * Stored alongside packetSourceDesc as an independent field; nothing here keeps the two
         * consistent.
         */
        public String packetSource;
        public String packetSourceDesc;
        public String sid;
        public String skuSid;
        public String spuSid;
        /**
         * Shares its name with the outer class's state field, but the two are separate values,
         * read through getData().getState() and getState() respectively.
         */
        public String state;
        public String stateDesc;
        /**
         * The steward* and user* fields hold the two parties' image paths and nicknames, and each
         * getter returns "" when its field is unset.
         */
        public String stewardImagePath;
        public String stewardNickName;
        public String userImagePath;
        public String userNickName;

        public String getChannelSid() {
            if(channelSid == null){
                return "";
            }else {
                return channelSid;
            }
        }

        public String getGetTime() {
            if(getTime == null){
                return "";
            }else {
                return getTime;
            }
        }

        public String getMsgKey() {
            if(msgKey == null){
                return "";
            }else {
                return msgKey;
            }
        }

        /**
         * A primitive has no null to replace, so 0 is returned both when the value is unset and
         * when it really is 0.
         */
        public long getOrderId() {
            return orderId;
        }

        public String getPacketAmount() {
            if(packetAmount == null){
                return "";
            }else {
                return packetAmount;
            }
        }

        public String getPacketSource() {
            if(packetSource == null){
                return "";
            }else {
                return packetSource;
            }
        }

        public String getPacketSourceDesc() {
            if(packetSourceDesc == null){
                return "";
            }else {
                return packetSourceDesc;
            }
        }

        public String getSid() {
            if(sid == null){
                return "";
            }else {
                return sid;
            }
        }

        public String getSkuSid() {
            if(skuSid == null){
                return "";
            }else {
                return skuSid;
            }
        }

        public String getSpuSid() {
            if(spuSid == null){
                return "";
            }else {
                return spuSid;
            }
        }

        public String getState() {
            if(state == null){
                return "";
            }else {
                return state;
            }
        }

        public String getStateDesc() {
            if(stateDesc == null){
                return "";
            }else {
                return stateDesc;
            }
        }

        public String getStewardImagePath() {
            if(stewardImagePath == null){
                return "";
            }else {
                return stewardImagePath;
            }
        }

        public String getStewardNickName() {
            if(stewardNickName == null){
                return "";
            }else {
                return stewardNickName;
            }
        }

        public String getUserImagePath() {
            if(userImagePath == null){
                return "";
            }else {
                return userImagePath;
            }
        }

        public String getUserNickName() {
            if(userNickName == null){
                return "";
            }else {
                return userNickName;
            }
        }

        public void setChannelSid(String channelSid) {
            this.channelSid = channelSid;
        }

        public void setGetTime(String getTime) {
            this.getTime = getTime;
        }

        public void setMsgKey(String msgKey) {
            this.msgKey = msgKey;
        }

        /**
         * Takes a long, so int values widen to it without loss.
         */
        public void setOrderId(long orderId) {
            this.orderId = orderId;
        }

        public void setPacketAmount(String packetAmount) {
            this.packetAmount = packetAmount;
        }

        public void setPacketSource(String packetSource) {
            this.packetSource = packetSource;
        }

        public void setPacketSourceDesc(String packetSourceDesc) {
            this.packetSourceDesc = packetSourceDesc;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public void setSkuSid(String skuSid) {
            this.skuSid = skuSid;
        }

        public void setSpuSid(String spuSid) {
            this.spuSid = spuSid;
        }

        /**
         * Sets only the payload's state; the envelope's state is set through
         * GetRedPackBean.setState.
         */
        public void setState(String state) {
            this.state = state;
        }

        public void setStateDesc(String stateDesc) {
            this.stateDesc = stateDesc;
        }

        public void setStewardImagePath(String stewardImagePath) {
            this.stewardImagePath = stewardImagePath;
        }

        public void setStewardNickName(String stewardNickName) {
            this.stewardNickName = stewardNickName;
        }

        public void setUserImagePath(String userImagePath) {
            this.userImagePath = userImagePath;
        }

        public void setUserNickName(String userNickName) {
            this.userNickName = userNickName;
        }
    }
}
