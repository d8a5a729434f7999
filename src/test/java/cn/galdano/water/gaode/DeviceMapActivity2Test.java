package cn.galdano.water.gaode;

import android.app.Dialog;

import cn.galdano.water.R;
import cn.galdano.water.TestServer;
import cn.galdano.water.gaode.dialog.GaodeGateDetailDialog;
import cn.galdano.water.gaode.dialog.GaodeInterceptDetailDialog;
import cn.galdano.water.gaode.dialog.GaodePumpDetailDialog;
import cn.galdano.water.gaode.dialog.GaodeStorageDetailDialog;

import com.amap.api.maps.model.Marker;
import com.autonavi.amap.mapcore.interfaces.IMarker;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServers;

import static cn.galdano.water.TestServer.await;
import static cn.galdano.water.TestServer.lastDialog;
import static cn.galdano.water.TestServer.text;
import static org.junit.Assert.assertEquals;

/**
 * The fuzhou device map (AMap): the intercept wells, gates, pump stations and storage pools of the
 * server are marked, and a tapped marker opens the detail dialog of its kind.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceMapActivity2Test {

    @After
    public void tearDown() {
        StubServers.stop();
    }

    /** The marker the map holds with title, or null. */
    static Marker marker(Object map, String title) {
        for (IMarker m : TestServer.mapHolds(map, IMarker.class)) {
            if (title.equals(new Marker(m).getTitle())) {
                return new Marker(m);
            }
        }
        return null;
    }

    @Test
    public void devicesAreMarkedAndATappedOneShowsItsDetail() {
        TestServer.start("fuzhou");
        DeviceMapActivity2 activity = Robolectric.buildActivity(DeviceMapActivity2.class).setup().get();
        Object[][] devices = {
                {"白马河截流井", "白马路12号", GaodeInterceptDetailDialog.class},
                {"西湖闸", "湖滨路1号", GaodeGateDetailDialog.class},
                {"马尾泵站", "马尾区江滨路3号", GaodePumpDetailDialog.class},
                {"五一调蓄池", "五一中路8号", GaodeStorageDetailDialog.class},
        };
        await(() -> TestServer.mapHolds(activity.mMapView.getMap(), IMarker.class).size() == 7);
        for (Object[] d : devices) {
            // the map's engine hands the tapped marker to its click listener
            activity.onMarkerClick(marker(activity.mMapView.getMap(), (String) d[0]));
            Dialog detail = lastDialog();
            assertEquals(d[2], detail.getClass());
            assertEquals(d[0], text(detail.getWindow().getDecorView(), R.id.name_device_tv));
            assertEquals(d[1], text(detail.getWindow().getDecorView(), R.id.address_tv));
        }
    }
}
