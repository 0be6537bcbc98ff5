package com.pribenix.taipinghuihui.bean.wallet;

import com.pribenix.taipinghuihui.bean.BaseBean;

/**
 * Answer of the wallet trade list (code and message).
 */
public class WalletTradeBean extends BaseBean {
}
