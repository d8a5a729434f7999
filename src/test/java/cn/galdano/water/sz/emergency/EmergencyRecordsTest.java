package cn.galdano.water.sz.emergency;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.TestServer;
import cn.galdano.water.sz.emergency.activity.AccidentCaseActivity;
import cn.galdano.water.sz.emergency.activity.AccidentCaseDetailActivity;
import cn.galdano.water.sz.emergency.activity.EmergencyKnowledgeActivity;
import cn.galdano.water.sz.emergency.activity.EmergencyKnowledgeDetailActivity;
import cn.galdano.water.sz.emergency.activity.EmergencyMaterialsActivity;
import cn.galdano.water.sz.emergency.activity.EmergencyMaterialsDetailActivity;
import cn.galdano.water.sz.emergency.entity.AccidentCaseInfo;
import cn.galdano.water.sz.emergency.model.AccidentCaseDetailModel;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.StubServers;

import static cn.galdano.water.TestServer.assertShows;
import static cn.galdano.water.TestServer.await;
import static cn.galdano.water.TestServer.awaitToast;
import static cn.galdano.water.TestServer.confirm;
import static cn.galdano.water.TestServer.field;
import static cn.galdano.water.TestServer.lastDialog;
import static cn.galdano.water.TestServer.openRow;
import static cn.galdano.water.TestServer.records;
import static cn.galdano.water.TestServer.texts;
import static cn.galdano.water.TestServer.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The emergency records of the suzhou edition (accident cases, material points, knowledge), each
 * listed, searched, added, shown, edited and deleted through its screens against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class EmergencyRecordsTest {

    @Before
    public void setUp() {
        TestServer.start("suzhou", "2");
    }

    @Test
    public void accidentCasesAreListedSearchedAddedEditedAndDeleted() {
        final AccidentCaseActivity list = Robolectric.buildActivity(AccidentCaseActivity.class).setup().get();
        final RecyclerView rv = list.findViewById(R.id.recyclerView);
        await(() -> texts(rv).contains("化工厂废水泄漏"));
        assertShows(rv, "事故来源:群众举报");

        type(list.getWindow().getDecorView(), R.id.search_et, "油罐");
        list.findViewById(R.id.search).performClick();
        await(() -> !texts(rv).contains("化工厂废水泄漏"));
        assertShows(rv, "油罐车侧翻");

        list.findViewById(R.id.add).performClick();
        Dialog add = lastDialog();
        type(add.getWindow().getDecorView(), R.id.casename_et, "油罐泄漏演练");
        type(add.getWindow().getDecorView(), R.id.spot_et, "城东码头");
        add.findViewById(R.id.report).performClick();
        confirm();
        await(() -> !add.isShowing());
        List<JsonObject> added = records("accident_cases", "casename", "油罐泄漏演练");
        assertEquals(1, added.size());
        assertEquals("城东码头", field(added.get(0), "spot"));
        await(() -> texts(rv).contains("油罐泄漏演练"));

        AccidentCaseDetailActivity detail = openRow(list, rv, "油罐泄漏演练", AccidentCaseDetailActivity.class);
        assertShows(detail.findViewById(R.id.spot_tv), "事故地点 :城东码头");

        detail.findViewById(R.id.edit).performClick();
        Dialog edit = lastDialog();
        type(edit.getWindow().getDecorView(), R.id.spot_et, "城西码头");
        edit.findViewById(R.id.ok).performClick();
        await(() -> "城西码头".equals(field(added.get(0), "spot")));
        await(() -> ((TextView) detail.findViewById(R.id.spot_tv)).getText().toString().equals("事故地点 :城西码头"));

        detail.findViewById(R.id.delete).performClick();
        confirm();
        await(detail::isFinishing);
        assertTrue(records("accident_cases", "casename", "油罐泄漏演练").isEmpty());
        assertEquals(1, shadowOf(detail).getResultCode());
    }

    @Test
    public void accidentCaseEditNeedsAName() {
        AccidentCaseActivity list = Robolectric.buildActivity(AccidentCaseActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        await(() -> texts(rv).contains("化工厂废水泄漏"));
        AccidentCaseDetailActivity detail = openRow(list, rv, "化工厂废水泄漏", AccidentCaseDetailActivity.class);

        detail.findViewById(R.id.edit).performClick();
        Dialog edit = lastDialog();
        type(edit.getWindow().getDecorView(), R.id.caseName_et, "");
        type(edit.getWindow().getDecorView(), R.id.spot_et, "别处");
        edit.findViewById(R.id.ok).performClick();
        assertEquals("请输入事故案例名称", ShadowToast.getTextOfLatestToast());
        assertTrue(edit.isShowing());
        assertEquals("三八河下游", field(records("accident_cases", "caseId", "1").get(0), "spot"));
    }

    @Test
    public void accidentCaseIsLoadedByItsId() {
        TestServer.Kept<AccidentCaseInfo> loaded = new TestServer.Kept<>();
        new AccidentCaseDetailModel().getAccidentCaseById("2", loaded);
        await(() -> loaded.data != null);
        assertEquals("油罐车侧翻", loaded.data.getCasename());
    }

    @Test
    public void aSearchThatFindsNoCaseKeepsTheSearchBar() {
        AccidentCaseActivity list = Robolectric.buildActivity(AccidentCaseActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        await(() -> texts(rv).contains("化工厂废水泄漏"));
        type(list.getWindow().getDecorView(), R.id.search_et, "无此案例");
        list.findViewById(R.id.search).performClick();
        await(() -> list.findViewById(R.id.blank_img).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, list.findViewById(R.id.search_ll).getVisibility());
    }

    @Test
    public void materialPointsAreAddedEditedAndDeleted() {
        final EmergencyMaterialsActivity list = Robolectric.buildActivity(EmergencyMaterialsActivity.class).setup().get();
        final RecyclerView rv = list.findViewById(R.id.materials_rv);
        await(() -> texts(rv).contains("城东物资仓库"));
        assertShows(rv, "联系人电话:13900000301");

        list.findViewById(R.id.add).performClick();
        Dialog add = lastDialog();
        type(add.getWindow().getDecorView(), R.id.pointname_et, "北区物资点");
        type(add.getWindow().getDecorView(), R.id.linkman_et, "何刚");
        type(add.getWindow().getDecorView(), R.id.tel_et, "13900000999");
        add.findViewById(R.id.report).performClick();
        confirm();
        await(() -> texts(rv).contains("北区物资点"));
        JsonObject point = records("accident_materialpoints", "pointname", "北区物资点").get(0);
        assertEquals("2", field(point, "userid"));

        EmergencyMaterialsDetailActivity detail = openRow(list, rv, "北区物资点", EmergencyMaterialsDetailActivity.class);
        assertShows(detail.findViewById(R.id.linkman_tv), "何刚");
        detail.findViewById(R.id.edit).performClick();
        Dialog edit = lastDialog();
        type(edit.getWindow().getDecorView(), R.id.memo_et, "沙袋300个");
        edit.findViewById(R.id.ok).performClick();
        await(() -> "沙袋300个".equals(field(point, "memo")));
        await(() -> texts(detail.findViewById(R.id.memo_tv)).contains("沙袋300个"));

        detail.findViewById(R.id.delete).performClick();
        confirm();
        await(detail::isFinishing);
        assertTrue(records("accident_materialpoints", "pointname", "北区物资点").isEmpty());
    }

    @Test
    public void materialPointDeletedMeanwhileOpensWithoutCrash() {
        TestServer.put("accident_materialpoints", "{\"pointid\": 9, \"pointname\": \"南区物资点\", \"linkman\": \"林峰\", \"userid\": 2}");
        EmergencyMaterialsActivity list = Robolectric.buildActivity(EmergencyMaterialsActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.materials_rv);
        await(() -> texts(rv).contains("南区物资点"));
        StubServers.store().remove("accident_materialpoints", records("accident_materialpoints", "pointname", "南区物资点").get(0));

        EmergencyMaterialsDetailActivity detail = openRow(list, rv, "南区物资点", EmergencyMaterialsDetailActivity.class);
        awaitToast("no data");
        assertShows(detail.findViewById(R.id.linkman_tv), "林峰");
    }

    @Test
    public void knowledgeIsAddedUnderItsAuthorEditedAndDeleted() {
        final EmergencyKnowledgeActivity list = Robolectric.buildActivity(EmergencyKnowledgeActivity.class).setup().get();
        final RecyclerView rv = list.findViewById(R.id.recyclerView);
        await(() -> texts(rv).contains("危化品泄漏处置要点"));
        assertShows(rv, "作者:张建");

        list.findViewById(R.id.add).performClick();
        Dialog add = lastDialog();
        type(add.getWindow().getDecorView(), R.id.title_et, "暴雨内涝应对");
        type(add.getWindow().getDecorView(), R.id.description_et, "提前开启泵站");
        add.findViewById(R.id.report).performClick();
        confirm();
        await(() -> texts(rv).contains("暴雨内涝应对"));
        assertShows(rv, "作者:苏州管理员");

        EmergencyKnowledgeDetailActivity detail = openRow(list, rv, "暴雨内涝应对", EmergencyKnowledgeDetailActivity.class);
        assertShows(detail.findViewById(R.id.description_tv), "提前开启泵站");
        detail.findViewById(R.id.edit).performClick();
        Dialog edit = lastDialog();
        type(edit.getWindow().getDecorView(), R.id.title_et, "暴雨内涝应急");
        edit.findViewById(R.id.ok).performClick();
        await(() -> ((TextView) detail.findViewById(R.id.title)).getText().toString().equals("暴雨内涝应急"));
        assertEquals(1, records("accident_knowledge", "title", "暴雨内涝应急").size());

        detail.findViewById(R.id.delete).performClick();
        confirm();
        await(detail::isFinishing);
        assertEquals(1, shadowOf(detail).getResultCode());
        assertTrue(records("accident_knowledge", "title", "暴雨内涝应急").isEmpty());
    }

    @Test
    public void knowledgeWithoutTitleIsRefused() {
        EmergencyKnowledgeActivity list = Robolectric.buildActivity(EmergencyKnowledgeActivity.class).setup().get();
        list.findViewById(R.id.add).performClick();
        Dialog add = lastDialog();
        type(add.getWindow().getDecorView(), R.id.description_et, "无标题");
        add.findViewById(R.id.report).performClick();
        confirm();
        awaitToast("标题不能为空");
        assertTrue(add.isShowing());
        assertTrue(records("accident_knowledge", "description", "无标题").isEmpty());
    }
}
