/*
 * Holds a red-packet result as plain data. An outer record with an int code, message, state and
 * trace id wraps a nested DataBean that carries the packet's details. Every String getter in both
 * classes turns a null field into an empty string, while the setters store values unchanged, so
 * nulls still sit in the fields themselves. The fields are public, so reading one directly skips
 * that substitution. No method validates a field or relates one field to another.
 */
package com.pribenix.taipinghuihui.bean.chat;

public class RedPacketBean {

    /**
     * Primitive int, so it reads as 0 when never set, and getCode cannot tell an absent code from
     * a real 0.
     */
    public int code;
    public DataBean data;
    public String message;
    public String state;
    public String traceId;

    public int getCode() {
        return code;
    }

    /**
     * Returns the nested record as stored, with no empty fallback, so this can be null and callers
     * must check it before reading any detail.
     */
    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message == null ? "" : message;
    }

    public String getState() {
        return state == null ? "" : state;
    }

    public String getTraceId() {
        return traceId == null ? "" : traceId;
    }

    /**
     * Setters store the argument as it is, null included; the empty-string fallback happens only
     * when a getter reads the field.
     */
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
     * Details of one red packet. Amounts and times are kept as strings exactly as given, with no
     * parsing and no number checks.
     */
    public static class DataBean {

        public String channelSid;
        public String getTime;
        public String imagePath;
        public String msgKey;
        public String nickName;
        /**
         * The only numeric field in this record; as a long it defaults to 0 when unset, so
         * getOrderId gives 0 rather than an empty value.
         */
        public long orderId;
        public String packetAmount;
        public String packetSource;
        public String packetSourceDesc;
        public String sid;
        public String skuSid;
        public String spuSid;
        /**
         * Kept apart from the outer RedPacketBean.state; the two are stored and returned
         * independently.
         */
        public String state;
        public String stateDesc;
        public String stewardImagePath;
        public String stewardNickName;
        public String userImagePath;
        public String userNickName;

        public String getChannelSid() {
            return channelSid == null ? "" : channelSid;
        }

        /**
         * Reads the getTime field; the doubled prefix comes from the field's name, not from a
         * second lookup.
         */
        public String getGetTime() {
            return getTime == null ? "" : getTime;
        }

        public String getImagePath() {
            return imagePath == null ? "" : imagePath;
        }

        public String getMsgKey() {
            return msgKey == null ? "" : msgKey;
        }

        public String getNickName() {
            return nickName == null ? "" : nickName;
        }

        public long getOrderId() {
            return orderId;
        }

        /**
         * Returns the amount text unconverted, and an unset amount gives an empty string, so a
         * caller that parses it as a number must handle that case.
         */
        public String getPacketAmount() {
            return packetAmount == null ? "" : packetAmount;
        }

        public String getPacketSource() {
            return packetSource == null ? "" : packetSource;
        }

        public String getPacketSourceDesc() {
            return packetSourceDesc == null ? "" : packetSourceDesc;
        }

        public String getSid() {
            return sid == null ? "" : sid;
        }

        public String getSkuSid() {
            return skuSid == null ? "" : skuSid;
        }

        public String getSpuSid() {
            return spuSid == null ? "" : spuSid;
        }

        public String getState() {
            return state == null ? "" : state;
        }

        public String getStateDesc() {
            return stateDesc == null ? "" : stateDesc;
        }

        public String getStewardImagePath() {
            return stewardImagePath == null ? "" : stewardImagePath;
        }

        public String getStewardNickName() {
            return stewardNickName == null ? "" : stewardNickName;
        }

        public String getUserImagePath() {
            return userImagePath == null ? "" : userImagePath;
        }

        public String getUserNickName() {
            return userNickName == null ? "" : userNickName;
        }

        public void setChannelSid(String channelSid) {
            this.channelSid = channelSid;
        }

        public void setGetTime(String getTime) {
            this.getTime = getTime;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public void setMsgKey(String msgKey) {
            this.msgKey = msgKey;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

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
