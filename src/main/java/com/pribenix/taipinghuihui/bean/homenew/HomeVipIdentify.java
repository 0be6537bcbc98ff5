package com.pribenix.taipinghuihui.bean.homenew;

/**
 * VIP identity of the staff member on the home page.
 */
public class HomeVipIdentify {

    public int identityFlag;

    public HomeVipIdentify() {
    }

    public int getIdentityFlag() {
        return identityFlag;
    }
}
