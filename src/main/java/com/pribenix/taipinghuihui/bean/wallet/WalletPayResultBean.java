package com.pribenix.taipinghuihui.bean.wallet;

import com.pribenix.taipinghuihui.bean.BaseBean;

/**
 * Answer of a wallet payment code check (code and message).
 */
public class WalletPayResultBean extends BaseBean {
}
