package com.pribenix.taipinghuihui.bean.cms.channel;

import com.pribenix.taipinghuihui.adapter.entity.MultiItemEntity;

import java.util.List;

/**
 * One feed row that can be a normal, large, topic or ad item, or a failure placeholder; ad and
 * article fields share one flat object and only some are filled for each kind.
 */
public class ArticleBean extends MultiItemEntity {

    /**
     * Row kinds handed to MultiItemEntity; the values must stay distinct because the list adapter
     * picks a layout by them.
     */
    public static final int ITEM_NORMAL = 0;
    public static final int ITEM_BIG = 1;
    public static final int ITEM_TOPIC = 2;
    public static final int ITEM_AD = 3;
    public static final int ITEM_FAILED = 4;
    /**
     * adId : 1
     * adImage : ad/1/2017-10/20/2a9f7fa1-139f-4543-8d8c-5ebc7b676730_720x420.png
     * adSort : 0
     * adSpace : 2
     * adSummary : 广告描述信息
     * adTitle : 广告描述标题
     * advType : 资讯
     * authorId : 1
     * endDate :
     * linkType : 1
     * putPeriod : 7天
     * showAdLabel : 0
     * channelFixed : 0
     * channelId : 305
     * channelName : 联合国瞬息万变
     * channelPerms : 2
     * contentId : 544
     * copyright : 2
     * description : 描述描述46
     * endDate :
     * id : 46
     * isHomeUser : 0
     * isShare : 1
     * linkAddress :
     * linkType : 0
     * origin : 图片来源
     * originUrl : 图片来源链接
     * phoneNumber :
     * picSize :
     * putPeriod :
     * readCount : 48146
     * releaseDate : 1505973501000
     * showAdLabel : 0
     * termEnd :
     * title : 46标题标题
     * titleImg : cms/1/2017-09/21/5ba70c60-765d-411a-a6b5-ec248da54ed5_595x363.jpg
     * topicId : 1
     * topicName : 系统消息类型
     * typeId : 1
     * userId : 1
     * userImg : 1
     * userName : 系统管理员
     */

    public String adId;
    public String adImage;
    public String adSort;
    public String adSpace;
    public String adSummary;
    public String adTitle;
    public String advName;
    public String advType;
    public String authorId;
    public String endDate;
    public String linkAddress;
    public int linkType;
    public String phoneNumber;
    public String putPeriod;
    public int showAdLabel;
    public int channelFixed;
    public int channelId;
    public String channelName;
    public int channelPerms;
    public int contentId;
    public int copyright;
    public String description;
    public String id;
    public int isHomeUser;
    public int isShare;
    public String origin;
    public String originUrl;
    /**
     * Sent as an empty string in one sample, which this int field cannot hold as-is; an empty
     * value here depends on how the JSON parser treats it.
     */
    public int picSize;
    public int readCount;
    /**
     * Epoch milliseconds, e.g. 1505973501000 in the sample.
     */
    public long releaseDate;
    public String termEnd;
    public String title;
    public String titleImg;
    public int topicId;
    public String topicName;
    public int typeId;
    public int userId;
    public String userImg;
    public String userName;
    /**
     * Nested entries, as used for topic rows; other row kinds may leave it null.
     */
    public List<ContentListVoBean> contentListVo;


    /**
     * The row kind is fixed at construction from the constants above.
     */
    public ArticleBean(int itemType) {
        super(itemType);
    }

    public static class ContentListVoBean {
        /**
         * channelId : 344
         * channelName : 快速的接口啦啦副教授啊
         * contentId : 545
         * copyright : 1
         * description : 对方很卡收到
         * isShare : 0
         * picSize : 4
         * readCount : 0
         * releaseDate : 1522911583000
         * title : 为了
         * titleImg : cms/1/2018-04/05/bc31ddf9-440b-4bed-9a23-ea6115391534_107x72.jpg
         * userId : 1
         * userImg : 1
         * userName : 系统管理员
         */
        public int channelId;
        public String channelName;
        public int contentId;
        public int copyright;
        public String description;
        public int isShare;
        public String origin;
        public int picSize;
        public int readCount;
        public long releaseDate;
        public String title;
        public String titleImg;
        public int userId;
        public String userImg;
        public String userName;
    }
}
