/*
 * Maps a response envelope (state, code, message, traceId, serverTime) whose data payload carries
 * just a received flag. Fields are public and also exposed through getters and setters, so both
 * access paths read the same values.
 */
package com.pribenix.taipinghuihui.ui.mallpage.entity;

public class EnjoyCardBean {

    public String state;
    public int code;
    public String message;
    public String traceId;
    public String serverTime;
    public DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        // message is the only envelope getter that turns null into an empty string; the others
        // return whatever is stored, including null.
        return message == null ? "" : message;
    }

    public String getServerTime() {
        return serverTime;
    }

    public String getState() {
        return state;
    }

    public String getTraceId() {
        return traceId;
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

    public static class DataBean {

        /**
         * Stays false when the payload omits it; getData itself is null when data is absent, so
         * check that first.
         */
        public boolean received;

        public boolean isReceived() {
            return received;
        }

        public void setReceived(boolean received) {
            this.received = received;
        }
    }
}
