package cn.galdano.water.systemsetting;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.TestServer;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.systemsetting.activity.BaseDataActivity;
import cn.galdano.water.systemsetting.activity.LaerConfigurationActivity;
import cn.galdano.water.systemsetting.activity.LayerConfigurationActivity;
import cn.galdano.water.util.SPUtils;

import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServers;

import static android.os.Looper.getMainLooper;
import static cn.galdano.water.TestServer.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The company configuration screens: the base data are listed from the login answer and an edited
 * value is saved, then a second one; the layer grid opens a seeded layer; a seeded layer's fields
 * are listed and one is renamed, and a swipe back lists the earlier layer's.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigScreensTest {

    private JsonObject admin;

    @Before
    public void setUp() {
        TestServer.startGaldano();
        admin = StubServers.store().find("users", "username", "admin");
        StubServers.store().putToken("admin-token", admin);
        SPUtils sp = ConfigManager.getInstance().getDSpUtils();
        sp.putString2SP("token", "admin-token");
        sp.putString2SP("username", "admin");
        sp.putString2SP("password", "admin123");
    }

    @After
    public void tearDown() {
        StubServers.stop();
    }

    @Test
    public void baseDataAreListedAndAnEditedValueIsSaved() {
        RecyclerView list = baseDataList();
        View first = row(list, 0);
        assertEquals("最大图层", ((TextView) first.findViewById(R.id.username_bd)).getText().toString());
        assertEquals("18", ((TextView) first.findViewById(R.id.value_bd)).getText().toString());

        edit(first, "19");
        TestServer.await(() -> "19".equals(admin.getAsJsonObject("config").get("maxZoom").getAsString()));
        assertEquals("8", admin.getAsJsonObject("config").get("minZoom").getAsString());
        TestServer.awaitToast("修改成功");

        // a second change in the same visit keeps the first
        edit(row(list, 3), "39.9");
        TestServer.await(() -> "39.9".equals(admin.getAsJsonObject("config").get("lat").getAsString()));
        assertEquals("19", admin.getAsJsonObject("config").get("maxZoom").getAsString());
    }

    @Test
    public void aRowReopenedAfterAnotherRowsEditSavesItsOwnText() {
        RecyclerView list = baseDataList();
        for (int i = 0; i < 2; i++) {
            row(list, i).findViewById(R.id.bd_ly).performClick();
            row(list, i).findViewById(R.id.cancel_vs).performClick();
        }
        edit(row(list, 0), "19");
        TestServer.await(() -> "19".equals(admin.getAsJsonObject("config").get("maxZoom").getAsString()));
        assertEquals("8", admin.getAsJsonObject("config").get("minZoom").getAsString());
    }

    @Test
    public void aRowViewReusedForALaterRowDoesNotSaveItsFirstRow() {
        RecyclerView list = baseDataList();
        View reused = row(list, 0);
        reused.findViewById(R.id.bd_ly).performClick();
        reused.findViewById(R.id.cancel_vs).performClick();
        // scrolled until the first row's view shows a later row
        for (int i = 0; i < 30 && list.getChildAdapterPosition(reused) <= 0; i++) {
            list.scrollBy(0, 100);
            TestServer.layout(list);
        }
        reused.findViewById(R.id.bd_ly).performClick();
        // the editor shows the value of the row the view now holds
        assertEquals(((TextView) reused.findViewById(R.id.value_bd)).getText().toString(),
                ((EditText) reused.findViewById(R.id.edit_vs)).getText().toString());
        edit(reused, "2.5");
        TestServer.awaitToast("修改成功");
        list.scrollToPosition(0);
        assertEquals("18", ((TextView) row(list, 0).findViewById(R.id.value_bd)).getText().toString());
    }

    @Test
    public void aValueWithAQuoteIsSavedAsTyped() {
        edit(row(baseDataList(), 3), "39°54'20\"");
        TestServer.await(() -> "39°54'20\"".equals(admin.getAsJsonObject("config").get("lat").getAsString()));
    }

    @Test
    public void aLongitudeThatIsNoNumberIsRefused() {
        edit(row(baseDataList(), 2), "东经116");
        TestServer.awaitToast("修改失败");
        assertEquals("116.42741", admin.getAsJsonObject("config").get("lng").getAsString());
    }

    @Test
    public void layerGridOpensTheTappedLayer() {
        LayerConfigurationActivity activity = Robolectric.buildActivity(LayerConfigurationActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.layer_fig_rv);
        TestServer.await(() -> grid.getAdapter() != null);
        assertEquals(35, grid.getAdapter().getItemCount());
        row(grid, 1).findViewById(R.id.layer_item_tv).performClick();
        Dialog layer = ShadowDialog.getLatestDialog();
        assertEquals("雨量计配置", ((TextView) layer.findViewById(R.id.title)).getText().toString());
        TestServer.awaitShown(layer.findViewById(R.id.beferName_dlf), "RainGauge");
    }

    @Test
    public void aLayersEditedNameAndStartingIdAreSaved() {
        LayerConfigurationActivity activity = Robolectric.buildActivity(LayerConfigurationActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.layer_fig_rv);
        TestServer.await(() -> grid.getAdapter() != null);
        row(grid, 1).findViewById(R.id.layer_item_tv).performClick();
        Dialog layer = ShadowDialog.getLatestDialog();
        TestServer.awaitShown(layer.findViewById(R.id.beferName_dlf), "RainGauge");
        layer.findViewById(R.id.edit_dlf).performClick();
        shadowOf(getMainLooper()).idle();
        ((EditText) ((View) layer.findViewById(R.id.name_dlf).getParent()).findViewById(R.id.vs_filed_et)).setText("雨量站");
        ((View) layer.findViewById(R.id.startingID_dlf).getParent()).findViewById(R.id.tv_stub).performClick();
        ListView picks = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.listview);
        picks.performItemClick(null, 0, 0);
        layer.findViewById(R.id.compent_vs2).performClick();
        // the save replaces the stored config, so the layer is looked up anew
        TestServer.await(() -> "雨量站".equals(layer(1).get("name").getAsString()));
        assertEquals("CODE", layer(1).get("star_id").getAsString());
    }

    /** Stored layer i. */
    private JsonObject layer(int i) {
        return admin.getAsJsonObject("config").getAsJsonObject("layers").getAsJsonObject(String.valueOf(i));
    }

    /** Opens the base data screen and returns its list once the 23 rows are there. */
    private static RecyclerView baseDataList() {
        BaseDataActivity activity = Robolectric.buildActivity(BaseDataActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.base_data_rv);
        TestServer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 23);
        return list;
    }

    /** Opens a row's editor, types value and confirms it. */
    private static void edit(View row, String value) {
        row.findViewById(R.id.bd_ly).performClick();
        ((EditText) row.findViewById(R.id.edit_vs)).setText(value);
        row.findViewById(R.id.compent_vs).performClick();
    }

    /** The name that stored layer i gives its field. */
    private String fieldName(int i, String field) {
        return field(i, field).get("name").getAsString();
    }

    /** The field as stored layer i holds it. */
    private JsonObject field(int i, String field) {
        return layer(i).getAsJsonObject("fields").getAsJsonObject(field);
    }

    @Test
    public void layerFieldsAreListedOneIsRenamedAndASwipeBackListsTheFirstLayers() {
        RecyclerView fields = secondLayersFields();
        LaerConfigurationActivity activity = (LaerConfigurationActivity) fields.getContext();
        View code = row(fields, 0);
        assertEquals("CODE", ((TextView) code.findViewById(R.id.name_ld)).getText().toString());
        assertEquals("编号", ((TextView) code.findViewById(R.id.name_field_ld)).getText().toString());
        assertEquals("否", ((TextView) code.findViewById(R.id.isedit_ld)).getText().toString());
        assertEquals("是", ((TextView) code.findViewById(R.id.isquery_ld)).getText().toString());

        rename(code, "编码");
        assertEquals("编码", ((TextView) code.findViewById(R.id.name_field_ld)).getText().toString());
        // the layer on screen is saved with the new name and the field's flags, the others stay
        TestServer.await(() -> "编码".equals(fieldName(1, "CODE")));
        assertEquals("true", field(1, "CODE").get("isSearch").getAsString());
        assertEquals("地址", fieldName(1, "ADDR"));
        assertEquals("编号", fieldName(2, "CODE"));
        TestServer.awaitToast("修改成功");

        // the user drags the pager back to the first layer
        ViewPager pager = activity.findViewById(R.id.query_viewPager_layer);
        pager.beginFakeDrag();
        pager.fakeDragBy(pager.getWidth() * 0.9f);
        shadowOf(getMainLooper()).idle();
        pager.endFakeDrag();
        settle(activity);
        TestServer.await(() -> fields.getAdapter().getItemCount() == 2);
        assertEquals("FOGID", ((TextView) row(fields, 0).findViewById(R.id.name_ld)).getText().toString());
    }

    @Test
    public void theFirstLayersFieldsAreListedWhenTheConfigComesAfterTheFirstPage() {
        LaerConfigurationActivity activity;
        // the login answer is held back until the first page is laid out
        synchronized (StubServers.store()) {
            activity = Robolectric.buildActivity(LaerConfigurationActivity.class).setup().get();
            settle(activity);
        }
        RecyclerView fields = activity.findViewById(R.id.layer_field_rv);
        TestServer.await(() -> fields.getAdapter().getItemCount() == 2);
    }

    @Test
    public void aLayerWithFieldsShowsThemAfterALayerWithout() {
        layer(0).add("fields", new JsonObject());
        RecyclerView fields = secondLayersFields();
        ViewPager pager = ((Activity) fields.getContext()).findViewById(R.id.query_viewPager_layer);
        View shown = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) shown = pager.getChildAt(i);
        }
        assertEquals(View.VISIBLE, shown.findViewById(R.id.layer_field_rv).getVisibility());
        assertEquals(View.GONE, shown.findViewById(R.id.blank_img).getVisibility());
    }

    @Test
    public void theLastFieldOfALayerIsRenamed() {
        rename(row(secondLayersFields(), 2), "住址");
        TestServer.await(() -> "住址".equals(fieldName(1, "ADDR")));
    }

    @Test
    public void aFieldNameWithAQuoteIsSavedAsTyped() {
        rename(row(secondLayersFields(), 0), "\"A\"区编号");
        TestServer.await(() -> "\"A\"区编号".equals(fieldName(1, "CODE")));
    }

    @Test
    public void aFieldReopenedAfterAnotherFieldsEditSavesItsOwnName() {
        RecyclerView fields = secondLayersFields();
        for (int i = 0; i < 2; i++) {
            row(fields, i).findViewById(R.id.edit_ld).performClick();
            row(fields, i).findViewById(R.id.cancel_vs).performClick();
        }
        rename(row(fields, 0), "编码");
        TestServer.await(() -> "编码".equals(fieldName(1, "CODE")));
        assertEquals("雨量", fieldName(1, "RAIN"));
    }

    /** Opens the layer fields screen, turns to the second layer and returns its list of 3 fields. */
    private static RecyclerView secondLayersFields() {
        LaerConfigurationActivity activity = Robolectric.buildActivity(LaerConfigurationActivity.class).setup().get();
        // the fields are read when the pages move; the user turns to the next layer
        long t = System.currentTimeMillis() + 500;
        TestServer.await(() -> System.currentTimeMillis() > t);
        RadioGroup tabs = (RadioGroup) ((ViewGroup) activity.findViewById(R.id.tabbar_content)).getChildAt(0);
        tabs.getChildAt(1).performClick();
        settle(activity);
        RecyclerView fields = activity.findViewById(R.id.layer_field_rv);
        TestServer.await(() -> fields.getAdapter().getItemCount() == 3);
        return fields;
    }

    /** Opens a field row's editor, types name and confirms it. */
    private static void rename(View row, String name) {
        row.findViewById(R.id.edit_ld).performClick();
        ((EditText) row.findViewById(R.id.vs_filed_et)).setText(name);
        row.findViewById(R.id.compent_vs).performClick();
    }

    /** Lets the pager scroll to its page, a frame each 50 ms. */
    private static void settle(Activity activity) {
        for (int i = 0; i < 20; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            TestServer.drawn(activity.getWindow().getDecorView());
        }
    }
}
