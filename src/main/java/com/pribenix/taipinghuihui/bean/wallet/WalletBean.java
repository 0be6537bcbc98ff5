package com.pribenix.taipinghuihui.bean.wallet;

import com.pribenix.taipinghuihui.bean.BaseBean;

/**
 * Answer of the wallet endpoint (code and message).
 */
public class WalletBean extends BaseBean {
}
