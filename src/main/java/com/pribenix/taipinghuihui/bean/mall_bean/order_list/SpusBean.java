/*
 * Carries one product line of an order or cart as public fields, each with a plain getter and
 * setter, and implements Serializable so a whole instance can go through Java serialization.
 * Almost every accessor just stores or returns its field; only getSellingPrice and
 * isShowCouponButton compute anything. getSellingPrice reads unitPrice as well as sellingPrice, so
 * both should be set before the price is read, and code that reads the public sellingPrice field
 * directly skips that check. toString reports a fixed subset of the raw fields, never a derived
 * value.
 */
package com.pribenix.taipinghuihui.bean.mall_bean.order_list;

import android.text.TextUtils;

import app.util.DecimalCalc;

import java.io.Serializable;
import java.util.List;

public class SpusBean implements Serializable {

    public String type;
    public String imagePath;
    public String sellingPrice;
    public String attrCode;
    public String spuSid;
    public String title;
    public String sid;
    public String spuState;
    public String shippingFee;
    /**
     * number, version and the other int counts default to 0, and the booleans to false, when
     * nothing sets them, so a zero here cannot be told apart from a value that was never set.
     */
    public int number;
    public int version;
    public String amount;
    public String orderId;
    public String refundId;
    public String subOrderType;
    public String refundStateCode;
    public String refundStateDesc;
    public String createTime;
    public int pickUpNumber;
    public int returnNumber;
    public int enableRefundNumber;
    /**
     * Declared as an interface type, so serializing this bean succeeds only when the list assigned
     * here is itself a serializable implementation; otherwise ObjectOutputStream throws
     * NotSerializableException.
     */
    public List<String> pics;
    public String name;
    public String employeePrice;
    public String regularPrice;
    public String skuSid;
    public boolean afterSalesdrawbackEnable;
    public boolean overseas; // 是否是跨境商品
    /**
     * Held as a String, unlike the int counts pickUpNumber, returnNumber and enableRefundNumber,
     * so it gets no default of 0 and stays null when unset.
     */
    public String refundNumber;

    public boolean airportOrder;//订单是否是机场订单
    //福利
    public String customerServicePhone;//客服电话（商城客服电话）
    public String benefit;//福利

    public boolean isStepPriceTag() {
        return stepPriceTag;
    }

    public void setStepPriceTag(boolean stepPriceTag) {
        this.stepPriceTag = stepPriceTag;
    }

    public boolean stepPriceTag;//是否阶梯价

    public boolean drawbackEnable; // 订单是否有订单项可以退货

    /**
     * Plain flag with a getter and setter; no other method in this class uses it, and toString
     * leaves it out.
     */
    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean select;

    public String priceType; // 价格类型

    public String groupPrice;//拼团情况下的价格
    public String shopName;//店铺名字

    //福利
    public String benefitNumber;//领券数量
    public String benefitScore;//赠送积分

    public String getBenefit() {
        return benefit;
    }

    public void setBenefit(String benefit) {
        this.benefit = benefit;
    }

    public String getBenefitScore() {
        return benefitScore;
    }

    public void setBenefitScore(String benefitScore) {
        this.benefitScore = benefitScore;
    }

    public String getBenefitNumber() {
        return benefitNumber;
    }

    public void setBenefitNumber(String benefitNumber) {
        this.benefitNumber = benefitNumber;
    }

    public boolean isOverseas() {
        return overseas;
    }

    public void setOverseas(boolean overseas) {
        this.overseas = overseas;
    }

    public String getCouponAmout() {
        return couponAmout;
    }

    public void setCouponAmout(String couponAmout) {
        this.couponAmout = couponAmout;
    }

    public String getCouponShippingFee() {
        return couponShippingFee;
    }

    public void setCouponShippingFee(String couponShippingFee) {
        this.couponShippingFee = couponShippingFee;
    }

    /**
     * Both coupon amounts are kept as strings; this class does no arithmetic on them, and toString
     * prints both.
     */
    public String couponAmout;//优惠券金额
    public String couponShippingFee;//优惠邮费

    public String getCouponType() {
        return couponType;
    }

