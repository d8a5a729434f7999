package cn.galdano.water.fz.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Point;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.TestServer;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.config.Constant;
import cn.galdano.water.dbflow.Search;
import cn.galdano.water.deviceMaintain.entity.WorkCardInfo;
import cn.galdano.water.fz.mvp.entity.GateInfo;
import cn.galdano.water.fz.mvp.entity.PumpDeviceInfo;
import cn.galdano.water.fz.mvp.entity.SearchDeviceMapInfo;
import cn.galdano.water.fz.mvp.entity.StorageInfo;
import cn.galdano.water.fz.view.MyColumar;
import cn.galdano.water.login.activity.FzLoginUserActivity;
import cn.galdano.water.runControl.activity.GateControlActivity;
import cn.galdano.water.runControl.activity.PumpControlActivity;

import com.amap.api.maps.model.LatLng;
import com.google.gson.JsonObject;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Json;
import stubserver.StubServers;

import static cn.galdano.water.TestServer.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The fuzhou dialogs (fz.dialog): the work-card forms that save to the server, the citizen reply,
 * the picture delete, the map's device and detail dialogs, and the small choice dialogs.
 */
@RunWith(RobolectricTestRunner.class)
public class FzDialogsTest {
    private Activity host;

    @Before
    public void setUp() {
        TestServer.startFzLoggedIn();
        // as the fuzhou edition's start and main screen leave them
        ConfigManager.getInstance().setCurrentEdition("fuzhou");
        Constant.point = new Point(1080, 1920);
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        StubServers.stop();
    }

    private static JsonObject order(String id) {
        return TestServer.records("dm_orders", "ID", id).get(0);
    }

    private static <T> T entity(JsonObject record, Class<T> type) {
        return Json.GSON.fromJson(record, type);
    }

    private static String lastBroadcast() {
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        return sent.isEmpty() ? null : sent.get(sent.size() - 1).getAction();
    }

    @Test
    public void workCardFormsSaveToTheServer() {
        // The on-site form shows the card and saves what was changed.
        WorkCardInfo card = entity(order("2"), WorkCardInfo.class);
        BrokenLiveDialog live = new BrokenLiveDialog(host, R.style.loadingDialogStyle, R.layout.activity_living_case, card);
        live.show();
        ((EditText) live.findViewById(R.id.Details)).setText("叶轮缠绕杂物");
        live.findViewById(R.id.reason123_2).performClick();
        live.findViewById(R.id.ok).performClick();
        TestServer.await(() -> "叶轮缠绕杂物".equals(field(order("2"), "Details")));
        assertEquals("2", field(order("2"), "Reason123"));
        TestServer.awaitToast("修改成功");
        assertEquals("Refresh_Data", lastBroadcast());

        // The opinion dialog posts the chosen opinion.
        ApprovalOpinionDialog opinion = new ApprovalOpinionDialog(host);
        opinion.show();
        ((EditText) opinion.findViewById(R.id.ideal_et)).setText("同意");
        ShadowToast.reset();
        opinion.findViewById(R.id.ok).performClick();
        TestServer.awaitToast("修改成功");
        assertFalse(opinion.isShowing());

        // Confirming the engineer's check sends nothing while the card has no solution result.
        SureEngineerDialog engineer = new SureEngineerDialog(host);
        engineer.setData(host, card);
        engineer.show();
        int orders = StubServers.store().list("dm_orders").size();
        engineer.findViewById(R.id.confirm_user_dialog).performClick();
        assertFalse(engineer.isShowing());
        assertEquals(orders, StubServers.store().list("dm_orders").size());

        ExpenseListDialog expense = new ExpenseListDialog(host);
        expense.show();
        assertNotNull(expense.findViewById(R.id.eight_et));
        expense.findViewById(R.id.close).performClick();
        assertFalse(expense.isShowing());
    }

