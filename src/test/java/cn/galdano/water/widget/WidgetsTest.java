package cn.galdano.water.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import cn.galdano.water.widget.datepicker.PickerView;
import cn.galdano.water.widget.datepicker2.CustomDatePicker;
import cn.galdano.water.widget.lettersview.LettersView;
import cn.galdano.water.widget.lettersview.Trans2PinYin;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

/**
 * The date picker dialog, the string wheel, the letter index bar and the pinyin initials.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    private Activity activity;
    private final List<String> results = new ArrayList<>();
    private final CustomDatePicker.ResultHandler handler = new CustomDatePicker.ResultHandler() {
        @Override
        public void handle(String time) {
            results.add(time);
        }
    };

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void datePickerOpensAtTheTimeAndReturnsThePick() {
        CustomDatePicker picker = new CustomDatePicker(activity, handler, "2010-01-01 00:00", "2022-01-01 00:00");
        picker.showSpecificTime(true);
        picker.setIsLoop(false);
        picker.show("2018-05-03 08:30");

        Dialog dialog = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = wheels(dialog.getWindow().getDecorView());
        assertEquals(5, wheels.size());
        assertEquals(2018, wheels.get(0).getValue());
        assertEquals(5, wheels.get(1).getValue());
        assertEquals(3, wheels.get(2).getValue());
        assertEquals(8, wheels.get(3).getValue());
        assertEquals(30, wheels.get(4).getValue());
        assertEquals(31, wheels.get(2).getMaxValue());

        wheels.get(2).setValue(20);
        click(dialog, "确定");
        assertEquals(Arrays.asList("2018-05-20 08:30"), results);
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void datePickerKeepsToItsRangeAndHidesTheTime() {
        CustomDatePicker picker = new CustomDatePicker(activity, handler, "2000-01-01 0:0", "2022-01-01 0:0");
        picker.showSpecificTime(false);
        // later than the range: opens at its end, where only that day and 00:00 are left
        picker.show("2024-03-05");
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = wheels(dialog.getWindow().getDecorView());
        assertEquals(View.GONE, ((View) wheels.get(3).getParent()).getVisibility());
        assertEquals(1, wheels.get(1).getMaxValue());
        assertEquals(1, wheels.get(2).getMaxValue());
        click(dialog, "确定");

        picker.show("2015-06-07");
        click(ShadowDialog.getLatestDialog(), "确定");
        // cancel hands nothing on
        picker.show("2016-01-01");
        click(ShadowDialog.getLatestDialog(), "取消");
        assertEquals(Arrays.asList("2022-01-01 00:00", "2015-06-07 00:00"), results);
    }

    @Test
    public void datePickerRefusesABadRange() {
        assertThrows(IllegalArgumentException.class, new org.junit.function.ThrowingRunnable() {
            @Override
            public void run() {
                new CustomDatePicker(activity, handler, "2022-01-01 00:00", "2010-01-01 00:00");
            }
        });
    }

    @Test
    public void pickerViewSelectsTheRowDraggedToTheMiddle() {
        PickerView view = new PickerView(activity);
        view.setOnSelectListener(new PickerView.OnSelectListener() {
            @Override
            public void OnSelect(View v, String text) {
                results.add(text);
            }
        });
        activity.setContentView(view, new ViewGroup.LayoutParams(200, 500));
        view.setDataList(Arrays.asList("张三", "李四", "王五"));
        view.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 200, 500);
        assertEquals("张三", view.getSelected());
        assertTrue(results.isEmpty());

        // rows are 100px: dragging up 150px moves one row on; a further 500px stops at the last
        touch(view, MotionEvent.ACTION_DOWN, 250);
        touch(view, MotionEvent.ACTION_MOVE, 100);
        touch(view, MotionEvent.ACTION_UP, 100);
        touch(view, MotionEvent.ACTION_DOWN, 450);
        touch(view, MotionEvent.ACTION_MOVE, -50);
        touch(view, MotionEvent.ACTION_UP, -50);
        assertEquals(Arrays.asList("李四", "王五"), results);
    }

    @Test
    public void lettersViewReportsTheTouchedLetter() {
        LettersView letters = new LettersView(activity);
        TextView toast = new TextView(activity);
        toast.setVisibility(View.GONE);
        letters.setmTextView(toast);
        letters.setOnLettersListViewListener(new LettersView.OnLettersListViewListener() {
            @Override
            public void onLettersListener(String s) {
                results.add(s);
            }
        });
        // 27 rows of 10px: A..Z then #
        letters.layout(0, 0, 30, 270);
        touch(letters, MotionEvent.ACTION_DOWN, 25);
        assertEquals("C", toast.getText().toString());
        assertEquals(View.VISIBLE, toast.getVisibility());
        touch(letters, MotionEvent.ACTION_MOVE, 265);
        touch(letters, MotionEvent.ACTION_UP, 265);
        assertEquals(View.GONE, toast.getVisibility());
        assertEquals(Arrays.asList("C", "#"), results);
    }

    @Test
    public void pinyinGivesInitialsForSorting() {
        assertEquals("bz", Trans2PinYin.trans2PinYin("泵站"));
        assertEquals("szsw", Trans2PinYin.trans2PinYin("苏州水务"));
        assertEquals("a1h", Trans2PinYin.trans2PinYin("A1号"));
        // a rare character (GB2312 level 2) and punctuation have no initial
        assertEquals("#s#", Trans2PinYin.trans2PinYin("亓水,"));
    }

    private static void touch(View view, int action, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, 10, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static void click(Dialog dialog, String text) {
        List<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText((ArrayList<View>) found, text, View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
        found.get(0).performClick();
    }

    private static List<NumberPicker> wheels(View root) {
        List<NumberPicker> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) {
            out.add((NumberPicker) v);
        } else if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }
}
