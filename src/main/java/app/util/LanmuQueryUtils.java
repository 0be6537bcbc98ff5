/*
 * Queries the default Realm for every stored LanmuBean, with no filter or sort, and returns the
 * query results as the list.
 */
package app.util;

import com.pribenix.taipinghuihui.bean.base_bean.lanmu.LanmuBean;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class LanmuQueryUtils {

    public static List<LanmuBean> queryLanmuList() {
        List<LanmuBean> list = new ArrayList<>();

        Realm realm = Realm.getDefaultInstance();

        RealmResults<LanmuBean> res = realm.where(LanmuBean.class)
                .findAll();

        realm.close();

        return res;
    }
}
