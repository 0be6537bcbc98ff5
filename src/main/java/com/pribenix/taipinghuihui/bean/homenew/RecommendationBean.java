/*
 * Holds one recommended product item for the home screen, with its identifiers, shop and brand
 * data, several price tiers, media paths, flags, and an optional nested limited-time-buy record.
 * Every field is public, so it can be filled either directly or through the setters, and it can be
 * read either directly or through the getters. All String getters, in both the outer and the
 * nested class, return "" in place of null, so that callers can display or compare the text
 * without a null check. Primitive getters return the stored value, so an unset int reads as 0 and
 * an unset boolean reads as false. The only getter that can return null is getLimitBuyInfo.
 */
package com.pribenix.taipinghuihui.bean.homenew;

/**
 * A plain data holder with no logic beyond null-to-empty conversion. Reading a field directly, as
 * in bean.title, skips that conversion and can give null, whereas bean.getTitle() gives "" in the
 * same case.
 */
public class RecommendationBean {

    /**
     * sid :
     * brandSid : 品牌sid
     * brandName : 母婴分类一
     * templateSid : 模板sid
     * categorySid : 类别sid
     * categoryParenSid : 父类别sid
     * categoryName : 母婴分类一
     * code : 商品编码
     * title : 商品名称
     * subTitle : 商品副标题
     * description : 这是商品描述一
     * purchasePrice : 实际发货价格
     * costPrice : 销售价格
     * regularPrice : 零售价
     * sellingPrice : 市场价
     * benefit : 交易获得权益值
     * inventory : 库存
     * shopSid : 店铺sid
     * shopName : 店铺名称
     * merchantSid : 商户sid
     * typeName : 交易类型 自营，积分  积分
     * startTime : 开始时间
     * endTime : 结束时间
     * state :
     * stateName :
     * spuState :
     * spuStateName :
     * activityTagImage : 活动标签图地址
     * invoice : 是否提供发票
     * invoiceType : 发票类型
     * overseas : 是否是保税仓交易
     * greetingCard : 是否有贺卡
     * mainImagePath :
     * miniImagePath :
     * videoPath :
     * videoSid :
     * createdTime :
     * updatedTime :
     * version :
     * agentSid :
     * agentShopSid :
     * agentShopName :
     * inLimitBuy :
     * limitBuyingState : 0
     * monthlySaleNumber : 0
     * ifPromotion :
     * coupSid : 优惠券sid
     * commonDiscount : 普通折扣
     * coupContent : 优惠券信息
     * onlineTime : 将下线时间：还有一天下线|二线
     * offlineTime : 将下线时间：还有一天下线|二线
     * employeePrice : 职工价
     * employeeDiscount : 职工折扣
     * employeeEconomizePrice : 职工可节省价
     * memberPrice : 会员价
     * memberDiscount : 会员折扣
     * memberEconomizePrice : 会员可省价
     * limitBuyInfo :
     * activitySid :  限时购sid
     * title : 限时购分类一
     * showRange : 24小时展示范围
     * state :  0 报名列表(预确认) 1 报名列表(已确认) 2 未开始 3 预告中 4 开始 5 等待开奖 6 已开奖 7 已结束
     * advanceTime : 提前时间
     */

