/*
 * Holds one product record together with the kind of list row it is shown as: the TYPE_ constants
 * are passed through the constructor to MultiItemEntity, which this class extends. Almost every
 * member is a public field with a plain getter and setter, and most prices, discounts and counts
 * stay as strings. The one piece of logic is isDirectlyDrop. It combines priceCutInfo's time
 * window with the user identity stored in SharedPreferenceUtil under "user_identify" to decide
 * whether a positive employee or member price cut applies. toString prints only a subset of the
 * fields.
 */
package com.pribenix.taipinghuihui.bean.mall.goodslist;

import android.text.TextUtils;

import com.pribenix.taipinghuihui.adapter.entity.MultiItemEntity;
import com.pribenix.taipinghuihui.bean.mall_bean.youhui.YouhuiBean;
import com.pribenix.taipinghuihui.ui.mallpage.entity.LimitBuyInfo;
import com.pribenix.taipinghuihui.ui.mallpage.entity.PriceCutInfo;
import com.pribenix.taipinghuihui.util.SharedPreferenceUtil;

import java.math.BigDecimal;

/**
 * des:商品实体类
 */

public class GoodsBean extends MultiItemEntity {

    /**
     * Row-kind codes for the constructor argument. The nine values run from 0 to 8 with no
     * repeats, so each code picks out one row kind; a new kind needs a value not already used here
     * and a matching static getter at the end of the class.
     */
    public static final int TYPE_SINGLE = 0;
    public static final int TYPE_DOUBLE = 1;
    public static final int TYPE_GUESS_LIKE = 2;
    public static final int TYPE_CHUCHUANG_TITLE = 3;
    public static final int TYPE_GOODS_TITLE = 4;
    public static final int TYPE_GALLERY = 5;
    public static final int TYPE_CHUCHUANG_BOTTOM = 6;
    public static final int TYPE_TEAM_BUY = 7;
    public static final int TYPE_NO_DATA = 8;

    public String activityTagImage;                //商品标签

    /**
     * The sid and the other identifier fields are plain strings that this class never checks or
     * parses, so an unset field stays null.
     */
    public String sid;                //商品sid
    public String code;               //商品编码
    public String title;              //商品名称
    public String subTitle;           //商品副标题
    public String categorySid;        //类目
    public String categoryName;       //类目
    /**
     * Prices are kept as strings, so arithmetic needs parsing first, as isDirectlyDrop does with
     * BigDecimal. A null or empty value has to be handled by the caller before parsing.
     */
    public String sellingPrice;       //售价
    public String regularPrice;       //市场价
    public String costPrice;          //成本价
    public String employeePrice;      //员工价
    public String type;               //商品类别
    public String typeName;           //商品类别名称
    public String merchantSid;        //商户sid
    public String agentSid;           //供货商sid
    public String shopSid;            //门店sid
    public String shopName;           //门店
    public String shippingFee;        //运费金额
    /**
     * As a primitive, this field reads false when no value was ever set, so "not set" and "no
     * invoice" look the same.
     */
    public boolean invoice;       //可开发票,true表示可开发票；false表示不可开发票
    public boolean overseas;       //true表示是海外商场商品 false 国内
    /**
     * Primitive int, so it reads 0 when it was never assigned.
     */
    public int version;
    public String state;              //01待提交审核 02待审核Default 03审核通过 04审核未通过Refused
    // 05待上架Selling 06上架中On selling 07已下架In removal 08已删除Deleted
    public String stateName;
    public String merchantName;       //商户名称
    public String agentName;          //供货商名称
    /**
     * An int defaulting to 0, so an unset stock count cannot be told apart from an empty stock.
     */
    public int inventory;             //库存
    public String mainImagePath;
    public String updatedTime;        //最近一次修改
    public String createdTime;
    /**
     * Kept as a string code rather than a boolean, so any selection logic has to compare against
     * the codes in the comment above.
     */
    public String checked;            //01不需要选中 02选中Selected 03 Batchcheck
    public String price;
    public String startTime;
    public String endTime;

