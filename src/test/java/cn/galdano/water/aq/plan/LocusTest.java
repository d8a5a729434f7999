package cn.galdano.water.aq.plan;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.aq.plan.patrol.LocusActivity;
import cn.galdano.water.aq.plan.patrol.LocusManageActivity;
import cn.galdano.water.aq.plan.patrol.LocusRecordingActivity;
import cn.galdano.water.aq.plan.patrol.LocusService;

import com.esri.arcgisruntime.geometry.Polyline;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static android.os.Looper.getMainLooper;
import static cn.galdano.water.TestServer.assertShows;
import static cn.galdano.water.TestServer.layout;
import static cn.galdano.water.TestServer.locate;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The anqing patrol tracks: the track list opens a track drawn on the map and the recording
 * screen; recording saves each position fix until it is stopped; a recorded track is uploaded
 * only with its work order.
 */
@RunWith(RobolectricTestRunner.class)
public class LocusTest {

    @Test
    public void tracksAreListedAndOpened() {
        LocusManageActivity list = Robolectric.buildActivity(LocusManageActivity.class).setup().get();
        ListView rows = list.findViewById(R.id.listView);
        layout(rows.getRootView());
        assertEquals(5, rows.getCount());
        assertShows(rows, "1-XX巡检工单");
        assertShows(rows, "5-XX巡检工单");
        assertEquals("停止记录", ((TextView) list.findViewById(R.id.status)).getText().toString());

        rows.performItemClick(rows.getChildAt(2), 2, 2);
        Intent track = shadowOf(list).getNextStartedActivity();
        assertEquals(LocusActivity.class.getName(), track.getComponent().getClassName());
        assertEquals(3, track.getIntExtra("locus_id", 0));
        LocusActivity shown = Robolectric.buildActivity(LocusActivity.class, track).setup().get();
        MapView map = shown.findViewById(R.id.MapView);
        Graphic line = map.getGraphicsOverlays().get(0).getGraphics().get(0);
        assertEquals(10, ((Polyline) line.getGeometry()).getPoints().size());

        list.findViewById(R.id.record).performClick();
        assertEquals(LocusRecordingActivity.class.getName(),
                shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void recordingSavesFixesUntilStopped() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ServiceController<LocusService> service = Robolectric.buildService(LocusService.class).create();
        try {
            LocusRecordingActivity a = Robolectric.buildActivity(LocusRecordingActivity.class).setup().get();
            Button record = a.findViewById(R.id.record);
            assertEquals("开始记录", record.getText().toString());

            record.performClick();
            shadowOf(getMainLooper()).idle();
            assertTrue(LocusService.isRecoding);
            assertEquals("停止记录", record.getText().toString());
            fix(117.0635, 30.5428);
            List<cn.galdano.water.dbflow.Location> saved = SQLite.select().from(cn.galdano.water.dbflow.Location.class).queryList();
            assertEquals(1, saved.size());
            assertEquals(117.0635, saved.get(0).getLng(), 1e-9);
            assertEquals(30.5428, saved.get(0).getLat(), 1e-9);

            record.performClick();
            shadowOf(getMainLooper()).idle();
            assertFalse(LocusService.isRecoding);
            fix(117.0700, 30.5500);
            assertEquals(1, SQLite.select().from(cn.galdano.water.dbflow.Location.class).queryList().size());
        } finally {
            service.destroy();
        }
    }

    @Test
    public void noFixIsSavedOnceTheServiceIsDestroyed() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ServiceController<LocusService> service = Robolectric.buildService(LocusService.class).create();
        service.get().startListener();
        service.destroy();
        fix(117.0635, 30.5428);
        assertEquals(0, SQLite.select().from(cn.galdano.water.dbflow.Location.class).queryList().size());
    }

    @Test
    public void aTrackIsUploadedOnlyWithItsWorkOrder() {
        LocusRecordingActivity a = Robolectric.buildActivity(LocusRecordingActivity.class).setup().get();
        withText(a.getWindow().getDecorView(), "上传").performClick();
        Dialog upload = ShadowDialog.getLatestDialog();
        upload.findViewById(R.id.submit).performClick();
        assertEquals("填写相关信息", ShadowToast.getTextOfLatestToast());
        assertTrue(upload.isShowing());

        ((EditText) upload.findViewById(R.id.order)).setText("AQ-2024-001");
        upload.findViewById(R.id.submit).performClick();
        assertFalse(upload.isShowing());
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
    }

    private static void fix(double lon, double lat) {
        locate(lon, lat);
        shadowOf(getMainLooper()).idle();
    }

    private static View withText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
