/*
 * Defines one product line of an order being built: prices, identifiers, quantity, limited-time
 * sale and group-buy settings, and a list of SpuOrderOptions entries. Values are set field by
 * field, through the public fields or the getters and setters. The object can also be passed
 * through an Android Parcel. writeToParcel writes a fixed subset of the fields in a fixed order,
 * and the Parcel constructor reads them back in that same order. CREATOR connects the constructor
 * to the platform. Fields left out of that sequence are not carried, so a copy rebuilt from a
 * parcel holds the Java default for each of them.
 */
package com.pribenix.taipinghuihui.bean.mall.ordersend;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MakeSpusBean implements Parcelable {

    public String amount;
    public String type;
    public String name;
    public String sellingPrice;
    public String regularPrice;
    public String employeePrice;
    public String imagePath;
    public String unitPrice;
    public String priceType;
    public String sid;
    public String spuSid;
    public String shippingFee;
    public int number;
    public String attrCode;
    public int version;
    public int benefit;

    public String benefitScore;
    public String benefitNumber;

    public String authorShopSid;

    public String groupSid;

    /**
     * groupLimitMax is not written by writeToParcel, so it reads 0 on an instance rebuilt through
     * CREATOR.
     */
    public int groupLimitMax;

    public String skuSid;

    public int minimum;

    public String title;

    /**
     * A bean from the no-arg constructor reports true here until it is changed. The Parcel
     * constructor replaces the value with the stored byte.
     */
    public boolean isSupportDelivery = true;
    public boolean overseas;
    public boolean isUploadCredentials;

    /**
     * From fillAddress through isPurchasePriceStep, none of these fields is in the parcel
     * sequence. After a round trip, the ints read 0, the booleans read false and stepPriceSid
     * reads null.
     */
    public int fillAddress;

    public int groupInventoryCount;
    public boolean stepPriceTag;
    public String stepPriceSid;
    public int limitInventoryCount;
    public boolean groupBuying;
    public int goodType;
    public boolean isAirportVipCardV2;
    public boolean isPurchasePriceStep;
    public boolean limitBuying;
    public String limitActivityId;
    public String limitSellingPrice;
    /**
     * Boxed, so null is possible here. writeToParcel writes a presence byte before the int, and
     * the constructor reads a null back as null.
     */
    public Integer limitMax;
    public String limitAdvanceTime;
    public String limitStartTime;
    public String limitEndTime;
    /**
     * limitMaxTip and inventoryCount are also outside the parcel sequence and come back as null
     * and 0.
     */
    public String limitMaxTip;
    public int inventoryCount;
    public String agentOrganCode;
    public String agentOrganName;
    /**
     * A null list survives a parcel round trip as null. writeTypedList writes a count of -1, and
     * createTypedArrayList returns null for it.
     */
    public List<SpuOrderOptions> spuOrderOptions;

    /**
     * Each read consumes the next value in the parcel, so this sequence must match writeToParcel
     * step for step. If one int and one string swap places, every later field is read from the
     * wrong bytes.
     */
    public MakeSpusBean(Parcel in) {
        type = in.readString();
        name = in.readString();
        sellingPrice = in.readString();
        regularPrice = in.readString();
        employeePrice = in.readString();
        imagePath = in.readString();
        unitPrice = in.readString();
        priceType = in.readString();
        amount = in.readString();
        sid = in.readString();
        spuSid = in.readString();
        shippingFee = in.readString();
        number = in.readInt();
        attrCode = in.readString();
        version = in.readInt();
        title = in.readString();
        benefit = in.readInt();
        benefitScore = in.readString();
        benefitNumber = in.readString();
        authorShopSid = in.readString();
        groupSid = in.readString();
        skuSid = in.readString();
        minimum = in.readInt();
        // Booleans travel as one byte each. Any nonzero byte reads as true, and writeToParcel only
        // ever writes 1 or 0.
        isSupportDelivery = in.readByte() != 0;
        overseas = in.readByte() != 0;
        isUploadCredentials = in.readByte() != 0;
        limitBuying = in.readByte() != 0;
        limitActivityId = in.readString();
        limitSellingPrice = in.readString();
        // A presence byte comes first. The int follows only when limitMax was non-null.
        limitMax = in.readByte() != 0 ? in.readInt() : null;
        limitAdvanceTime = in.readString();
        limitStartTime = in.readString();
        limitEndTime = in.readString();
        agentOrganCode = in.readString();
        agentOrganName = in.readString();
        // Builds a new ArrayList with one element per written entry, creating each through
        // SpuOrderOptions.CREATOR, because writeTypedList stores no class name.
        spuOrderOptions = in.createTypedArrayList(SpuOrderOptions.CREATOR);
    }

    /**
     * The platform finds this static field by its name CREATOR when it unparcels a MakeSpusBean,
     * for example from an Intent extra. createFromParcel only delegates to the Parcel constructor.
     */
    public static final Creator<MakeSpusBean> CREATOR = new Creator<MakeSpusBean>() {
        @Override
        public MakeSpusBean createFromParcel(Parcel in) {
            return new MakeSpusBean(in);
        }

        @Override
        public MakeSpusBean[] newArray(int size) {
            return new MakeSpusBean[size];
        }
    };

    public String getLimitMaxTip() {
        return limitMaxTip;
    }

    public void setLimitMaxTip(String limitMaxTip) {
        this.limitMaxTip = limitMaxTip;
    }

    public String getLimitEndTime() {
        return limitEndTime;
    }

    public void setLimitEndTime(String limitEndTime) {
        this.limitEndTime = limitEndTime;
    }

    public String getLimitSellingPrice() {
        return limitSellingPrice;
    }

    public void setLimitSellingPrice(String limitSellingPrice) {
        this.limitSellingPrice = limitSellingPrice;
    }

    public int getLimitInventoryCount() {
        return limitInventoryCount;
    }

    public void setLimitInventoryCount(int limitInventoryCount) {
        this.limitInventoryCount = limitInventoryCount;
    }

    public String getStepPriceSid() {
        return stepPriceSid;
    }

    public void setStepPriceSid(String stepPriceSid) {
        this.stepPriceSid = stepPriceSid;
    }

    public boolean getStepPriceTag() {
        return stepPriceTag;
    }

    public void setStepPriceTag(boolean stepPriceTag) {
        this.stepPriceTag = stepPriceTag;
    }

    /**
     * Leaves every field at its declared value: isSupportDelivery is true, limitMax and the other
     * references are null, and the remaining ints and booleans are 0 or false.
     */
    public MakeSpusBean() {
    }

    public String getAgentOrganCode() {
        return agentOrganCode;
    }

    public void setAgentOrganCode(String agentOrganCode) {
        this.agentOrganCode = agentOrganCode;
    }

    public String getAgentOrganName() {
        return agentOrganName;
    }

    public void setAgentOrganName(String agentOrganName) {
        this.agentOrganName = agentOrganName;
    }

    public String getLimitActivityId() {
        return limitActivityId;
    }

    public void setLimitActivityId(String limitActivityId) {
        this.limitActivityId = limitActivityId;
    }

    /**
     * May return null. Assigning the result to an int unboxes it and throws NullPointerException
     * when the value is null.
     */
    public Integer getLimitMax() {
        return limitMax;
    }

    public void setLimitMax(Integer limitMax) {
        this.limitMax = limitMax;
    }

    public String getLimitAdvanceTime() {
        return limitAdvanceTime;
    }

    public void setLimitAdvanceTime(String limitAdvanceTime) {
        this.limitAdvanceTime = limitAdvanceTime;
    }

    public String getLimitStartTime() {
        return limitStartTime;
    }

    public void setLimitStartTime(String limitStartTime) {
        this.limitStartTime = limitStartTime;
    }

    public boolean isLimitBuying() {
        return limitBuying;
    }

    public void setLimitBuying(boolean limitBuying) {
        this.limitBuying = limitBuying;
    }

    public boolean isPurchasePriceStep() {
        return isPurchasePriceStep;
    }

    /**
     * The parameter name differs from the field name, so the unqualified isPurchasePriceStep
     * refers to the field.
     */
    public void setPurchasePriceStep(boolean purchasePriceStep) {
        isPurchasePriceStep = purchasePriceStep;
    }

    public boolean isUploadCredentials() {
        return isUploadCredentials;
    }

    /**
     * As with setPurchasePriceStep, the bare name on the left is the field isUploadCredentials.
     */
    public void setUploadCredentials(boolean uploadCredentials) {
        isUploadCredentials = uploadCredentials;
    }

    public int getGroupInventoryCount() {
        return groupInventoryCount;
    }

    public void setGroupInventoryCount(int groupInventoryCount) {
        this.groupInventoryCount = groupInventoryCount;
    }

    public boolean isGroupBuying() {
        return groupBuying;
    }

    public void setGroupBuying(boolean groupBuying) {
        this.groupBuying = groupBuying;
    }

    public int getInventoryCount() {
        return inventoryCount;
    }

    public void setInventoryCount(int inventoryCount) {
        this.inventoryCount = inventoryCount;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public int getFillAddress() {
        return fillAddress;
    }

    public void setFillAddress(int fillAddress) {
        this.fillAddress = fillAddress;
    }

    public int getGoodType() {
        return goodType;
    }

    public void setGoodType(int goodType) {
        this.goodType = goodType;
    }

    public int getGroupLimitMax() {
        return groupLimitMax;
    }

    public void setGroupLimitMax(int groupLimitMax) {
        this.groupLimitMax = groupLimitMax;
    }

    public String getGroupSid() {
        return groupSid;
    }

    public void setGroupSid(String groupSid) {
        this.groupSid = groupSid;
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

    public String getSellingPrice() {
        return sellingPrice;
    }

    public void setSellingPrice(String sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    /**
     * Returns regularPrice, the value passed to setRegularPrice.
     */
    public String getRegularPrice() {
        return regularPrice;
    }

    public void setRegularPrice(String regularPrice) {
        this.regularPrice = regularPrice;
    }

    public String getEmployeePrice() {
        return employeePrice;
    }

    public void setEmployeePrice(String employeePrice) {
        this.employeePrice = employeePrice;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getPriceType() {
        return priceType;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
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

    public int getBenefit() {
        return benefit;
    }

    public void setBenefit(int benefit) {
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

    public String getAuthorShopSid() {
        return authorShopSid;
    }

    public void setAuthorShopSid(String authorShopSid) {
        this.authorShopSid = authorShopSid;
    }

    public String getSkuSid() {
        return skuSid;
    }

    public void setSkuSid(String skuSid) {
        this.skuSid = skuSid;
    }

    public int getMinimum() {
        return minimum;
    }

    public void setMinimum(int minimum) {
        this.minimum = minimum;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * A field and a method both use the name isSupportDelivery. Java allows this because fields
     * and methods are kept in separate namespaces.
     */
    public boolean isSupportDelivery() {
        return isSupportDelivery;
    }

    public void setSupportDelivery(boolean supportDelivery) {
        isSupportDelivery = supportDelivery;
    }

    public boolean isOverseas() {
        return overseas;
    }

    public void setOverseas(boolean overseas) {
        this.overseas = overseas;
    }

    public List<SpuOrderOptions> getSpuOrderOptions() {
        return spuOrderOptions;
    }

    public void setSpuOrderOptions(List<SpuOrderOptions> spuOrderOptions) {
        this.spuOrderOptions = spuOrderOptions;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(name);
        dest.writeString(sellingPrice);
        dest.writeString(regularPrice);
        dest.writeString(employeePrice);
        dest.writeString(imagePath);
        dest.writeString(unitPrice);
        dest.writeString(priceType);
        dest.writeString(amount);
        dest.writeString(sid);
        dest.writeString(spuSid);
        dest.writeString(shippingFee);
        dest.writeInt(number);
        dest.writeString(attrCode);
        dest.writeInt(version);
        dest.writeString(title);
        dest.writeInt(benefit);
        dest.writeString(benefitScore);
        dest.writeString(benefitNumber);
        dest.writeString(authorShopSid);
        dest.writeString(groupSid);
        dest.writeString(skuSid);
        dest.writeInt(minimum);
        // Writes each flag as byte 1 or 0, and the constructor turns nonzero back into true. For
        // example, overseas set to true is written as 1 and read back as true.
        dest.writeByte((byte) (isSupportDelivery ? 1 : 0));
        dest.writeByte((byte) (overseas ? 1 : 0));
        dest.writeByte((byte) (isUploadCredentials ? 1 : 0));
        dest.writeByte((byte) (limitBuying ? 1 : 0));
        dest.writeString(limitActivityId);
        dest.writeString(limitSellingPrice);
        // Writes a presence byte, then the int only when limitMax is non-null.
        dest.writeByte((byte) (limitMax != null ? 1 : 0));
        if (limitMax != null) {
            dest.writeInt(limitMax);
        }
        dest.writeString(limitAdvanceTime);
        dest.writeString(limitStartTime);
        dest.writeString(limitEndTime);
        dest.writeString(agentOrganCode);
        dest.writeString(agentOrganName);
        // Writes the list size first, then calls each element's own writeToParcel without any
        // class tag. The reader therefore has to supply SpuOrderOptions.CREATOR.
        dest.writeTypedList(spuOrderOptions);
    }
}
