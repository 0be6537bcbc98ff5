/*
 * Response holder for activity data: a status code, a message, and a Data payload with image path,
 * activity URL, sid, name and an integer state.
 */
package com.pribenix.taipinghuihui.bean.event_bean.huodong;

/**
 * @desc: 类描述：获取活动后台数据
 */
public class HuodongBean {

    public int code;
    public String message;
    public HuodongBean.Data data;

    public static class Data {

        public String imagePath;
        public String activityUrl;
        public String activitySid;
        public String name;
        public int state;
    }

}