    /**
     * Discounts are strings such as "0.95" per the comment, not numbers, and nothing in this class
     * converts them.
     */
    public String commonDiscount;     //(0.95)折扣--- 专享价
    public String groupDiscount;      //(0.95)折扣---------------- 单买
    public String groupPrice;              //团购价格
    public String groupHeadDiscount;       //团在折扣
    public String groupHeaderPrice;        //团长价格
    public String groupLimitTime;
    /**
     * Boxed Integer rather than int, so it stays null until assigned. Unboxing it into an int
     * while null throws NullPointerException.
     */
    public Integer groupType; //团类型
    /**
     * Also boxed and null by default, unlike the int counters further down.
     */
    public Integer groupPeopleNumber; // 成团需要的人数
    public String groupActivityTitle;      //拼团主题
    public String groupStyle;              //拼团形式(以逗号分隔) 01微信 02朋友圈 03微信群 04扫码
    public String groupInventory;   //团购数量
    public String groupPurchase;       //团购限量
    public String groupRefundNumber;      //退款次数显示 1 才展示退款次数
    /**
     * The same field is reached through two accessor pairs, getGroupNumber/setGroupNumber and
     * getGroupSalesNumber/setGroupSalesNumber.
     */
    public String groupNumber;//拼团成功数
    public String groupAllBook;
    public String groupBooked;         //当前拼团已拼成功人数 10  为空，或者 0 不展示已拼数
    public String groupBooking;

    /**
     * The field name carries the "is" prefix itself, while its accessors are isShowRight() and
     * setShowRight(boolean).
     */
    public boolean isShowRight;       //true 表示仅在关闭时间显示,false不在关闭时间显示；

    //出创
    public String chuchuangTitle; //出创标题
    public String chuchuangSubTitle; //出创副标题
    public String chuchuangSid; //出创标题
    public String logoPath;  //品牌logo标题图
    public String chuchuangType; //出创类型  01基础出创   ;  02 电子货币
    public String businessSid; //商圈sid
    public String url;         //跳转地址url
    //商场
    public String color;
    public String adTitle;         //广告文字title
    public String label;           //标签  01猜你喜欢  02团购 03热卖 04推荐
    /**
     * Held by reference; setPromotion stores the object passed in, and toString appends it through
     * its own toString.
     */
    public YouhuiBean promotion;              // 优惠信息
    public String purchaseType;     //01依据系统设定 02依据商户设定
    public String trackerOrgName; //跟单编辑 trackerOrgName
    /**
     * This string and the int wxPriceState below are independent fields; no method here keeps them
     * in step.
     */
    public String wxPriceStateStr;     //null 显示会员/员工价 01  微信价    officialAccounts 微信号
    public int wxPriceState;          //数据接口查询方式 1、微信可见，用原来的查询  2、不可见走共用的接口查询
    public String oldTypeDictSid;     //加入分类的分类编码
    public String oldTypeDictName;
    public String typeDictName;       //加入分类的分类名称
    public String typeDictSid;        //留存分类ID
    public String purchaseState;      //未购买 01  已购买  02
    public String auditorSid;         //审核人id
    public String auditTime;          //审核时间
    public int auditType;
    public String systemTypeDict;     //存在系统分类 01是
    public String limitBuyingPrice;
    public String limitBuyingDiscount;
    public String limitBuyingState;
    public boolean addPersonalPage;          //商品是否加入首页
    /**
     * The string refund and the int refundNumber carry the same description but are stored
     * separately. Neither is derived from the other in this class.
     */
    public String refund;              //退款次数 1000为无限制次，否则显示四舍五入后的单位万的金额 + 次
    public String onlineTime;        //上架时间
    public String offlineTime;       //下架时间
    public String templateSid;         //模板Sid
    public String purchasePrice; //购买单价
    public String subOfflineTime;       //下架时间
    public String employeeDiscount;     //员工购买折扣
    public String memberPrice;         //会员价 经过商户，商户子白名单  最初价格计算
    public String memberDiscount;      //会员购买折扣
    public String lessPeople;        //还差10人 拼团失败  拼团失败时显示剩余人数，要拼团成功的 人数 - 拼团已拼成功人数
    public String coupContent;   //优惠券内容
    public String coupSid; //优惠券Sid
    /**
     * Plain int counters that read 0 when never set.
     */
    public int benefit;
    public int benefitNumber;
    public int refundNumber;             //退款次数 1000为无限制次，否则显示四舍五入后的单位万的金额 + 次
    public String agentShopSid;
    public String agentShopName;
    /**
     * Read only by isDirectlyDrop in this class. A null value makes that method return false.
     */
    public PriceCutInfo priceCutInfo;
    /**
     * Stored independently of the inLimitBuy flag; this class never derives one from the other.
     */
    public LimitBuyInfo limitBuyInfo;//限时抢购的活动
    public String maxCommissionPrice;//最大的佣金
    public int spuSalesNumber; //商品销售数量
    public String spuvoCategories; //类目信息
    public int totalSalesNumber; //同商圈的销量
    public int merchantSpuNum; //商户商品数量
    public String typeLabelState; //01不是核销卡 02代表核销卡
    public String typeLabelStateName; //核销卡名
    public String miniImagePath;//商圈分类商户logo
    /**
     * A plain flag with the default false. It is not computed from limitBuyInfo or the limitBuying
     * fields.
     */
    public boolean inLimitBuy;
    public boolean ifPromotion;//是否有含有优惠标
    public String category1; //基汇码
    public String category2;
    public String category3;
    public String videoPath;//视频路径
    public String videoSid;//视频标识sid
    public boolean ifGroupPurchase;           //是否团购
    public String description;              //描述
    public boolean greetingCard;              //是否祝福卡
    public String brandName;
    public String brandSid;

