package cn.galdano.water.util;

import android.os.Message;

public class MessageUtils {
    /**
     * 生成一条 Message：what 为结果类型，obj 为携带的内容。
     */
    public static Message create(Object obj, int what) {
        Message msg = Message.obtain();
        msg.what = what;
        msg.obj = obj;
        return msg;
    }
}
