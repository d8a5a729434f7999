package cn.galdano.water.util;

import java.util.List;

public class StringUtil {
    /**
     * 用分隔符把列表拼成字符串，如 [1, 2, 3] 与 ',' 得 "1,2,3"。
     */
    public static String listToString(List<?> list, char separator) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                builder.append(separator);
            }
            builder.append(list.get(i));
        }
        return builder.toString();
    }
}
