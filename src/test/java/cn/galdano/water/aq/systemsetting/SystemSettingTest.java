package cn.galdano.water.aq.systemsetting;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.TestServer;
import cn.galdano.water.config.ConfigManager;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.Json;
import stubserver.StubServers;

import static cn.galdano.water.TestServer.assertShows;
import static cn.galdano.water.TestServer.await;
import static cn.galdano.water.TestServer.awaitToast;
import static cn.galdano.water.TestServer.click;
import static cn.galdano.water.TestServer.clickRow;
import static cn.galdano.water.TestServer.field;
import static cn.galdano.water.TestServer.lastDialog;
import static cn.galdano.water.TestServer.layout;
import static cn.galdano.water.TestServer.popup;
import static cn.galdano.water.TestServer.records;
import static cn.galdano.water.TestServer.row;
import static cn.galdano.water.TestServer.rowShowing;
import static cn.galdano.water.TestServer.text;
import static cn.galdano.water.TestServer.texts;
import static cn.galdano.water.TestServer.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The anqing system settings: users and groups listed from the anqing server and changed through
 * their dialogs, the company's base data edited and saved, and a layer's configuration; the
 * galdano server's data stays as it was.
 */
@RunWith(RobolectricTestRunner.class)
public class SystemSettingTest {

    @Before
    public void setUp() {
        TestServer.startAqLoggedIn();
        TestServer.startGaldano();
    }

    @After
    public void tearDown() {
        StubServers.stop();
    }

    @Test
    public void usersAreListedAddedAndEdited() {
        UserManagementActivity a = Robolectric.buildActivity(UserManagementActivity.class).setup().get();
        final RecyclerView rv = a.findViewById(R.id.user_management_rv);
        await(() -> texts(rv).contains("aqpatrol"));
        assertShows(rv, "admin@anqing.test");
        assertShows(rv, "巡检组");

        a.findViewById(R.id.add_user).performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        type(add, R.id.username_ett, "aqnew");
        type(add, R.id.pwd_ett, "pw1");
        type(add, R.id.comform_pwd_ett, "pw1");
        type(add, R.id.email_ett, "new@anqing.test");
        add.findViewById(R.id.confirm_user_dialog).performClick();
        await(() -> !add.isShowing());
        List<JsonObject> added = records("aq_users", "username", "aqnew");
        assertEquals(1, added.size());
        assertEquals("new@anqing.test", Json.text(added.get(0).get("email")));

        layout(rv.getRootView());
        rv.getChildAt(0).findViewById(R.id.edit_user).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        assertEquals("aqadmin", ((TextView) edit.findViewById(R.id.username_et)).getText().toString());
        type(edit, R.id.email_et, "boss@anqing.test");
        edit.findViewById(R.id.confirm_user_dialog).performClick();
        awaitToast("修改成功");
        JsonObject admin = records("aq_users", "username", "aqadmin").get(0);
        assertEquals("boss@anqing.test", Json.text(admin.get("email")));
        assertEquals("安庆管理员", Json.text(admin.get("contact_name")));
    }

    @Test
    public void aUserWithoutNameIsNotAdded() {
        UserManagementActivity a = Robolectric.buildActivity(UserManagementActivity.class).setup().get();
        a.findViewById(R.id.add_user).performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        type(add, R.id.email_ett, "nobody@anqing.test");
        add.findViewById(R.id.confirm_user_dialog).performClick();
        assertEquals("登录名不可为空", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isShowing());
        assertTrue(records("aq_users", "email", "nobody@anqing.test").isEmpty());
    }

