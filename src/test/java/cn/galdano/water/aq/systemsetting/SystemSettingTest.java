package cn.galdano.water.aq.systemsetting;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.TestServer;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.Json;

import static cn.galdano.water.TestServer.assertShows;
import static cn.galdano.water.TestServer.await;
import static cn.galdano.water.TestServer.awaitToast;
import static cn.galdano.water.TestServer.layout;
import static cn.galdano.water.TestServer.records;
import static cn.galdano.water.TestServer.texts;
import static cn.galdano.water.TestServer.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The anqing system settings: users and groups listed from the server, a user added and edited
 * through its dialogs, the company's base data edited and saved, and the layer grid.
 */
@RunWith(RobolectricTestRunner.class)
public class SystemSettingTest {

    @Before
    public void setUp() {
        TestServer.startAqLoggedIn();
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
    public void groupsAreListed() {
        UserGroupActivity a = Robolectric.buildActivity(UserGroupActivity.class).setup().get();
        final RecyclerView rv = a.findViewById(R.id.user_group_rv);
        await(() -> texts(rv).contains("巡检组"));
        assertShows(rv, "管理员");
        assertEquals("用户组管理", ((TextView) a.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void baseDataIsShownAndAnEditIsSaved() {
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
    }

    @Test
    public void layersAreOfferedInAGrid() {
        LayerConfigurationActivity a = Robolectric.buildActivity(LayerConfigurationActivity.class).setup().get();
        final RecyclerView rv = a.findViewById(R.id.layer_fig_rv);
        await(() -> rv.getAdapter() != null);
        assertEquals(35, rv.getAdapter().getItemCount());
        assertShows(rv, "FOG图层");
        assertEquals("图层配置", ((TextView) a.findViewById(R.id.title)).getText().toString());
    }
}
