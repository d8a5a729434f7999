package cn.galdano.water.pipeoperation;

import cn.galdano.water.TestServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import stubserver.StubServers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The pipe map (AMap) lays the pipe network of the map server's WMS over its base map: the tile
 * under the screen's centre is asked for with that place's bounding box and comes back as an image.
 */
@RunWith(RobolectricTestRunner.class)
public class PipeMapActivityTest {

    @After
    public void tearDown() {
        StubServers.stop();
    }

    @Test
    public void pipeLayerTilesComeFromTheMapServer() throws Exception {
        TestServer.start("galdano");
        StubServers.start("6080");
        PipeMapActivity activity = Robolectric.buildActivity(PipeMapActivity.class).setup().get();
        List<HeritageScopeTileProvider> layers = TestServer.mapHolds(activity.mapView.getMap(), HeritageScopeTileProvider.class);
        assertEquals(1, layers.size());

        // the camera is at 107.468023E 31.209572N, zoom 10: tile 817, 418
        URL tile = layers.get(0).getTileUrl(817, 418, 10);
        String query = tile.getQuery();
        assertTrue(query, query.startsWith("LAYERS=PS_PIPE&"));
        String[] box = query.substring(query.indexOf("BBOX=") + 5, query.indexOf("&WIDTH")).split(",");
        double x = 107.468023 * 111319.49079327358;
        double y = Math.log(Math.tan(Math.toRadians(45 + 31.209572 / 2))) * 6378137;
        assertTrue(query, Double.parseDouble(box[0]) < x && x < Double.parseDouble(box[2]));
        assertTrue(query, Double.parseDouble(box[1]) < y && y < Double.parseDouble(box[3]));

        HttpURLConnection answer = (HttpURLConnection) tile.openConnection();
        assertEquals(200, answer.getResponseCode());
        assertEquals("image/png", answer.getContentType());
    }
}
