package cn.galdano.water.systemsetting;

import android.app.Dialog;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.TestServer;
import cn.galdano.water.systemsetting.activity.UserGroupActivity;
import cn.galdano.water.systemsetting.activity.UserManagementActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServers;

import static cn.galdano.water.TestServer.row;
import static cn.galdano.water.TestServer.type;
import static org.junit.Assert.assertEquals;

/**
 * User administration: the galdano users are listed, added, edited and given groups and
 * permissions; the groups are listed and given permissions.
 */
@RunWith(RobolectricTestRunner.class)
public class UserAdminTest {

    @Before
    public void setUp() {
        TestServer.startGaldano();
    }

    @After
    public void tearDown() {
        StubServers.stop();
    }

    private static UserManagementActivity users() {
        UserManagementActivity activity = Robolectric.buildActivity(UserManagementActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.user_management_rv);
        TestServer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return activity;
    }

    private static JsonArray ids(String coll, String field, String value, String list) {
        JsonObject o = StubServers.store().find(coll, field, value);
        return o.has(list) ? o.getAsJsonArray(list) : new JsonArray();
    }

    @Test
    public void usersAreListedAddedAndEdited() {
        UserManagementActivity activity = users();
        RecyclerView list = activity.findViewById(R.id.user_management_rv);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("admin", ((TextView) row(list, 0).findViewById(R.id.username_umi)).getText().toString());
        assertEquals("否", ((TextView) row(list, 0).findViewById(R.id.valid_umi)).getText().toString());

        activity.findViewById(R.id.add_user).performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        add.findViewById(R.id.confirm_user_dialog).performClick();
        assertEquals("登录名不可为空", ShadowToast.getTextOfLatestToast());
        type(add, R.id.username_ett, "zhangsan");
        type(add, R.id.pwd_ett, "zs123456");
        type(add, R.id.comform_pwd_ett, "zs123456");
        type(add, R.id.email_ett, "zs@galdano.test");
        type(add, R.id.surname_ett, "张三");
        add.findViewById(R.id.confirm_user_dialog).performClick();
        TestServer.await(() -> StubServers.store().find("users", "username", "zhangsan") != null);
        JsonObject added = StubServers.store().find("users", "username", "zhangsan");
        assertEquals("galdano", added.get("edition").getAsString());
        assertEquals("zs123456", added.get("password").getAsString());
        assertEquals(2, users().<RecyclerView>findViewById(R.id.user_management_rv).getAdapter().getItemCount());

        row(list, 0).findViewById(R.id.edit_user).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        assertEquals("admin", ((EditText) edit.findViewById(R.id.username_et)).getText().toString());
        assertEquals("管理员", ((EditText) edit.findViewById(R.id.surname_et)).getText().toString());
        type(edit, R.id.email_et, "boss@galdano.test");
        edit.findViewById(R.id.confirm_user_dialog).performClick();
        TestServer.await(() -> "boss@galdano.test".equals(StubServers.store().find("users", "username", "admin").get("email").getAsString()));
        // the edit form starts with an empty password, which leaves the stored one
        assertEquals("admin123", StubServers.store().find("users", "username", "admin").get("password").getAsString());
    }

    @Test
    public void anEditWhosePasswordsDifferIsNotSaved() {
        RecyclerView list = users().findViewById(R.id.user_management_rv);
        row(list, 0).findViewById(R.id.edit_user).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        type(edit, R.id.pwd_et, "new123");
        type(edit, R.id.comform_pwd_et, "new124");
        edit.findViewById(R.id.confirm_user_dialog).performClick();
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        assertEquals("admin123", StubServers.store().find("users", "username", "admin").get("password").getAsString());
    }

