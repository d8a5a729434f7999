package cn.galdano.water.LogDaily;

import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.galdano.water.LogDaily.utils.ToastLogUtils;
import cn.galdano.water.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * ToastLogUtils shows a message and logs it; the log screen lists the logged operations and
 * narrows them to the failed ones.
 */
@RunWith(RobolectricTestRunner.class)
public class LogActivityTest {

    @Test
    public void loggedOperationsAreListedAndFiltered() {
        ToastLogUtils.getInstance().showToast("巡检接单", "接单成功");
        ToastLogUtils.getInstance().showToast("提交巡检工单", "网络连接失败", "0");
        assertTrue(ShadowToast.getTextOfLatestToast().contains("网络连接失败"));

        LogActivity activity = Robolectric.buildActivity(LogActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.log_rv);
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        assertEquals(2, list.getAdapter().getItemCount());

        activity.findViewById(R.id.select_tv).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.err_rl).performClick();
        assertFalse(popup.isShowing());
        assertEquals(1, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        TextView what = list.getChildAt(0).findViewById(R.id.SomeThing);
        assertEquals("提交巡检工单", what.getText().toString());
    }
}
