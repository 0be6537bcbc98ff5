/*
 * Builds a header map for requests: network holds the network type number as a string, and
 * operator is added only when the operator code is nonzero.
 */
package com.pribenix.taipinghuihui.ui.home.base;

import com.pribenix.taipinghuihui.util.PhoneUtils;
import com.pribenix.taipinghuihui.util.http.NetworkUtils;

import java.util.HashMap;
import java.util.Map;

public class ReadHelper {

    public static Map<String, String> getHeaders() {
        Map<String,String> map = new HashMap<>();
        int ip = PhoneUtils.getOperators();
        map.put("network", ""+NetworkUtils.getNetworkTypeNum());
        // When the operator code is 0, the map holds only the network entry.
        if (ip != 0)
            map.put("operator", ""+PhoneUtils.getOperators());
        return map;
    }

}
