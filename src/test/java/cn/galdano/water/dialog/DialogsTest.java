package cn.galdano.water.dialog;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.galdano.water.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The shared dialogs, opened on an activity as the screens open them.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    private Activity activity;
    private final List<String> picked = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void confirmDialogShowsTitleAndConfirmsOnce() {
        ConfirmDialog dialog = new ConfirmDialog(activity).setTitle("确定删除该记录？")
                .setOnOkClickListener(new ConfirmDialog.OnOkClickListener() {
                    @Override
                    public void OnOkClick() {
                        picked.add("ok");
                    }
                });
        dialog.show();
        assertEquals("确定删除该记录？", ((TextView) dialog.findViewById(R.id.title)).getText().toString());

        dialog.findViewById(R.id.ok).performClick();
        assertEquals(Arrays.asList("ok"), picked);
        assertFalse(dialog.isShowing());

        // cancel only closes
        ConfirmDialog second = new ConfirmDialog(activity).setTitle("t");
        second.show();
        second.findViewById(R.id.cancel).performClick();
        assertFalse(second.isShowing());
        assertEquals(1, picked.size());
    }

    @Test
    public void confirmWithoutListenerThrows() {
        final ConfirmDialog dialog = new ConfirmDialog(activity).setTitle("t");
        dialog.show();
        assertThrows(NullPointerException.class, new org.junit.function.ThrowingRunnable() {
            @Override
            public void run() {
                dialog.findViewById(R.id.ok).performClick();
            }
        });
    }

    @Test
    public void selectorDialogMarksCheckedRowAndReportsTappedOne() {
        SelectorDialog dialog = new SelectorDialog(activity, Arrays.asList("巡检", "养护", "维修"), "养护")
                .setOnclickListener(new SelectorDialog.OnItemClickListener() {
                    @Override
                    public void itemClick(String type) {
                        picked.add(type);
                    }
                });
        dialog.show();
        ListView list = (ListView) dialog.findViewById(R.id.listview);
        assertEquals(3, list.getAdapter().getCount());

        View checked = list.getAdapter().getView(1, null, list);
        View other = list.getAdapter().getView(2, null, list);
        assertEquals("养护", ((TextView) checked.findViewById(R.id.text)).getText().toString());
        assertEquals(R.drawable.round_check_mark, resId(((ImageView) checked.findViewById(R.id.check)).getDrawable()));
        assertEquals(R.drawable.round_uncheck_mark, resId(((ImageView) other.findViewById(R.id.check)).getDrawable()));

        other.performClick();
        assertEquals(Arrays.asList("维修"), picked);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void selectorDialogWithoutListenerStaysOpen() {
        SelectorDialog dialog = new SelectorDialog(activity, Arrays.asList("a", "b"), "a");
        dialog.show();
        ListView list = (ListView) dialog.findViewById(R.id.listview);
        list.getAdapter().getView(1, null, list).performClick();
        assertTrue(dialog.isShowing());
    }

    @Test
    public void bottomSelectorShowsTitleAndClosesWithoutPicking() {
        SelectorDialog3 dialog = new SelectorDialog3(activity).setTitle("选择区域")
                .setStrings(Arrays.asList("东区", "西区")).setOldCheckedStr("西区")
                .setOnclickListener(new SelectorDialog3.OnCloseClickListener() {
                    @Override
                    public void itemClick(String type) {
                        picked.add(type);
                    }
                });
        dialog.show();
        assertEquals("选择区域", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        assertEquals(Gravity.BOTTOM, lp.gravity);

        ListView list = (ListView) dialog.findViewById(R.id.listview);
        list.getAdapter().getView(0, null, list).performClick();
        assertEquals(Arrays.asList("东区"), picked);

        SelectorDialog3 again = new SelectorDialog3(activity).setTitle("t")
                .setStrings(Arrays.asList("东区")).setOldCheckedStr("东区");
        again.show();
        again.findViewById(R.id.close).performClick();
        assertFalse(again.isShowing());
        assertEquals(1, picked.size());
    }

    @Test
    public void yesNoDialogReportsButLeavesClosingToTheListener() {
        SelectorDialog2 dialog = new SelectorDialog2(activity).setOnclickListener(new SelectorDialog2.OnDialogClickListener() {
            @Override
            public void yes() {
                picked.add("yes");
            }

            @Override
            public void no() {
                picked.add("no");
            }
        });
        dialog.setMessage("是否上报？");
        dialog.show();
        assertEquals("是否上报？", ((TextView) dialog.findViewById(R.id.message_dialog)).getText().toString());
        dialog.findViewById(R.id.yes).performClick();
        dialog.findViewById(R.id.no).performClick();
        assertEquals(Arrays.asList("yes", "no"), picked);
        assertTrue(dialog.isShowing());
    }

    @Test
    public void loadingDialogShowsItsText() {
        LoadingDialog dialog = new LoadingDialog(activity);
        dialog.show();
        dialog.setText("上传中");
        assertTrue(dialog.isShowing());
        assertEquals("上传中", ((TextView) dialog.findViewById(R.id.tv)).getText().toString());
    }

    @Test
    public void layerDialogSwitchesBaseMap() {
        final List<Integer> types = new ArrayList<>();
        LayerDialog dialog = new LayerDialog(activity);
        dialog.setOnclickListener(new LayerDialog.OnDialogClickListener() {
            @Override
            public void switchMap(int type) {
                types.add(type);
            }
        });
        dialog.show();
        Button d2 = (Button) dialog.findViewById(R.id.d2);
        Button wx = (Button) dialog.findViewById(R.id.wx);
        assertTrue(d2.isSelected());

        wx.performClick();
        assertEquals(Arrays.asList(2), types);
        assertTrue(wx.isSelected());
        assertFalse(d2.isSelected());
        int chosen = activity.getResources().getColor(R.color.color21);
        assertEquals(chosen, ((TextView) dialog.findViewById(R.id.wx_tv)).getCurrentTextColor());

        // shown again, the same dialog still switches
        dialog.dismiss();
        dialog.show();
        d2.performClick();
        assertEquals(Arrays.asList(2, 1), types);
    }

    @Test
    public void dialogUtilPlacesDialogs() {
        LoadingDialog dialog = new LoadingDialog(activity);
        dialog.show();
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

        DialogUtil.setDialogBottom(activity, dialog);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        assertEquals(Gravity.BOTTOM, lp.gravity);
        assertEquals(dm.widthPixels, lp.width);

        DialogUtil.setDialogWidthSize(activity, dialog, 0.5f, 1.0f);
        lp = dialog.getWindow().getAttributes();
        assertEquals((int) (dm.widthPixels * 0.5f), lp.width);
        assertEquals(dm.heightPixels, lp.height);
    }

    private static int resId(Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }
}
