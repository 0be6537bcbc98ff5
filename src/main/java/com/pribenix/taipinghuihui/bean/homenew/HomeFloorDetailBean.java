/*
 * Holds one item of a home-page floor as a flat set of public String fields, plus two int fields,
 * with a getter and setter for each. Every String getter turns a null field into an empty string,
 * so code that reads through getters gets text it can show or join without a null check. Setters
 * store their argument unchanged, null included, and nothing here parses, checks or links the
 * values, so prices, discounts and type codes stay in whatever text form was written. Reads and
 * writes may go through the accessors or straight to the public fields; the null-to-empty mapping
 * applies only on the getter path.
 */
package com.pribenix.taipinghuihui.bean.homenew;

/**
 * No constructor is declared, so the implicit no-argument one leaves every String field null and
 * both int fields 0 until a setter or a direct field write fills them.
 */
public class HomeFloorDetailBean{


        /**
         * Fields are public, so a direct read such as bean.activityEconomizePrice can return null,
         * while the matching getter returns an empty string for the same state.
         */
        public String activityEconomizePrice;//活动节省
        public String associateContent;
        public String couSerialNum;//优惠券序列号
        public String coupContent;//优惠券内容
        /**
         * Kept apart from couponSid below: each has its own getter and setter, and nothing here
         * copies one into the other, so a caller must read the one that was actually filled.
         */
        public String coupSid;
        public String couponSid;//优惠券id
        /**
         * Held as plain text rather than an object; this class does not parse it, so any structure
         * inside it is left to the caller.
         */
        public String couponVo;//优惠券vo
        public String detailTypeEnum;//子类型
        public String discount;//折扣
        public String employeeDiscount;//员工折扣
        public String employeeEarnPrice;//员工利润
        public String employeeEconomizePrice;//员工节省
        public String employeePrice;//员工价格
        public String groupDiscount;//团购折扣
        public String groupHeadDiscount;//团长折扣
        public String groupHeaderPrice;//团长价格
        /**
         * groupPeopleNumber is text, not an int, so a count like "3" must be parsed by the caller,
         * and the getter gives "" when it is unset.
         */
        public String groupPeopleNumber;//团购人数
        public String groupPrice;//团购价格
        public String groupStyle;//团购样式
        public String groupType;//团购类型
        /**
         * Primitive int, so an unset id reads as 0 instead of null, and its getter has no
         * empty-string mapping.
         */
        public int id;//id
        /**
         * Like the other price fields this is a String, and nothing here checks that it holds an
         * integer or a number at all.
         */
        public String intSellingPrice;//元
        public String itemSid;//itemSid
        public String limitBuyingDiscount;//限购折扣
        public String limitBuyingPrice;//限购价格
        /**
         * limitBuyingState is free-form text; no set of allowed states is enforced here.
         */
        public String limitBuyingState;//限购状态
        public String logoPath;//图片路径
        public String marketSellingPrice;//元
        public String memberDiscount;//会员折扣
        public String memberEconomizePrice;//会员省钱
        public String memberPrice;//会员价格
        public String name;//名称
        public String overseas;
        public String sellingDiscount;//售价折扣
        public String sellingPrice;//元
        /**
         * Also a primitive int, defaulting to 0 when never set.
         */
        public int storeyId;//楼层id
        public String title;//标题
        public String tpEmployeeDiscount;//太平支付员工折扣
        public String tpEmployeeEconomizePrice;//太平支付员工省钱
        public String tpEmployeePrice;//太平支付员工价格
        /**
         * typeEnum, detailTypeEnum and shareTypeCode are plain Strings, not Java enums, so any
         * value, including an unknown code, can be stored and returned.
         */
        public String typeEnum;//类型
        public String shareTypeCode;//类型code
        public String sort;
        public String spuSid;
        public String mainImagePath;//imgurl


        /**
         * Each String getter follows this pattern: a null field yields "", any other value comes
         * back unchanged. For example, after setActivityEconomizePrice(null) this returns "", and
         * after setActivityEconomizePrice("3.50") it returns "3.50". An empty string set on
         * purpose and a missing value therefore look the same through the getter; read the field
         * to tell them apart.
         */
        public String getActivityEconomizePrice() {
                return activityEconomizePrice == null ? "" : activityEconomizePrice;
        }

        public String getAssociateContent() {
                return associateContent == null ? "" : associateContent;
        }

        public String getCouSerialNum() {
                return couSerialNum == null ? "" : couSerialNum;
        }

        public String getCoupContent() {
                return coupContent == null ? "" : coupContent;
        }

        public String getCoupSid() {
                return coupSid == null ? "" : coupSid;
        }

        public String getCouponSid() {
                return couponSid == null ? "" : couponSid;
        }

        public String getCouponVo() {
                return couponVo == null ? "" : couponVo;
        }

        public String getDetailTypeEnum() {
                return detailTypeEnum == null ? "" : detailTypeEnum;
        }

