package cn.galdano.water.sz.emergency;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.TestServer;
import cn.galdano.water.sz.emergency.activity.EmergencyExpertActivity;
import cn.galdano.water.sz.emergency.activity.EmergencyExpertDetailActivity;
import cn.galdano.water.sz.emergency.activity.OrganizationActivity;
import cn.galdano.water.sz.emergency.activity.OrganizationDetailActivity;
import cn.galdano.water.sz.emergency.model.EmergencyExpertDetailModel;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static cn.galdano.water.TestServer.assertShows;
import static cn.galdano.water.TestServer.await;
import static cn.galdano.water.TestServer.awaitToast;
import static cn.galdano.water.TestServer.confirm;
import static cn.galdano.water.TestServer.field;
import static cn.galdano.water.TestServer.lastDialog;
import static cn.galdano.water.TestServer.openRow;
import static cn.galdano.water.TestServer.pick;
import static cn.galdano.water.TestServer.records;
import static cn.galdano.water.TestServer.texts;
import static cn.galdano.water.TestServer.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The emergency organisation and its experts: users of the emergency groups, listed from the
 * users the stand-in holds, added into a group, edited and deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class EmergencyPeopleTest {

    @Before
    public void setUp() {
        TestServer.start("suzhou", "2");
    }

    private static Dialog fillUser(Dialog add, String name, String pass, String pass2) {
        type(add.getWindow().getDecorView(), R.id.username_et, name);
        type(add.getWindow().getDecorView(), R.id.password_et, pass);
        type(add.getWindow().getDecorView(), R.id.password2_et, pass2);
        type(add.getWindow().getDecorView(), R.id.realname_et, "新人");
        type(add.getWindow().getDecorView(), R.id.tel_et, "13911112222");
        ((TextView) add.findViewById(R.id.validtime_et)).setText("2021-12-31 00:00:00");
        return add;
    }

    @Test
    public void expertsAreListedAddedIntoTheExpertGroupAndDeleted() {
        final EmergencyExpertActivity list = Robolectric.buildActivity(EmergencyExpertActivity.class).setup().get();
        final RecyclerView rv = list.findViewById(R.id.recyclerView);
        await(() -> texts(rv).contains("zhangjian"));
        assertShows(rv, "liqing");
        assertFalse(texts(rv).contains("wangzhi"));

        list.findViewById(R.id.add).performClick();
        final Dialog add = fillUser(lastDialog(), "expert_new", "pw1", "pw1");
        add.findViewById(R.id.groups_et).performClick();
        pick("suzhou122-->应急决策指挥组-->专家组");
        add.findViewById(R.id.add).performClick();
        confirm();
        await(() -> !add.isShowing());
        final JsonObject user = records("users", "username", "expert_new").get(0);
        assertEquals("suzhou122-->应急决策指挥组-->专家组", field(user, "groups"));
        await(() -> texts(rv).contains("expert_new"));

        EmergencyExpertDetailActivity detail = openRow(list, rv, "expert_new", EmergencyExpertDetailActivity.class);
        assertShows(detail.findViewById(R.id.realname), "真实姓名 :新人");
        detail.findViewById(R.id.edit).performClick();
        Dialog edit = lastDialog();
        type(edit.getWindow().getDecorView(), R.id.email_et, "new@suzhou.test");
        edit.findViewById(R.id.ok).performClick();
        await(() -> "new@suzhou.test".equals(field(user, "email")));
        await(() -> texts(detail.findViewById(R.id.email)).contains("new@suzhou.test"));
        assertEquals("suzhou122-->应急决策指挥组-->专家组", field(user, "groups"));

        detail.findViewById(R.id.delete).performClick();
        confirm();
        await(detail::isFinishing);
        assertTrue(records("users", "username", "expert_new").isEmpty());
    }

    @Test
    public void expertModelDeletesTheExpertsUser() {
        TestServer.put("users", "{\"id\": 290, \"username\": \"expert_gone\", \"edition\": \"suzhou\", "
                + "\"groupid\": \"19\", \"groups\": \"suzhou122-->应急决策指挥组-->专家组\"}");
        TestServer.Kept<String> reply = new TestServer.Kept<>();
        new EmergencyExpertDetailModel().deleteEmergencyExpert("290", reply);
        await(() -> reply.data != null || reply.error != null);
        assertEquals("删除成功", reply.data);
        assertTrue(records("users", "username", "expert_gone").isEmpty());
    }

    @Test
    public void expertWithUnequalPasswordsIsNotSent() {
        EmergencyExpertActivity list = Robolectric.buildActivity(EmergencyExpertActivity.class).setup().get();
        list.findViewById(R.id.add).performClick();
        Dialog add = fillUser(lastDialog(), "expert_typo", "pw1", "pw2");
        add.findViewById(R.id.add).performClick();
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        assertSame(add, lastDialog());
        assertTrue(records("users", "username", "expert_typo").isEmpty());
    }

    @Test
    public void organizationShowsTheEmergencyGroupsAndMovesAMember() {
        final OrganizationActivity list = Robolectric.buildActivity(OrganizationActivity.class).setup().get();
        final RecyclerView rv = list.findViewById(R.id.recyclerView);
        await(() -> texts(rv).contains("wangzhi"));
        assertShows(rv, "zhaocun");
        assertFalse(texts(rv).contains("sunxun"));

        final OrganizationDetailActivity detail = openRow(list, rv, "zhaocun", OrganizationDetailActivity.class);
        assertShows(detail.findViewById(R.id.groups), "村委会1");
        detail.findViewById(R.id.edit).performClick();
        Dialog edit = lastDialog();
        type(edit.getWindow().getDecorView(), R.id.tel_et, "13977778888");
        edit.findViewById(R.id.group_et).performClick();
        pick("suzhou122-->应急决策指挥组-->村委会2");
        edit.findViewById(R.id.ok).performClick();
        final JsonObject user = records("users", "username", "zhaocun").get(0);
        await(() -> "13977778888".equals(field(user, "phone")));
        await(() -> texts(detail.findViewById(R.id.tel)).contains("13977778888"));
        assertEquals("18", field(user, "groupid"));
        assertEquals("suzhou122-->应急决策指挥组-->村委会2", field(user, "groups"));
    }

    @Test
    public void memberWithATakenNameIsRefused() {
        OrganizationActivity list = Robolectric.buildActivity(OrganizationActivity.class).setup().get();
        list.findViewById(R.id.add).performClick();
        final Dialog add = fillUser(lastDialog(), "wangzhi", "pw1", "pw1");
        add.findViewById(R.id.groups_et).performClick();
        pick("suzhou122-->应急决策指挥组-->村委会2");
        add.findViewById(R.id.add).performClick();
        confirm();
        awaitToast("用户名已存在");
        assertTrue(add.isShowing());
        assertEquals(1, records("users", "username", "wangzhi").size());
    }
}