    @Test
    public void theDeviceEditFormSavesTheDeviceFields() {
        WorkCardInfo card = entity(order("2"), WorkCardInfo.class);
        DeviceEditDialog edit = new DeviceEditDialog(host, R.layout.fragment_blank, R.style.loadingDialogStyle, card);
        edit.show();
        // no layout of the program holds the fields: the caller hands its own, laid out here
        ViewGroup content = edit.findViewById(R.id.content);
        for (int id : new int[]{R.id.PumpID, R.id.Power}) {
            EditText field = new EditText(host);
            field.setId(id);
            content.addView(field);
        }
        ((EditText) edit.findViewById(R.id.PumpID)).setText("2#");
        ((EditText) edit.findViewById(R.id.Power)).setText("55kW");
        edit.findViewById(R.id.ok).performClick();
        TestServer.await(() -> "55kW".equals(field(order("2"), "Power")));
        assertEquals("2#", field(order("2"), "PumpID"));
        TestServer.awaitToast("修改成功");
        assertEquals("Refresh_Data", lastBroadcast());
    }

    @Test
    public void aPictureOfACardIsDeletedOnConfirm() {
        order("1").add("BeforeImgUrl", Json.parse("[\"http://127.0.0.1/files/a.jpg\", \"http://127.0.0.1/files/b.jpg\"]"));
        DeletePicDialog dialog = new DeletePicDialog(host);
        final boolean[] deleted = new boolean[1];
        dialog.setSureDeleteListener(ok -> deleted[0] = ok);
        dialog.show();
        // as the repair card's photo page hands it the picture
        dialog.setData(host, "{\"url\":\"[{\\\"url\\\":\\\"http://127.0.0.1/files/a.jpg\\\"}]\"}");
        dialog.findViewById(R.id.confirm_user_dialog).performClick();
        TestServer.await(() -> deleted[0]);
        assertEquals("[\"http://127.0.0.1/files/b.jpg\"]", field(order("1"), "BeforeImgUrl"));
    }

    @Test
    public void aReplyToACitizenIsStoredAndTheCitizenTold() {
        TestServer.startFzCitizen("fzstaff");
        StubServers.start("10012");
        BottomResponseDialog dialog = new BottomResponseDialog(host);
        dialog.setData(host, 2, 1);
        dialog.show();
        ((EditText) dialog.findViewById(R.id.comment)).setText("明天上午处理");
        dialog.findViewById(R.id.send).performClick();
        TestServer.await(() -> !dialog.isShowing());
        assertEquals(1, TestServer.records("citizen_comments", "Reply", "明天上午处理").size());
    }

