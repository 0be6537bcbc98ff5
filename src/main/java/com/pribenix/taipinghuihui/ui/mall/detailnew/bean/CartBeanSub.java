/*
 * Holds one cart entry's item data: identifiers, title, image path, quantity and stock counts,
 * several prices kept as strings, a set of limit-prefixed fields for a time-limited purchase, and
 * a checked selection flag. Every field is public, and each getter or setter reads or writes
 * exactly one field with no conversion, defaulting or validation. String fields can therefore be
 * null, int fields start at 0 and boolean fields start at false. Nothing ties the fields together,
 * so any rule between them, such as count against minCount, limitMax or inventoryCount, has to be
 * enforced by the code that fills or reads this object.
 */
package com.pribenix.taipinghuihui.ui.mall.detailnew.bean;

public class CartBeanSub {
    /**
     * Selection flag, false until changed through setChecked or a direct write to the public
     * field.
     */
    public boolean checked;
    public String employeeDiscount;
    /**
     * Prices here (employeePrice, limitSellingPrice, marketSellingPrice, sellingPrice) are
     * strings, so callers must parse them before adding or comparing them and must handle null
     * when a value was never set.
     */
    public String employeePrice;
    public String fullValue;
    public String limitActivityId;
    /**
     * The limit time fields, serverTime and updatedTime are plain strings with no format enforced
     * here; parsing and comparing them is left to the caller.
     */
    public String limitAdvanceTime;
    public String limitEndTime;
    /**
     * Primitive counts default to 0 when never set, so a 0 read back cannot be told apart from a
     * value that was never filled in.
     */
    public int limitInventoryCount;
    public int limitMax;
    public String limitMaxTip;
    public String limitSellingPrice;
    public String limitShowRange;
    public String limitStartTime;
    public String limitState;
    public String limitTitle;
    public String marketSellingPrice;
    /**
     * minCount is never checked against count here, so an entry can hold a count below minCount.
     */
    public int minCount;
    public String sellingPrice;
    public String serverTime;
    public String state;
    public String updatedTime;
    public String value;
    public int version;
    public String agentOrganName;
    public String agentOrganCode;
    /**
     * setCount accepts any int, so zero, negative or over-stock values such as count 12 with
     * inventoryCount 5 are stored as given.
     */
    public int count;
    public int inventoryCount;

    /**
     * sid, skuSid and spuSid are independent fields; nothing in this class keeps them consistent
     * with each other.
     */
    public String imagePath;
    public String shareType;
    public String sid;
    public String specificCode;
    public String spuSid;
    public String title;
    public String type;
    public String skuSid;


    /**
     * These booleans default to false, so false may mean either "no" or "never set".
     */
    public boolean overseas;
    public boolean limitBuying;
    public boolean limitIsShow;

    /**
     * Getters return fields exactly as stored, so String getters can return null, unlike
     * AfterSaleSetBean, which maps null to an empty string.
     */
    public String getAgentOrganCode() {
        return agentOrganCode;
    }

    public String getAgentOrganName() {
        return agentOrganName;
    }

    public int getCount() {
        return count;
    }

    public String getEmployeeDiscount() {
        return employeeDiscount;
    }

    public String getEmployeePrice() {
        return employeePrice;
    }

    public String getFullValue() {
        return fullValue;
    }

    public String getImagePath() {
        return imagePath;
    }

    public int getInventoryCount() {
        return inventoryCount;
    }

    public String getLimitActivityId() {
        return limitActivityId;
    }

    public String getLimitAdvanceTime() {
        return limitAdvanceTime;
    }

    public String getLimitEndTime() {
        return limitEndTime;
    }

    public int getLimitInventoryCount() {
        return limitInventoryCount;
    }

    public int getLimitMax() {
        return limitMax;
    }

    public String getLimitMaxTip() {
        return limitMaxTip;
    }

    public String getLimitSellingPrice() {
        return limitSellingPrice;
    }

    public String getLimitShowRange() {
        return limitShowRange;
    }

    public String getLimitStartTime() {
        return limitStartTime;
    }

