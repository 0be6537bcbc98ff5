/*
 * Describes one channel and lets it pass between Android components as a Parcelable. writeToParcel
 * writes ten fields and the Parcel constructor reads them back in exactly the same order and with
 * the same types. Any field added to one must be added at the same position in the other. The
 * no-argument constructor leaves every field at its default, for code that fills the public fields
 * directly.
 */
package com.pribenix.taipinghuihui.bean.cms.channel;

import android.os.Parcel;
import android.os.Parcelable;

public class ChannelBean implements Parcelable{
    /**
     * channelFixed : 1
     * channelId : 1
     * channelName : 系统消息通道
     * channelPerms : 1
     * channelRules : 0
     * viewSetup : [{"setupType":1,"setupValue":1},{"setupType":2,"setupValue":1}]
     */

    public int channelFixed;
    public int channelId;
    public String channelName;
    public int channelPerms;
    public int channelRules;
    /**
     * Kept as a raw string; the sample shows it holding a JSON array of setupType/setupValue
     * pairs, and this class does not parse it.
     */
    public String viewSetup;
    /**
     * itemId, channelStatus and priority have no getters or setters here, but they are still
     * written to and read from the parcel.
     */
    public int itemId;
    public int channelStatus;
    public int priority;
    public int typeId;


    /**
     * Reads fields in the order writeToParcel writes them, starting with channelFixed and ending
     * with typeId. A parcel has no field names, so a change in that order would shift values into
     * the wrong fields.
     */
    public ChannelBean(Parcel in) {
        channelFixed = in.readInt();
        channelId = in.readInt();
        channelName = in.readString();
        channelPerms = in.readInt();
        channelRules = in.readInt();
        viewSetup = in.readString();
        itemId=in.readInt();
        channelStatus=in.readInt();
        priority=in.readInt();
        typeId=in.readInt();

    }

    public ChannelBean(){

    }

    /**
     * Lets Android rebuild single instances, and arrays of the given size, of this type from a
     * parcel.
     */
    public static final Creator<ChannelBean> CREATOR = new Creator<ChannelBean>() {
        @Override
        public ChannelBean createFromParcel(Parcel in) {
            return new ChannelBean(in);
        }

        @Override
        public ChannelBean[] newArray(int size) {
            return new ChannelBean[size];
        }
    };

    public int getChannelFixed() {
        return channelFixed;
    }

    public int getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public int getChannelPerms() {
        return channelPerms;
    }

    public int getChannelRules() {
        return channelRules;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getViewSetup() {
        return viewSetup;
    }

    public void setChannelFixed(int channelFixed) {
        this.channelFixed = channelFixed;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setChannelPerms(int channelPerms) {
        this.channelPerms = channelPerms;
    }

    public void setChannelRules(int channelRules) {
        this.channelRules = channelRules;
    }
    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public void setViewSetup(String viewSetup) {
        this.viewSetup = viewSetup;
    }

    @Override
    public int describeContents() {
        // Returns zero because only ints and strings are parceled, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(channelFixed);
        dest.writeInt(channelId);
        dest.writeString(channelName);
        dest.writeInt(channelPerms);
        dest.writeInt(channelRules);
        dest.writeString(viewSetup);
        dest.writeInt(itemId);
        dest.writeInt(channelStatus);
        dest.writeInt(priority);
        dest.writeInt(typeId);
    }
}
