package com.ixrolix.beehive.utils;

import com.google.gson.Gson;

public class GsonUtil {
    /**
     * 转化Json为java对象
     *
     * @param json
     * @param cls
     * @param <T>
     * @return
     */
    public static <T> T jsonToBean(String json, Class<T> cls) {
        Gson gson = new Gson();
        return gson.fromJson(json, cls);
    }


}
