package cn.galdano.water.util;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class Json {
    /**
     * 把对象自身声明的非静态字段按字段名转成 JSON 对象字符串；值为 null 的字段不输出。
     */
    public static String toJson(Object obj) throws IllegalAccessException, JSONException {
        JSONObject json = new JSONObject();
        for (Field field : obj.getClass().getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                continue;
            }
            field.setAccessible(true);
            json.put(field.getName(), field.get(obj));
        }
        return json.toString();
    }
}
