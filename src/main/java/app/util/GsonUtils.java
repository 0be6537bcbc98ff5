/*
 * Converts between objects and JSON with Gson. A shared instance created in the static initializer
 * serves toJson and fromJson. fromJsonList builds its own Gson and converts the elements of an
 * array one at a time. isJson accepts only text that parses to an object or an array.
 */
package app.util;

import com.google.gson.Gson;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import com.google.gson.JsonParseException;

public class GsonUtils {
    public static Gson gson = null;

    static {
        if (gson == null) {
            gson = new Gson();
        }
    }

    public static String toJson(Object object) {
        String gsonString = null;
        if (gson != null) {
            gsonString = gson.toJson(object);
            // The JSON text is passed to logDebug, whose body is empty.
            LogUtils2.logDebug(gsonString);
        }
        return gsonString;
    }

    /***************************************************************************
     * @param gsonString
     * @param cls:JSON对象中对应的类
     * @return 把json串变成单个对象
     */
    public static <T> T fromJson(String gsonString, Class<T> cls) {
        T t = null;
        if (gson != null) {
            // Gson returns null for a null string; malformed JSON throws JsonSyntaxException
            // rather than returning null.
            t = gson.fromJson(gsonString, cls);
        }
        return t;
    }



    /***************************************************************************
     * @param gsonString
     * @param cls
     * @return 把json串变成返回对象的List
     */
    public static <T> List<T> fromJsonList(String gsonString, Class<T> cls) {
        Gson gson = new Gson();

        List<T> list = new ArrayList<T>();

        // The whole string must be a JSON array: getAsJsonArray throws IllegalStateException for
        // an object such as {"a":1}.
        for (JsonElement jsonElement : new JsonParser().parse(gsonString).getAsJsonArray()) {
            T model = gson.fromJson(jsonElement, cls);
            list.add(model);
        }
        return list;
    }

    /**
     * Whether the text parses as a JSON object or array.
     */
    public static boolean isJson(String json) {
        if (json == null) {
            return false;
        }
        try {
            JsonElement element = JsonParser.parseString(json);
            // Primitives such as 12 or "a" parse successfully but still give false.
            return element.isJsonObject() || element.isJsonArray();
        } catch (JsonParseException e) {
            return false;
        }
    }
}
