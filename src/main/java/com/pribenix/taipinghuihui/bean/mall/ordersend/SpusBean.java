/*
 * Describes one SPU line of an order being sent. It is a flat set of public fields with matching
 * getters and setters, and it implements Parcelable so Android can pass it between components.
 * writeToParcel and the Parcel constructor work as a pair: values go into the stream in one fixed
 * sequence, with no field names, and are read back in that same sequence. Prices, amounts and the
 * minimum quantity are strings, so any arithmetic needs parsing first. Not every field is
 * parcelled, so a copy rebuilt from a Parcel can differ from the object that was written.
 */
package com.pribenix.taipinghuihui.bean.mall.ordersend;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Fields are public and also have accessors, so code can read or change state either way; the
 * accessors add no checks or conversion.
 */
public class SpusBean implements Parcelable {

    /**
     * sid : 3ce9f8f1ab6142a39a9a2c0fb7489c63
     * name : Apple/苹果
     * number : 2
     * sellingPrice : 1100.0
     * regularPrice : 1200.0
     * amount : 2.0
     * type :
     * attrCode : 8位数字+字符(品牌8位+型号8位)
     * costPrice : 200
     * employeePrice:1000
     * minNum	:最小起订量,
     * purchasePriceStep	:1,是否为阶梯采购价，1：显示阶梯采购，空：不显示
     * fillAddress 0：默认 1：不限制 2：限制
     */

    public String sid;
    /**
     * spuSid and skuSid are kept apart from sid, and all three travel through the parcel.
     */
    public String spuSid;
    public String skuSid;
    public int number;
    public String type;
    public String attrCode;
    public String name;
    /**
     * Prices and amount are text such as "1100.0" and must be parsed before comparing. As strings,
     * "1200.0" sorts before "200", although as numbers it is larger.
     */
    public String sellingPrice;
    public String regularPrice;
    public String amount;
    public String costPrice;
    public String employeePrice;
    public int version;
    public String imagePath;
    public String title;
    public String authorShopSid;
    /**
     * A string, not an int, and not written to the parcel, so it is null after unparcelling.
     */
    public String minNum;
    public String groupSid;
    public String spuType;
    public String goodType;
    /**
     * Defaults to 0 and is not parcelled, so a rebuilt copy reports 0 whatever value was sent.
     */
    public int fillAddress;
    /**
     * The field and its getter share the name isPurchasePriceStep, while the setter is
     * setPurchasePriceStep. The flag is not parcelled and comes back false.
     */
    public boolean isPurchasePriceStep;

    public String getSkuSid() {
        return skuSid;
    }

    public void setSkuSid(String skuSid) {
        this.skuSid = skuSid;
    }

    public String getGroupSid() {
        return groupSid;
    }

    public boolean limitBuying;

    public String getLimitActivityId() {
        return limitActivityId;
    }

    public String limitActivityId;

    public void setGroupSid(String groupSid) {
        this.groupSid = groupSid;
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

    public String agentOrganCode;
    public String agentOrganName;

    public int getFillAddress() {
        return fillAddress;
    }

    public void setFillAddress(int fillAddress) {
        this.fillAddress = fillAddress;
    }

    public String getGoodType() {
        return goodType;
    }

    public void setGoodType(String goodType) {
        this.goodType = goodType;
    }

    public String getSpuType() {
        return spuType;
    }

    public void setSpuType(String spuType) {
        this.spuType = spuType;
    }


    public String getMinNum() {
        return minNum;
    }

    public void setMinNum(String minNum) {
        this.minNum = minNum;
    }

    public boolean isPurchasePriceStep() {
        return isPurchasePriceStep;
    }

    public void setPurchasePriceStep(boolean purchasePriceStep) {
        isPurchasePriceStep = purchasePriceStep;
    }

    public String getEmployeePrice() {
        return employeePrice;
    }

    public void setEmployeePrice(String employeePrice) {
        this.employeePrice = employeePrice;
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

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAttrCode() {
        return attrCode;
    }

    public void setAttrCode(String attrCode) {
        this.attrCode = attrCode;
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

    public String getRegularPrice() {
        return regularPrice;
    }

    public void setRegularPrice(String regularPrice) {
        this.regularPrice = regularPrice;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(String costPrice) {
        this.costPrice = costPrice;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isLimitBuying() {
        return limitBuying;
    }

    public void setLimitBuying(boolean limitBuying) {
        this.limitBuying = limitBuying;
    }

    public void setLimitActivityId(String limitActivityId) {
        this.limitActivityId = limitActivityId;
    }

    /**
     * Static factory that Parcelable requires. createFromParcel delegates to the Parcel
     * constructor, and newArray returns an array of the requested size whose slots are all null.
     */
    public static final Creator<SpusBean> CREATOR = new Creator<SpusBean>() {
        @Override
        public SpusBean createFromParcel(Parcel in) {
            return new SpusBean(in);
        }

        @Override
        public SpusBean[] newArray(int size) {
            return new SpusBean[size];
        }
    };

    /**
     * Leaves every String null, the ints 0 and the booleans false until setters or direct field
     * writes fill them.
     */
    public SpusBean() {
    }


    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 23 values in a fixed order: 20 strings, two ints (number and version) and one byte
     * (limitBuying). A new field must be added here and at the same position in the Parcel
     * constructor; otherwise every later value is read into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sid);
        dest.writeString(this.spuSid);
        dest.writeInt(this.number);
        dest.writeString(this.type);
        dest.writeString(this.attrCode);
        dest.writeString(this.name);
        dest.writeString(this.sellingPrice);
        dest.writeString(this.regularPrice);
        dest.writeString(this.amount);
        dest.writeString(this.costPrice);
        dest.writeString(this.employeePrice);
        dest.writeInt(this.version);
        dest.writeString(this.imagePath);
        dest.writeString(this.title);
        dest.writeString(this.authorShopSid);
        dest.writeString(this.groupSid);
        dest.writeString(this.skuSid);
        dest.writeString(this.spuType);
        dest.writeString(this.goodType);
        // The boolean is stored as one byte: true becomes 1 and false becomes 0.
        dest.writeByte(this.limitBuying?(byte)1:(byte)0);
        dest.writeString(this.limitActivityId);
        dest.writeString(this.agentOrganCode);
        dest.writeString(this.agentOrganName);
    }

    /**
     * Mirrors writeToParcel and must read the same types in the same order. Any field not read
     * here keeps its default value.
     */
    public SpusBean(Parcel in) {
        this.sid = in.readString();
        this.spuSid = in.readString();
        this.number = in.readInt();
        this.type = in.readString();
        this.attrCode = in.readString();
        this.name = in.readString();
        this.sellingPrice = in.readString();
        this.regularPrice = in.readString();
        this.amount = in.readString();
        this.costPrice = in.readString();
        this.employeePrice = in.readString();
        this.version = in.readInt();
        this.imagePath = in.readString();
        this.title = in.readString();
        this.authorShopSid = in.readString();
        this.groupSid = in.readString();
        this.skuSid = in.readString();
        this.spuType = in.readString();
        this.goodType = in.readString();
        // Any nonzero byte maps to true. The writer above only produces 1 or 0, so 1 gives true
        // and 0 gives false.
        this.limitBuying = (0 != in.readByte());
        this.limitActivityId = in.readString();
        this.agentOrganCode = in.readString();
        this.agentOrganName = in.readString();
    }
}
