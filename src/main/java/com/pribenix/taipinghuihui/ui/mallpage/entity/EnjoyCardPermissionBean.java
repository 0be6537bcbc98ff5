/*
 * Maps the same envelope shape as EnjoyCardBean, but its data payload carries a single
 * hasPermission flag. Both the envelope and the payload override toString, so the whole response
 * can be printed in one call.
 */
package com.pribenix.taipinghuihui.ui.mallpage.entity;

public class EnjoyCardPermissionBean {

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

    @Override
    public String toString() {
        // Prints the raw fields rather than the getters, so a missing message shows as null here
        // even though getMessage returns an empty string. data is printed through
        // DataBean.toString, or as null.
        return "EnjoyCardPermissionBean{" +
                "state='" + state + '\'' +
                ", code=" + code +
                ", message='" + message + '\'' +
                ", traceId='" + traceId + '\'' +
                ", serverTime='" + serverTime + '\'' +
                ", data=" + data +
                '}';
    }

    public static class DataBean {

        /**
         * Defaults to false when the payload omits the flag; callers still need to null-check
         * getData before reading it.
         */
        public boolean hasPermission;

        public boolean isHasPermission() {
            return hasPermission;
        }

        public void setHasPermission(boolean hasPermission) {
            this.hasPermission = hasPermission;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "hasPermission=" + hasPermission +
                    '}';
        }
    }
}
