package cn.galdano.water.facilityoperation;

import android.app.Application;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import cn.galdano.water.R;
import cn.galdano.water.TestServer;
import cn.galdano.water.facilityoperation.activity.DeviceQueryActivity;
import cn.galdano.water.facilityoperation.activity.TodoWorkActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static cn.galdano.water.TestServer.assertShows;
import static cn.galdano.water.TestServer.await;
import static cn.galdano.water.TestServer.records;
import static cn.galdano.water.TestServer.rowShowing;
import static cn.galdano.water.TestServer.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * The facility lists of the suzhou server: devices, all or of the facility chosen in the filter,
 * and the work orders waiting to be taken, which a user can follow.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkOrderTest {

    @Before
    public void setUp() {
        TestServer.start("suzhou", "2");
    }

    @Test
    public void devicesAreListedAndFilteredByFacility() {
        DeviceQueryActivity a = Robolectric.buildActivity(DeviceQueryActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.device_rv);
        await(() -> texts(list).contains("1号潜水泵"));
        assertShows(list, "排口闸门");
        assertShows(list, "2019-05-06 10:00:00");

        a.findViewById(R.id.select_tv).performClick();
        PopupWindow filter = shadowOf((Application) RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = filter.getContentView();
        await(() -> texts(content.findViewById(R.id.station_rv)).contains("建国门排口"));
        assertShows(content.findViewById(R.id.water_rv), "护城河");
        assertShows(content.findViewById(R.id.area_rv), "东城片区");
        content.findViewById(R.id.ok_tv).performClick();
        assertFalse(filter.isShowing());
        await(() -> !texts(list).contains("1号潜水泵"));
        assertShows(list, "排口闸门");
    }

    @Test
    public void waitingOrdersAreListedAndFollowed() {
        TodoWorkActivity a = Robolectric.buildActivity(TodoWorkActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.list_rv);
        await(() -> texts(list).contains("雨水井盖破损"));
        assertShows(list, "泵站水泵异响");
        assertFalse(texts(list).contains("污水管道堵塞"));

        rowShowing(list, "雨水井盖破损").findViewById(R.id.select_iv).performClick();
        await(() -> records("fac_cure_focus", "user_id", "2").size() == 1);
        assertEquals("1", TestServer.field(records("fac_cure_focus", "user_id", "2").get(0), "patrol_cure_id"));

        TodoWorkActivity again = Robolectric.buildActivity(TodoWorkActivity.class).setup().get();
        RecyclerView list2 = again.findViewById(R.id.list_rv);
        await(() -> {
            ImageView mark = rowShowing(list2, "雨水井盖破损").findViewById(R.id.select_iv);
            return shadowOf(mark.getDrawable()).getCreatedFromResId() == R.drawable.focus_sz;
        });
        ImageView other = rowShowing(list2, "泵站水泵异响").findViewById(R.id.select_iv);
        assertEquals(R.drawable.unfocus_sz, shadowOf(other.getDrawable()).getCreatedFromResId());
    }
}