    /**
     * The accessors below return or assign their field directly, with no validation or copying.
     * Because the fields are public, code can also bypass them and write the fields directly.
     */
    public int getAuditType() {
        return auditType;
    }

    public void setAuditType(int auditType) {
        this.auditType = auditType;
    }

    public int getSpuSalesNumber() {
        return spuSalesNumber;
    }

    public void setSpuSalesNumber(int spuSalesNumber) {
        this.spuSalesNumber = spuSalesNumber;
    }

    public String getSpuvoCategories() {
        return spuvoCategories;
    }

    public void setSpuvoCategories(String spuvoCategories) {
        this.spuvoCategories = spuvoCategories;
    }

    public int getTotalSalesNumber() {
        return totalSalesNumber;
    }

    public void setTotalSalesNumber(int totalSalesNumber) {
        this.totalSalesNumber = totalSalesNumber;
    }


    public int getMerchantSpuNum() {
        return merchantSpuNum;
    }

    public void setMerchantSpuNum(int merchantSpuNum) {
        this.merchantSpuNum = merchantSpuNum;
    }


    public String getCommonDiscount() {
        return commonDiscount;
    }

    public void setCommonDiscount(String commonDiscount) {
        this.commonDiscount = commonDiscount;
    }

    public String getGroupHeaderPrice() {
        return groupHeaderPrice;
    }

    public void setGroupHeaderPrice(String groupHeaderPrice) {
        this.groupHeaderPrice = groupHeaderPrice;
    }

    public String getGroupLimitTime() {
        return groupLimitTime;
    }

    public void setGroupLimitTime(String groupLimitTime) {
        this.groupLimitTime = groupLimitTime;
    }

    public String getGroupActivityTitle() {
        return groupActivityTitle;
    }

    public void setGroupActivityTitle(String groupActivityTitle) {
        this.groupActivityTitle = groupActivityTitle;
    }

    public String getGroupStyle() {
        return groupStyle;
    }

    public void setGroupStyle(String groupStyle) {
        this.groupStyle = groupStyle;
    }

    public String getGroupInventory() {
        return groupInventory;
    }

    public void setGroupInventory(String groupInventory) {
        this.groupInventory = groupInventory;
    }

    public String getGroupNumber() {
        return groupNumber;
    }

    public void setGroupNumber(String groupNumber) {
        this.groupNumber = groupNumber;
    }

