package cn.galdano.water.facilityoperation;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import cn.galdano.water.R;
import cn.galdano.water.TestServer;
import cn.galdano.water.facilityoperation.activity.IssueReportActivity;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static cn.galdano.water.TestServer.addPhoto;
import static cn.galdano.water.TestServer.addUnservedPhoto;
import static cn.galdano.water.TestServer.awaitToast;
import static cn.galdano.water.TestServer.field;
import static cn.galdano.water.TestServer.lastDialog;
import static cn.galdano.water.TestServer.pick;
import static cn.galdano.water.TestServer.records;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A device problem is reported: river, area, facility and device are picked in turn from the
 * server's lists, with the urgency, a description and a photo; the photo is uploaded and the
 * report stored with it.
 */
@RunWith(RobolectricTestRunner.class)
public class IssueReportTest {

    @Before
    public void setUp() {
        TestServer.start("suzhou", "2");
    }

    @Test
    public void deviceProblemIsReportedWithItsPhoto() throws Exception {
        IssueReportActivity a = Robolectric.buildActivity(IssueReportActivity.class).setup().get();

        a.findViewById(R.id.submit).performClick();
        assertEquals("请选择设备", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.area_rl).performClick();
        assertEquals("请先选择河道", ShadowToast.getTextOfLatestToast());

        a.findViewById(R.id.river_rl).performClick();
        pick("护城河");
        a.findViewById(R.id.area_rl).performClick();
        pick("东城片区");
        a.findViewById(R.id.facility_rl).performClick();
        pick("东城1号泵站");
        a.findViewById(R.id.device_rl).performClick();
        pick("液位计");
        a.findViewById(R.id.level).performClick();
        pick("加急");
        ((EditText) a.findViewById(R.id.remark_et)).setText("液位计读数不变");

        a.findViewById(R.id.submit).performClick();
        assertEquals("请选择照片", ShadowToast.getTextOfLatestToast());

        // A photo from the gallery: the add tile, then the pick row of the dialog.
        RecyclerView photos = a.findViewById(R.id.recyclerView);
        addPhoto(a, photos);
        assertEquals(2, photos.getAdapter().getItemCount());

        a.findViewById(R.id.submit).performClick();
        lastDialog().findViewById(R.id.ok).performClick();
        awaitToast("上报成功");

        List<JsonObject> stored = records("fac_device_oprations", "explain", "液位计读数不变");
        assertEquals(1, stored.size());
        JsonObject report = stored.get(0);
        assertEquals("2", field(report, "device_id"));
        assertEquals("2", field(report, "dr_level"));
        assertEquals("2", field(report, "dr_commit_user_id"));
        assertTrue(field(report, "situation_pics"), field(report, "situation_pics").contains(".jpg"));
    }

    @Test
    public void photoFromAGalleryWithoutItsPathAddsNothing() {
        IssueReportActivity a = Robolectric.buildActivity(IssueReportActivity.class).setup().get();
        RecyclerView photos = a.findViewById(R.id.recyclerView);
        addUnservedPhoto(a, photos);
        assertEquals(1, photos.getAdapter().getItemCount());
    }
}
