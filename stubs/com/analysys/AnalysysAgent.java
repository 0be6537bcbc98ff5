// Stand-in for the Analysys analytics SDK (com.analysys.AnalysysAgent): the collector host cannot be reached from
// here, so nothing is uploaded or recorded; the calls are accepted.
package com.analysys;

import android.content.Context;

import java.util.Map;

public class AnalysysAgent {
    public static void init(Context context, AnalysysConfig config) {
    }

    public static void setDebugMode(Context context, int debugMode) {
    }

    public static void setUploadURL(Context context, String url) {
    }

    public static void alias(Context context, String aliasId) {
    }

    public static void registerSuperProperty(Context context, String propertyName, Object propertyValue) {
    }

    public static void profileSet(Context context, String propertyName, Object propertyValue) {
    }

    public static void profileSet(Context context, Map<String, Object> property) {
    }

    public static void cleanDBCache() {
    }
}
