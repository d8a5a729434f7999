package cn.galdano.water.LogDaily.utils;

import cn.galdano.water.dbflow.LoggingInfo;
import cn.galdano.water.util.TimeUtils;
import cn.galdano.water.util.ToastUtils;

/**
 * 弹出提示并记入日志表（LoggingInfo），LogActivity 列出这些记录。
 * Mark 为 "0" 的是失败记录（LogActivity 的“异常”筛选），其余为 "1"；Mark1 为记录的日期 yyyy-MM-dd。
 */
public class ToastLogUtils {

    private static ToastLogUtils instance;

    private ToastLogUtils() {
    }

    public static synchronized ToastLogUtils getInstance() {
        if (instance == null) {
            instance = new ToastLogUtils();
        }
        return instance;
    }

    /**
     * 提示并记录一条成功的事务
     *
     * @param someThing 所作事务
     * @param result    结果
     */
    public void showToast(String someThing, String result) {
        showToast(someThing, result, "1");
    }

    /**
     * 提示并记录一条事务，mark 为 "0" 表示失败
     */
    public void showToast(String someThing, String result, String mark) {
        ToastUtils.showToast(someThing + "：" + result);
        LoggingInfo info = new LoggingInfo();
        info.setLogTime(TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
        info.setSomeThing(someThing);
        info.setResult(result);
        info.setMark(mark);
        info.setMark1(TimeUtils.getCurrentTime("yyyy-MM-dd"));
        info.save();
    }
}