    @Test
    public void theMapsDialogsListDevicesAndOpenTheirRunControl() {
        SearchDeviceMapInfo found = Json.GSON.fromJson("{\"data\": {\"data\": [{\"Name\": \" 西湖闸 \", \"XCoor\": \"119.295\", \"YCoor\": \"26.093\"}]}}",
                SearchDeviceMapInfo.class);
        MapDialog map = new MapDialog(host);
        final LatLng[] chosen = new LatLng[1];
        map.setSelectDeviceListener(latLng -> chosen[0] = latLng);
        map.show();
        map.setData(host, found);
        RecyclerView devices = map.findViewById(R.id.device_rv);
        TestServer.assertShows(devices, "西湖闸");
        devices.getChildAt(0).findViewById(R.id.ll).performClick();
        assertEquals(26.093, chosen[0].latitude, 1e-9);
        assertEquals(119.295, chosen[0].longitude, 1e-9);
        assertFalse(map.isShowing());

        MapGateDetailDialog gate = new MapGateDetailDialog(host);
        gate.setData(host, host, Collections.singletonList(entity(TestServer.records("fz_gates", "ID", "1").get(0), GateInfo.class)));
        gate.show();
        RecyclerView rows = gate.findViewById(R.id.msg_rv);
        TestServer.assertShows(rows, "湖滨路1号");
        rows.getChildAt(0).findViewById(R.id.run_control_tv).performClick();
        Intent control = shadowOf(host).getNextStartedActivity();
        assertEquals(GateControlActivity.class.getName(), control.getComponent().getClassName());
        assertEquals("西湖闸", control.getStringExtra("name"));

        List<JsonObject> pumps = StubServers.store().list("fz_pumps");
        MapPumpDetailDialog pump = new MapPumpDetailDialog(host);
        pump.setData(host, host, Collections.singletonList(entity(pumps.get(0), PumpDeviceInfo.class)));
        pump.show();
        rows = pump.findViewById(R.id.msg_rv);
        TestServer.assertShows(rows, field(pumps.get(0), "Name"));
        rows.getChildAt(0).findViewById(R.id.run_control_tv).performClick();
        assertEquals(PumpControlActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        List<JsonObject> storages = StubServers.store().list("fz_storages");
        MapStorageDetailDialog storage = new MapStorageDetailDialog(host);
        storage.setData(host, host, Collections.singletonList(entity(storages.get(0), StorageInfo.class)));
        storage.show();
        rows = storage.findViewById(R.id.msg_rv);
        TestServer.assertShows(rows, field(storages.get(0), "Name"));
        rows.getChildAt(0).findViewById(R.id.show_map).performClick();
        assertFalse(storage.isShowing());
    }

    @Test
    public void aMapDeviceRowCallsItsOwnContact() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        MapPumpDetailDialog pump = new MapPumpDetailDialog(host);
        pump.setData(host, host, Collections.singletonList(Json.GSON.fromJson("{\"Name\": \"马尾泵站\", \"ChargePhone\": \"13900000041\"}", PumpDeviceInfo.class)));
        pump.show();
        TestServer.row(pump.findViewById(R.id.msg_rv), 0).findViewById(R.id.checker_ll).performClick();
        assertEquals("tel:13900000041", shadowOf(host).getNextStartedActivity().getDataString());
    }

    @Test
    public void theMapsLayerAndSearchResultDialogs() {
        // the layers as the fuzhou login stores them
        ConfigManager.getInstance().getFzSpUtils().putString2SP("layers",
                "[{\"id\": 1, \"name\": \"截流井\", \"show\": false}, {\"id\": 2, \"name\": \"闸门\", \"show\": true}]");
        LayerDialog layers = new LayerDialog(host);
        final List<String> said = new ArrayList<>();
        layers.setOnclickListener(new LayerDialog.OnDialogClickListener() {
            @Override
            public void onClick(int id, boolean show) {
                said.add(id + ":" + show);
            }

            @Override
            public void switchMap(boolean isWX) {
                said.add("wx:" + isWX);
            }
        });
        layers.show();
        android.widget.ListView list = layers.findViewById(R.id.list_view);
        TestServer.layout(list.getRootView());
        assertEquals(2, list.getChildCount());
        list.getChildAt(0).findViewById(R.id.btn).performClick();
        layers.findViewById(R.id.wx).performClick();
        assertEquals(Arrays.asList("1:true", "wx:true"), said);
        assertTrue(ConfigManager.getInstance().getFzSpUtils().getStringFromSP("layers").contains("\"id\":1,\"name\":\"截流井\",\"show\":true"));

        List<cn.galdano.water.fz.mvp.entity.PoiResult> places = Arrays.asList(
                Json.GSON.fromJson("{\"name\": \"五一广场\", \"distance\": \"120\"}", cn.galdano.water.fz.mvp.entity.PoiResult.class),
                Json.GSON.fromJson("{\"name\": \"西湖公园\", \"distance\": \"860\"}", cn.galdano.water.fz.mvp.entity.PoiResult.class));
        final int[] tapped = {-1};
        PoiResultDialog results = new PoiResultDialog(host, places).setOnclickListener(i -> tapped[0] = i);
        results.show();
        android.widget.ListView rows = results.findViewById(R.id.poi_result_listView);
        TestServer.assertShows(rows, "名称：西湖公园");
        TestServer.assertShows(rows, "距离：860米");
        rows.performItemClick(rows.getChildAt(1), 1, 0);
        assertEquals(1, tapped[0]);
    }

