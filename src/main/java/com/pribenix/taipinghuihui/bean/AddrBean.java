/*
 * Three-level region tree: a top entry with sid and name, its CityChildren, and under each of
 * those a list of Children carrying the fuller address record. In the sample, sid values are digit
 * strings, such as 110000 at the top and 110100 one level down. Only Children has accessors; the
 * two upper levels are read through their public fields.
 */
package com.pribenix.taipinghuihui.bean;

import java.util.List;

public class AddrBean {
    /**
     * sid : 110000
     * name : 北京市
     * children : [{"sid":"110100","name":"市辖区"},{"sid":"110200","name":"县"}]
     */

    public String sid;
    public String name;
    /**
     * Second level of the tree; null when the data has no children entry.
     */
    public List<CityChildren> children;

    public static class CityChildren{

        public String sid;
        public String name;
        /**
         * Third level, holding the full records.
         */
        public List<Children> children;//区下面的地址
    }
    /**
     * Leaf record of identifiers, names and codes. Every getter returns its field unchanged, so
     * absent strings come back null and level comes back 0 unless set.
     */
    public static class Children{

        /**
         * sid : 110100
         * name : 市辖区
         */

        public String sid;
        public String parentSid;
        public String name;
        public String mergedName;
        public String initial;
        public int level;
        public String cityCode;
        public String cityName;
        public String zipCode;

        public String getCityCode() {
            return cityCode;
        }

        public String getCityName() {
            return cityName;
        }

        public String getInitial() {
            return initial;
        }

        public int getLevel() {
            return level;
        }

        public String getMergedName() {
            return mergedName;
        }

        public String getName() {
            return name;
        }

        public String getParentSid() {
            return parentSid;
        }

        public String getSid() {
            return sid;
        }

        public String getZipCode() {
            return zipCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setInitial(String initial) {
            this.initial = initial;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setMergedName(String mergedName) {
            this.mergedName = mergedName;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setParentSid(String parentSid) {
            this.parentSid = parentSid;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public void setZipCode(String zipCode) {
            this.zipCode = zipCode;
        }
    }
}
