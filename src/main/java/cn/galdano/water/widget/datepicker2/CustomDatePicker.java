package cn.galdano.water.widget.datepicker2;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import cn.galdano.water.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期时间选择器: a bottom dialog with year, month, day, hour and minute wheels, limited to the
 * range given to the constructor. Confirm hands the picked time to the ResultHandler as
 * "yyyy-MM-dd HH:mm"; with the hour and minute wheels hidden the time part is the one the picker
 * was shown with.
 */
public class CustomDatePicker {

    /**
     * Receives the picked time, "yyyy-MM-dd HH:mm".
     */
    public interface ResultHandler {
        void handle(String time);
    }

    private static final String FORMAT = "yyyy-MM-dd HH:mm";

    private final Context context;
    private final ResultHandler handler;
    private final Calendar startCalendar;
    private final Calendar endCalendar;
    private boolean specificTime = true;
    private boolean loop = true;

    private Dialog dialog;
    private NumberPicker year, month, day, hour, minute;

    /**
     * @param startDate the earliest time that can be picked, "yyyy-MM-dd HH:mm" (e.g. "2000-01-01 0:0")
     * @param endDate   the latest time that can be picked, same format
     */
    public CustomDatePicker(Context context, ResultHandler handler, String startDate, String endDate) {
        this.context = context;
        this.handler = handler;
        this.startCalendar = toCalendar(parse(startDate));
        this.endCalendar = toCalendar(parse(endDate));
        if (startCalendar == null || endCalendar == null || startCalendar.after(endCalendar)) {
            throw new IllegalArgumentException("bad picker range: " + startDate + " - " + endDate);
        }
        startCalendar.set(Calendar.SECOND, 0);
        endCalendar.set(Calendar.SECOND, 0);
    }

    /**
     * Shows or hides the hour and minute wheels.
     */
    public void showSpecificTime(boolean show) {
        this.specificTime = show;
        if (dialog != null) {
            applyTimeVisibility();
        }
    }

    /**
     * Whether the wheels wrap around from their last value to their first.
     */
    public void setIsLoop(boolean isLoop) {
        this.loop = isLoop;
        if (dialog != null) {
            applyLoop();
        }
    }