    public String sid;
    /**
     * The identifier and name fields are opaque strings. Nothing in this class checks that they
     * are non-empty or well formed.
     */
    public String brandSid;
    public String brandName;
    public String templateSid;
    public String categorySid;
    public String categoryParenSid;
    public String categoryName;
    public String code;
    public String title;
    public String subTitle;
    public String description;
    /**
     * All four price fields are kept as text, so no arithmetic happens here. Callers that need
     * numbers must parse them and must handle the "" that the getters return when a price is
     * missing.
     */
    public String purchasePrice;
    public String costPrice;
    public String regularPrice;
    public String sellingPrice;
    /**
     * Being an int, benefit has no way to mark a value as absent. A record where benefit was never
     * set reads as 0.
     */
    public int benefit;
    public int inventory;
    public String shopSid;
    public String shopName;
    public String merchantSid;
    public String typeName;
    public String startTime;
    public String endTime;
    public String state;
    public String stateName;
    public String spuState;
    public String spuStateName;
    public String activityTagImage;
    /**
     * These three flags default to false, so a missing value looks the same as an explicit false.
     */
    public boolean invoice;
    public String invoiceType;
    public boolean overseas;
    public boolean greetingCard;
    public String mainImagePath;
    public String miniImagePath;
    public String videoPath;
    public String videoSid;
    public String createdTime;
    public String updatedTime;
    /**
     * The version field is only stored and returned. The class itself never compares it against
     * anything.
     */
    public int version;
    public String agentSid;
    public String agentShopSid;
    public String agentShopName;
    /**
     * The inLimitBuy flag is set independently of limitBuyInfo, and nothing here keeps the two
     * consistent. The flag can be true while limitBuyInfo is still null, or the reverse.
     */
    public boolean inLimitBuy;
    /**
     * The existing notes give 0 for these two fields, but they are declared as String, so "0", ""
     * and null are all possible values. A numeric check on them needs parsing first.
     */
    public String limitBuyingState;
    public String monthlySaleNumber;
    public boolean ifPromotion;
    public String coupSid;
    public String commonDiscount;
    public String coupContent;
    public String onlineTime;
    public String offlineTime;
    public String employeePrice;
    public String employeeDiscount;
    public String employeeEconomizePrice;
    public String memberPrice;
    public String memberDiscount;
    public String memberEconomizePrice;
    /**
     * The nested limited-time-buy record may be null. In that case no activity data is present for
     * this item.
     */
    public LimitBuyInfoBean limitBuyInfo;
    /**
     * The activityDate field is not part of the documented field list above. Like the other
     * strings, its getter maps null to "".
     */
    public String activityDate;
    /**
     * These three counters are ints, so each one defaults to 0 when no value was set.
     */
    public int refundNumber;
    public int spuSalesNumber;
    public int merchantSpuNum;

    /**
     * Returns the raw int. A value of 0 can mean either "none" or "never set", and the class
     * cannot tell these apart.
     */
    public int getRefundNumber() {
        return refundNumber;
    }

    public void setRefundNumber(int refundNumber) {
        this.refundNumber = refundNumber;
    }

    public int getSpuSalesNumber() {
        return spuSalesNumber;
    }

    public void setSpuSalesNumber(int spuSalesNumber) {
        this.spuSalesNumber = spuSalesNumber;
    }

    public int getMerchantSpuNum() {
        return merchantSpuNum;
    }

    public void setMerchantSpuNum(int merchantSpuNum) {
        this.merchantSpuNum = merchantSpuNum;
    }

    /**
     * Returns "" when activityDate is null, so callers can test isEmpty() and never need a
     * separate null check.
     */
    public String getActivityDate() {
        return activityDate==null?"":activityDate;
    }

    public void setActivityDate(String activityDate) {
        this.activityDate = activityDate;
    }