        /**
         * Returns discount text only; a caller that needs a number must parse it and handle the ""
         * returned for null.
         */
        public String getDiscount() {
                return discount == null ? "" : discount;
        }

        public String getEmployeeDiscount() {
                return employeeDiscount == null ? "" : employeeDiscount;
        }

        public String getEmployeeEarnPrice() {
                return employeeEarnPrice == null ? "" : employeeEarnPrice;
        }

        public String getEmployeeEconomizePrice() {
                return employeeEconomizePrice == null ? "" : employeeEconomizePrice;
        }

        public String getEmployeePrice() {
                return employeePrice == null ? "" : employeePrice;
        }

        public String getGroupDiscount() {
                return groupDiscount == null ? "" : groupDiscount;
        }

        public String getGroupHeadDiscount() {
                return groupHeadDiscount == null ? "" : groupHeadDiscount;
        }

        public String getGroupHeaderPrice() {
                return groupHeaderPrice == null ? "" : groupHeaderPrice;
        }

        public String getGroupPeopleNumber() {
                return groupPeopleNumber == null ? "" : groupPeopleNumber;
        }

        public String getGroupPrice() {
                return groupPrice == null ? "" : groupPrice;
        }

        public String getGroupStyle() {
                return groupStyle == null ? "" : groupStyle;
        }

        public String getGroupType() {
                return groupType == null ? "" : groupType;
        }

        /**
         * Returns the raw int with no null handling; an unset bean and one whose id was set to 0
         * give the same result.
         */
        public int getId() {
                return id;
        }

        public String getIntSellingPrice() {
                return intSellingPrice == null ? "" : intSellingPrice;
        }

        public String getItemSid() {
                return itemSid == null ? "" : itemSid;
        }

        public String getLimitBuyingDiscount() {
                return limitBuyingDiscount == null ? "" : limitBuyingDiscount;
        }

        public String getLimitBuyingPrice() {
                return limitBuyingPrice == null ? "" : limitBuyingPrice;
        }

        /**
         * Returns the state text or "", so a caller testing for a particular state must also treat
         * "" as no state.
         */
        public String getLimitBuyingState() {
                return limitBuyingState == null ? "" : limitBuyingState;
        }

        public String getLogoPath() {
                return logoPath == null ? "" : logoPath;
        }

        public String getMarketSellingPrice() {
                return marketSellingPrice == null ? "" : marketSellingPrice;
        }

        public String getMemberDiscount() {
                return memberDiscount == null ? "" : memberDiscount;
        }

        public String getMemberEconomizePrice() {
                return memberEconomizePrice == null ? "" : memberEconomizePrice;
        }

        public String getMemberPrice() {
                return memberPrice == null ? "" : memberPrice;
        }

        public String getName() {
                return name == null ? "" : name;
        }

        /**
         * Returns the stored text with no conversion to a boolean, so any flag meaning is up to
         * the caller's comparison.
         */
        public String getOverseas() {
                return overseas == null ? "" : overseas;
        }

        public String getSellingDiscount() {
                return sellingDiscount == null ? "" : sellingDiscount;
        }

        public String getSellingPrice() {
                return sellingPrice == null ? "" : sellingPrice;
        }

        /**
         * Same as getId: 0 means either unset or set to 0.
         */
        public int getStoreyId() {
                return storeyId;
        }

        public String getTitle() {
                return title == null ? "" : title;
        }

        public String getTpEmployeeDiscount() {
                return tpEmployeeDiscount == null ? "" : tpEmployeeDiscount;
        }

        public String getTpEmployeeEconomizePrice() {
                return tpEmployeeEconomizePrice == null ? "" : tpEmployeeEconomizePrice;
        }

        public String getTpEmployeePrice() {
                return tpEmployeePrice == null ? "" : tpEmployeePrice;
        }

        public String getTypeEnum() {
                return typeEnum == null ? "" : typeEnum;
        }

        public String getShareTypeCode() {
                return shareTypeCode == null ? "" : shareTypeCode;
        }

        public String getSort() {
                return sort == null ? "" : sort;
        }

        /**
         * spuSid and itemSid are separate identifiers with separate getters; this class keeps no
         * link between them.
         */
        public String getSpuSid() {
                return spuSid == null ? "" : spuSid;
        }

        /**
         * mainImagePath and logoPath are separate fields with separate getters; neither falls back
         * to the other when empty.
         */
        public String getMainImagePath() {
                return mainImagePath == null ? "" : mainImagePath;
        }

        /**
         * Each setter writes its argument to the field as given, with no trimming, validation or
         * copy; passing null is allowed and later reads through the getter as "".
         */
        public void setActivityEconomizePrice(String activityEconomizePrice) {
                this.activityEconomizePrice = activityEconomizePrice;
        }

        public void setAssociateContent(String associateContent) {
                this.associateContent = associateContent;
        }

        public void setCouSerialNum(String couSerialNum) {
                this.couSerialNum = couSerialNum;
        }

