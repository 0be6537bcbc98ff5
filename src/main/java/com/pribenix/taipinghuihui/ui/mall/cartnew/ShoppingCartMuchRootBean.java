/*
 * Plain data holders that mirror a paged shopping-cart response: a root envelope with status
 * fields and pagination, a list of supplier groups, each supplier group holding its cart lines,
 * and each cart line optionally carrying a list of step-price tiers. Everything is public fields
 * with matching getters and setters, so values can be read or written either directly or through
 * the accessors, and the accessors return the stored references as they are. The only logic is in
 * the cart line: the minimum count is kept as text but set and read as an int, and the limit
 * selling price getter turns null into an empty string.
 */
package com.pribenix.taipinghuihui.ui.mall.cartnew;

import android.text.TextUtils;

import java.util.List;

/**
 * Root of the response tree; every field starts at Java's default (0, false or null) until
 * something assigns it, so callers should expect null for pagination, data and the strings when a
 * field was never filled.
 */
public class ShoppingCartMuchRootBean {

    /**
     * Numeric status of the response, alongside the textual state and message; nothing here
     * interprets it, so any meaning of particular codes lives in the callers.
     */
    public int code;
    public String message;
    /**
     * Paging details for the whole cart list; null until set, so callers reading page numbers need
     * to check it first.
     */
    public PaginationBean pagination;
    public String serverTime;
    public String state;
    public String traceId;
    /**
     * Cart contents grouped by supplier; getData hands back this same list object, so changes made
     * through it change this bean's contents.
     */
    public List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public PaginationBean getPagination() {
        return pagination;
    }

    public void setPagination(PaginationBean pagination) {
        this.pagination = pagination;
    }

