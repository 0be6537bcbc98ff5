package com.pribenix.taipinghuihui.bean.wallet;

import com.pribenix.taipinghuihui.bean.BaseBean;

/**
 * Answer of a wallet trade detail (code and message).
 */
public class WalletDetailBean extends BaseBean {
}
