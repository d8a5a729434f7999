package cn.galdano.water.LogDaily.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 年、月、日三列滚轮选日期，范围为构造时给的起止日期（yyyy-MM-dd），确定后把所选日期
 * 以 yyyy-MM-dd 交给 ResultHandler。
 */
public class DatePicker implements NumberPicker.OnValueChangeListener {

    public interface ResultHandler {
        void handle(String time);
    }

    private static final String PATTERN = "yyyy-MM-dd";

    private final Context context;
    private final ResultHandler handler;
    private final Calendar startTime = Calendar.getInstance();
    private final Calendar endTime = Calendar.getInstance();
    private boolean isLoop = true;

    private NumberPicker year;
    private NumberPicker month;
    private NumberPicker day;
    private AlertDialog dialog;

    public DatePicker(Context context, ResultHandler handler, String startDate, String endDate) {
        this.context = context;
        this.handler = handler;
        parse(startDate, startTime);
        parse(endDate, endTime);
    }

    /**
     * 滚轮是否循环滚动
     */
    public void setIsLoop(boolean isLoop) {
        this.isLoop = isLoop;
    }

    /**
     * 弹出选择框，time（yyyy-MM-dd）为初始选中的日期，超出范围时取最近的端点
     */
    public void show(String time) {
        Calendar selected = Calendar.getInstance();
        parse(time, selected);
        if (selected.before(startTime)) {
            selected.setTimeInMillis(startTime.getTimeInMillis());
        } else if (selected.after(endTime)) {
            selected.setTimeInMillis(endTime.getTimeInMillis());
        }

        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER);
        year = newPicker(layout);
        month = newPicker(layout);
        day = newPicker(layout);
        year.setMinValue(startTime.get(Calendar.YEAR));
        year.setMaxValue(endTime.get(Calendar.YEAR));
        year.setValue(selected.get(Calendar.YEAR));
        updateMonth(selected.get(Calendar.MONTH) + 1);
        updateDay(selected.get(Calendar.DAY_OF_MONTH));

        dialog = new AlertDialog.Builder(context)
                .setTitle("选择日期")
                .setView(layout)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (handler != null) {
                            handler.handle(String.format(Locale.CHINA, "%04d-%02d-%02d",
                                    year.getValue(), month.getValue(), day.getValue()));
                        }
                    }
                })
                .create();
        dialog.show();
    }

    private NumberPicker newPicker(LinearLayout parent) {
        NumberPicker picker = new NumberPicker(context);
        picker.setOnValueChangedListener(this);
        parent.addView(picker);
        return picker;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        if (picker == year) {
            updateMonth(month.getValue());
        }
        if (picker == year || picker == month) {
            updateDay(day.getValue());
        }
    }

    /**
     * 月份范围随所选年份收窄到起止日期之内
     */
    private void updateMonth(int value) {
        int y = year.getValue();
        int min = y == startTime.get(Calendar.YEAR) ? startTime.get(Calendar.MONTH) + 1 : 1;
        int max = y == endTime.get(Calendar.YEAR) ? endTime.get(Calendar.MONTH) + 1 : 12;
        setRange(month, min, max, value);
    }

    private void updateDay(int value) {
        int y = year.getValue();
        int m = month.getValue();
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(y, m - 1, 1);
        int min = 1;
        int max = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (y == startTime.get(Calendar.YEAR) && m == startTime.get(Calendar.MONTH) + 1) {
            min = startTime.get(Calendar.DAY_OF_MONTH);
        }
        if (y == endTime.get(Calendar.YEAR) && m == endTime.get(Calendar.MONTH) + 1) {
            max = endTime.get(Calendar.DAY_OF_MONTH);
        }
        setRange(day, min, max, value);
    }

    private void setRange(NumberPicker picker, int min, int max, int value) {
        picker.setMaxValue(max);
        picker.setMinValue(min);
        picker.setValue(Math.max(min, Math.min(max, value)));
        picker.setWrapSelectorWheel(isLoop);
    }

    private static void parse(String date, Calendar into) {
        try {
            into.setTime(new SimpleDateFormat(PATTERN, Locale.CHINA).parse(date));
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
        }
    }
}
