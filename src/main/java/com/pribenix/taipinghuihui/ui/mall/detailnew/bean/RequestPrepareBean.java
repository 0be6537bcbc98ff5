/*
 * Holds the data for preparing an order request (a total amount, a list of item entries, a
 * purchase type, and flags for group buying, limited buying and coupons) and passes it between
 * Android components as a Parcel. The outer object and each nested SpusBean write their fields in
 * a fixed order in writeToParcel. They read those fields back in the same order in their Parcel
 * constructors, which the CREATOR fields call. Only part of the state crosses a Parcel, and fields
 * that are not written come back with their declared defaults. Fields are public, and the getters
 * and setters read and write that same storage.
 */
package com.pribenix.taipinghuihui.ui.mall.detailnew.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RequestPrepareBean implements Parcelable {
    public String amount;
    /**
     * Written with writeTypedList and rebuilt through SpusBean.CREATOR, so each element is
     * marshalled by SpusBean's own writeToParcel.
     */
    public List<SpusBean> spus;

    /**
     * Not written to the Parcel, so a copy rebuilt from a Parcel holds "COMMON" again whatever was
     * set before.
     */
    public String purchaseType = "COMMON";//购买类型，默认COMMON：普通商品

    /**
     * None of the group fields below, nor limitBuying, is parceled; a rebuilt copy has null for
     * groupBuyingSid and groupStyle and false for the three group flags.
     */
    public String groupBuyingSid;
    public boolean groupBuying;
    public String groupStyle;
    public boolean groupHeaderJoin;
    public boolean groupMemberPay;

    public boolean limitBuying;

    /**
     * These two coupon flags and stepVersion start true and are not parceled, so after a Parcel
     * round trip they are true again even if they were set to false.
     */
    public boolean activitySupportCoupon = true;//活动支持优惠劵
    public boolean supportMultiCoupon = true;

    public boolean stepVersion = true;

    public boolean isActivitySupportCoupon() {
        return activitySupportCoupon;
    }

    public void setActivitySupportCoupon(boolean activitySupportCoupon) {
        this.activitySupportCoupon = activitySupportCoupon;
    }

    public boolean isSupportMultiCoupon() {
        return supportMultiCoupon;
    }

    public void setSupportMultiCoupon(boolean supportMultiCoupon) {
        this.supportMultiCoupon = supportMultiCoupon;
    }

    public boolean isLimitBuying() {
        return limitBuying;
    }

    public void setLimitBuying(boolean limitBuying) {
        this.limitBuying = limitBuying;
    }

    public boolean isGroupBuying() {
        return groupBuying;
    }

    public void setGroupBuying(boolean groupBuying) {
        this.groupBuying = groupBuying;
    }

    public String getGroupStyle() {
        // Unlike the other getters, this maps a null field to "", so callers can compare the
        // result without a null check; the field itself still holds null.
        return groupStyle==null?"":groupStyle;
    }

    public void setGroupStyle(String groupStyle) {
        this.groupStyle = groupStyle;
    }

    public boolean isGroupHeaderJoin() {
        return groupHeaderJoin;
    }

    public void setGroupHeaderJoin(boolean groupHeaderJoin) {
        this.groupHeaderJoin = groupHeaderJoin;
    }

    public boolean isGroupMemberPay() {
        return groupMemberPay;
    }

    public void setGroupMemberPay(boolean groupMemberPay) {
        this.groupMemberPay = groupMemberPay;
    }

    public String getGroupBuyingSid() {
        return groupBuyingSid;
    }

    public void setGroupBuyingSid(String groupBuyingSid) {
        this.groupBuyingSid = groupBuyingSid;
    }

    public String getPurchaseType() {
        return purchaseType;
    }

    public void setPurchaseType(String purchaseType) {
        this.purchaseType = purchaseType;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public List<SpusBean> getSpus() {
        return spus;
    }

    public void setSpus(List<SpusBean> spus) {
        this.spus = spus;
    }

    @Override
    public int describeContents() {
        // 0 declares that the Parcel content carries no file descriptors.
        return 0;
    }

    /**
     * One item entry of the request; its Parcel layout covers only twelve of its fields, listed in
     * writeToParcel.
     */
    public static class SpusBean implements Parcelable {
        /**
         * Android looks up this field by the name CREATOR when unmarshalling; createFromParcel
         * hands the Parcel straight to the SpusBean(Parcel) constructor.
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

        public String amount;
        public int number;
        public String sid;
        public String skuSid;
        public String spuSid;
        public String imagePath;
        public String name;
        public String title;
        public String type;
        public int version;
        //价格相关
        public String costPrice; //成本价格
        /**
         * The four price strings are not parceled, so a rebuilt item has null for each of them.
         */
        public String employeePrice;//内购价
        public String sellingPrice;//入网价格
        public String regularPrice;//零售价

        public boolean isGroupBuying() {
            return groupBuying;
        }

        public void setGroupBuying(boolean groupBuying) {
            this.groupBuying = groupBuying;
        }

        public boolean groupBuying;

        public boolean isLimitBuying() {
            return limitBuying;
        }

        public void setLimitBuying(boolean limitBuying) {
            this.limitBuying = limitBuying;
        }

        /**
         * Parceled last, directly after the limitBuying byte.
         */
        public String limitActivityId;
        public boolean limitBuying;//商品是否走秒杀的购买通道,true走秒杀通道,false不走秒杀通道

        /**
         * Neither this nor groupBuying is parceled, so a rebuilt item has null and false here.
         */
        public String groupBuyingSid; //拼团活动Sid

        public String getGroupBuyingSid() {
            return groupBuyingSid;
        }

        public void setGroupBuyingSid(String groupBuyingSid) {
            this.groupBuyingSid = groupBuyingSid;
        }

        public String getLimitActivityId() {
            return limitActivityId;
        }

        public void setLimitActivityId(String limitActivityId) {
            this.limitActivityId = limitActivityId;
        }

        //是否需要填入会员信息
        public int fillAddress = 0;

        /**
         * fillAddress is not parceled; the Parcel constructor still runs the field initializer, so
         * a rebuilt item has 0 here.
         */
        public int getFillAddress() {
            return fillAddress;
        }

        public void setFillAddress(int fillAddress) {
            this.fillAddress = fillAddress;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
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

        /**
         * Has no getter or setter and is not parceled, so it is reachable only as a public field
         * and is null after a round trip.
         */
        public String groupSid;//团编号`sid`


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

        public String getSkuSid() {
            return skuSid;
        }

        public void setSkuSid(String skuSid) {
            this.skuSid = skuSid;
        }

        public String getSpuSid() {
            return spuSid;
        }

        public void setSpuSid(String spuSid) {
            this.spuSid = spuSid;
        }

        public String getImagePath() {
            return imagePath;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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

        public int getVersion() {
            return version;
        }

        public void setVersion(int version) {
            this.version = version;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The SpusBean(Parcel) constructor must read these values back in exactly this order and
         * with the same types; if one is moved, every later read lands on the wrong value.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.amount);
            dest.writeInt(this.number);
            dest.writeString(this.sid);
            dest.writeString(this.skuSid);
            dest.writeString(this.spuSid);
            dest.writeString(this.imagePath);
            dest.writeString(this.name);
            dest.writeString(this.title);
            dest.writeString(this.type);
            dest.writeInt(this.version);
            // The boolean travels as a byte, true as 1 and false as 0; the reader treats any
            // nonzero byte as true.
            dest.writeByte(this.limitBuying ? (byte) 1 : (byte) 0);
            dest.writeString(this.limitActivityId);
        }

        /**
         * Used when items are built in code; fields start at Java defaults except fillAddress,
         * which starts at 0 from its initializer.
         */
        public SpusBean() {
        }

        /**
         * Mirrors writeToParcel step by step: amount as a string first, then number as an int, and
         * so on, ending with limitActivityId. A new parceled field needs a write and a read at the
         * same position in both methods.
         */
        public SpusBean(Parcel in) {
            this.amount = in.readString();
            this.number = in.readInt();
            this.sid = in.readString();
            this.skuSid = in.readString();
            this.spuSid = in.readString();
            this.imagePath = in.readString();
            this.name = in.readString();
            this.title = in.readString();
            this.type = in.readString();
            this.version = in.readInt();
            this.limitBuying = in.readByte() != 0;
            this.limitActivityId = in.readString();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The outer Parcel carries only the amount followed by the item list.
        dest.writeString(this.amount);
        // Writes the list size and then each item; a null list is written as size -1.
        dest.writeTypedList(this.spus);
    }

    public RequestPrepareBean() {
    }

    /**
     * Only amount and spus are restored here; every other field keeps its initializer value.
     */
    public RequestPrepareBean(Parcel in) {
        this.amount = in.readString();
        // Reads the size written by writeTypedList and builds each element through
        // SpusBean.CREATOR; a size of -1 yields null instead of an empty list.
        this.spus = in.createTypedArrayList(SpusBean.CREATOR);
    }

    /**
     * Required by Parcelable under this exact name so the outer object can be recreated from a
     * Parcel or as part of an array.
     */
    public static final Creator<RequestPrepareBean> CREATOR = new Creator<RequestPrepareBean>() {
        @Override
        public RequestPrepareBean createFromParcel(Parcel source) {
            return new RequestPrepareBean(source);
        }

        @Override
        public RequestPrepareBean[] newArray(int size) {
            return new RequestPrepareBean[size];
        }
    };
}
