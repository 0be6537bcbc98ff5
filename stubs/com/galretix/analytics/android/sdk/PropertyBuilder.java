/*
 * Stand-in for the "Beidou" analytics SDK (com.galretix.analytics.android.sdk), a host service that
 * cannot be reached here. Only what the app calls; it records nothing and sends nothing.
 */
package com.galretix.analytics.android.sdk;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/** Collects event properties into a JSONObject. */
public class PropertyBuilder {
    private final Map<String, Object> properties = new LinkedHashMap<>();

    public static PropertyBuilder newInstance() {
        return new PropertyBuilder();
    }

    public PropertyBuilder append(String key, Object value) {
        properties.put(key, value);
        return this;
    }

    public JSONObject toJSONObject() {
        JSONObject object = new JSONObject();
        for (Map.Entry<String, Object> e : properties.entrySet()) {
            try {
                object.put(e.getKey(), e.getValue());
            } catch (JSONException ignored) {
                // a key is never null here
            }
        }
        return object;
    }
}
