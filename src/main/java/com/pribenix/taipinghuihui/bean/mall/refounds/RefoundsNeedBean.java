/*
 * Carries one order line into the refund flow as a Serializable object with public fields. The
 * SpusBean in its lists is the mall_bean.order_list type, not the Parcelable ordersend SpusBean.
 * Serializing spuCheck and spus succeeds only if those lists and their elements are serializable.
 */
package com.pribenix.taipinghuihui.bean.mall.refounds;

import com.pribenix.taipinghuihui.bean.mall_bean.order_list.SpusBean;

import java.io.Serializable;
import java.util.List;

public class RefoundsNeedBean implements Serializable {

    public String orderId;
    public String orderType; //订单类型   空或者SELFIMPORT自营进口就是自营进口  ， DIRECT 海外直邮，  AIRPORT机场
    public String image;
    public String title;
    public String sku;
    public String price;
    public int num;
    /**
     * 自营机皮有蓝白色  单个sku下多个spu在商编中排序
     */
    public String spuSid;
    /**
     * 可退款数量   = 购买数量-已退数量
     */
    public int refundNum;

    public int enableRefundNumber;

    public boolean overseas;//是否为海外购和机场免税（true代表是）
    public boolean airportOrder;

    public boolean isOnlyTuiKuan;//是否有实体 true代码只有虚拟商品（机场，优学院），false代表不是

    public String skuSid;

    public List<SpusBean> spuCheck;//已选
    public List<SpusBean> spus;//所有
    //    本地需要字段：        是否可选择退货项
    public boolean optionalRefund = true;
}
