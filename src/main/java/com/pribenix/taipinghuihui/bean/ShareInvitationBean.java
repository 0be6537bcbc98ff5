/*
 * Response envelope for a share-invitation request: code, message, state, serverTime and traceId
 * around a DataBean payload. The outer accessors return fields as they are. The DataBean string
 * getters replace null with an empty string, so callers can use them without null checks.
 */
package com.pribenix.taipinghuihui.bean;

public class ShareInvitationBean {

    /**
     * code : 0
     * data : {"activityName":"测试","shareImage":"","shareTitle":"测试","showSharerNickname":true}
     * message : 请求成功
     * serverTime : 2020-05-22 15:29:48
     * state : success
     * traceId : 400FA7E5E25E9A227487BC8F664D4CFC
     */

    public int code;
    /**
     * Null when the response carries no data object; only DataBean's own getters guard against
     * null.
     */
    public DataBean data;
    public String message;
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
        return message;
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

    /**
     * Share settings for one activity; the sample shows that shareImage may arrive as an empty
     * string.
     */
    public static class DataBean {
        /**
         * activityName : 测试
         * shareImage :
         * shareTitle : 测试
         * showSharerNickname : true
         */

        public String activityName;//活动名称
        public String shareImage;//分享的图片
        public String shareTitle;//分享的标题
        public boolean showSharerNickname;//是否显示分享人的昵称

        public String getActivityName() {
            // Returns "" for null, so to callers a missing name and an empty one look the same.
            return activityName == null ? "" : activityName;
        }

        public String getShareImage() {
            return shareImage == null ? "" :shareImage;
        }

        public String getShareTitle() {
            return shareTitle == null ? "" :shareTitle;
        }

        /**
         * A primitive boolean, so it reads false when never set.
         */
        public boolean isShowSharerNickname() {
            return showSharerNickname;
        }

        public void setActivityName(String activityName) {
            this.activityName = activityName;
        }

        public void setShareImage(String shareImage) {
            this.shareImage = shareImage;
        }

        public void setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
        }

        public void setShowSharerNickname(boolean showSharerNickname) {
            this.showSharerNickname = showSharerNickname;
        }
    }
}