    /**
     * Returns true only when subOrderType is exactly the string ORDER_COUPON. TextUtils.equals is
     * null-safe, so a null subOrderType gives false instead of throwing, and any other value,
     * including a different letter case, also gives false.
     */
    public boolean isShowCouponButton(){
        if(TextUtils.equals("ORDER_COUPON", subOrderType)){
            return true;
        }
        return false;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public String couponType;//优惠类型


    /**
     * The limit fields are stored as given: the start, end and advance times stay strings with no
     * parsing or ordering check here, limitMax defaults to 0 and limitBuying defaults to false.
     */
    public int limitMax;
    public String limitStartTime;
    public String limitEndTime;
    public String limitAdvanceTime;
    public String limitActivityId;
    public String limitSellingPrice;
    public boolean limitBuying;

    public boolean isAirportOrder() {
        return airportOrder;
    }

    public void setAirportOrder(boolean airportOrder) {
        this.airportOrder = airportOrder;
    }

    public String getPriceType() {
        return priceType;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getSpuSid() {
        return spuSid;
    }

    public void setSpuSid(String spuSid) {
        this.spuSid = spuSid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getShippingFee() {
        return shippingFee;
    }

    public void setShippingFee(String shippingFee) {
        this.shippingFee = shippingFee;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getAttrCode() {
        return attrCode;
    }

    public void setAttrCode(String attrCode) {
        this.attrCode = attrCode;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getSpuState() {
        return spuState;
    }

    public void setSpuState(String spuState) {
        this.spuState = spuState;
    }

    /**
     * Returns an empty string instead of sellingPrice whenever
     * DecimalCalc.compareStrings(unitPrice, sellingPrice) returns exactly 1, and returns
     * sellingPrice unchanged for any other result, such as 0 or -1. The argument order matters,
     * with unitPrice first. Example: after setSellingPrice("12") this getter still returns ""
     * whenever the comparison against the current unitPrice gives 1, even though the field holds
     * "12".
     */
    public String getSellingPrice() {
        if (DecimalCalc.compareStrings(unitPrice,sellingPrice) ==1) {
            return "";
        }
        return sellingPrice;
    }

    /**
     * Reads the regularPrice field, as set by setRegularPrice.
     */
    public String getRegularPrice() {
        return regularPrice;
    }

    /**
     * Stores to regularPrice, which getRegularPrice and toString read back.
     */
    public void setRegularPrice(String regularPrice) {
        this.regularPrice = regularPrice;
    }

    /**
     * Stores the raw value. Depending on unitPrice, getSellingPrice may still report an empty
     * string, while toString and direct field reads show the stored value.
     */
    public void setSellingPrice(String sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    /**
     * Passed as the first argument to DecimalCalc.compareStrings in getSellingPrice, so changing
     * it can switch that getter between sellingPrice and an empty string without touching
     * sellingPrice itself.
     */
    public String unitPrice;
    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmployeePrice() {
        return employeePrice;
    }

    public void setEmployeePrice(String employeePrice) {
        this.employeePrice = employeePrice;
    }

    public List<String> getPics() {
        return pics;
    }

    public void setPics(List<String> pics) {
        this.pics = pics;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getSubOrderType() {
        return subOrderType;
    }

    public void setSubOrderType(String subOrderType) {
        this.subOrderType = subOrderType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getPickUpNumber() {
        return pickUpNumber;
    }

    public void setPickUpNumber(int pickUpNumber) {
        this.pickUpNumber = pickUpNumber;
    }

    public int getEnableRefundNumber() {
        return enableRefundNumber;
    }

    public void setEnableRefundNumber(int enableRefundNumber) {
        this.enableRefundNumber = enableRefundNumber;
    }

    public String getGroupPrice() {
        return groupPrice;
    }

    public void setGroupPrice(String groupPrice) {
        this.groupPrice = groupPrice;
    }

    public String getCustomerServicePhone() {
        return customerServicePhone;
    }

    public void setCustomerServicePhone(String customerServicePhone) {
        this.customerServicePhone = customerServicePhone;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String shopId;//店铺id

    public int getLimitMax() {
        return limitMax;
    }

    public void setLimitMax(int limitMax) {
        this.limitMax = limitMax;
    }

    public String getLimitStartTime() {
        return limitStartTime;
    }

    public void setLimitStartTime(String limitStartTime) {
        this.limitStartTime = limitStartTime;
    }

    public String getLimitEndTime() {
        return limitEndTime;
    }

    public void setLimitEndTime(String limitEndTime) {
        this.limitEndTime = limitEndTime;
    }

    public String getLimitAdvanceTime() {
        return limitAdvanceTime;
    }

    public void setLimitAdvanceTime(String limitAdvanceTime) {
        this.limitAdvanceTime = limitAdvanceTime;
    }

    public String getLimitActivityId() {
        return limitActivityId;
    }

    public void setLimitActivityId(String limitActivityId) {
        this.limitActivityId = limitActivityId;
    }

    public String getLimitSellingPrice() {
        return limitSellingPrice;
    }

    public void setLimitSellingPrice(String limitSellingPrice) {
        this.limitSellingPrice = limitSellingPrice;
    }

    public boolean isLimitBuying() {
        return limitBuying;
    }

    public void setLimitBuying(boolean limitBuying) {
        this.limitBuying = limitBuying;
    }

    /**
     * Reads sellingPrice directly rather than through getSellingPrice, so the logged price is
     * never blanked. Fields such as orderId, refundId, pics, benefitScore, select and the limit
     * fields are not included.
     */
    @Override
    public String toString() {
        return "SpusBean{" +
                "type='" + type + '\'' +
                ", name='" + name + '\'' +
                ", sellingPrice='" + sellingPrice + '\'' +
                ", regularPrice='" + regularPrice + '\'' +
                ", employeePrice='" + employeePrice + '\'' +
                ", imagePath='" + imagePath + '\'' +
                ", unitPrice='" + unitPrice + '\'' +
                ", priceType='" + priceType + '\'' +
                ", amount='" + amount + '\'' +
                ", sid='" + sid + '\'' +
                ", spuSid='" + spuSid + '\'' +
                ", title='" + title + '\'' +
                ", shippingFee='" + shippingFee + '\'' +
                ", number=" + number +
                ", attrCode='" + attrCode + '\'' +
                ", version=" + version +
                ", spuState='" + spuState + '\'' +
                ", benefit='" + benefit + '\'' +
                ", benefitNumber='" + benefitNumber + '\'' +
                ", customerServicePhone='" + customerServicePhone + '\'' +
                ", couponType='" + couponType + '\'' +
                ", couponAmout='" + couponAmout + '\'' +
                ", couponShippingFee='" + couponShippingFee + '\'' +
                '}';
    }
}
