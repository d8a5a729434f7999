package cn.galdano.water.sz.facilityoperation.activity;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import cn.galdano.water.R;
import cn.galdano.water.TestServer;
import cn.galdano.water.fz.mvp.entity.PoiResult;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.StubServers;

import static cn.galdano.water.TestServer.assertShows;
import static cn.galdano.water.TestServer.await;
import static cn.galdano.water.TestServer.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The suzhou facility dialogs no screen of the app opens: the device filter, its plain dialog,
 * the POI results and the full screen photo.
 */
@RunWith(RobolectricTestRunner.class)
public class SzFacilityDialogsTest {
    private Activity host;

    @Before
    public void setUp() {
        TestServer.start("suzhou", "2");
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        StubServers.stop();
    }

    @Test
    public void deviceFilterNarrowsWaterAreaFacilityToDevices() {
        final boolean[] ok = new boolean[1];
        DeviceFilterPW filter = new DeviceFilterPW(host).setListener(new DeviceFilterPW.OkClickListener() {
            @Override
            public void ok() {
                ok[0] = true;
            }
        });
        filter.showAtLocation(host.getWindow().getDecorView(), 0, 0, 0);
        final View content = filter.getContentView();
        await(() -> texts(content.findViewById(R.id.device_rv)).contains("排口闸门"));
        assertShows(content.findViewById(R.id.water_rv), "护城河");
        assertShows(content.findViewById(R.id.area_rv), "东城片区");
        assertShows(content.findViewById(R.id.station_rv), "建国门排口");
        content.findViewById(R.id.ok_tv).performClick();
        assertTrue(ok[0]);
        content.findViewById(R.id.cancel_tv).performClick();
        assertFalse(filter.isShowing());
    }

    @Test
    public void aWaterBodyWithoutAreasClearsTheListsBelowIt() {
        TestServer.put("waternames", "{\"id\": 3, \"name\": \"西塘河\"}");
        DeviceFilterPW filter = new DeviceFilterPW(host);
        filter.showAtLocation(host.getWindow().getDecorView(), 0, 0, 0);
        final View content = filter.getContentView();
        await(() -> texts(content.findViewById(R.id.device_rv)).contains("排口闸门"));
        ShadowToast.reset();
        TestServer.clickRow((RecyclerView) content.findViewById(R.id.water_rv), "西塘河");
        await(() -> ShadowToast.getLatestToast() != null);
        assertFalse(texts(content.findViewById(R.id.station_rv)).contains("建国门排口"));
        assertFalse(texts(content.findViewById(R.id.device_rv)).contains("排口闸门"));
    }

    @Test
    public void plainFilterDialogShowsItsLists() {
        SelectDialog dialog = new SelectDialog(host);
        dialog.show();
        assertNotNull(dialog.findViewById(R.id.device_rv));
    }

    @Test
    public void poiResultsAreListedAndPicked() {
        List<PoiResult> places = new ArrayList<>(Arrays.asList(
                new Gson().fromJson("{\"name\":\"相门\",\"distance\":\"120\",\"lonlat\":\"120.645 31.31\"}", PoiResult.class),
                new Gson().fromJson("{\"name\":\"平江路\",\"distance\":\"860\",\"lonlat\":\"120.632 31.3176\"}", PoiResult.class)));
        final int[] picked = {-1};
        PoiResultDialog dialog = new PoiResultDialog(host, places).setOnclickListener(new PoiResultDialog.OnDialogClickListener() {
            @Override
            public void click(int pos) {
                picked[0] = pos;
            }
        });
        dialog.show();
        ListView list = dialog.findViewById(R.id.poi_result_listView);
        assertShows(list, "名称：平江路");
        assertShows(list, "距离：120米");
        TestServer.clickRow(list, "平江路");
        assertEquals(1, picked[0]);
    }

    @Test
    public void photoIsShownFullScreenAndClosedByATap() {
        new ShowPhotoDialog(host).setUrl("http://127.0.0.1/tools/showpic?filename=site.jpg");
        Dialog photo = ShadowDialog.getLatestDialog();
        assertTrue(photo.isShowing());
        photo.findViewById(R.id.photo_iv).performClick();
        assertFalse(photo.isShowing());
    }
}