    @Test
    public void aUserWhosePasswordsDifferIsNotAdded() {
        UserManagementActivity a = Robolectric.buildActivity(UserManagementActivity.class).setup().get();
        a.findViewById(R.id.add_user).performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        type(add, R.id.username_ett, "aqtypo");
        type(add, R.id.pwd_ett, "pw1");
        type(add, R.id.comform_pwd_ett, "pw2");
        add.findViewById(R.id.confirm_user_dialog).performClick();
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isShowing());
        assertTrue(records("aq_users", "username", "aqtypo").isEmpty());
    }

    @Test
    public void anEditWhosePasswordsDifferIsNotSaved() {
        UserManagementActivity a = Robolectric.buildActivity(UserManagementActivity.class).setup().get();
        final RecyclerView rv = a.findViewById(R.id.user_management_rv);
        await(() -> texts(rv).contains("aqadmin"));
        layout(rv.getRootView());
        rowShowing(rv, "aqadmin").findViewById(R.id.edit_user).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        type(edit, R.id.pwd_et, "pw1");
        type(edit, R.id.comform_pwd_et, "pw2");
        edit.findViewById(R.id.confirm_user_dialog).performClick();
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        assertTrue(edit.isShowing());
        assertEquals("aq123456", field(records("aq_users", "username", "aqadmin").get(0), "password"));
    }

    @Test
    public void usersAndGroupsChangeOnTheAnqingServer() {
        UserManagementActivity users = Robolectric.buildActivity(UserManagementActivity.class).setup().get();
        final RecyclerView rv = users.findViewById(R.id.user_management_rv);
        await(() -> texts(rv).contains("aqpatrol"));
        View patrol = rowShowing(rv, "aqpatrol");
        patrol.findViewById(R.id.enable_user).performClick();
        lastDialog().findViewById(R.id.confirm_user_dialog).performClick();
        patrol.findViewById(R.id.group_user).performClick();
        Dialog groups = lastDialog();
        row(groups.findViewById(R.id.premission_rv), 0).findViewById(R.id.premiss_item_tv).performClick();
        groups.findViewById(R.id.confirm_user_dialog).performClick();
        patrol.findViewById(R.id.jurisdiction_user).performClick();
        Dialog permissions = lastDialog();
        row(permissions.findViewById(R.id.premission_rv), 0).findViewById(R.id.premiss_item_tv).performClick();
        permissions.findViewById(R.id.confirm_user_dialog).performClick();
        JsonObject aqpatrol = records("aq_users", "username", "aqpatrol").get(0);
        await(() -> "0".equals(field(aqpatrol, "status")) && "[2,1]".equals(field(aqpatrol, "group_ids"))
                && "[7,55]".equals(field(aqpatrol, "permission_ids")));

        UserGroupActivity a = Robolectric.buildActivity(UserGroupActivity.class).setup().get();
        final RecyclerView list = a.findViewById(R.id.user_group_rv);
        await(() -> texts(list).contains("巡检组"));
        assertShows(list, "管理员");
        a.findViewById(R.id.add_user_group).performClick();
        type(lastDialog(), R.id.name_group, "养护组");
        lastDialog().findViewById(R.id.confirm_user_dialog).performClick();
        rowShowing(list, "巡检组").findViewById(R.id.delete_group).performClick();
        lastDialog().findViewById(R.id.confirm_user_dialog).performClick();
        await(() -> records("aq_groups", "name", "巡检组").isEmpty() && records("aq_groups", "name", "养护组").size() == 1);
        // galdano's users and groups are left as they were
        assertEquals(null, field(records("users", "id", "2").get(0), "status"));
        assertEquals(1, records("groups", "name", "巡检组").size());
        assertTrue(records("groups", "name", "养护组").isEmpty());
    }

    @Test
    public void baseDataIsShownAndEditsAreSaved() {
        String galdano = field(records("users", "username", "admin").get(0), "config");
        BaseDataActivity a = Robolectric.buildActivity(BaseDataActivity.class).setup().get();
        final RecyclerView rv = a.findViewById(R.id.base_data_rv);
        await(() -> texts(rv).contains("最小图层"));
        layout(rv.getRootView());
        View first = rv.getChildAt(0);
        assertShows(first, "最大图层");
        assertShows(first, "18");

        first.findViewById(R.id.bd_ly).performClick();
        ((EditText) first.findViewById(R.id.edit_vs)).setText("17");
        first.findViewById(R.id.compent_vs).performClick();
        final JsonObject admin = records("users", "username", "aqadmin").get(0);
        await(() -> "17".equals(Json.text(admin.getAsJsonObject("config").get("maxZoom"))));
        assertEquals("8", Json.text(admin.getAsJsonObject("config").get("minZoom")));
        await(() -> texts(first).contains("17"));
        assertFalse(texts(first).contains("18"));

        // a second save keeps the first; a longitude that is no number is refused
        edit(rv, 1, "7");
        await(() -> "7".equals(Json.text(admin.getAsJsonObject("config").get("minZoom"))));
        assertEquals("17", Json.text(admin.getAsJsonObject("config").get("maxZoom")));
        ShadowToast.reset();
        edit(rv, 2, "东经117");
        awaitToast("修改失败");
        assertEquals("117.06350", Json.text(admin.getAsJsonObject("config").get("lng")));
        assertEquals(26, admin.getAsJsonObject("config").size());
        assertEquals(galdano, field(records("users", "username", "admin").get(0), "config"));
    }

    @Test
    public void aRowReopenedAfterAnotherRowsEditSavesItsOwnText() {
        BaseDataActivity a = Robolectric.buildActivity(BaseDataActivity.class).setup().get();
        final RecyclerView rv = a.findViewById(R.id.base_data_rv);
        await(() -> texts(rv).contains("最小图层"));
        layout(rv.getRootView());
        for (int i = 0; i < 2; i++) {
            rv.getChildAt(i).findViewById(R.id.bd_ly).performClick();
            rv.getChildAt(i).findViewById(R.id.cancel_vs).performClick();
        }
        edit(rv, 0, "17");
        final JsonObject admin = records("users", "username", "aqadmin").get(0);
        await(() -> "17".equals(Json.text(admin.getAsJsonObject("config").get("maxZoom"))));
        assertEquals("8", Json.text(admin.getAsJsonObject("config").get("minZoom")));
    }

    @Test
    public void aRowViewReusedForALaterRowDoesNotSaveItsFirstRow() {
        BaseDataActivity a = Robolectric.buildActivity(BaseDataActivity.class).setup().get();
        final RecyclerView rv = a.findViewById(R.id.base_data_rv);
        await(() -> texts(rv).contains("最小图层"));
        layout(rv.getRootView());
        View reused = rv.getChildAt(0);
        reused.findViewById(R.id.bd_ly).performClick();
        reused.findViewById(R.id.cancel_vs).performClick();
        // scrolled until the first row's view shows a later row
        for (int i = 0; i < 30 && rv.getChildAdapterPosition(reused) <= 0; i++) {
            rv.scrollBy(0, 100);
            layout(rv.getRootView());
        }
        reused.findViewById(R.id.bd_ly).performClick();
        // the editor shows the value of the row the view now holds
        assertEquals(((TextView) reused.findViewById(R.id.value_bd)).getText().toString(),
                ((EditText) reused.findViewById(R.id.edit_vs)).getText().toString());
        ((EditText) reused.findViewById(R.id.edit_vs)).setText("2.5");
        reused.findViewById(R.id.compent_vs).performClick();
        awaitToast("修改成功");
        assertEquals("18", Json.text(records("users", "username", "aqadmin").get(0).getAsJsonObject("config").get("maxZoom")));
        // the row held is the platform name, whose key the layers hold too
        assertEquals("2.5", Json.text(records("users", "username", "aqadmin").get(0).getAsJsonObject("config").get("name")));
    }

    @Test
    public void aValueWithAQuoteIsSavedAsTyped() {
        BaseDataActivity a = Robolectric.buildActivity(BaseDataActivity.class).setup().get();
        final RecyclerView rv = a.findViewById(R.id.base_data_rv);
        await(() -> texts(rv).contains("最小图层"));
        edit(rv, 3, "30°32'34\"");
        final JsonObject admin = records("users", "username", "aqadmin").get(0);
        await(() -> "30°32'34\"".equals(Json.text(admin.getAsJsonObject("config").get("lat"))));
    }

    private static void edit(RecyclerView rv, int row, String value) {
        layout(rv.getRootView());
        View item = rv.getChildAt(row);
        item.findViewById(R.id.bd_ly).performClick();
        ((EditText) item.findViewById(R.id.edit_vs)).setText(value);
        item.findViewById(R.id.compent_vs).performClick();
    }

    @Test
    public void aLayerShowsAndSavesTheAnqingConfig() {
        String galdano = field(records("users", "username", "admin").get(0), "config");
        LayerConfigurationActivity a = Robolectric.buildActivity(LayerConfigurationActivity.class).setup().get();
        final RecyclerView rv = a.findViewById(R.id.layer_fig_rv);
        await(() -> rv.getAdapter() != null);
        assertEquals(35, rv.getAdapter().getItemCount());
        assertEquals("图层配置", ((TextView) a.findViewById(R.id.title)).getText().toString());
        clickRow(rv, "管道");
        View layer = lastDialog().getWindow().getDecorView();
        await(() -> "DIAMETER".equals(text(layer, R.id.pipeDiameter_dlf)));
        assertEquals("conduit", text(layer, R.id.beferName_dlf));
        click(layer.findViewById(R.id.edit_dlf));
        click(((View) layer.findViewById(R.id.pipeDiameter_dlf).getParent()).findViewById(R.id.tv_stub));
        clickRow(popup().findViewById(R.id.listview), "US_NODE");
        // the name and the starting ID are saved too
        ((EditText) ((View) layer.findViewById(R.id.name_dlf).getParent()).findViewById(R.id.vs_filed_et)).setText("管线");
        click(((View) layer.findViewById(R.id.startingID_dlf).getParent()).findViewById(R.id.tv_stub));
        clickRow(popup().findViewById(R.id.listview), "OBJECTID");
        layer.findViewById(R.id.compent_vs2).performClick();
        JsonObject aqadmin = records("users", "username", "aqadmin").get(0);
        await(() -> "US_NODE".equals(field(pipe(aqadmin), "diameter")));
        assertEquals("DS_INVERT", field(pipe(aqadmin), "end_ele_h"));
        assertEquals("管线", field(pipe(aqadmin), "name"));
        assertEquals("OBJECTID", field(pipe(aqadmin), "star_id"));
        assertEquals(galdano, field(records("users", "username", "admin").get(0), "config"));
    }

    @Test
    public void aLayerWhoseConfigCannotBeLoadedIsNotEdited() {
        ConfigManager.getInstance().getAqSpUtils().putString2SP("password", "wrong");
        LayerConfigurationActivity a = Robolectric.buildActivity(LayerConfigurationActivity.class).setup().get();
        final RecyclerView rv = a.findViewById(R.id.layer_fig_rv);
        await(() -> rv.getAdapter() != null);
        clickRow(rv, "管道");
        View layer = lastDialog().getWindow().getDecorView();
        awaitToast("获取配置失败");
        click(layer.findViewById(R.id.edit_dlf));
        assertEquals("没有图层配置数据", ShadowToast.getTextOfLatestToast());
    }

    private static JsonObject pipe(JsonObject user) {
        return user.getAsJsonObject("config").getAsJsonObject("layers").getAsJsonObject("21");
    }
}
