package cn.galdano.water.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * SharedPreferences 的封装，一个实例对应一个按名字存储的文件。
 */
public class SPUtils {
    private final String name;

    public SPUtils(String name) {
        this.name = name;
    }

    // 每次经当前 Application 取(系统会缓存)，不持有旧的 Context
    private static SharedPreferences getSp(String name) {
        return ContextUtils.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getStringFromSP(String key) {
        return getSp(name).getString(key, "");
    }

    public void putString2SP(String key, String value) {
        getSp(name).edit().putString(key, value).apply();
    }

    /**
     * 写入名为 name 的存储。
     */
    public void putString2SP(String key, String value, String name) {
        getSp(name).edit().putString(key, value).apply();
    }

    public boolean getBooleanFromSP(String key) {
        return getSp(name).getBoolean(key, false);
    }

    public void putBoolean2SP(String key, boolean value) {
        getSp(name).edit().putBoolean(key, value).apply();
    }

    /**
     * 读整数；按字符串存入的数字(如登录时存的 userid)也可读出，没有时为 0。
     */
    public int getIntFromSP(String key) {
        Object value = getSp(name).getAll().get(key);
        if (value instanceof Integer) {
            return (Integer) value;
        }
        if (value instanceof String && !TextUtils.isEmpty((String) value)) {
            try {
                return Integer.parseInt((String) value);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    public void putInt2SP(String key, int value) {
        getSp(name).edit().putInt(key, value).apply();
    }

    /**
     * 读以 JSON 数组存入的列表，元素按 clazz 读出，没有时为空列表。
     */
    public <T> List<T> getListFromSP(String key, Class<T> clazz) {
        String json = getSp(name).getString(key, "");
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        return new Gson().fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
    }
}
