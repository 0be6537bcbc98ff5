/*
 * One flat model backs every row of an article-detail list: the int passed to MultiItemEntity
 * picks the row kind from the ITEM_ constants 0 to 9, and each constructor fills a different
 * subset of fields. Fields a constructor does not touch keep Java defaults (0, false, null), so
 * code reading one row kind must not rely on fields that only another kind's constructor sets.
 * Several constructors store an argument in a field whose name differs from it, so where a value
 * lives depends on which constructor built the row. Instances share no state beyond the static
 * constants.
 */
package com.pribenix.taipinghuihui.bean.home_bean.news_detail;

import com.pribenix.taipinghuihui.adapter.entity.MultiItemEntity;
import com.pribenix.taipinghuihui.ui.home.cms.bean.AuthorArticleBean;
import com.pribenix.taipinghuihui.ui.home.cms.bean.AuthorGoodsBean;

import java.util.List;

/**
 * 新闻
 */
public class NewsDetailBean extends MultiItemEntity {


    /**
     * Set by the ad constructors; every other constructor leaves it false.
     */
    public boolean isAdStart ;

    public boolean isYuanChuang;
    /**
     * Row-kind values passed to MultiItemEntity; 7 is named ITEM_TOPIC here while
     * NewsDetailMultiItem names 7 ITEM_DATU, and ITEM_GOODS (9) exists only in this class.
     */
    public static final int ITEM_AD = 0;
    public static final int ITEM_WEB = 1;
    public static final int ITEM_ZAN = 2;
    public static final int ITEM_XIANGGUAN_HEADER = 3;
    public static final int ITEM_XIANGGUAN_CONTENT = 4;
    public static final int ITEM_AUTHOR = 5;
    public static final int ITEM_XIAOTU = 6;
    public static final int ITEM_TOPIC = 7;
    public static final int ITEM_TITLE = 8;
    public static final int ITEM_GOODS = 9;


    /**
     * Ad fields, filled only by the two ad constructors.
     */
    public String adPic;
    public int ad_id;
    public String ad_space;
    public String adTitle;
    public String out_addr;
    public int type;
    public String adSmallName;
    public String ad_phone;
    /**
     * Copied from the ad_style argument of the longer ad constructor; the shorter one leaves it 0.
     */
    public int showAdLabel;

    public int article_id;
    public String title;
    public String author;
    public String author_avatar;
    public String source;
    public String source_avatar;
    public int author_id;
    public int read_num;
    public String comment_num;
    public int format;
    public String article_thumb;
    public String article_img;
    public String pic1;
    public String pic2;
    public String pic3;
    public String articleUrl;
    public String intro;
    public String article_type;
    public int isad ;
    /**
     * Set only by the ten-argument related-article constructor; everywhere else it stays 0.
     */
    public long releaseDate;

    public boolean hasReward;
    public boolean isTaipingSay;


    /**
     * No constructor here assigns sid, so it holds a value only after a direct field write.
     */
    public String sid;

    /**
     * 关联内容数 连接内容数量
     */
    public int contentCount;
    /**
     * Set only by the nine-argument author constructor, alongside contentCount.
     */
    public int goodsCount;


    /***
     * author
     */
    public int is_subscrible;


    /**
     * Set by both author constructors and by no other.
     */
    public String shopSid;


    /**
     * Set only by the title-row constructor; it is separate from releaseDate.
     */
    public long publish_time;


    public String originUrl;  //原文地址


    public boolean isHeaderText;


    public List<AuthorArticleBean> topicBeans;

    public int tipScore;

    /**
     * Set by the title-row, ten-argument related-article and reward constructors.
     */
    public int copyright;

    public AuthorGoodsBean authorGoodsBean;

    /**
     * Set by the title-row constructor and, from consumerId, by the nine-argument author
     * constructor.
     */
    public int cloudUserId;

    /**
     * Holds the caller's list itself, so later changes to that list show through here.
     */
    public List<String> rewarderImgs;
    /**
     * Taken from imgCount, not from the list size: passing three images with imgCount 10 gives
     * rewardCount 10.
     */
    public int rewardCount;

    /**
     * Bare row of the given kind with every field at its default, for kinds that carry no data.
     */
    public NewsDetailBean(int itemType) {
        super(itemType);
    }

    public NewsDetailBean(int itemType, boolean isYuanChuang, String title, String userName,
                          String userImg, final int bottomCopyright, long publish_time, int is_Subscribe,
                          int cloudUserId) {
        super(itemType);
        this.isYuanChuang = isYuanChuang;
        this.title = title;
        this.author = userName;
        this.author_avatar = userImg;
        this.copyright = bottomCopyright;
        this.publish_time = publish_time;
        this.is_subscrible = is_Subscribe;
        this.cloudUserId = cloudUserId;
    }


    /**
     * 关联文章
     * @param itemType
     * @param article_id
     * @param title
     */
    public NewsDetailBean(int itemType, int article_id, String title) {
        super(itemType);
        this.article_id = article_id;
        this.title = title;
    }

    /****************************************webView 地址 带有图文内容*******************************************/
    public NewsDetailBean(int itemType, String articleUrl) {
        super(itemType);
        this.articleUrl = articleUrl;
    }

    /****************************************广告*******************************************/

