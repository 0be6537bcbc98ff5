/*
 * Holds the home page response as plain objects with public fields: the root carries a numeric
 * code, a message and a state string next to a DataBean payload. DataBean groups one advertising
 * slot, a banner block, and lists of menus, topics and show-window entries, each a nested static
 * class. Among these classes only BannersBean can be written to an Android Parcel. TopicsBean
 * extends MultiItemEntity, so each topic carries an item type. Nothing here validates or computes
 * anything, and every instance field stays null, 0 or false until something sets it.
 */
package com.pribenix.taipinghuihui.bean.mall_bean.homapage;

import android.os.Parcel;
import android.os.Parcelable;

import com.pribenix.taipinghuihui.adapter.entity.MultiItemEntity;

import java.util.List;

public class HomePageBeanRoot {

    /**
     * Stays null until assigned, so callers of getData() must check it before reaching the nested
     * lists.
     */
    public DataBean data;
    /**
     * An int is 0 when never set, so 0 cannot tell a missing code from a real code of 0.
     */
    public int code;
    public String message;
    /**
     * A String status kept apart from the int code; both are stored as given, with no checks
     * between them.
     */
    public String state;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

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

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * The payload of the response. The first four fields have getter and setter pairs, while
     * windowAndBanners can only be reached as a public field.
     */
    public static class DataBean {

        public AdvertisingBean advertising;
        public BannerBean banner;
        public List<MenusBean> menus;
        public List<TopicsBean> topics;
        /**
         * No accessor exists for this list, so code that works only through getters and setters
         * will not see it. Each entry holds a single banner and a show-window detail, and either
         * may be null because nothing here sets them.
         */
        public List<ShowWindowBean> windowAndBanners;

        public AdvertisingBean getAdvertising() {
            return advertising;
        }

        public void setAdvertising(AdvertisingBean advertising) {
            this.advertising = advertising;
        }

        public BannerBean getBanner() {
            return banner;
        }

        public void setBanner(BannerBean banner) {
            this.banner = banner;
        }

        public List<MenusBean> getMenus() {
            return menus;
        }

        public void setMenus(List<MenusBean> menus) {
            this.menus = menus;
        }

        public List<TopicsBean> getTopics() {
            return topics;
        }

        public void setTopics(List<TopicsBean> topics) {
            this.topics = topics;
        }

        /**
         * Has public fields only, with no accessors or declared constructors, so it is filled and
         * read field by field.
         */
        public static class ShowWindowBean {

            /**
             * Reuses AdvertisingBean, so a single banner here carries the same fields as the
             * top-level advertising slot.
             */
            public AdvertisingBean singleBanner;
            public ShowDetailBean showWindow;

            /**
             * Every field is a String, including color and type, so any numeric or fixed-choice
             * meaning has to be parsed by whoever reads it.
             */
            public static class ShowDetailBean {

                public String title;
                public String subTitle;
                public String backImgPath;
                public String logoPath;
                public String sid;
                public String url;
                public String guidingType;
                /**
                 * Typed as a single String, so it holds text and cannot hold a list of objects
                 * unless this type is changed.
                 */
                public String authorShopVOS;
                public String color;
                public String type;
            }
        }

        /**
         * A menu entry with public fields only; more is its one boolean and reads false when never
         * set.
         */
        public static class MenusBean {

            public String sid;
            public String title;
            public String logoPath;
            public String url;
            public String color;
            public String guidingType;
            public boolean more;
        }

        /**
         * Extends MultiItemEntity so that a topic carries an item type handed to the superclass
         * constructor, and no setter for that type is declared here. subTitle, backImgPath and
         * logoPath have no accessors and can only be reached as public fields.
         */
        public static class TopicsBean extends MultiItemEntity {

            public String sid;

            public String title;
            public String subTitle;
            public String backImgPath;
            public String logoPath;
            public String guidingType;
            public String url;
            public String imagePath;
            /**
             * Held as an int rather than a boolean, so readers compare its value instead of
             * testing it; it is 0 until set.
             */
            public int isZhuanti;

            /**
             * The no-argument form always passes item type 0, so a topic built this way is type 0
             * unless the other constructor is used.
             */
            public TopicsBean() {
                super(0);
            }

            /**
             * Forwards the caller's item type unchanged; for example, new TopicsBean(2) calls
             * super(2).
             */
            public TopicsBean(int itemType) {
                super(itemType);
            }

            public String getGuidingType() {
                return guidingType;
            }

            public String getImagePath() {
                return imagePath;
            }

            public int getIsZhuanti() {
                return isZhuanti;
            }

            public String getSid() {
                return sid;
            }

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }

            public void setGuidingType(String guidingType) {
                this.guidingType = guidingType;
            }

            public void setImagePath(String imagePath) {
                this.imagePath = imagePath;
            }

            public void setIsZhuanti(int isZhuanti) {
                this.isZhuanti = isZhuanti;
            }

