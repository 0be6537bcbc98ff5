/*
 * Holds airport-service details for one SPU as flat strings plus an int type. Its getters turn a
 * null string into "", so display code receives no null text. The nested static classes give
 * structured shapes for some sections, with titles and address lines as lists; nothing here
 * converts between the flat strings and these nested forms. The null guard lives only in the
 * getters: the fields are public, so reading a field directly can still yield null.
 */
package com.pribenix.taipinghuihui.bean.mall_bean;

import java.util.List;

/**
 * Every String getter of the outer class follows one rule: null becomes "", and any other value,
 * including "", is returned unchanged.
 */
public class AirInfoBean {
    public String id;
    public String spuId;

    public String firstWaitAddr;//第一行数据

    public String waitAddr;//第二行数据

    public String protectService;//服务保障

    public String protectContent;//保障内容

    public  String address;//兑换地址

    public String startTime;//开始时间

    public String endTime;//结束时间

    public String serviceContent;//服务内容

    public String serviceTips;//服务提示

    public String usage;//使用说明

    public String outerAddr;//外部地址

    /**
     * A plain int that is 0 when never set; getType applies no mapping or range check.
     */
    public int type;//服务保障收起

    /**
     * For example, if id was never set, getId() returns "" while the field id itself stays null.
     */
    public String getId() {
        if (id == null) {
            return "";
        } else {
            return id;
        }
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSpuId() {
        if (spuId == null) {
            return "";
        } else {
            return spuId;
        }
    }

    public void setSpuId(String spuId) {
        this.spuId = spuId;
    }

    public String getFirstWaitAddr() {
        if (firstWaitAddr == null) {
            return "";
        } else {
            return firstWaitAddr;
        }
    }

    /**
     * Setters store the argument as given, null included; the getter masks null later.
     */
    public void setFirstWaitAddr(String firstWaitAddr) {
        this.firstWaitAddr = firstWaitAddr;
    }

    public String getWaitAddr() {
        if (waitAddr == null) {
            return "";
        } else {
            return waitAddr;
        }
    }

    public void setWaitAddr(String waitAddr) {
        this.waitAddr = waitAddr;
    }

    public String getProtectService() {
        if (protectService == null) {
            return "";
        } else {
            return protectService;
        }
    }

    public void setProtectService(String protectService) {
        this.protectService = protectService;
    }

    public String getProtectContent() {
        if (protectContent == null) {
            return "";
        } else {
            return protectContent;
        }
    }

    public void setProtectContent(String protectContent) {
        this.protectContent = protectContent;
    }

    public String getAddress() {
        if (address == null) {
            return "";
        } else {
            return address;
        }
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getStartTime() {
        if (startTime == null) {
            return "";
        } else {
            return startTime;
        }
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        if (endTime == null) {
            return "";
        } else {
            return endTime;
        }
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getServiceContent() {
        if (serviceContent == null) {
            return "";
        } else {
            return serviceContent;
        }
    }

    public void setServiceContent(String serviceContent) {
        this.serviceContent = serviceContent;
    }

    public String getServiceTips() {
        if (serviceTips == null) {
            return "";
        } else {
            return serviceTips;
        }
    }

    public void setServiceTips(String serviceTips) {
        this.serviceTips = serviceTips;
    }

    public String getUsage() {
        if (usage == null) {
            return "";
        } else {
            return usage;
        }
    }

    public void setUsage(String usage) {
        this.usage = usage;
    }

    public String getOuterAddr() {
        if (outerAddr == null) {
            return "";
        } else {
            return outerAddr;
        }
    }

    public void setOuterAddr(String outerAddr) {
        this.outerAddr = outerAddr;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Structured counterpart of the outer firstWaitAddr string: a guarded title plus a list of
     * lines.
     */
    public static class AirFirstWaitAddr {
        public String title;
        public List<String> firstWaitAddr;


        public String getTitle() {
            if (title == null) {
                return "";
            } else {
                return title;
            }
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Returns the list reference itself, which is null if unset; changes made through it
         * change this object.
         */
        public List<String> getFirstWaitAddr() {
            return firstWaitAddr;
        }

        public void setFirstWaitAddr(List<String> firstWaitAddr) {
            this.firstWaitAddr = firstWaitAddr;
        }
    }

    /**
     * Neither getter here guards null, so getTitle and getWaitAddr may both return null.
     */
    public static class AirWaitAddr {
        public String title;
        public List<String> waitAddr;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<String> getWaitAddr() {
            return waitAddr;
        }

        public void setWaitAddr(List<String> waitAddr) {
            this.waitAddr = waitAddr;
        }
    }

    /**
     * Wraps one protection-service string with the same null-to-"" getter as the outer class.
     */
    public static class AirProtectService {
        public String protectService;

        public String getProtectService() {
            if (protectService == null) {
                return "";
            } else {
                return protectService;
            }
        }

        public void setProtectService(String protectService) {
            this.protectService = protectService;
        }
    }

    /**
     * Only getTitle is guarded; getProtectContent returns null when that field is unset.
     */
    public static class AirProtectContent {
        public String title;
        public String protectContent;

        public String getTitle() {
            if (title == null) {
                return "";
            } else {
                return title;
            }
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getProtectContent() {
            return protectContent;
        }

        public void setProtectContent(String protectContent) {
            this.protectContent = protectContent;
        }
    }

    /**
     * Single outer-address string, returned as "" when null.
     */
    public static class AirOuterAddr {
        public String outerAddr;

        public String getOuterAddr() {
            if (outerAddr == null) {
                return "";
            } else {
                return outerAddr;
            }
        }

        public void setOuterAddr(String outerAddr) {
            this.outerAddr = outerAddr;
        }
    }

    /**
     * Single service-tips string, returned as "" when null.
     */
    public static class AirServiceTips {
        public String serviceTips;

        public String getServiceTips() {
            if (serviceTips == null) {
                return "";
            } else {
                return serviceTips;
            }
        }

        public void setServiceTips(String serviceTips) {
            this.serviceTips = serviceTips;
        }
    }
}
