package com.pribenix.taipinghuihui.bean.mall.address;

import com.pribenix.taipinghuihui.bean.BaseBean;

import java.util.List;

/**
 * All shipping addresses of the user (crm/address/userall).
 */
public class AllAddressBean extends BaseBean {

    public List<AddressSingleBean> data;

    public List<AddressSingleBean> getData() {
        return data;
    }
}