            public void setSid(String sid) {
                this.sid = sid;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }


        /**
         * Has the same 21 fields as BannersBean, each with a getter and setter, but it is not
         * Parcelable, so it cannot be written into a Parcel the way BannersBean can.
         */
        public static class AdvertisingBean {

            public String sid;
            public String navigationSid;
            public String navigationName;
            public String channelSid;
            public String channelName;
            public String type;
            public String typeName;
            public String title;
            public String url;
            public String businessSid;
            public String imageSid;
            public String imagePath;
            /**
             * A String here, while BannerBean.intervalTime is an int, so moving a value between
             * the two needs a conversion.
             */
            public String intervalTime;
            /**
             * Times are kept as unparsed Strings, so any ordering or comparison of them is left to
             * the reader.
             */
            public String startTime;
            public String endTime;
            /**
             * The only int field; it is 0 when never set, which cannot be told apart from an
             * explicit rank of 0.
             */
            public int rank;
            public String category;
            public String state;
            public String stateName;
            public String createdTime;
            public String updatedTime;


            public String getBusinessSid() {
                return businessSid;
            }

            public String getCategory() {
                return category;
            }

            public String getChannelName() {
                return channelName;
            }

            public String getChannelSid() {
                return channelSid;
            }

            public String getCreatedTime() {
                return createdTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public String getImagePath() {
                return imagePath;
            }

            public String getImageSid() {
                return imageSid;
            }

            public String getIntervalTime() {
                return intervalTime;
            }

            public String getNavigationName() {
                return navigationName;
            }

            public String getNavigationSid() {
                return navigationSid;
            }

            public int getRank() {
                return rank;
            }

            public String getSid() {
                return sid;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getState() {
                return state;
            }

            public String getStateName() {
                return stateName;
            }

            public String getTitle() {
                return title;
            }

            public String getType() {
                return type;
            }

            public String getTypeName() {
                return typeName;
            }

            public String getUpdatedTime() {
                return updatedTime;
            }

            public String getUrl() {
                return url;
            }

            public void setBusinessSid(String businessSid) {
                this.businessSid = businessSid;
            }

            public void setCategory(String category) {
                this.category = category;
            }

            public void setChannelName(String channelName) {
                this.channelName = channelName;
            }

            public void setChannelSid(String channelSid) {
                this.channelSid = channelSid;
            }

            public void setCreatedTime(String createdTime) {
                this.createdTime = createdTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public void setImagePath(String imagePath) {
                this.imagePath = imagePath;
            }

            public void setImageSid(String imageSid) {
                this.imageSid = imageSid;
            }

            public void setIntervalTime(String intervalTime) {
                this.intervalTime = intervalTime;
            }

            public void setNavigationName(String navigationName) {
                this.navigationName = navigationName;
            }

            public void setNavigationSid(String navigationSid) {
                this.navigationSid = navigationSid;
            }

            public void setRank(int rank) {
                this.rank = rank;
            }

            public void setSid(String sid) {
                this.sid = sid;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public void setState(String state) {
                this.state = state;
            }

            public void setStateName(String stateName) {
                this.stateName = stateName;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }

            public void setUpdatedTime(String updatedTime) {
                this.updatedTime = updatedTime;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * The banner block: one int intervalTime for the whole block, plus the list of individual
         * banners, each of which also has its own String intervalTime.
         */
        public static class BannerBean {

            public int intervalTime;
            /**
             * setBanners stores the given list by reference, and the field stays null until it is
             * set.
             */
            public List<BannersBean> banners;

            public int getIntervalTime() {
                return intervalTime;
            }

            public void setIntervalTime(int intervalTime) {
                this.intervalTime = intervalTime;
            }

            public List<BannersBean> getBanners() {
                return banners;
            }

            public void setBanners(List<BannersBean> banners) {
                this.banners = banners;
            }

            /**
             * Parcelable so that banners can travel through Android Parcels, for example inside a
             * Bundle or Intent. The Parcel constructor and writeToParcel must list the fields in
             * the same order and with the same types.
             */
            public static class BannersBean implements Parcelable {

                public String sid;
                public String navigationSid;
                public String navigationName;
                public String channelSid;
                public String channelName;
                public String type;
                public String typeName;
                public String title;
                public String url;
                public String businessSid;
                public String imageSid;
                public String imagePath;
                public String intervalTime;
                public String startTime;
                public String endTime;
                public int rank;
                public String category;
                public String state;
                public String stateName;
                public String createdTime;
                public String updatedTime;

                /**
                 * Reads fields in exactly the order writeToParcel writes them: fifteen strings,
                 * then rank as an int at position 16, then five more strings. It is the only
                 * declared constructor, so new instances built in Java code come from a Parcel.
                 */
                public BannersBean(Parcel in) {
                    sid = in.readString();
                    navigationSid = in.readString();
                    navigationName = in.readString();
                    channelSid = in.readString();
                    channelName = in.readString();
                    type = in.readString();
                    typeName = in.readString();
                    title = in.readString();
                    url = in.readString();
                    businessSid = in.readString();
                    imageSid = in.readString();
                    imagePath = in.readString();
                    intervalTime = in.readString();
                    startTime = in.readString();
                    endTime = in.readString();
                    // Must stay readInt to match writeInt at the same position. If rank were read
                    // as a string, or moved, every later field would be read from the wrong place
                    // in the Parcel.
                    rank = in.readInt();
                    category = in.readString();
                    state = in.readString();
                    stateName = in.readString();
                    createdTime = in.readString();
                    updatedTime = in.readString();
                }

                /**
                 * Android looks up this static CREATOR field when unparceling, so it must stay
                 * public, static and final and keep the name CREATOR.
                 */
                public static final Creator<BannersBean> CREATOR = new Creator<BannersBean>() {
                    @Override
                    public BannersBean createFromParcel(Parcel in) {
                        return new BannersBean(in);
                    }

                    @Override
                    public BannersBean[] newArray(int size) {
                        // Returns an array of nulls of the requested size, used when a Parcel
                        // reads an array of this type.
                        return new BannersBean[size];
                    }
                };

                public String getBusinessSid() {
                    return businessSid;
                }

                public String getCategory() {
                    return category;
                }

                public String getChannelName() {
                    return channelName;
                }

                public String getChannelSid() {
                    return channelSid;
                }

                public String getCreatedTime() {
                    return createdTime;
                }

                public String getEndTime() {
                    return endTime;
                }

                public String getImagePath() {
                    return imagePath;
                }

                public String getImageSid() {
                    return imageSid;
                }

                public String getIntervalTime() {
                    return intervalTime;
                }

                public String getNavigationName() {
                    return navigationName;
                }

                public String getNavigationSid() {
                    return navigationSid;
                }

                public int getRank() {
                    return rank;
                }

                public String getSid() {
                    return sid;
                }

                public String getStartTime() {
                    return startTime;
                }

                public String getState() {
                    return state;
                }

                public String getStateName() {
                    return stateName;
                }

                public String getTitle() {
                    return title;
                }

                public String getType() {
                    return type;
                }

                public String getTypeName() {
                    return typeName;
                }

                public String getUpdatedTime() {
                    return updatedTime;
                }

                public String getUrl() {
                    return url;
                }

                public void setBusinessSid(String businessSid) {
                    this.businessSid = businessSid;
                }

                public void setCategory(String category) {
                    this.category = category;
                }

                public void setChannelName(String channelName) {
                    this.channelName = channelName;
                }

                public void setChannelSid(String channelSid) {
                    this.channelSid = channelSid;
                }

                public void setCreatedTime(String createdTime) {
                    this.createdTime = createdTime;
                }

                public void setEndTime(String endTime) {
                    this.endTime = endTime;
                }

                public void setImagePath(String imagePath) {
                    this.imagePath = imagePath;
                }

                public void setImageSid(String imageSid) {
                    this.imageSid = imageSid;
                }

                public void setIntervalTime(String intervalTime) {
                    this.intervalTime = intervalTime;
                }

                public void setNavigationName(String navigationName) {
                    this.navigationName = navigationName;
                }

                public void setNavigationSid(String navigationSid) {
                    this.navigationSid = navigationSid;
                }

                public void setRank(int rank) {
                    this.rank = rank;
                }

                public void setSid(String sid) {
                    this.sid = sid;
                }

                public void setStartTime(String startTime) {
                    this.startTime = startTime;
                }

                public void setState(String state) {
                    this.state = state;
                }

                public void setStateName(String stateName) {
                    this.stateName = stateName;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public void setTypeName(String typeName) {
                    this.typeName = typeName;
                }

                public void setUpdatedTime(String updatedTime) {
                    this.updatedTime = updatedTime;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                /**
                 * Returns 0 because no field is a file descriptor; all 21 values are Strings or an
                 * int.
                 */
                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Writes the 21 fields in the order the Parcel constructor reads them. Adding a
                 * field means adding it at the same position in both places; for example, a new
                 * string after updatedTime must be written last here and read last there.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(sid);
                    dest.writeString(navigationSid);
                    dest.writeString(navigationName);
                    dest.writeString(channelSid);
                    dest.writeString(channelName);
                    dest.writeString(type);
                    dest.writeString(typeName);
                    dest.writeString(title);
                    dest.writeString(url);
                    dest.writeString(businessSid);
                    dest.writeString(imageSid);
                    dest.writeString(imagePath);
                    dest.writeString(intervalTime);
                    dest.writeString(startTime);
                    dest.writeString(endTime);
                    // The single int write, matching in.readInt() at position 16 in the
                    // constructor.
                    dest.writeInt(rank);
                    dest.writeString(category);
                    dest.writeString(state);
                    dest.writeString(stateName);
                    dest.writeString(createdTime);
                    dest.writeString(updatedTime);
                }
            }
        }
    }
}
