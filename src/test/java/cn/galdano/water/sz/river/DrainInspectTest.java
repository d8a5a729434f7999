package cn.galdano.water.sz.river;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;

import cn.galdano.water.R;
import cn.galdano.water.TestServer;
import cn.galdano.water.sz.river.activity.DrainInspectActivity;
import cn.galdano.water.sz.river.activity.DrainInspectDetailActivity;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static cn.galdano.water.TestServer.assertShows;
import static cn.galdano.water.TestServer.await;
import static cn.galdano.water.TestServer.confirm;
import static cn.galdano.water.TestServer.field;
import static cn.galdano.water.TestServer.lastDialog;
import static cn.galdano.water.TestServer.openRow;
import static cn.galdano.water.TestServer.pick;
import static cn.galdano.water.TestServer.records;
import static cn.galdano.water.TestServer.row;
import static cn.galdano.water.TestServer.texts;
import static cn.galdano.water.TestServer.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Drain outfall inspections: the list with its filters, an inspection shown with its answers,
 * and a new inspection answered outfall by outfall and submitted.
 */
@RunWith(RobolectricTestRunner.class)
public class DrainInspectTest {

    @Before
    public void setUp() {
        TestServer.start("suzhou", "2");
    }

    @Test
    public void inspectionIsFilteredAndShownWithItsAnswers() {
        final DrainInspectActivity list = Robolectric.buildActivity(DrainInspectActivity.class).setup().get();
        final RecyclerView rv = list.findViewById(R.id.recyclerView);
        await(() -> texts(rv).contains("巡检人:孙巡"));
        assertShows(rv, "水体名称:三八河");

        list.findViewById(R.id.weather).performClick();
        pick("雨");
        await(() -> !texts(rv).contains("巡检人:孙巡"));
        list.findViewById(R.id.weather).performClick();
        pick("全部");
        await(() -> texts(rv).contains("巡检人:孙巡"));

        final DrainInspectDetailActivity detail = openRow(list, rv, "巡检人:孙巡", DrainInspectDetailActivity.class);
        final ListView outfalls = detail.findViewById(R.id.listview);
        await(() -> texts(outfalls).contains("SBH-01"));
        assertShows(detail.findViewById(R.id.watername_tv), "三八河");
        assertShows(detail.findViewById(R.id.checkrealname), "孙巡");
        assertEquals(R.id.weather_0, ((RadioGroup) detail.findViewById(R.id.weather)).getCheckedRadioButtonId());
        outfalls.getChildAt(0).findViewById(R.id.open).performClick();
        await(() -> texts(outfalls).contains("有无水排出:有"));
        assertShows(outfalls, "雨污情况:污");
    }

    @Test
    public void newInspectionIsAnsweredAndSubmitted() {
        DrainInspectActivity list = Robolectric.buildActivity(DrainInspectActivity.class).setup().get();
        list.findViewById(R.id.add).performClick();
        final DrainInspectDetailActivity detail = Robolectric.buildActivity(DrainInspectDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        final ListView outfalls = detail.findViewById(R.id.listview);
        await(() -> texts(outfalls).contains("SBG-02"));
        assertTrue(texts(outfalls).contains("SBG-01"));

        outfalls.getChildAt(0).findViewById(R.id.edit).performClick();
        Dialog answer = lastDialog();
        answer.findViewById(R.id.ok).performClick();
        assertEquals("必填信息未完成", ShadowToast.getTextOfLatestToast());
        assertSame(answer, lastDialog());
        ((RadioGroup) answer.findViewById(R.id.ifstream)).check(R.id.ifstream_0);
        ((RadioGroup) answer.findViewById(R.id.rainpolution)).check(R.id.rainpolution_1);
        ((RadioGroup) answer.findViewById(R.id.amount)).check(R.id.amount_0);
        type(answer.getWindow().getDecorView(), R.id.garbage, "较多");
        answer.findViewById(R.id.ok).performClick();

        detail.findViewById(R.id.checkrealname).performClick();
        pick("周检");
        ((android.widget.TextView) detail.findViewById(R.id.checktime)).setText("2019-10-08");
        ((RadioGroup) detail.findViewById(R.id.weather)).check(R.id.weather_2);
        detail.findViewById(R.id.submit).performClick();
        confirm();
        await(detail::isFinishing);
        assertEquals(1, shadowOf(detail).getResultCode());

        JsonObject topic = records("river_outfall_topics", "checktime", "2019-10-08").get(0);
        assertEquals("zhoujian", field(topic, "checkusername"));
        assertEquals("阴", field(topic, "weather"));
        assertEquals("三八沟", field(topic, "watername"));
        List<JsonObject> answers = records("river_outfall_answers", "topicid", field(topic, "id"));
        assertEquals(2, answers.size());
        JsonObject first = "1".equals(field(answers.get(0), "outfallid")) ? answers.get(0) : answers.get(1);
        assertEquals("1", field(first, "outfallid"));
        assertEquals("较多", field(first, "garbage"));
        assertEquals("污", field(first, "rainpolution"));
    }

    @Test
    public void outfallIsAnsweredWithAPhotoThatItsRowShows() throws Exception {
        DrainInspectActivity list = Robolectric.buildActivity(DrainInspectActivity.class).setup().get();
        list.findViewById(R.id.add).performClick();
        final DrainInspectDetailActivity detail = Robolectric.buildActivity(DrainInspectDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        final ListView outfalls = detail.findViewById(R.id.listview);
        await(() -> texts(outfalls).contains("SBG-01"));
        outfalls.getChildAt(0).findViewById(R.id.edit).performClick();
        Dialog answer = lastDialog();
        RecyclerView photos = answer.findViewById(R.id.recyclerView);
        RiverCardsTest.shoot(detail, row(photos, photos.getAdapter().getItemCount() - 1));
        ((RadioGroup) answer.findViewById(R.id.ifstream)).check(R.id.ifstream_0);
        ((RadioGroup) answer.findViewById(R.id.rainpolution)).check(R.id.rainpolution_0);
        ((RadioGroup) answer.findViewById(R.id.amount)).check(R.id.amount_0);
        type(answer.getWindow().getDecorView(), R.id.garbage, "塑料袋");
        answer.findViewById(R.id.ok).performClick();

        // the row, opened, shows the picture the server stored
        outfalls.getChildAt(0).findViewById(R.id.open).performClick();
        await(() -> {
            RecyclerView shown = outfalls.getChildAt(0).findViewById(R.id.recyclerView);
            texts(shown);
            return shown.getVisibility() == View.VISIBLE && shown.getChildCount() == 1;
        });
        detail.findViewById(R.id.checkrealname).performClick();
        pick("周检");
        detail.findViewById(R.id.submit).performClick();
        confirm();
        await(detail::isFinishing);
        String pics = field(records("river_outfall_answers", "garbage", "塑料袋").get(0), "pics");
        RiverCardsTest.assertStored(pics.substring(2, pics.length() - 2));
    }
}
