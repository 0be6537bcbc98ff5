package app.util;

import com.google.gson.Gson;

import j.o.c.i_2;
import j.o.c.n_2;

import java.util.ArrayList;
import java.util.List;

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
            // Serialises with the shared Gson; returns null only if that instance is null, which
            // the static block prevents.
            gsonString = gson.a(object);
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
            t = gson.a(gsonString, cls);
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

        // Parses the text as a JSON array and converts each element to cls, preserving array
        // order; an empty array gives an empty list.
        for (i_2 jsonElement : new n_2().a(gsonString).a()) {
            T model = gson.a(jsonElement, cls);
            list.add(model);
        }
        return list;
    }
}
