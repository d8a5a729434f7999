package cn.galdano.water.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.TestServer;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.systemsetting.activity.LayerConfigurationActivity;
import cn.galdano.water.util.SPUtils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.StubServers;

import static cn.galdano.water.TestServer.await;
import static cn.galdano.water.TestServer.awaitToast;
import static cn.galdano.water.TestServer.clickRow;
import static cn.galdano.water.TestServer.lastDialog;
import static cn.galdano.water.TestServer.popup;
import static cn.galdano.water.TestServer.row;
import static cn.galdano.water.TestServer.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The user and group dialogs of system settings against the galdano server, the layer dialog,
 * and the popups.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewDialogsTest {

    private Activity activity;

    @Before
    public void setUp() {
        TestServer.start("galdano");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        StubServers.stop();
    }

    @Test
    public void enableDialogDisablesTheUserAndAsksScreensToRefresh() {
        EnableDialog dialog = new EnableDialog(activity);
        dialog.show();
        dialog.setContent("管理员", 1);
        assertEquals("将禁用管理员,是否继续?", ((TextView) dialog.findViewById(R.id.content_delete)).getText().toString());

        dialog.findViewById(R.id.confirm_user_dialog).performClick();
        assertFalse(dialog.isShowing());
        awaitToast("修改成功");
        assertTrue(refreshSent());
        JsonObject user = StubServers.store().find("users", "id", "1");
        assertEquals("0", user.get("status").getAsString());
    }

    @Test
    public void enableDialogReportsAFailedRequest() {
        ConfigManager.getInstance().getDSpUtils().putString2SP("port_in", "1");
        EnableDialog dialog = new EnableDialog(activity);
        dialog.show();
        dialog.setContent("/auth/group/delete", "巡检组", 2);
        dialog.findViewById(R.id.confirm_user_dialog).performClick();
        awaitToast("修改失败");
        assertFalse(refreshSent());
    }

    @Test
    public void groupNameDialogSavesTheTypedName() {
        GroupNameDialog dialog = new GroupNameDialog(activity);
        dialog.show();
        dialog.setName("2", "巡检组");
        ((EditText) dialog.findViewById(R.id.name_group)).setText("巡检二组");
        dialog.findViewById(R.id.confirm_user_dialog).performClick();

        awaitToast("修改成功");
        assertTrue(refreshSent());
        assertEquals("巡检二组", StubServers.store().find("groups", "id", "2").get("name").getAsString());
    }

    /** A layer of the company config as the server keeps it: its attributes name fields of the layer. */
    private static String layer(String oldName, String name) {
        return "{\"diameter\": \"GJ\", \"end_ele_h\": \"ZDGC\", \"end_groundele\": \"ZDDMGC\", \"end_id\": \"ZDBH\","
                + " \"fields\": {\"GJ\": {\"name\": \"管径\"}, \"DN\": {\"name\": \"公称直径\"}}, \"flow_direction\": \"LX\","
                + " \"name\": \"" + name + "\", \"oId\": \"OBJECTID\", \"oldName\": \"" + oldName + "\","
                + " \"star_ele_h\": \"QDGC\", \"star_groundele\": \"QDDMGC\", \"star_id\": \"QDBH\"}";
    }

    /** The galdano admin, with an outfall layer at 9 and a pipe layer at 10 in its config. */
    private JsonObject adminWithLayers() {
        JsonObject admin = StubServers.store().find("users", "username", "admin");
        admin.getAsJsonObject("config").add("9", new JsonParser().parse(layer("PS_OUTFALL", "排水口")));
        admin.getAsJsonObject("config").add("10", new JsonParser().parse(layer("PS_PIPE", "管线")));
        return admin;
    }

    /** Logs the admin in, opens the layer grid and the outfall layer's dialog. */
    private Dialog openOutfallLayer(JsonObject admin) {
        StubServers.store().putToken("admin-token", admin);
        SPUtils sp = ConfigManager.getInstance().getDSpUtils();
        sp.putString2SP("token", "admin-token");
        sp.putString2SP("username", "admin");
        sp.putString2SP("password", "admin123");

        LayerConfigurationActivity grid = Robolectric.buildActivity(LayerConfigurationActivity.class).setup().get();
        RecyclerView layers = grid.findViewById(R.id.layer_fig_rv);
        await(() -> layers.getAdapter() != null);
        row(layers, 9).findViewById(R.id.layer_item_tv).performClick();
        Dialog dialog = lastDialog();
        await(() -> "排水口".equals(text(dialog.getWindow().getDecorView(), R.id.name_dlf)));
        return dialog;
    }

    @Test
    public void layerDialogShowsTheLayersFieldsAndSavesAPickedOne() {
        JsonObject admin = adminWithLayers();
        Dialog dialog = openOutfallLayer(admin);
        assertEquals("PS_OUTFALL", text(dialog.getWindow().getDecorView(), R.id.beferName_dlf));
        assertEquals("GJ", text(dialog.getWindow().getDecorView(), R.id.pipeDiameter_dlf));

        TestServer.click(dialog.findViewById(R.id.edit_dlf));
        TextView diameter = ((View) dialog.findViewById(R.id.pipeDiameter_dlf).getParent()).findViewById(R.id.tv_stub);
        diameter.performClick();
        clickRow((ListView) popup().findViewById(R.id.listview), "DN");
        assertEquals("DN", diameter.getText().toString());
        dialog.findViewById(R.id.compent_vs2).performClick();
        awaitToast("修改成功");
        JsonObject saved = admin.getAsJsonObject("config");
        assertEquals("DN", saved.getAsJsonObject("9").get("diameter").getAsString());
        assertEquals("ZDGC", saved.getAsJsonObject("9").get("end_ele_h").getAsString());
        assertEquals("GJ", saved.getAsJsonObject("10").get("diameter").getAsString());
    }

    @Test
    public void layerDialogSaveKeepsABackslashOfTheConfig() {
        JsonObject admin = adminWithLayers();
        admin.getAsJsonObject("config").addProperty("ArcGISUsername", "WATER\\gis");
        Dialog dialog = openOutfallLayer(admin);
        TestServer.click(dialog.findViewById(R.id.edit_dlf));
        dialog.findViewById(R.id.compent_vs2).performClick();

        awaitToast("修改成功");
        assertEquals("WATER\\gis", admin.getAsJsonObject("config").get("ArcGISUsername").getAsString());
    }

    @Test
    public void spinnerPopupListsFieldsAndReportsThePick() {
        final List<Integer> picked = new ArrayList<>();
        SpinnerPopWindow<String> popup = new SpinnerPopWindow<>(activity, Arrays.asList("diameter", "flow"),
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        picked.add(position);
                    }
                });
        ListView list = (ListView) popup.getContentView().findViewById(R.id.listview);
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("flow", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        list.performItemClick(row, 1, 1);
        assertEquals(Arrays.asList(1), picked);
    }

    @Test
    public void customPopupGoesWhereItsGravitySays() {
        View anchor = new View(activity);
        activity.setContentView(anchor, new ViewGroup.LayoutParams(100, 40));
        anchor.layout(0, 0, 100, 40);
        CustomPopupWindow popup = new CustomPopupWindow(activity, R.layout.spinner_item_layout, 150, 60) {
            @Override
            protected void initView() {
                ((TextView) getContentView().findViewById(R.id.tv_name)).setText("新增");
            }

            @Override
            protected void initEvent() {
            }
        };
        PopupWindow window = popup.getPopupWindow();

        // as the work screens set it: below the anchor, wholly to its left
        CustomPopupWindow.LayoutGravity gravity = new CustomPopupWindow.LayoutGravity(129);
        gravity.setVertGravity(128);
        gravity.setHoriGravity(16);
        assertArrayEquals(new int[]{-150, 0}, gravity.getOffset(anchor, window));
        // above, right edges lined up
        gravity.setVertGravity(CustomPopupWindow.LayoutGravity.TO_ABOVE);
        gravity.setHoriGravity(CustomPopupWindow.LayoutGravity.ALIGN_RIGHT);
        assertArrayEquals(new int[]{100 - 150, -40 - 60}, gravity.getOffset(anchor, window));

        popup.showBashOfAnchor(anchor, new CustomPopupWindow.LayoutGravity(129), 48, 0);
        assertTrue(window.isShowing());
        assertNotNull(popup.getContentView().findViewById(R.id.tv_name));
        popup.dismiss();
        assertFalse(window.isShowing());
    }

    private boolean refreshSent() {
        for (Intent i : shadowOf(activity.getApplication()).getBroadcastIntents()) {
            if ("Refresh_Data".equals(i.getAction())) {
                return true;
            }
        }
        return false;
    }
}