    /**
     * Opens the picker at the given time ("yyyy-MM-dd HH:mm" or "yyyy-MM-dd"), moved into the
     * range if it lies outside; a text that is no time opens it at the current time.
     */
    public void show(String time) {
        if (dialog == null) {
            build();
        }
        Date date = parse(time);
        Calendar selected = toCalendar(date == null ? new Date() : date);
        if (selected.before(startCalendar)) selected = (Calendar) startCalendar.clone();
        if (selected.after(endCalendar)) selected = (Calendar) endCalendar.clone();

        year.setMinValue(startCalendar.get(Calendar.YEAR));
        year.setMaxValue(endCalendar.get(Calendar.YEAR));
        year.setValue(selected.get(Calendar.YEAR));
        updateRanges(selected.get(Calendar.MONTH) + 1, selected.get(Calendar.DAY_OF_MONTH),
                selected.get(Calendar.HOUR_OF_DAY), selected.get(Calendar.MINUTE));
        applyTimeVisibility();
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * The time the wheels show now, "yyyy-MM-dd HH:mm".
     */
    String getSelectedTime() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year.getValue(), month.getValue() - 1, day.getValue(), hour.getValue(), minute.getValue());
        return new SimpleDateFormat(FORMAT, Locale.CHINA).format(c.getTime());
    }

    private void build() {
        dialog = new Dialog(context, R.style.date_picker_dialog);
        dialog.setCanceledOnTouchOutside(true);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = barButton("取消");
        TextView title = barButton("选择时间");
        title.setTextColor(Color.BLACK);
        TextView confirm = barButton("确定");
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 2));
        bar.addView(confirm, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(bar);

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER);
        year = wheel(wheels, "年");
        month = wheel(wheels, "月");
        day = wheel(wheels, "日");
        hour = wheel(wheels, "时");
        minute = wheel(wheels, "分");
        root.addView(wheels);

        month.setMinValue(1);
        month.setMaxValue(12);
        day.setMinValue(1);
        day.setMaxValue(31);
        hour.setMinValue(0);
        hour.setMaxValue(23);
        minute.setMinValue(0);
        minute.setMaxValue(59);

        NumberPicker.OnValueChangeListener changeListener = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateRanges(month.getValue(), day.getValue(), hour.getValue(), minute.getValue());
            }
        };
        year.setOnValueChangedListener(changeListener);
        month.setOnValueChangedListener(changeListener);
        day.setOnValueChangedListener(changeListener);
        hour.setOnValueChangedListener(changeListener);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.handle(getSelectedTime());
                dialog.dismiss();
            }
        });
        dialog.setContentView(root);
    }

    private TextView barButton(String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setTextColor(Color.rgb(0x1E, 0x90, 0xFF));
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    private NumberPicker wheel(LinearLayout parent, String unit) {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return String.format(Locale.CHINA, "%02d", value);
            }
        });
        TextView label = new TextView(context);
        label.setText(unit);
        label.setTextColor(Color.DKGRAY);
        // The unit label goes with its wheel, so hiding the wheel's group hides both.
        LinearLayout group = new LinearLayout(context);
        group.setOrientation(LinearLayout.HORIZONTAL);
        group.setGravity(Gravity.CENTER_VERTICAL);
        group.addView(picker);
        group.addView(label);
        parent.addView(group);
        return picker;
    }

    /**
     * Narrows month, day, hour and minute to what the range and the month's length allow for the
     * wheels above them, keeping each wanted value where it is still allowed.
     */
    private void updateRanges(int wantMonth, int wantDay, int wantHour, int wantMinute) {
        int y = year.getValue();
        boolean startYear = y == startCalendar.get(Calendar.YEAR);
        boolean endYear = y == endCalendar.get(Calendar.YEAR);
        int m = setRange(month, startYear ? startCalendar.get(Calendar.MONTH) + 1 : 1,
                endYear ? endCalendar.get(Calendar.MONTH) + 1 : 12, wantMonth);

        boolean startMonth = startYear && m == startCalendar.get(Calendar.MONTH) + 1;
        boolean endMonth = endYear && m == endCalendar.get(Calendar.MONTH) + 1;
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(y, m - 1, 1);
        int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        int d = setRange(day, startMonth ? startCalendar.get(Calendar.DAY_OF_MONTH) : 1,
                endMonth ? endCalendar.get(Calendar.DAY_OF_MONTH) : days, wantDay);

        boolean startDay = startMonth && d == startCalendar.get(Calendar.DAY_OF_MONTH);
        boolean endDay = endMonth && d == endCalendar.get(Calendar.DAY_OF_MONTH);
        int h = setRange(hour, startDay ? startCalendar.get(Calendar.HOUR_OF_DAY) : 0,
                endDay ? endCalendar.get(Calendar.HOUR_OF_DAY) : 23, wantHour);

        boolean startHour = startDay && h == startCalendar.get(Calendar.HOUR_OF_DAY);
        boolean endHour = endDay && h == endCalendar.get(Calendar.HOUR_OF_DAY);
        setRange(minute, startHour ? startCalendar.get(Calendar.MINUTE) : 0,
                endHour ? endCalendar.get(Calendar.MINUTE) : 59, wantMinute);
        applyLoop();
    }

    private int setRange(NumberPicker picker, int min, int max, int want) {
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(Math.max(min, Math.min(max, want)));
        return picker.getValue();
    }

    private void applyLoop() {
        year.setWrapSelectorWheel(loop);
        month.setWrapSelectorWheel(loop);
        day.setWrapSelectorWheel(loop);
        hour.setWrapSelectorWheel(loop);
        minute.setWrapSelectorWheel(loop);
    }

    private void applyTimeVisibility() {
        int visibility = specificTime ? View.VISIBLE : View.GONE;
        ((View) hour.getParent()).setVisibility(visibility);
        ((View) minute.getParent()).setVisibility(visibility);
    }

    /**
     * Reads "yyyy-MM-dd HH:mm" (single-digit fields allowed, anything after the minutes ignored)
     * or "yyyy-MM-dd"; null when the text is neither.
     */
    private static Date parse(String text) {
        if (text == null) return null;
        String[] formats = {FORMAT, "yyyy-MM-dd"};
        for (String format : formats) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
                sdf.setLenient(false);
                return sdf.parse(text.trim());
            } catch (ParseException ignored) {
                // try the next form
            }
        }
        return null;
    }

    private static Calendar toCalendar(Date date) {
        if (date == null) return null;
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c;
    }
}