    /**
     * Alias for getGroupNumber: it returns groupNumber, so both getters always give the same
     * value.
     */
    public String getGroupSalesNumber() {
        return groupNumber;
    }

    /**
     * Writes groupNumber, the same field as setGroupNumber, so whichever of the two setters runs
     * last wins.
     */
    public void setGroupSalesNumber(String groupNumber) {
        this.groupNumber = groupNumber;
    }

    public String getGroupPurchase() {
        return groupPurchase;
    }

    public void setGroupPurchase(String groupPurchase) {
        this.groupPurchase = groupPurchase;
    }

    public String getGroupDiscount() {
        return groupDiscount;
    }

    public void setGroupDiscount(String groupDiscount) {
        this.groupDiscount = groupDiscount;
    }

    public String getGroupPrice() {
        return groupPrice;
    }

    public void setGroupPrice(String groupPrice) {
        this.groupPrice = groupPrice;
    }

    public String getGroupHeadDiscount() {
        return groupHeadDiscount;
    }

    public void setGroupHeadDiscount(String groupHeadDiscount) {
        this.groupHeadDiscount = groupHeadDiscount;
    }

    public boolean isShowRight() {
        return isShowRight;
    }

    /**
     * Assigns the isShowRight field; the parameter name differs from the field name, so no "this."
     * is needed.
     */
    public void setShowRight(boolean showRight) {
        isShowRight = showRight;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getAdTitle() {
        return adTitle;
    }

    public void setAdTitle(String adTitle) {
        this.adTitle = adTitle;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }


    /**
     * This is the class's only constructor, so Java supplies no no-argument one. Every instance
     * must be created with a row-kind code such as TYPE_SINGLE, which is handed straight to
     * MultiItemEntity.
     */
    public GoodsBean(int itemType) {
        super(itemType);
    }

    public String getBusinessSid() {
        return businessSid;
    }

    public void setBusinessSid(String businessSid) {
        this.businessSid = businessSid;
    }

    public String getChuchuangTitle() {
        return chuchuangTitle;
    }

    public void setChuchuangTitle(String chuchuangTitle) {
        this.chuchuangTitle = chuchuangTitle;
    }

    public String getChuchuangSubTitle() {
        return chuchuangSubTitle;
    }

    public void setChuchuangSubTitle(String chuchuangSubTitle) {
        this.chuchuangSubTitle = chuchuangSubTitle;
    }

    public String getChuchuangSid() {
        return chuchuangSid;
    }

    public void setChuchuangSid(String chuchuangSid) {
        this.chuchuangSid = chuchuangSid;
    }

    public String getLogoPath() {
        return logoPath;
    }

    public void setLogoPath(String logoPath) {
        this.logoPath = logoPath;
    }

    public String getChuchuangType() {
        return chuchuangType;
    }

    public void setChuchuangType(String chuchuangType) {
        this.chuchuangType = chuchuangType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }


    /**
     * 是否团购
     *
     * @return
     */
    public boolean isIfGroupPurchase() {
        // Returns the stored flag as is; this class never computes it from the group-buy fields.
        return ifGroupPurchase;
    }

    public void setIfGroupPurchase(boolean ifGroupPurchase) {
        this.ifGroupPurchase = ifGroupPurchase;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getCategorySid() {
        return categorySid;
    }

    public void setCategorySid(String categorySid) {
        this.categorySid = categorySid;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getSellingPrice() {
        return sellingPrice;
    }

    public void setSellingPrice(String sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public String getRegularPrice() {
        return regularPrice;
    }

    public void setRegularPrice(String regularPrice) {
        this.regularPrice = regularPrice;
    }

    public String getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(String costPrice) {
        this.costPrice = costPrice;
    }

    public String getEmployeePrice() {
        return employeePrice;
    }

    public void setEmployeePrice(String employeePrice) {
        this.employeePrice = employeePrice;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getMerchantSid() {
        return merchantSid;
    }

    public void setMerchantSid(String merchantSid) {
        this.merchantSid = merchantSid;
    }

    public String getAgentSid() {
        return agentSid;
    }

    public void setAgentSid(String agentSid) {
        this.agentSid = agentSid;
    }

    public String getShopSid() {
        return shopSid;
    }

    public void setShopSid(String shopSid) {
        this.shopSid = shopSid;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShippingFee() {
        return shippingFee;
    }

    public void setShippingFee(String shippingFee) {
        this.shippingFee = shippingFee;
    }

    public boolean isInvoice() {
        return invoice;
    }

    public void setInvoice(boolean invoice) {
        this.invoice = invoice;
    }


    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public int getInventory() {
        return inventory;
    }

    public void setInventory(int inventory) {
        this.inventory = inventory;
    }

    public String getMainImagePath() {
        return mainImagePath;
    }

    public void setMainImagePath(String mainImagePath) {
        this.mainImagePath = mainImagePath;
    }

    public String getUpdatedTime() {
        return updatedTime;
    }

    public void setUpdatedTime(String updatedTime) {
        this.updatedTime = updatedTime;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getChecked() {
        return checked;
    }

    public void setChecked(String checked) {
        this.checked = checked;
    }

    public PriceCutInfo getPriceCutInfo() {
        return priceCutInfo;
    }

    public void setPriceCutInfo(PriceCutInfo priceCutInfo) {
        this.priceCutInfo = priceCutInfo;
    }

    /**
     * Returns true only when a price cut is active now and the cut amount for the current user's
     * identity is above zero. Example: serverTime 150, startTime 100, endTime 200, "user_identify"
     * set to "0" and employeePriceCut "5.00" gives true. The same data with employeePriceCut
     * "0.00" gives false, and a serverTime of 100 or 200 gives false because both ends of the
     * window are excluded.
     */
    public boolean isDirectlyDrop() {
        // The window test uses strict comparisons on the server time carried inside priceCutInfo,
        // not the device clock. The null check comes first so that a missing priceCutInfo
        // short-circuits to false before any getter is called.
        if (priceCutInfo != null && priceCutInfo.getServerTime() > priceCutInfo.getStartTime() &&
                priceCutInfo.getServerTime() < priceCutInfo.getEndTime()) {

            // Only the exact string "0" takes the employee branch. Any other stored value,
            // including the "" default when the key is absent, falls to the member branch.
            if (SharedPreferenceUtil.getInstance().getString("user_identify", "").equals("0")) {
                //降员工价
                if (!TextUtils.isEmpty(priceCutInfo.getEmployeePriceCut()) &&
                        new BigDecimal(priceCutInfo.getEmployeePriceCut()).compareTo(BigDecimal.ZERO) == 1) {
                    // Reached when employeePriceCut is non-empty and parses to a value above zero;
                    // compareTo returns 1 only for a strictly greater value. A non-numeric string
                    // makes the BigDecimal constructor throw NumberFormatException instead of
                    // returning.
                    return true;
                }
            } else {
                // Member branch: the same test as the employee branch, applied to memberPriceCut.
                // An empty or null cut, or one of zero or less, falls through to false.
                if (!TextUtils.isEmpty(priceCutInfo.getMemberPriceCut()) &&
                        new BigDecimal(priceCutInfo.getMemberPriceCut()).compareTo(BigDecimal.ZERO) == 1) {
                    return true;
                }
            }
        }
        // Covers a missing priceCutInfo, a server time outside the window, and a cut that is empty
        // or not positive.
        return false;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getPurchaseType() {
        return purchaseType;
    }

    public void setPurchaseType(String purchaseType) {
        this.purchaseType = purchaseType;
    }

    public String getTrackerOrgName() {
        return trackerOrgName;
    }

    public void setTrackerOrgName(String trackerOrgName) {
        this.trackerOrgName = trackerOrgName;
    }

    public String getWxPriceStateStr() {
        return wxPriceStateStr;
    }

    public void setWxPriceStateStr(String wxPriceStateStr) {
        this.wxPriceStateStr = wxPriceStateStr;
    }

    public int getWxPriceState() {
        return wxPriceState;
    }

    public void setWxPriceState(int wxPriceState) {
        this.wxPriceState = wxPriceState;
    }

    public String getPurchaseState() {
        return purchaseState;
    }

    public void setPurchaseState(String purchaseState) {
        this.purchaseState = purchaseState;
    }

    public String getAuditorSid() {
        return auditorSid;
    }

    public void setAuditorSid(String auditorSid) {
        this.auditorSid = auditorSid;
    }

    public String getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }

    public String getSystemTypeDict() {
        return systemTypeDict;
    }

    public void setSystemTypeDict(String systemTypeDict) {
        this.systemTypeDict = systemTypeDict;
    }

    public String getTypeDictSid() {
        return typeDictSid;
    }

    public void setTypeDictSid(String typeDictSid) {
        this.typeDictSid = typeDictSid;
    }

    public String getLimitBuyingPrice() {
        return limitBuyingPrice;
    }

    public void setLimitBuyingPrice(String limitBuyingPrice) {
        this.limitBuyingPrice = limitBuyingPrice;
    }

    public boolean isAddPersonalPage() {
        return addPersonalPage;
    }

    public void setAddPersonalPage(boolean addPersonalPage) {
        this.addPersonalPage = addPersonalPage;
    }

    public String getGroupBooked() {
        return groupBooked;
    }

    public void setGroupBooked(String groupBooked) {
        this.groupBooked = groupBooked;
    }

    public String getRefund() {
        return refund;
    }

    public void setRefund(String refund) {
        this.refund = refund;
    }

    public String getOnlineTime() {
        return onlineTime;
    }

    public void setOnlineTime(String onlineTime) {
        this.onlineTime = onlineTime;
    }

    public String getOfflineTime() {
        return offlineTime;
    }

    public void setOfflineTime(String offlineTime) {
        this.offlineTime = offlineTime;
    }

    public String getTemplateSid() {
        return templateSid;
    }

    public void setTemplateSid(String templateSid) {
        this.templateSid = templateSid;
    }

    public String getPurchasePrice() {
        return purchasePrice;
    }

    public void setPurchasePrice(String purchasePrice) {
        this.purchasePrice = purchasePrice;
    }

    public String getSubOfflineTime() {
        return subOfflineTime;
    }

    public void setSubOfflineTime(String subOfflineTime) {
        this.subOfflineTime = subOfflineTime;
    }

    public String getEmployeeDiscount() {
        return employeeDiscount;
    }

    public void setEmployeeDiscount(String employeeDiscount) {
        this.employeeDiscount = employeeDiscount;
    }

    public String getMemberPrice() {
        return memberPrice;
    }

    public void setMemberPrice(String memberPrice) {
        this.memberPrice = memberPrice;
    }

    public String getMemberDiscount() {
        return memberDiscount;
    }

    public void setMemberDiscount(String memberDiscount) {
        this.memberDiscount = memberDiscount;
    }

    public String getLessPeople() {
        return lessPeople;
    }

    public void setLessPeople(String lessPeople) {
        this.lessPeople = lessPeople;
    }

    public String getGroupRefundNumber() {
        return groupRefundNumber;
    }

    public void setGroupRefundNumber(String groupRefundNumber) {
        this.groupRefundNumber = groupRefundNumber;
    }


    public String getLimitBuyingDiscount() {
        return limitBuyingDiscount;
    }

    public void setLimitBuyingDiscount(String limitBuyingDiscount) {
        this.limitBuyingDiscount = limitBuyingDiscount;
    }


    public String getLimitBuyingState() {
        return limitBuyingState;
    }

    public void setLimitBuyingState(String limitBuyingState) {
        this.limitBuyingState = limitBuyingState;
    }

    public String getCoupContent() {
        return coupContent;
    }

    public void setCoupContent(String coupContent) {
        this.coupContent = coupContent;
    }

    public String getCoupSid() {
        return coupSid;
    }

    public void setCoupSid(String coupSid) {
        this.coupSid = coupSid;
    }

    public int getBenefitNumber() {
        return benefitNumber;
    }

    /**
     * Returns the stored reference, which may be null when no limited-time activity was set.
     */
    public LimitBuyInfo getLimitBuyInfo() {
        return limitBuyInfo;
    }

    public void setLimitBuyInfo(LimitBuyInfo limitBuyInfo) {
        this.limitBuyInfo = limitBuyInfo;
    }

    public String getMaxCommissionPrice() {
        return maxCommissionPrice;
    }

    public void setMaxCommissionPrice(String maxCommissionPrice) {
        this.maxCommissionPrice = maxCommissionPrice;
    }

    public int getBenefit() {
        return benefit;
    }

    public void setBenefit(int benefit) {
        this.benefit = benefit;
    }

    public void setBenefitNumber(int benefitNumber) {
        this.benefitNumber = benefitNumber;
    }


    public int getRefundNumber() {
        return refundNumber;
    }

    public void setRefundNumber(int refundNumber) {
        this.refundNumber = refundNumber;
    }

    public String getAgentShopSid() {
        return agentShopSid;
    }

    public void setAgentShopSid(String agentShopSid) {
        this.agentShopSid = agentShopSid;
    }

    public String getAgentShopName() {
        return agentShopName;
    }

    public void setAgentShopName(String agentShopName) {
        this.agentShopName = agentShopName;
    }

    public String getTypeLabelState() {
        return typeLabelState;
    }

    public void setTypeLabelState(String typeLabelState) {
        this.typeLabelState = typeLabelState;
    }

    public String getTypeLabelStateName() {
        return typeLabelStateName;
    }

    public void setTypeLabelStateName(String typeLabelStateName) {
        this.typeLabelStateName = typeLabelStateName;
    }

    public String getMiniImagePath() {
        return miniImagePath;
    }

    public void setMiniImagePath(String miniImagePath) {
        this.miniImagePath = miniImagePath;
    }

    /* 是否打开限时购活动*/
    public boolean isInLimitBuy() {
        // Only reports the stored flag. It does not look at limitBuyInfo or compare any times.
        return inLimitBuy;
    }

    public void setInLimitBuy(boolean inLimitBuy) {
        this.inLimitBuy = inLimitBuy;
    }

    public boolean isIfPromotion() {
        return ifPromotion;
    }

    public void setIfPromotion(boolean ifPromotion) {
        this.ifPromotion = ifPromotion;
    }

    public String getCategory1() {
        return category1;
    }

    public void setCategory1(String category1) {
        this.category1 = category1;
    }

    public String getCategory2() {
        return category2;
    }

    public void setCategory2(String category2) {
        this.category2 = category2;
    }

    public String getCategory3() {
        return category3;
    }

    public void setCategory3(String category3) {
        this.category3 = category3;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getVideoSid() {
        return videoSid;
    }

    public void setVideoSid(String videoSid) {
        this.videoSid = videoSid;
    }

    public String getActivityTagImage() {
        return activityTagImage;
    }

    public void setActivityTagImage(String activityTagImage) {
        this.activityTagImage = activityTagImage;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public YouhuiBean getPromotion() {
        return promotion;
    }

    public void setPromotion(YouhuiBean promotion) {
        this.promotion = promotion;
    }

    public String getGroupBooking() {
        return groupBooking;
    }

    public void setGroupBooking(String groupBooking) {
        this.groupBooking = groupBooking;
    }

    public String getGroupAllBook() {
        return groupAllBook;
    }

    public void setGroupAllBook(String groupAllBook) {
        this.groupAllBook = groupAllBook;
    }

    public String getOldTypeDictSid() {
        return oldTypeDictSid;
    }

    public void setOldTypeDictSid(String oldTypeDictSid) {
        this.oldTypeDictSid = oldTypeDictSid;
    }

    public String getOldTypeDictName() {
        return oldTypeDictName;
    }

    public void setOldTypeDictName(String oldTypeDictName) {
        this.oldTypeDictName = oldTypeDictName;
    }

    public String getTypeDictName() {
        return typeDictName;
    }

    public void setTypeDictName(String typeDictName) {
        this.typeDictName = typeDictName;
    }

    public boolean isOverseas() {
        return overseas;
    }

    public void setOverseas(boolean overseas) {
        this.overseas = overseas;
    }

    public boolean isGreetingCard() {
        return greetingCard;
    }

    public void setGreetingCard(boolean greetingCard) {
        this.greetingCard = greetingCard;
    }

    public Integer getGroupType() {
        return groupType;
    }

    public void setGroupType(Integer groupType) {
        this.groupType = groupType;
    }

    public Integer getGroupPeopleNumber() {
        return groupPeopleNumber;
    }

    public void setGroupPeopleNumber(Integer groupPeopleNumber) {
        this.groupPeopleNumber = groupPeopleNumber;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getBrandSid() {
        return brandSid;
    }

    public void setBrandSid(String brandSid) {
        this.brandSid = brandSid;
    }

    @Override
    public String toString() {
        // Lists the fields in declaration order from sid through trackerOrgName. It leaves out
        // activityTagImage, the group-buy fields from commonDiscount to groupBooking, and every
        // field declared after trackerOrgName. Null strings print as 'null' inside the quotes, and
        // promotion is rendered by its own toString.
        return "GoodsBean{" +
                "sid='" + sid + '\'' +
                ", code='" + code + '\'' +
                ", title='" + title + '\'' +
                ", subTitle='" + subTitle + '\'' +
                ", categorySid='" + categorySid + '\'' +
                ", categoryName='" + categoryName + '\'' +
                ", sellingPrice='" + sellingPrice + '\'' +
                ", regularPrice='" + regularPrice + '\'' +
                ", costPrice='" + costPrice + '\'' +
                ", employeePrice='" + employeePrice + '\'' +
                ", type='" + type + '\'' +
                ", typeName='" + typeName + '\'' +
                ", merchantSid='" + merchantSid + '\'' +
                ", agentSid='" + agentSid + '\'' +
                ", shopSid='" + shopSid + '\'' +
                ", shopName='" + shopName + '\'' +
                ", shippingFee='" + shippingFee + '\'' +
                ", invoice=" + invoice +
                ", version=" + version +
                ", state='" + state + '\'' +
                ", stateName='" + stateName + '\'' +
                ", merchantName='" + merchantName + '\'' +
                ", agentName='" + agentName + '\'' +
                ", inventory=" + inventory +
                ", mainImagePath='" + mainImagePath + '\'' +
                ", updatedTime='" + updatedTime + '\'' +
                ", createdTime='" + createdTime + '\'' +
                ", checked='" + checked + '\'' +
                ", price='" + price + '\'' +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", isShowRight=" + isShowRight +
                ", chuchuangTitle='" + chuchuangTitle + '\'' +
                ", chuchuangSubTitle='" + chuchuangSubTitle + '\'' +
                ", chuchuangSid='" + chuchuangSid + '\'' +
                ", logoPath='" + logoPath + '\'' +
                ", chuchuangType='" + chuchuangType + '\'' +
                ", businessSid='" + businessSid + '\'' +
                ", url='" + url + '\'' +
                ", color='" + color + '\'' +
                ", adTitle='" + adTitle + '\'' +
                ", label='" + label + '\'' +
                ", promotion=" + promotion +
                ", purchaseType='" + purchaseType + '\'' +
                ", trackerOrgName='" + trackerOrgName + '\'' +
                '}';
    }

    /**
     * These static getters return the same values as the public constants, so code may use either
     * form.
     */
    public static int getTypeChuchuangBottom() {
        return TYPE_CHUCHUANG_BOTTOM;
    }

    public static int getTypeChuchuangTitle() {
        return TYPE_CHUCHUANG_TITLE;
    }

    public static int getTypeDouble() {
        return TYPE_DOUBLE;
    }

    public static int getTypeGallery() {
        return TYPE_GALLERY;
    }

    public static int getTypeGoodsTitle() {
        return TYPE_GOODS_TITLE;
    }

    public static int getTypeGuessLike() {
        return TYPE_GUESS_LIKE;
    }

    public static int getTypeNoData() {
        return TYPE_NO_DATA;
    }

    public static int getTypeSingle() {
        return TYPE_SINGLE;
    }

    public static int getTypeTeamBuy() {
        return TYPE_TEAM_BUY;
    }
}