    public String getLimitState() {
        return limitState;
    }

    public String getLimitTitle() {
        return limitTitle;
    }

    public String getMarketSellingPrice() {
        return marketSellingPrice;
    }

    public int getMinCount() {
        return minCount;
    }

    public String getSellingPrice() {
        return sellingPrice;
    }

    public String getServerTime() {
        return serverTime;
    }

    public String getShareType() {
        return shareType;
    }

    public String getSid() {
        return sid;
    }

    public String getSkuSid() {
        return skuSid;
    }

    public String getSpecificCode() {
        return specificCode;
    }

    public String getSpuSid() {
        return spuSid;
    }

    public String getState() {
        return state;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUpdatedTime() {
        return updatedTime;
    }

    public String getValue() {
        return value;
    }

    public int getVersion() {
        return version;
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isLimitBuying() {
        return limitBuying;
    }

    public boolean isLimitIsShow() {
        return limitIsShow;
    }

    public boolean isOverseas() {
        return overseas;
    }

    public void setAgentOrganCode(String agentOrganCode) {
        this.agentOrganCode = agentOrganCode;
    }

    public void setAgentOrganName(String agentOrganName) {
        this.agentOrganName = agentOrganName;
    }

    /**
     * Changes only this flag; nothing in this class recomputes totals or notifies anyone of the
     * change.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setEmployeeDiscount(String employeeDiscount) {
        this.employeeDiscount = employeeDiscount;
    }

    public void setEmployeePrice(String employeePrice) {
        this.employeePrice = employeePrice;
    }

    public void setFullValue(String fullValue) {
        this.fullValue = fullValue;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setInventoryCount(int inventoryCount) {
        this.inventoryCount = inventoryCount;
    }

    public void setLimitActivityId(String limitActivityId) {
        this.limitActivityId = limitActivityId;
    }

    public void setLimitAdvanceTime(String limitAdvanceTime) {
        this.limitAdvanceTime = limitAdvanceTime;
    }

    public void setLimitBuying(boolean limitBuying) {
        this.limitBuying = limitBuying;
    }

    public void setLimitEndTime(String limitEndTime) {
        this.limitEndTime = limitEndTime;
    }

    public void setLimitInventoryCount(int limitInventoryCount) {
        this.limitInventoryCount = limitInventoryCount;
    }

    public void setLimitIsShow(boolean limitIsShow) {
        this.limitIsShow = limitIsShow;
    }

    /**
     * No check against limitInventoryCount or inventoryCount is made when the limit is stored.
     */
    public void setLimitMax(int limitMax) {
        this.limitMax = limitMax;
    }

    public void setLimitMaxTip(String limitMaxTip) {
        this.limitMaxTip = limitMaxTip;
    }

    public void setLimitSellingPrice(String limitSellingPrice) {
        this.limitSellingPrice = limitSellingPrice;
    }

    public void setLimitShowRange(String limitShowRange) {
        this.limitShowRange = limitShowRange;
    }

    public void setLimitStartTime(String limitStartTime) {
        this.limitStartTime = limitStartTime;
    }

    public void setLimitState(String limitState) {
        this.limitState = limitState;
    }

    public void setLimitTitle(String limitTitle) {
        this.limitTitle = limitTitle;
    }

    public void setMarketSellingPrice(String marketSellingPrice) {
        this.marketSellingPrice = marketSellingPrice;
    }

    public void setMinCount(int minCount) {
        this.minCount = minCount;
    }

    public void setOverseas(boolean overseas) {
        this.overseas = overseas;
    }

    public void setSellingPrice(String sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    public void setShareType(String shareType) {
        this.shareType = shareType;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setSkuSid(String skuSid) {
        this.skuSid = skuSid;
    }

    public void setSpecificCode(String specificCode) {
        this.specificCode = specificCode;
    }

    public void setSpuSid(String spuSid) {
        this.spuSid = spuSid;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpdatedTime(String updatedTime) {
        this.updatedTime = updatedTime;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Stores the given value as is; nothing in this class compares or increments version.
     */
    public void setVersion(int version) {
        this.version = version;
    }
}
