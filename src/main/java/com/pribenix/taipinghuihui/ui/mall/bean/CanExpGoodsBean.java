/*
 * A BaseBean whose data is a list of goods entries. Each entry holds order, goods and id fields,
 * all as public strings with getters only, so they are set through the fields directly. number,
 * amount and createdTime are strings as well, so any arithmetic, sorting or date handling on them
 * has to parse them first.
 */
package com.pribenix.taipinghuihui.ui.mall.bean;

import com.pribenix.taipinghuihui.bean.BaseBean;
import java.io.Serializable;
import java.util.List;

public class CanExpGoodsBean extends BaseBean implements Serializable {
    /**
     * May be null when nothing was set; getData returns this same list, not a copy.
     */
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        public String imagePath;
        public String title;
        public String number;
        public String amount;
        public String attrName;
        public String orderId;
        public String skuSid;
        public String spuSid;
        public String createdTime;

        public String getImagePath() {
            return imagePath;
        }

        public String getTitle() {
            return title;
        }

        public String getNumber() {
            return number;
        }

        public String getAmount() {
            return amount;
        }

        public String getAttrName() {
            return attrName;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getSkuSid() {
            return skuSid;
        }

        public String getSpuSid() {
            return spuSid;
        }

        public String getCreatedTime() {
            return createdTime;
        }

    }
}