        public void setCoupContent(String coupContent) {
                this.coupContent = coupContent;
        }

        public void setCoupSid(String coupSid) {
                this.coupSid = coupSid;
        }

        public void setCouponSid(String couponSid) {
                this.couponSid = couponSid;
        }

        public void setCouponVo(String couponVo) {
                this.couponVo = couponVo;
        }

        public void setDetailTypeEnum(String detailTypeEnum) {
                this.detailTypeEnum = detailTypeEnum;
        }

        public void setDiscount(String discount) {
                this.discount = discount;
        }

        public void setEmployeeDiscount(String employeeDiscount) {
                this.employeeDiscount = employeeDiscount;
        }

        public void setEmployeeEarnPrice(String employeeEarnPrice) {
                this.employeeEarnPrice = employeeEarnPrice;
        }

        public void setEmployeeEconomizePrice(String employeeEconomizePrice) {
                this.employeeEconomizePrice = employeeEconomizePrice;
        }

        public void setEmployeePrice(String employeePrice) {
                this.employeePrice = employeePrice;
        }

        public void setGroupDiscount(String groupDiscount) {
                this.groupDiscount = groupDiscount;
        }

        public void setGroupHeadDiscount(String groupHeadDiscount) {
                this.groupHeadDiscount = groupHeadDiscount;
        }

        public void setGroupHeaderPrice(String groupHeaderPrice) {
                this.groupHeaderPrice = groupHeaderPrice;
        }

        public void setGroupPeopleNumber(String groupPeopleNumber) {
                this.groupPeopleNumber = groupPeopleNumber;
        }

        public void setGroupPrice(String groupPrice) {
                this.groupPrice = groupPrice;
        }

        public void setGroupStyle(String groupStyle) {
                this.groupStyle = groupStyle;
        }

        public void setGroupType(String groupType) {
                this.groupType = groupType;
        }

        /**
         * Accepts any int, including negative values; no range check is made here.
         */
        public void setId(int id) {
                this.id = id;
        }

        public void setIntSellingPrice(String intSellingPrice) {
                this.intSellingPrice = intSellingPrice;
        }

        public void setItemSid(String itemSid) {
                this.itemSid = itemSid;
        }

        public void setLimitBuyingDiscount(String limitBuyingDiscount) {
                this.limitBuyingDiscount = limitBuyingDiscount;
        }

        public void setLimitBuyingPrice(String limitBuyingPrice) {
                this.limitBuyingPrice = limitBuyingPrice;
        }

        public void setLimitBuyingState(String limitBuyingState) {
                this.limitBuyingState = limitBuyingState;
        }

        public void setLogoPath(String logoPath) {
                this.logoPath = logoPath;
        }

        public void setMarketSellingPrice(String marketSellingPrice) {
                this.marketSellingPrice = marketSellingPrice;
        }

        public void setMemberDiscount(String memberDiscount) {
                this.memberDiscount = memberDiscount;
        }

        public void setMemberEconomizePrice(String memberEconomizePrice) {
                this.memberEconomizePrice = memberEconomizePrice;
        }

        public void setMemberPrice(String memberPrice) {
                this.memberPrice = memberPrice;
        }

        public void setName(String name) {
                this.name = name;
        }

        public void setOverseas(String overseas) {
                this.overseas = overseas;
        }

        public void setSellingDiscount(String sellingDiscount) {
                this.sellingDiscount = sellingDiscount;
        }

        public void setSellingPrice(String sellingPrice) {
                this.sellingPrice = sellingPrice;
        }

        /**
         * Same as setId: no range check, any int is stored.
         */
        public void setStoreyId(int storeyId) {
                this.storeyId = storeyId;
        }

        public void setTitle(String title) {
                this.title = title;
        }

        public void setTpEmployeeDiscount(String tpEmployeeDiscount) {
                this.tpEmployeeDiscount = tpEmployeeDiscount;
        }

        public void setTpEmployeeEconomizePrice(String tpEmployeeEconomizePrice) {
                this.tpEmployeeEconomizePrice = tpEmployeeEconomizePrice;
        }

        public void setTpEmployeePrice(String tpEmployeePrice) {
                this.tpEmployeePrice = tpEmployeePrice;
        }

        public void setTypeEnum(String typeEnum) {
                this.typeEnum = typeEnum;
        }

        /**
         * Stores the share type code as given; getShareTypeCode maps a null back to "".
         */
        public void setShareTypeCode(String shareTypeCode) {
                this.shareTypeCode = shareTypeCode;
        }

        public void setSort(String sort) {
                this.sort = sort;
        }

        public void setSpuSid(String spuSid) {
                this.spuSid = spuSid;
        }

        /**
         * Setters return void rather than this, so values must be set in separate statements
         * rather than chained.
         */
        public void setMainImagePath(String mainImagePath) {
                this.mainImagePath = mainImagePath;
        }

}
