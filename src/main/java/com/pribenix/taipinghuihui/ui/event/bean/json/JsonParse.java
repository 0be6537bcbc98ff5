package com.pribenix.taipinghuihui.ui.event.bean.json;

import com.google.gson.Gson;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Builds JSON request bodies for the REST calls.
 */
public class JsonParse {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private JsonParse() {
    }

    /**
     * Serializes the map as one JSON object, for example {"pageIndex":1,"pageSize":20}, and wraps
     * it in a JSON request body.
     */
    public static RequestBody crateMapJson(Map<String, Object> map) {
        return RequestBody.create(JSON, new Gson().toJson(map));
    }
}