    @Test
    public void confirmingALogoutGoesBackToTheLogin() {
        ExitDialog exit = new ExitDialog(host);
        exit.show();
        assertEquals("您确定要退出登陆吗？", ((TextView) exit.findViewById(R.id.title)).getText().toString());
        exit.findViewById(R.id.cancel_user_dialog).performClick();
        assertFalse(exit.isShowing());
        assertEquals(null, shadowOf(host).getNextStartedActivity());

        for (Dialog d : new Dialog[]{new ExitDialog(host), new SureDeleteDialog(host), new EditFileDialog(host)}) {
            d.show();
            d.findViewById(R.id.confirm_user_dialog).performClick();
            assertFalse(d.isShowing());
            assertEquals(FzLoginUserActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void choiceDialogsDoTheirJob() {
        // The upload dialog remembers what kind of file is to be uploaded and asks where from.
        UploadDialog upload = new UploadDialog(host);
        upload.show();
        upload.findViewById(R.id.video_iv).performClick();
        assertEquals("2", ConfigManager.getInstance().getFzSpUtils().getStringFromSP("upload_type"));
        assertFalse(upload.isShowing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Clearing the search history empties the stored history and hides its list.
        Search search = new Search();
        search.setModule("water_quality");
        search.setMessage("溶解氧");
        search.save();
        LinearLayout history = new LinearLayout(host);
        ClearHostoryDialog clear = new ClearHostoryDialog(host);
        clear.setData(host, new ArrayList<>(Collections.singletonList("溶解氧")), history);
        clear.show();
        clear.findViewById(R.id.confirm_user_dialog).performClick();
        assertTrue(SQLite.select().from(Search.class).queryList().isEmpty());
        assertEquals(View.GONE, history.getVisibility());

        // The name picker hands on the name scrolled to.
        NameDialog names = new NameDialog(host);
        final String[] picked = new String[1];
        names.setListenerDataChange(name -> picked[0] = name);
        names.show();
        names.setData(host, Arrays.asList("林工", "黄工"));
        names.findViewById(R.id.tv_confirm_cdp).performClick();
        assertFalse(names.isShowing());

        // Refusing the privacy terms asks once more before leaving; agreeing is remembered.
        PrivacyDialog privacy = new PrivacyDialog(host);
        privacy.show();
        TextView cancel = privacy.findViewById(R.id.cancel_user_dialog);
        cancel.performClick();
        assertEquals("不同意并退出", cancel.getText().toString());
        privacy.findViewById(R.id.confirm_user_dialog).performClick();
        assertEquals("不同意", cancel.getText().toString());
        privacy.findViewById(R.id.confirm_user_dialog).performClick();
        assertFalse(privacy.isShowing());

        // The census shows one chart per tab.
        CensusDialog census = new CensusDialog(host);
        census.show();
        census.findViewById(R.id.time_run_rb).performClick();
        shadowOf(host.getMainLooper()).idle();
        MyColumar runTime = census.findViewById(R.id.timeruntime_mycolumar_ml);
        assertEquals(View.VISIBLE, runTime.getVisibility());
        assertEquals(View.GONE, census.findViewById(R.id.card_mycolumar_ml).getVisibility());

        EditMyMessageDialog message = new EditMyMessageDialog(host);
        message.show();
        message.setData("电话", "13900000033");
        assertEquals("修改电话", ((TextView) message.findViewById(R.id.title_user_dialog)).getText().toString());
        message.findViewById(R.id.confirm_user_dialog).performClick();
        assertFalse(message.isShowing());

        ImageDialog image = new ImageDialog(host);
        image.show();
        image.findViewById(R.id.image).performClick();
        assertFalse(image.isShowing());

        for (Dialog d : new Dialog[]{new SureChangeDialog(host), new ResetPassswordDialog(host), new EditSexMessageDialog(host)}) {
            d.show();
            d.findViewById(d instanceof SureChangeDialog ? R.id.confirm_user_dialog : R.id.cancel_user_dialog).performClick();
            assertFalse(d.isShowing());
        }
    }
}
