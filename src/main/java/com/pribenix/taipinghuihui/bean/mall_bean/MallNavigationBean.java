/*
 * Holds a navigation listing as plain mutable data in three levels: an outer object with code,
 * elapsedTime, message, state and a list of DataBean entries. Each entry may carry a
 * PositionGroupsBean that splits child entries into a Bottom list of BottomBean and a Middle list
 * of MiddleBean. Nothing here sorts, filters or looks up entries by rank or sid; that is left to
 * callers. Getters return the stored references and setters overwrite them without checks.
 */
package com.pribenix.taipinghuihui.bean.mall_bean;

import java.util.List;

/**
 * Until set, code and elapsedTime read 0 and the other fields read null, so a 0 code cannot be
 * told apart from one that was never set.
 */
public class MallNavigationBean {


    public int code;
    /**
     * Stored as a 32-bit signed int; this class fixes no unit and does no range checking.
     */
    public int elapsedTime;
    public String message;
    public String state;
    /**
     * getData returns this same list, not a copy, so adding or removing through the returned list
     * changes what every other holder of this bean sees; it may be null rather than empty.
     */
    public List<DataBean> data;

    public int getCode() {
        return code;
    }

    public int getElapsedTime() {
        return elapsedTime;
    }

    public String getMessage() {
        return message;
    }