    /**
     * Returns "" in place of null. Every String getter below follows this same pattern, so setting
     * a field to null and later reading it through its getter gives "".
     */
    public String getSid() {
        return sid==null?"":sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getBrandSid() {
        return brandSid==null?"":brandSid;
    }

    public void setBrandSid(String brandSid) {
        this.brandSid = brandSid;
    }

    public String getBrandName() {
        return brandName==null?"":brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getTemplateSid() {
        return templateSid==null?"":templateSid;
    }

    public void setTemplateSid(String templateSid) {
        this.templateSid = templateSid;
    }

    public String getCategorySid() {
        return categorySid==null?"":categorySid;
    }

    public void setCategorySid(String categorySid) {
        this.categorySid = categorySid;
    }

    public String getCategoryParenSid() {
        return categoryParenSid==null?"":categoryParenSid;
    }

    public void setCategoryParenSid(String categoryParenSid) {
        this.categoryParenSid = categoryParenSid;
    }

    public String getCategoryName() {
        return categoryName==null?"":categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCode() {
        return code==null?"":code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getTitle() {
        return title==null?"":title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle==null?"":subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getDescription() {
        return description==null?"":description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Returns text rather than a number. For example, Double.parseDouble(getPurchasePrice())
     * throws NumberFormatException when the price is absent, because the getter then returns ""
     * and not null.
     */
    public String getPurchasePrice() {
        return purchasePrice==null?"":purchasePrice;
    }

    public void setPurchasePrice(String purchasePrice) {
        this.purchasePrice = purchasePrice;
    }

    /**
     * Gives the same null-to-"" result as the other price getters. Which tier is displayed is left
     * entirely to the caller.
     */
    public String getCostPrice() {
        return costPrice==null?"":costPrice;
    }

    public void setCostPrice(String costPrice) {
        this.costPrice = costPrice;
    }

    public String getRegularPrice() {
        return regularPrice==null?"":regularPrice;
    }

    public void setRegularPrice(String regularPrice) {
        this.regularPrice = regularPrice;
    }

    public String getSellingPrice() {
        return sellingPrice==null?"":sellingPrice;
    }

    public void setSellingPrice(String sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    /**
     * Returns the stored int unchanged, with no bounds applied. A negative value set through the
     * setter is returned as it is.
     */
    public int getBenefit() {
        return benefit;
    }

    public void setBenefit(int benefit) {
        this.benefit = benefit;
    }

    /**
     * Returns the raw stock count. Since the default is 0, an item whose inventory was never set
     * reads as out of stock.
     */
    public int getInventory() {
        return inventory;
    }

    public void setInventory(int inventory) {
        this.inventory = inventory;
    }

    public String getShopSid() {
        return shopSid==null?"":shopSid;
    }

    public void setShopSid(String shopSid) {
        this.shopSid = shopSid;
    }

    public String getShopName() {
        return shopName==null?"":shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getMerchantSid() {
        return merchantSid==null?"":merchantSid;
    }

    public void setMerchantSid(String merchantSid) {
        this.merchantSid = merchantSid;
    }

    public String getTypeName() {
        return typeName==null?"":typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getStartTime() {
        return startTime==null?"":startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime==null?"":endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * This outer state is a separate field from limitBuyInfo.state. Changing one never updates the
     * other.
     */
    public String getState() {
        return state==null?"":state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getStateName() {
        return stateName==null?"":stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public String getSpuState() {
        return spuState==null?"":spuState;
    }

    public void setSpuState(String spuState) {
        this.spuState = spuState;
    }

    public String getSpuStateName() {
        return spuStateName==null?"":spuStateName;
    }

    public void setSpuStateName(String spuStateName) {
        this.spuStateName = spuStateName;
    }

    public String getActivityTagImage() {
        return activityTagImage==null?"":activityTagImage;
    }

    public void setActivityTagImage(String activityTagImage) {
        this.activityTagImage = activityTagImage;
    }

    /**
     * Uses the boolean "is" prefix in place of "get". Any code that looks accessors up by name
     * must expect isInvoice.
     */
    public boolean isInvoice() {
        return invoice;
    }

    public void setInvoice(boolean invoice) {
        this.invoice = invoice;
    }

    public String getInvoiceType() {
        return invoiceType==null?"":invoiceType;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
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

    public String getMainImagePath() {
        return mainImagePath==null?"":mainImagePath;
    }

    public void setMainImagePath(String mainImagePath) {
        this.mainImagePath = mainImagePath;
    }

    public String getMiniImagePath() {
        return miniImagePath==null?"":miniImagePath;
    }

    public void setMiniImagePath(String miniImagePath) {
        this.miniImagePath = miniImagePath;
    }

    public String getVideoPath() {
        return videoPath==null?"":videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getVideoSid() {
        return videoSid==null?"":videoSid;
    }

    public void setVideoSid(String videoSid) {
        this.videoSid = videoSid;
    }

    public String getCreatedTime() {
        return createdTime==null?"":createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getUpdatedTime() {
        return updatedTime==null?"":updatedTime;
    }

    public void setUpdatedTime(String updatedTime) {
        this.updatedTime = updatedTime;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getAgentSid() {
        return agentSid==null?"":agentSid;
    }

    public void setAgentSid(String agentSid) {
        this.agentSid = agentSid;
    }

    public String getAgentShopSid() {
        return agentShopSid==null?"":agentShopSid;
    }

    public void setAgentShopSid(String agentShopSid) {
        this.agentShopSid = agentShopSid;
    }

    public String getAgentShopName() {
        return agentShopName==null?"":agentShopName;
    }

    public void setAgentShopName(String agentShopName) {
        this.agentShopName = agentShopName;
    }

    /**
     * Returns only the stored flag. It does not check whether limitBuyInfo is present.
     */
    public boolean isInLimitBuy() {
        return inLimitBuy;
    }

    public void setInLimitBuy(boolean inLimitBuy) {
        this.inLimitBuy = inLimitBuy;
    }

    public String getLimitBuyingState() {
        return limitBuyingState==null?"":limitBuyingState;
    }

    public void setLimitBuyingState(String limitBuyingState) {
        this.limitBuyingState = limitBuyingState;
    }

    /**
     * Returns text, not a count. A sort by this value compares strings, so "9" ranks above "10"
     * unless the caller parses the numbers first.
     */
    public String getMonthlySaleNumber() {
        return monthlySaleNumber==null?"":monthlySaleNumber;
    }

    public void setMonthlySaleNumber(String monthlySaleNumber) {
        this.monthlySaleNumber = monthlySaleNumber;
    }

    /**
     * Returns the raw boolean, which is false by default when no value was set.
     */
    public boolean isIfPromotion() {
        return ifPromotion;
    }

    public void setIfPromotion(boolean ifPromotion) {
        this.ifPromotion = ifPromotion;
    }

    public String getCoupSid() {
        return coupSid==null?"":coupSid;
    }

    public void setCoupSid(String coupSid) {
        this.coupSid = coupSid;
    }

    public String getCommonDiscount() {
        return commonDiscount==null?"":commonDiscount;
    }

    public void setCommonDiscount(String commonDiscount) {
        this.commonDiscount = commonDiscount;
    }

    public String getCoupContent() {
        return coupContent==null?"":coupContent;
    }

    public void setCoupContent(String coupContent) {
        this.coupContent = coupContent;
    }

    public String getOnlineTime() {
        return onlineTime==null?"":onlineTime;
    }

    public void setOnlineTime(String onlineTime) {
        this.onlineTime = onlineTime;
    }

    public String getOfflineTime() {
        return offlineTime==null?"":offlineTime;
    }

    public void setOfflineTime(String offlineTime) {
        this.offlineTime = offlineTime;
    }

    public String getEmployeePrice() {
        return employeePrice==null?"":employeePrice;
    }

    public void setEmployeePrice(String employeePrice) {
        this.employeePrice = employeePrice;
    }

    public String getEmployeeDiscount() {
        return employeeDiscount==null?"":employeeDiscount;
    }

    public void setEmployeeDiscount(String employeeDiscount) {
        this.employeeDiscount = employeeDiscount;
    }

    public String getEmployeeEconomizePrice() {
        return employeeEconomizePrice==null?"":employeeEconomizePrice;
    }

    public void setEmployeeEconomizePrice(String employeeEconomizePrice) {
        this.employeeEconomizePrice = employeeEconomizePrice;
    }

    public String getMemberPrice() {
        return memberPrice==null?"":memberPrice;
    }

    public void setMemberPrice(String memberPrice) {
        this.memberPrice = memberPrice;
    }

    public String getMemberDiscount() {
        return memberDiscount==null?"":memberDiscount;
    }

    public void setMemberDiscount(String memberDiscount) {
        this.memberDiscount = memberDiscount;
    }

    public String getMemberEconomizePrice() {
        return memberEconomizePrice==null?"":memberEconomizePrice;
    }

    public void setMemberEconomizePrice(String memberEconomizePrice) {
        this.memberEconomizePrice = memberEconomizePrice;
    }

    /**
     * Unlike the String getters, this returns null as it is. A caller must check the result before
     * chaining, because getLimitBuyInfo().getTitle() throws NullPointerException when the nested
     * record is absent.
     */
    public LimitBuyInfoBean getLimitBuyInfo() {
        return limitBuyInfo;
    }

    /**
     * Stores the given reference without copying it. Changes made later through that reference are
     * visible through this bean, and passing null clears the limited-time data.
     */
    public void setLimitBuyInfo(LimitBuyInfoBean limitBuyInfo) {
        this.limitBuyInfo = limitBuyInfo;
    }

    /**
     * A nested holder for the limited-time-buy activity attached to an item. Its String getters
     * also return "" for null, and its int getters also return 0 when no value was set.
     */
    public static class LimitBuyInfoBean {
        /**
         * activitySid :  限时购sid
         * title : 限时购分类一
         * showRange : 24小时展示范围
         * state :  0 报名列表(预确认) 1 报名列表(已确认) 2 未开始 3 预告中 4 开始 5 等待开奖 6 已开奖 7 已结束
         * advanceTime : 提前时间
         */

        public String activitySid;
        /**
         * This title belongs to the activity and is separate from the outer product title. The two
         * are stored and read independently.
         */
        public String title;
        public String showRange;
        public String state;
        public String advanceTime;
        /**
         * Kept apart from the outer inventory field, so the activity stock and the general product
         * stock can differ. The class does not relate the two values.
         */
        public int limitInventory;//库存
        /**
         * The activity price is held as text, in the same way as the outer price fields.
         */
        public String limitPrice;//价格
        public String startTime;
        public String endTime;

        /**
         * Returns "" when the activity start time is missing. The value is not parsed or checked
         * against endTime anywhere in this class.
         */
        public String getStartTime() {
            return startTime==null?"":startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime==null?"":endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        /**
         * Returns the activity price text, or "" when it is null. Any parsing is left to the
         * caller.
         */
        public String getLimitPrice() {
            return limitPrice==null?"":limitPrice;
        }

        public void setLimitPrice(String limitPrice) {
            this.limitPrice = limitPrice;
        }

        /**
         * Returns the activity stock as an int, which reads as 0 when no value was set.
         */
        public int getLimitInventory() {
            return limitInventory;
        }

        public void setLimitInventory(int limitInventory) {
            this.limitInventory = limitInventory;
        }

        public String getActivitySid() {
            return activitySid==null?"":activitySid;
        }

        public void setActivitySid(String activitySid) {
            this.activitySid = activitySid;
        }

        public String getTitle() {
            return title==null?"":title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getShowRange() {
            return showRange==null?"":showRange;
        }

        public void setShowRange(String showRange) {
            this.showRange = showRange;
        }

        public String getState() {
            return state==null?"":state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getAdvanceTime() {
            return advanceTime==null?"":advanceTime;
        }

        public void setAdvanceTime(String advanceTime) {
            this.advanceTime = advanceTime;
        }
        /**
         * activityId : 限时购id
         * activitySid :  限时购sid
         * title : 限时购分类一
         * limitPriceForOrder : 1//0包邮，1不包邮
         * state :  0 报名列表(预确认) 1 报名列表(已确认) 2 未开始 3 预告中 4 开始 5 等待开奖 6 已开奖 7 已结束
         * startTime :
         * endTime :
         * limitInventory : 41//库存
         * limitMax : 2//限购数量
         * limitBuyingDiscount : 游客价
         * limitPrice : 5//限时购价格
         * showRange : 24小时展示范围
         * wantToBuy : 0
         * orderNum : 0
         * serverTime :
         */
        public int activityId;//限时购id
        /**
         * Stored as an int. Per the notes above, 0 and 1 are the two meaningful values, but
         * nothing here rejects other numbers.
         */
        public int limitPriceForOrder;
        /**
         * Declared as String even though the documented example is numeric, so a caller that
         * enforces a purchase cap must parse this value.
         */
        public String limitMax;//限购数量
        public String limitBuyingDiscount;//限时购折扣
        /**
         * Because an unset int reads as 0, a record that never received this value reports the
         * not-joined state.
         */
        public int wantToBuy;//参加限时购状态  0:表示未参加，1：参加
        /**
         * The orderNum field is only stored and returned. The class does no counting with it.
         */
        public int orderNum;
        /**
         * The server time is kept as plain text. No time arithmetic against startTime or endTime
         * happens in this class.
         */
        public String serverTime;

        public int getActivityId() {
            return activityId;
        }

        public void setActivityId(int activityId) {
            this.activityId = activityId;
        }

        /**
         * Returns the raw int with no range check, so a value outside 0 and 1 comes back
         * unchanged.
         */
        public int getLimitPriceForOrder() {
            return limitPriceForOrder;
        }

        public void setLimitPriceForOrder(int limitPriceForOrder) {
            this.limitPriceForOrder = limitPriceForOrder;
        }

        /**
         * Returns "" when no cap is set. Parsing "" as an integer throws NumberFormatException, so
         * callers should treat the empty string as "no limit data" before they parse.
         */
        public String getLimitMax() {
            return limitMax==null?"":limitMax;
        }

        public void setLimitMax(String limitMax) {
            this.limitMax = limitMax;
        }

        /**
         * Gives the same null-to-"" treatment as the other text fields. No discount calculation
         * takes place here.
         */
        public String getLimitBuyingDiscount() {
            return limitBuyingDiscount==null?"":limitBuyingDiscount;
        }

        public void setLimitBuyingDiscount(String limitBuyingDiscount) {
            this.limitBuyingDiscount = limitBuyingDiscount;
        }

        /**
         * Returns the stored participation value as it is. The setter accepts any int, not only
         * the documented 0 and 1.
         */
        public int getWantToBuy() {
            return wantToBuy;
        }

        public void setWantToBuy(int wantToBuy) {
            this.wantToBuy = wantToBuy;
        }

        /**
         * Returns the stored order count, which is 0 when it was never set.
         */
        public int getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(int orderNum) {
            this.orderNum = orderNum;
        }

        /**
         * Returns "" when the server time is missing. A caller that computes a countdown needs a
         * fallback for that case.
         */
        public String getServerTime() {
            return serverTime==null?"":serverTime;
        }

        /**
         * Assigns the value directly, null included. The getter will later report a null value as
         * "".
         */
        public void setServerTime(String serverTime) {
            this.serverTime = serverTime;
        }
    }
}
