/*
 * Holds a related-articles response: a status code, a message, and a list of entries. Each entry
 * carries a channel name, a content id, a description and a title.
 */
package com.pribenix.taipinghuihui.bean.cms.article;

import java.util.List;

public class RelatedArticleBean {


    /**
     * code : 0
     * data : [{"channelName":"测试数据编辑","contentId":1,"description":"描述描述1","title":"1标题标题"},{"channelName":"测试数据编辑","contentId":2,"description":"描述描述2","title":"2标题标题"}]
     * message : success
     */

    public int code;
    public String message;
    public List<Data> data;

    /**
     * One related-article entry; contentId is read as an int, matching the sample.
     */
    public static class Data {
        /**
         * channelName : 测试数据编辑
         * contentId : 1
         * description : 描述描述1
         * title : 1标题标题
         */

        public String channelName;
        public int contentId;
        public String description;
        public String title;


    }
}