    public NewsDetailBean(int itemType, String ad_space, String ad_id, String ad_pic, String ad_title,
                          String out_addr, int type, String adSmall_name, String ad_phone, boolean isAdStart, int
                                  ad_style) {
        // Full ad row, including ad_space, a numeric ad_id and the label style.
        super(itemType);
        this.adPic = ad_pic;
        // Integer.parseInt throws NumberFormatException when ad_id is null, empty or not a decimal
        // int, so no row is built; "12" gives ad_id 12.
        this.ad_id = Integer.parseInt(ad_id);
        this.ad_space = ad_space;
        this.adTitle = ad_title;
        this.out_addr = out_addr;
        this.type = type;
        this.adSmallName = adSmall_name;
        this.ad_phone = ad_phone;
        this.isAdStart = isAdStart;
        this.showAdLabel = ad_style;
    }

    public NewsDetailBean(int itemType, String pic, String title, String out_addr, int type,
                          String adSmallName, String ad_phone,boolean isAdStart) {
        // Shorter ad row: ad_space, ad_id and showAdLabel stay null, 0 and 0.
        super(itemType);
        this.adPic = pic;
        this.adTitle = title;
        this.out_addr = out_addr;
        this.type = type;
        this.adSmallName = adSmallName;
        this.ad_phone = ad_phone;
        this.isAdStart = isAdStart;

    }

    /****************************************普通文章*******************************************/
    public NewsDetailBean(int itemType, int article_id, String title, String author, String source_avatar,
                          String source, int read_num, String comment_num, int format, String article_thumb,
                          String article_img, String pic1, String pic2, String pic3, int isad) {
        super(itemType);
        this.article_id = article_id;
        this.title = title;
        this.author = author;
        // The source_avatar argument is stored in author_avatar, while the source_avatar field
        // stays null.
        this.author_avatar = source_avatar;
        this.source = source;
        this.read_num = read_num;
        this.comment_num = comment_num;
        this.format = format;
        this.article_thumb = article_thumb;
        this.article_img = article_img;
        this.pic1 = pic1;
        this.pic2 = pic2;
        this.pic3 = pic3;
        this.isad = isad;

    }

    /****************************************内容作者*******************************************/
    public NewsDetailBean(int itemType, int author_id, String author, String author_avatar,
                          int is_subscrible, String shopSid) {
        // Author row; contentCount, goodsCount and cloudUserId stay 0.
        super(itemType);
        this.author_id = author_id;
        this.author = author;
        this.author_avatar = author_avatar;
        this.is_subscrible = is_subscrible;
        this.shopSid = shopSid;

    }

    /****************************************内容作者*******************************************/
    public NewsDetailBean(int itemType, String userName, String userHeadRoot, int type, int isSub, int tags_length,
                          String shopSid, int goodsCount,int consumerId) {
        super(itemType);
        this.author_avatar = userHeadRoot;
        this.author = userName;
        // The argument named type is kept in author_id, not in the ad field type.
        this.author_id = type;
        this.is_subscrible = isSub;
        // tags_length becomes contentCount.
        this.contentCount = tags_length;
        this.shopSid = shopSid;
        this.goodsCount = goodsCount;
        this.cloudUserId = consumerId;
    }

    /**
     * Related-article row with only id, title, image, author and read count.
     */
    public NewsDetailBean(int itemType, int article_id, String title, String article_img, String author, int read_num) {
        super(itemType);
        this.article_id = article_id;
        this.title = title;
        this.article_img = article_img;
        this.author = author;
        this.read_num = read_num;
    }

    public NewsDetailBean(int itemType, int article_id, String title, String article_img, String author, int read_num,
                          int copyright,String source,int author_id,long releaseDate) {
        super(itemType);
        this.article_id = article_id;
        this.title = title;
        this.article_img = article_img;
        this.author = author;
        this.read_num = read_num;
        this.copyright = copyright;
        this.source = source;
        this.author_id = author_id;
        this.releaseDate = releaseDate;
    }


    /**
     * A bare null second argument does not compile, since it matches both this constructor and the
     * String one; a cast picks between them.
     */
    public NewsDetailBean(int itemType, AuthorGoodsBean authorGoodsBean) {
        super(itemType);
        this.authorGoodsBean = authorGoodsBean;
    }

    public NewsDetailBean(int itemType, boolean isHeaderText) {
        super(itemType);
        this.isHeaderText = isHeaderText;
    }

    /****************************************打赏*******************************************/
    public NewsDetailBean(int itemType, String title, int tipScore, String originUrl, List<String> imgSrc,
                          int imgCount, String tipCount, int articleId, int cloudUserId, int copyright, boolean isTp) {
        // Reward row, built from the tip score, original URL, rewarder images and article
        // identity.
        super(itemType);
        this.title = title;
        this.tipScore = tipScore;
        this.originUrl = originUrl;
        this.rewarderImgs = imgSrc;
        this.rewardCount = imgCount;
        // The tipCount text is kept in source, so reward rows carry their tip count there.
        this.source = tipCount;
        this.article_id = articleId;
        // cloudUserId goes into author_id; the cloudUserId field stays 0 for reward rows.
        this.author_id = cloudUserId;
        this.copyright = copyright;
        this.isTaipingSay = isTp;
    }

}
