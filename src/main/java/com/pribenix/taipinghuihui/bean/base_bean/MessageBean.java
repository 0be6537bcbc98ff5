package com.pribenix.taipinghuihui.bean.base_bean;

public class MessageBean {


    /**
     * orderId : 201808311746174526517
     * id : 10
     * url : JSHttpUrl:Order/OrderDetails.html?demo=deal&orderId=201808311746174526517  //链接
     * type : 10      //消息类型,0公告,10普通消息
     * alert : {"title":"订单消息","body":"订单退款消息"}
     */


    public String orderId;
    public String id;
    public int type;

    public AlertBean alert;

    public String url;


    public class AlertBean {
        /**
         * title : 订单消息
         * body : 订单退款消息           //消息内容
         */

        public String title;
        public String body;
    }

}
