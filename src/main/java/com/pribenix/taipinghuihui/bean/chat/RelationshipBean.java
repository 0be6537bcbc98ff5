/*
 * Wraps a relationship-check result: an envelope of code, message, server time, state and trace id
 * around a nested DataBean of user ids. String getters replace null with an empty string. getData
 * and getWinOrClueOpenId return their fields unchanged, so both can be null.
 */
package com.pribenix.taipinghuihui.bean.chat;

public class RelationshipBean {

    /**
     * An int with no fallback; when unset it reads as 0.
     */
    public int code;
    public DataBean data;
    public String message;
    /**
     * Server time is kept as text; nothing here parses it into a date or a number.
     */
    public String serverTime;
    public String state;
    public String traceId;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message == null ? "" : message;
    }

    public String getServerTime() {
        return serverTime == null ? "" : serverTime;
    }

    public String getState() {
        return state == null ? "" : state;
    }

    public String getTraceId() {
        return traceId == null ? "" : traceId;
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

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    /**
     * Mixes string sids with int user ids. The int ids read as 0 when unset, which cannot be told
     * apart from a real id of 0.
     */
    public static class DataBean {

        /**
         * Stored as a plain string despite the name; any value is accepted and nothing checks it
         * against a fixed set.
         */
        public String checkTypeEnum;
        public String tpUserSid;
        public String tpWinOrClueUserSid;
        public int userId;
        /**
         * Typed as Object, so it may hold any type and its getter gives no empty fallback; callers
         * must check for null and for the actual type before use.
         */
        public Object winOrClueOpenId;
        public int winOrClueUserId;

        public String getCheckTypeEnum() {
            return checkTypeEnum == null ? "" : checkTypeEnum;
        }

        public String getTpUserSid() {
            return tpUserSid == null ? "" : tpUserSid;
        }

        public String getTpWinOrClueUserSid() {
            return tpWinOrClueUserSid == null ? "" : tpWinOrClueUserSid;
        }

        public int getUserId() {
            return userId;
        }

        public Object getWinOrClueOpenId() {
            return winOrClueOpenId;
        }

        public int getWinOrClueUserId() {
            return winOrClueUserId;
        }

        public void setCheckTypeEnum(String checkTypeEnum) {
            this.checkTypeEnum = checkTypeEnum;
        }

        public void setTpUserSid(String tpUserSid) {
            this.tpUserSid = tpUserSid;
        }

        public void setTpWinOrClueUserSid(String tpWinOrClueUserSid) {
            this.tpWinOrClueUserSid = tpWinOrClueUserSid;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setWinOrClueOpenId(Object winOrClueOpenId) {
            this.winOrClueOpenId = winOrClueOpenId;
        }

        public void setWinOrClueUserId(int winOrClueUserId) {
            this.winOrClueUserId = winOrClueUserId;
        }
    }
}
