/*
 * Builds request parameters that give the network type and, when the SIM type is known, the
 * operator.
 */
package app.home.view;

import app.util.SimOperatorUtils;

import com.pribenix.taipinghuihui.util.http.NetworkUtils;

import java.util.HashMap;
import java.util.Map;

public class NetworkInfoUtils {
    /**
     * 获取网络类型，和运营商
     */
    public static Map<String, String> buildNetworkParams() {
        Map<String,String> mStringsMap = new HashMap();
        int type = SimOperatorUtils.getSimType();
        mStringsMap.put("network", "" + NetworkUtils.getNetworkType());
        // A SIM type of 0 adds no operator key, so the map then holds only "network"; any other
        // value is read again and stored as its string form.
        if (type != 0) {
            mStringsMap.put("operator", "" + SimOperatorUtils.getSimType());
        }
        return mStringsMap;
    }
}