    @Test
    public void userGetsGroupsAndPermissions() {
        UserManagementActivity activity = users();
        RecyclerView list = activity.findViewById(R.id.user_management_rv);
        // the group dialog lists every group; a tapped one is added on confirm
        row(list, 0).findViewById(R.id.group_user).performClick();
        Dialog groups = ShadowDialog.getLatestDialog();
        assertEquals(2, ((RecyclerView) groups.findViewById(R.id.premission_rv)).getAdapter().getItemCount());
        row(groups.findViewById(R.id.premission_rv), 1).findViewById(R.id.premiss_item_tv).performClick();
        groups.findViewById(R.id.confirm_user_dialog).performClick();
        TestServer.await(() -> ids("users", "username", "admin", "group_ids").size() == 1);
        assertEquals(2, ids("users", "username", "admin", "group_ids").get(0).getAsInt());

        row(list, 0).findViewById(R.id.jurisdiction_user).performClick();
        Dialog permissions = ShadowDialog.getLatestDialog();
        assertEquals("admin权限管理", ((TextView) permissions.findViewById(R.id.title_user_dialog)).getText().toString());
        row(permissions.findViewById(R.id.premission_rv), 0).findViewById(R.id.premiss_item_tv).performClick();
        permissions.findViewById(R.id.confirm_user_dialog).performClick();
        TestServer.await(() -> ids("users", "username", "admin", "permission_ids").size() == 1);
        assertEquals(55, ids("users", "username", "admin", "permission_ids").get(0).getAsInt());
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        // listed again with what was given
        RecyclerView again = users().findViewById(R.id.user_management_rv);
        LinearLayout labels = row(again, 0).findViewById(R.id.usergroup_umi);
        assertEquals(1, labels.getChildCount());
        assertEquals("巡检组", ((TextView) labels.getChildAt(0)).getText().toString());
    }

    @Test
    public void ofTwoPermissionsWithOneNameOnlyTheGrantedOneShowsChosen() {
        JsonArray granted = new JsonArray();
        granted.add(43);
        StubServers.store().find("users", "username", "admin").add("permission_ids", granted);
        row(users().findViewById(R.id.user_management_rv), 0).findViewById(R.id.jurisdiction_user).performClick();
        Dialog permissions = ShadowDialog.getLatestDialog();
        // items 33 and 34 are both named 排水户管理, with ids 43 and 42
        RecyclerView grid = permissions.findViewById(R.id.premission_rv);
        assertEquals(Color.RED, ((TextView) row(grid, 33).findViewById(R.id.premiss_item_tv)).getCurrentTextColor());
        TextView other = row(grid, 34).findViewById(R.id.premiss_item_tv);
        assertEquals(Color.BLACK, other.getCurrentTextColor());
        // tapping the other one chooses it too, and confirm grants it beside the first
        other.performClick();
        permissions.findViewById(R.id.confirm_user_dialog).performClick();
        TestServer.await(() -> ids("users", "username", "admin", "permission_ids").size() == 2);
    }

    @Test
    public void groupsAreListedAndTheirPermissionsChanged() {
        UserGroupActivity activity = Robolectric.buildActivity(UserGroupActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.user_group_rv);
        TestServer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals("管理员", ((TextView) row(list, 0).findViewById(R.id.username_ugi)).getText().toString());

        row(list, 0).findViewById(R.id.jurisdiction_group).performClick();
        Dialog permissions = ShadowDialog.getLatestDialog();
        RecyclerView grid = permissions.findViewById(R.id.premission_rv);
        row(grid, 2).findViewById(R.id.premiss_item_tv).performClick();
        permissions.findViewById(R.id.confirm_user_dialog).performClick();
        TestServer.await(() -> ids("groups", "name", "管理员", "permission_ids").size() == 1);
        assertEquals(10, ids("groups", "name", "管理员", "permission_ids").get(0).getAsInt());

        // listed again, the granted permission shows chosen, and tapping it takes it away at once
        UserGroupActivity again = Robolectric.buildActivity(UserGroupActivity.class).setup().get();
        RecyclerView list2 = again.findViewById(R.id.user_group_rv);
        TestServer.await(() -> list2.getAdapter() != null && list2.getAdapter().getItemCount() == 2);
        row(list2, 0).findViewById(R.id.jurisdiction_group).performClick();
        TextView granted = row(ShadowDialog.getLatestDialog().findViewById(R.id.premission_rv), 2).findViewById(R.id.premiss_item_tv);
        assertEquals(Color.RED, granted.getCurrentTextColor());
        granted.performClick();
        TestServer.await(() -> ids("groups", "name", "管理员", "permission_ids").size() == 0);
    }
}