    public String getState() {
        return state;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setElapsedTime(int elapsedTime) {
        this.elapsedTime = elapsedTime;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One navigation entry. Its parentName is typed Object, while BottomBean and MiddleBean type
     * parentName as String, so code handling all three kinds cannot read parentName the same way
     * without a type check.
     */
    public static class DataBean {

        public String channelSid;
        /**
         * displayable and editable are primitive booleans, so isDisplayable() and isEditable()
         * return false for an entry where they were never set.
         */
        public boolean displayable;
        public boolean editable;
        /**
         * logoPath, logoSid, parentName and subTitle are typed Object and accept any value;
         * callers must check the runtime type before casting.
         */
        public Object logoPath;
        public Object logoSid;
        public Object parentName;
        public String parentSid;
        public String position;
        public String positionName;
        /**
         * Primitive int defaulting to 0, so an entry with no rank set counts as rank 0 if a caller
         * sorts by it; for example, ranks 2, unset and 1 sort ascending as unset(0), 1, 2.
         */
        public int rank;
        public String sid;
        public String state;
        public String stateName;
        public Object subTitle;
        public String template;
        public String templateName;
        public String title;
        public String type;
        public String typeName;
        /**
         * A single object, not a list, and null when no groups were set, so getPositionGroups()
         * must be null-checked before calling getBottom or getMiddle.
         */
        public PositionGroupsBean positionGroups;

        public String getChannelSid() {
            return channelSid;
        }

        public boolean isDisplayable() {
            return displayable;
        }

        public boolean isEditable() {
            return editable;
        }

        public Object getLogoPath() {
            return logoPath;
        }

        public Object getLogoSid() {
            return logoSid;
        }

        public Object getParentName() {
            return parentName;
        }

        public String getParentSid() {
            return parentSid;
        }

        public String getPosition() {
            return position;
        }

        public String getPositionName() {
            return positionName;
        }

        public int getRank() {
            return rank;
        }

        public String getSid() {
            return sid;
        }

        public String getState() {
            return state;
        }

        public String getStateName() {
            return stateName;
        }

        public Object getSubTitle() {
            return subTitle;
        }

        public String getTemplate() {
            return template;
        }

        public String getTemplateName() {
            return templateName;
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

        public PositionGroupsBean getPositionGroups() {
            return positionGroups;
        }

        public void setChannelSid(String channelSid) {
            this.channelSid = channelSid;
        }

        public void setDisplayable(boolean displayable) {
            this.displayable = displayable;
        }

        public void setEditable(boolean editable) {
            this.editable = editable;
        }

        public void setLogoPath(Object logoPath) {
            this.logoPath = logoPath;
        }

        public void setLogoSid(Object logoSid) {
            this.logoSid = logoSid;
        }

        public void setParentName(Object parentName) {
            this.parentName = parentName;
        }

        public void setParentSid(String parentSid) {
            this.parentSid = parentSid;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public void setPositionName(String positionName) {
            this.positionName = positionName;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setStateName(String stateName) {
            this.stateName = stateName;
        }

        public void setSubTitle(Object subTitle) {
            this.subTitle = subTitle;
        }

        public void setTemplate(String template) {
            this.template = template;
        }

        public void setTemplateName(String templateName) {
            this.templateName = templateName;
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

        public void setPositionGroups(PositionGroupsBean positionGroups) {
            this.positionGroups = positionGroups;
        }

        /**
         * Groups child entries under exactly two fixed fields rather than a map, so another group
         * would need a new field and type; either list may be null independently of the other.
         */
        public static class PositionGroupsBean {
            /**
             * Bottom and Middle start with a capital letter, unlike every other field in this
             * file; anything that reads field names reflectively sees these exact spellings, while
             * the accessors are getBottom and getMiddle.
             */
            public List<BottomBean> Bottom;
            public List<MiddleBean> Middle;

            public List<BottomBean> getBottom() {
                return Bottom;
            }

            public List<MiddleBean> getMiddle() {
                return Middle;
            }

            /**
             * Stores the caller's list reference directly, so later changes to that list show
             * through getBottom.
             */
            public void setBottom(List<BottomBean> Bottom) {
                this.Bottom = Bottom;
            }

            public void setMiddle(List<MiddleBean> Middle) {
                this.Middle = Middle;
            }

            /**
             * Has the same fields as DataBean minus positionGroups, so these entries cannot nest
             * further groups; parentName is a String here, while subTitle stays Object.
             */
            public static class BottomBean {

                public String channelSid;
                public boolean displayable;
                public boolean editable;
                public Object logoPath;
                public Object logoSid;
                public String parentName;
                public String parentSid;
                public String position;
                public String positionName;
                /**
                 * Defaults to 0 like DataBean.rank; nothing here keeps the Bottom list in rank
                 * order, so its order is whatever order the list was built in.
                 */
                public int rank;
                public String sid;
                public String state;
                public String stateName;
                /**
                 * subTitle is Object in BottomBean but String in MiddleBean, so code reading
                 * subtitles from both lists needs a type check on the BottomBean side.
                 */
                public Object subTitle;
                public String template;
                public String templateName;
                public String title;
                public String type;
                public String typeName;

                public String getChannelSid() {
                    return channelSid;
                }

                public boolean isDisplayable() {
                    return displayable;
                }

                public boolean isEditable() {
                    return editable;
                }

                public Object getLogoPath() {
                    return logoPath;
                }

                public Object getLogoSid() {
                    return logoSid;
                }

                public String getParentName() {
                    return parentName;
                }

                public String getParentSid() {
                    return parentSid;
                }

                public String getPosition() {
                    return position;
                }

                public String getPositionName() {
                    return positionName;
                }

                public int getRank() {
                    return rank;
                }

                public String getSid() {
                    return sid;
                }

                public String getState() {
                    return state;
                }

                public String getStateName() {
                    return stateName;
                }

                public Object getSubTitle() {
                    return subTitle;
                }

                public String getTemplate() {
                    return template;
                }

                public String getTemplateName() {
                    return templateName;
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

                public void setChannelSid(String channelSid) {
                    this.channelSid = channelSid;
                }

                public void setDisplayable(boolean displayable) {
                    this.displayable = displayable;
                }

                public void setEditable(boolean editable) {
                    this.editable = editable;
                }

                public void setLogoPath(Object logoPath) {
                    this.logoPath = logoPath;
                }

                public void setLogoSid(Object logoSid) {
                    this.logoSid = logoSid;
                }

                public void setParentName(String parentName) {
                    this.parentName = parentName;
                }

                public void setParentSid(String parentSid) {
                    this.parentSid = parentSid;
                }

                public void setPosition(String position) {
                    this.position = position;
                }

                public void setPositionName(String positionName) {
                    this.positionName = positionName;
                }

                public void setRank(int rank) {
                    this.rank = rank;
                }

                public void setSid(String sid) {
                    this.sid = sid;
                }

                public void setState(String state) {
                    this.state = state;
                }

                public void setStateName(String stateName) {
                    this.stateName = stateName;
                }

                public void setSubTitle(Object subTitle) {
                    this.subTitle = subTitle;
                }

                public void setTemplate(String template) {
                    this.template = template;
                }

                public void setTemplateName(String templateName) {
                    this.templateName = templateName;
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
            }

            /**
             * Matches BottomBean field for field except that subTitle is a String; the two classes
             * share no supertype, so a list of one cannot be passed where a list of the other is
             * expected.
             */
            public static class MiddleBean {

                public String channelSid;
                public boolean displayable;
                public boolean editable;
                public Object logoPath;
                public Object logoSid;
                public String parentName;
                public String parentSid;
                public String position;
                public String positionName;
                public int rank;
                public String sid;
                public String state;
                public String stateName;
                /**
                 * String-typed, so getSubTitle() returns text or null with no cast needed, unlike
                 * BottomBean.getSubTitle().
                 */
                public String subTitle;
                public String template;
                public String templateName;
                public String title;
                public String type;
                public String typeName;

                public String getChannelSid() {
                    return channelSid;
                }

                public boolean isDisplayable() {
                    return displayable;
                }

                public boolean isEditable() {
                    return editable;
                }

                public Object getLogoPath() {
                    return logoPath;
                }

                public Object getLogoSid() {
                    return logoSid;
                }

                public String getParentName() {
                    return parentName;
                }

                public String getParentSid() {
                    return parentSid;
                }

                public String getPosition() {
                    return position;
                }

                public String getPositionName() {
                    return positionName;
                }

                public int getRank() {
                    return rank;
                }

                /**
                 * sid is returned as stored; no uniqueness is checked, so duplicate sids across
                 * Middle entries stay separate objects.
                 */
                public String getSid() {
                    return sid;
                }

                public String getState() {
                    return state;
                }

                public String getStateName() {
                    return stateName;
                }

                public String getSubTitle() {
                    return subTitle;
                }

                public String getTemplate() {
                    return template;
                }

                public String getTemplateName() {
                    return templateName;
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

                public void setChannelSid(String channelSid) {
                    this.channelSid = channelSid;
                }

                public void setDisplayable(boolean displayable) {
                    this.displayable = displayable;
                }

                public void setEditable(boolean editable) {
                    this.editable = editable;
                }

                public void setLogoPath(Object logoPath) {
                    this.logoPath = logoPath;
                }

                public void setLogoSid(Object logoSid) {
                    this.logoSid = logoSid;
                }

                public void setParentName(String parentName) {
                    this.parentName = parentName;
                }

                public void setParentSid(String parentSid) {
                    this.parentSid = parentSid;
                }

                public void setPosition(String position) {
                    this.position = position;
                }

                public void setPositionName(String positionName) {
                    this.positionName = positionName;
                }

                public void setRank(int rank) {
                    this.rank = rank;
                }

                public void setSid(String sid) {
                    this.sid = sid;
                }

                public void setState(String state) {
                    this.state = state;
                }

                public void setStateName(String stateName) {
                    this.stateName = stateName;
                }

                /**
                 * Takes a String, so a BottomBean subtitle, typed Object, must be converted before
                 * it can be copied here.
                 */
                public void setSubTitle(String subTitle) {
                    this.subTitle = subTitle;
                }

                public void setTemplate(String template) {
                    this.template = template;
                }

                public void setTemplateName(String templateName) {
                    this.templateName = templateName;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                /**
                 * type and typeName, like state and stateName, are separate strings that the
                 * setters update independently; callers that change one must set the other
                 * themselves if they rely on the two matching.
                 */
                public void setType(String type) {
                    this.type = type;
                }

                public void setTypeName(String typeName) {
                    this.typeName = typeName;
                }
            }
        }
    }
}