    public String getServerTime() {
        return serverTime;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getTraceId() {
        return traceId;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Paging counters for the cart list; all four are plain ints that default to 0, and nothing
     * here checks that pageIndex stays below pageCount or that the numbers agree with totalRow.
     */
    public static class PaginationBean {

        public int pageCount;
        public int pageIndex;
        public int pageSize;
        public int totalRow;

        public int getPageCount() {
            return pageCount;
        }

        public void setPageCount(int pageCount) {
            this.pageCount = pageCount;
        }

        public int getPageIndex() {
            return pageIndex;
        }

        public void setPageIndex(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getTotalRow() {
            return totalRow;
        }

        public void setTotalRow(int totalRow) {
            this.totalRow = totalRow;
        }
    }

    /**
     * One supplier's group within the cart: the supplier's name and sid, a coupon flag, and that
     * supplier's cart lines.
     */
    public static class DataBean {

        public String supplierName;
        public String supplierSid;
        /**
         * The field is named isCoupon but its accessors are isCoupon() and setCoupon(), which
         * follow the bean naming for a boolean property called coupon, so anything that maps by
         * field name sees isCoupon while anything that maps by accessor sees coupon.
         */
        public boolean isCoupon;
        /**
         * This supplier's cart lines; null until set, and the getter returns this list itself
         * rather than a copy.
         */
        public List<CartsBean> carts;

        public List<CartsBean> getCarts() {
            return carts;
        }

        public void setCarts(List<CartsBean> carts) {
            this.carts = carts;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public void setSupplierName(String supplierName) {
            this.supplierName = supplierName;
        }


        public String getSupplierSid() {
            return supplierSid;
        }

        public void setSupplierSid(String supplierSid) {
            this.supplierSid = supplierSid;
        }

        public boolean isCoupon() {
            return isCoupon;
        }

        public void setCoupon(boolean coupon) {
            isCoupon = coupon;
        }

        /**
         * One line in the cart for a single product variant, holding its quantity, selection
         * state, several price strings, stock figures, limited-time-purchase details and optional
         * step-price tiers.
         */
        public static class CartsBean {

            public String activityTagImage;
            /**
             * Whether this line is selected; a plain boolean that defaults to false until set.
             */
            public boolean checked;
            /**
             * Quantity of this line; an int with no bounds check here, so nothing in this class
             * stops it from going above inventoryCount or limitMax or below minCount.
             */
            public int count;
            public String createdTime;
            /**
             * Prices here are kept as strings, so any arithmetic on them needs parsing by the
             * caller, and a null or non-numeric value will fail at that point, not here.
             */
            public String employeePrice;
            public String fullValue;
            public String imagePath;
            public int inventoryCount;
            public String limitActivityId;
            /**
             * Several limit fields are typed Object, so they hold whatever value was assigned and
             * callers must check the runtime type before casting.
             */
            public Object limitAdvanceTime;
            public boolean limitBuying;
            public Object limitCount;
            public Object limitDay;
            public String limitEndTime;
            /**
             * Stock set aside for the limited purchase, kept apart from the general
             * inventoryCount; both default to 0.
             */
            public int limitInventoryCount;
            public Object limitIsShow;
            public int limitMax;
            public String limitMaxTip;
            public String limitSellingPrice;
            public Object limitShowRange;
            public String limitStartTime;
            public Object limitState;
            public Object limitTitle;
            public String marketSellingPrice;
            public String memberPrice;
            /**
             * Stored as text even though the public accessors take and return an int; see
             * setMinCount and getMinCount for how the two forms convert.
             */
            public String minCount;
            public boolean overseas;
            public String sellingPrice;//折后单价
            /**
             * The cart line's own serverTime is typed Object, unlike the root's String serverTime,
             * so the two cannot be compared without a cast.
             */
            public Object serverTime;
            public String shareType;
            public String sid;
            public String skuSid;//商品skusid
            public String specificCode;
            public String spuSid;//商品spusid
            public String state;
            public String stepEmployeePrice;
            public String stepMemberPrice;
            /**
             * Flag for step pricing on this line; nothing here ties it to stepPriceList, so the
             * flag can be true while the list is null or empty, and the reverse.
             */
            public boolean stepPriceTag;
            public String title;
            public String type;
            public String updatedTime;
            public String value;
            public int version;
            /**
             * Quantity-based price tiers for this line, typed with the outer class's StepPrice;
             * null until set.
             */
            public List<StepPrice> stepPriceList;

            public String getActivityTagImage() {
                return activityTagImage;
            }

            public void setActivityTagImage(String activityTagImage) {
                this.activityTagImage = activityTagImage;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public String getCreatedTime() {
                return createdTime;
            }

            public void setCreatedTime(String createdTime) {
                this.createdTime = createdTime;
            }

            public String getEmployeePrice() {
                return employeePrice;
            }

            public void setEmployeePrice(String employeePrice) {
                this.employeePrice = employeePrice;
            }

            public String getFullValue() {
                return fullValue;
            }

            public void setFullValue(String fullValue) {
                this.fullValue = fullValue;
            }

            public String getImagePath() {
                return imagePath;
            }

            public void setImagePath(String imagePath) {
                this.imagePath = imagePath;
            }

            public int getInventoryCount() {
                return inventoryCount;
            }

            public void setInventoryCount(int inventoryCount) {
                this.inventoryCount = inventoryCount;
            }

            public String getLimitActivityId() {
                return limitActivityId;
            }

            public void setLimitActivityId(String limitActivityId) {
                this.limitActivityId = limitActivityId;
            }

            public Object getLimitAdvanceTime() {
                return limitAdvanceTime;
            }

            public void setLimitAdvanceTime(Object limitAdvanceTime) {
                this.limitAdvanceTime = limitAdvanceTime;
            }

            public boolean isLimitBuying() {
                return limitBuying;
            }

            public void setLimitBuying(boolean limitBuying) {
                this.limitBuying = limitBuying;
            }

            public Object getLimitCount() {
                return limitCount;
            }

            public void setLimitCount(Object limitCount) {
                this.limitCount = limitCount;
            }

            public Object getLimitDay() {
                return limitDay;
            }

            public void setLimitDay(Object limitDay) {
                this.limitDay = limitDay;
            }

            public String getLimitEndTime() {
                return limitEndTime;
            }

            public void setLimitEndTime(String limitEndTime) {
                this.limitEndTime = limitEndTime;
            }

            public int getLimitInventoryCount() {
                return limitInventoryCount;
            }

            public void setLimitInventoryCount(int limitInventoryCount) {
                this.limitInventoryCount = limitInventoryCount;
            }

            public Object getLimitIsShow() {
                return limitIsShow;
            }

            public void setLimitIsShow(Object limitIsShow) {
                this.limitIsShow = limitIsShow;
            }

            public int getLimitMax() {
                return limitMax;
            }

            public void setLimitMax(int limitMax) {
                this.limitMax = limitMax;
            }

            public String getLimitMaxTip() {
                return limitMaxTip;
            }

            public void setLimitMaxTip(String limitMaxTip) {
                this.limitMaxTip = limitMaxTip;
            }

            /**
             * Unlike the other getters, this one never returns null: an unset or null
             * limitSellingPrice comes back as "", so callers can call String methods on it
             * directly, but they can no longer tell "never set" from an empty string.
             */
            public String getLimitSellingPrice() {
                return limitSellingPrice == null ? "" : limitSellingPrice;
            }

            public void setLimitSellingPrice(String limitSellingPrice) {
                this.limitSellingPrice = limitSellingPrice;
            }

            public Object getLimitShowRange() {
                return limitShowRange;
            }

            public void setLimitShowRange(Object limitShowRange) {
                this.limitShowRange = limitShowRange;
            }

            public String getLimitStartTime() {
                return limitStartTime;
            }

            public void setLimitStartTime(String limitStartTime) {
                this.limitStartTime = limitStartTime;
            }

            public Object getLimitState() {
                return limitState;
            }

            public void setLimitState(Object limitState) {
                this.limitState = limitState;
            }

            public Object getLimitTitle() {
                return limitTitle;
            }

            public void setLimitTitle(Object limitTitle) {
                this.limitTitle = limitTitle;
            }

            public String getMarketSellingPrice() {
                return marketSellingPrice;
            }

            public void setMarketSellingPrice(String marketSellingPrice) {
                this.marketSellingPrice = marketSellingPrice;
            }

            public String getMemberPrice() {
                return memberPrice;
            }

            public void setMemberPrice(String memberPrice) {
                this.memberPrice = memberPrice;
            }

            /**
             * Stores the int as its decimal text by string concatenation, for example 5 becomes
             * "5" and -1 becomes "-1", so getMinCount can parse it back to the same value.
             */
            public void setMinCount(int minCount) {
                this.minCount = minCount + "";
            }

            public boolean isOverseas() {
                return overseas;
            }

            public void setOverseas(boolean overseas) {
                this.overseas = overseas;
            }

            public String getSellingPrice() {
                return sellingPrice;
            }

            public void setSellingPrice(String sellingPrice) {
                this.sellingPrice = sellingPrice;
            }

            public Object getServerTime() {
                return serverTime;
            }

            public void setServerTime(Object serverTime) {
                this.serverTime = serverTime;
            }

            public String getShareType() {
                return shareType;
            }

            public void setShareType(String shareType) {
                this.shareType = shareType;
            }

            public String getSid() {
                return sid;
            }

            public void setSid(String sid) {
                this.sid = sid;
            }

            public String getSkuSid() {
                return skuSid;
            }

            public void setSkuSid(String skuSid) {
                this.skuSid = skuSid;
            }

            public String getSpecificCode() {
                return specificCode;
            }

            public void setSpecificCode(String specificCode) {
                this.specificCode = specificCode;
            }

            public String getSpuSid() {
                return spuSid;
            }

            public void setSpuSid(String spuSid) {
                this.spuSid = spuSid;
            }

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }

            public String getStepEmployeePrice() {
                return stepEmployeePrice;
            }

            public void setStepEmployeePrice(String stepEmployeePrice) {
                this.stepEmployeePrice = stepEmployeePrice;
            }

            public String getStepMemberPrice() {
                return stepMemberPrice;
            }

            public void setStepMemberPrice(String stepMemberPrice) {
                this.stepMemberPrice = stepMemberPrice;
            }

            public boolean isStepPriceTag() {
                return stepPriceTag;
            }

            public void setStepPriceTag(boolean stepPriceTag) {
                this.stepPriceTag = stepPriceTag;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getUpdatedTime() {
                return updatedTime;
            }

            public void setUpdatedTime(String updatedTime) {
                this.updatedTime = updatedTime;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public int getVersion() {
                return version;
            }

            public void setVersion(int version) {
                this.version = version;
            }

            public List<StepPrice> getStepPriceList() {
                return stepPriceList;
            }

            public void setStepPriceList(List<StepPrice> stepPriceList) {
                this.stepPriceList = stepPriceList;
            }

            /**
             * Turns the stored text back into an int: a null or empty minCount gives 0, and
             * otherwise Integer.valueOf parses it, so "3" yields 3. Because minCount is a public
             * field it can hold any text, and something like "2.5" or "abc" makes this throw
             * NumberFormatException instead of defaulting.
             */
            public int getMinCount() {
                // TextUtils.isEmpty treats both null and "" as empty, which is why the null case
                // needs no separate check before parsing.
                return (TextUtils.isEmpty(minCount)) ? 0 : Integer.valueOf(minCount);
            }
        }

    }

    /**
     * One quantity tier of step pricing, with separate employee, member, sale and supply prices as
     * strings. It is a non-static inner class, so each instance keeps a reference to a
     * ShoppingCartMuchRootBean, and creating one with new needs an existing root instance, as in
     * root.new StepPrice().
     */
    public class StepPrice {
        public String employeePrice;  //阶梯员工价
        /**
         * Upper bound of this tier's quantity range; nothing here checks that it is at least
         * minQuantity or that tiers in a list do not overlap.
         */
        public int maxQuantity; //阶梯最大数量
        public String memberPrice; //阶梯会员价
        /**
         * Lower bound of this tier's quantity range; with the default of 0 for unset ints, a tier
         * whose bounds were never filled covers only a quantity of 0.
         */
        public int minQuantity; //阶梯最小数量
        public String salePrice; //阶梯售价
        /**
         * Identifiers for the tier itself and for the product it belongs to; nothing here checks
         * that they match the sid values of the cart line that holds this tier.
         */
        public String sid;
        public String skuSid;
        public String spuSid;
        public String supplyPrice;  //阶梯供货价

        /**
         * Getters are grouped together, with all setters following them; each one only reads or
         * writes its own field, with no conversion or default.
         */
        public String getEmployeePrice() {
            return employeePrice;
        }

        public int getMaxQuantity() {
            return maxQuantity;
        }

        public String getMemberPrice() {
            return memberPrice;
        }

        public int getMinQuantity() {
            return minQuantity;
        }

        public String getSalePrice() {
            return salePrice;
        }

        public String getSid() {
            return sid;
        }

        public String getSkuSid() {
            return skuSid;
        }

        public String getSpuSid() {
            return spuSid;
        }

        public String getSupplyPrice() {
            return supplyPrice;
        }

        /**
         * Setters overwrite the field as given, null included, and do no validation of the prices
         * or quantity bounds.
         */
        public void setEmployeePrice(String employeePrice) {
            this.employeePrice = employeePrice;
        }

        public void setMaxQuantity(int maxQuantity) {
            this.maxQuantity = maxQuantity;
        }

        public void setMemberPrice(String memberPrice) {
            this.memberPrice = memberPrice;
        }

        public void setMinQuantity(int minQuantity) {
            this.minQuantity = minQuantity;
        }

        public void setSalePrice(String salePrice) {
            this.salePrice = salePrice;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public void setSkuSid(String skuSid) {
            this.skuSid = skuSid;
        }

        public void setSpuSid(String spuSid) {
            this.spuSid = spuSid;
        }

        public void setSupplyPrice(String supplyPrice) {
            this.supplyPrice = supplyPrice;
        }
    }

}
