package cn.galdano.water.manhole;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import cn.galdano.water.R;
import cn.galdano.water.TestServer;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * The well-cover screen lists the stored covers page by page, finds them by address, and adds a
 * cover through its dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class ManholeCoverActivityTest {
    private ActivityController<ManholeCoverActivity> controller;

    @Before
    public void setUp() {
        TestServer.startGaldano();
        controller = Robolectric.buildActivity(ManholeCoverActivity.class).setup();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        StubServers.stop();
    }

    @Test
    public void coversAreListedAndSearched() {
        ManholeCoverActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.recycleview_ma);
        TestServer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);

        ((EditText) activity.findViewById(R.id.search_ma)).setText("朝阳门");
        activity.findViewById(R.id.et_status_tv).performClick();
        TestServer.await(() -> list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void aCoverIsAdded() {
        ManholeCoverActivity activity = controller.get();
        activity.findViewById(R.id.add_manhole).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.phone_dam)).setText("13700000009");
        ((EditText) dialog.findViewById(R.id.lng_dam)).setText("116.41");
        ((EditText) dialog.findViewById(R.id.lat_dam)).setText("39.92");
        ((EditText) dialog.findViewById(R.id.adress_dam)).setText("北京市东城区东四十条");
        dialog.findViewById(R.id.confirm_user_dialog).performClick();
        TestServer.await(() -> StubServers.store().find("wellcovers", "phoneid", "13700000009") != null);
        JsonObject added = StubServers.store().find("wellcovers", "phoneid", "13700000009");
        assertEquals("北京市东城区东四十条", added.get("address").getAsString());
        assertNotNull(added.get("create_time"));
    }
}
