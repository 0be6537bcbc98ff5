/*
 * Carries a redemption response with state, code, message, traceId and a DataBean of amounts,
 * counts, times and a code, and implements Parcelable so Android can flatten it into a Parcel.
 * writeToParcel and the Parcel constructor cover only the four top-level fields, so data is not
 * part of the parcel and is null on any copy rebuilt from one.
 */
package com.pribenix.taipinghuihui.ui.mall.detailnew.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RedemptionBean implements Parcelable {

    public String state;
    public int code;
    public String message;
    public String traceId;
    public DataBean data;

    /**
     * Reads state, code, message and traceId in exactly the order writeToParcel writes them. If
     * "ok", 200, "done", "t1" are written, they come back into the same four fields; reordering
     * either method without the other would put values into the wrong fields.
     */
    public RedemptionBean(Parcel in) {
        state = in.readString();
        code = in.readInt();
        message = in.readString();
        traceId = in.readString();
    }

    /**
     * The static CREATOR is what the Parcelable contract uses to rebuild instances; newArray
     * returns an array of the given size with every slot null.
     */
    public static final Creator<RedemptionBean> CREATOR = new Creator<RedemptionBean>() {
        @Override
        public RedemptionBean createFromParcel(Parcel in) {
            return new RedemptionBean(in);
        }

        @Override
        public RedemptionBean[] newArray(int size) {
            return new RedemptionBean[size];
        }
    };

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getState() {
        return state;
    }

    public String getTraceId() {
        return traceId;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(state);
        dest.writeInt(code);
        dest.writeString(message);
        dest.writeString(traceId);
    }

    /**
     * The String getters turn null into "", so callers get text without null checks, while the int
     * fields read 0 when unset. Setters store values as given, including null, so the null-to-""
     * mapping applies only on read.
     */
    public static class DataBean {
        public int count;
        public String orderAmount;
        public String startTime;
        public int maxCount;
        public String amount;
        public int usedCount;
        public String specialCode;
        public String endTime;

        public String getAmount() {
            return amount==null?"":amount;
        }

        public int getCount() {
            return count;
        }

        public String getEndTime() {
            return endTime==null?"":endTime;
        }

        public int getMaxCount() {
            return maxCount;
        }

        public String getOrderAmount() {
            return orderAmount==null?"":orderAmount;
        }

        public String getSpecialCode() {
            return specialCode==null?"":specialCode;
        }

        public String getStartTime() {
            return startTime==null?"":startTime;
        }

        public int getUsedCount() {
            return usedCount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setMaxCount(int maxCount) {
            this.maxCount = maxCount;
        }

        public void setOrderAmount(String orderAmount) {
            this.orderAmount = orderAmount;
        }

        public void setSpecialCode(String specialCode) {
            this.specialCode = specialCode;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setUsedCount(int usedCount) {
            this.usedCount = usedCount;
        }
    }
}
