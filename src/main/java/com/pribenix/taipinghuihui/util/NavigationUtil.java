package com.pribenix.taipinghuihui.util;

import com.pribenix.taipinghuihui.bean.base_bean.lanmu.LanmuBean;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class NavigationUtil {

    /**
     * Returns an unmanaged copy of all LanmuBean rows, not the RealmResults. The empty ArrayList is
     * simply replaced.
     */
    public static List<LanmuBean> getLanmuBeans() {
        List<LanmuBean> lanmuBeans = new ArrayList<>();
        Realm realm = Realm.getDefaultInstance();
        RealmResults<LanmuBean> beans = realm.where(LanmuBean.class).findAll();
        lanmuBeans = realm.copyFromRealm(beans);
        realm.close();
        return lanmuBeans;
    }
}
