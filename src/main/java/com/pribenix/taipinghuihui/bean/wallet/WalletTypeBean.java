package com.pribenix.taipinghuihui.bean.wallet;

import com.pribenix.taipinghuihui.bean.BaseBean;

/**
 * Answer of the wallet trade types (code and message).
 */
public class WalletTypeBean extends BaseBean {
}
