package cn.galdano.water.fz.daily;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.TestServer;
import cn.galdano.water.TestServer.Gallery;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.config.Constant;
import cn.galdano.water.fz.daily.activity.DailyActivity;
import cn.galdano.water.fz.daily.activity.StatisticsBar;
import cn.galdano.water.fz.daily.fragment.ReadDailyFragment;

import com.google.gson.JsonObject;

import java.io.File;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stubserver.Json;
import stubserver.StubServers;

import static cn.galdano.water.TestServer.lastDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The fuzhou daily records (DailyActivity): reading the user's records and deleting one, writing
 * one with its affair types and photo, and the statistics of the types chosen.
 */
@RunWith(RobolectricTestRunner.class)
public class DailyTest {
    private Activity activity;

    @Before
    public void setUp() {
        TestServer.startFzLoggedIn();
        ConfigManager.getInstance().getFzSpUtils().putString2SP("username", "fzadmin");
        ActivityController<DailyActivity> c = Robolectric.buildActivity(DailyActivity.class).setup();
        activity = c.get();
    }

    @After
    public void tearDown() {
        StubServers.stop();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(activity.getMainLooper()).idle();
    }

    private void awaitReadList() {
        TestServer.await(() -> TestServer.shows(activity.findViewById(R.id.daily_rv), "马尾泵站1#泵更换轴承"));
    }

    /** Chooses the affair types named in the type dialog that the form opened, and submits it. */
    private void chooseTypes(final String... names) {
        final Dialog dialog = lastDialog();
        final RecyclerView grid = dialog.findViewById(R.id.choose_patroler_rv);
        TestServer.await(() -> grid.getAdapter() != null && TestServer.shows(grid, names[0]));
        for (String name : names) {
            for (int i = 0; i < grid.getChildCount(); i++) {
                TextView t = grid.getChildAt(i).findViewById(R.id.name);
                if (name.equals(t.getText().toString())) {
                    t.performClick();
                }
            }
        }
        dialog.findViewById(R.id.submit_tv).performClick();
    }

    @Test
    public void readShowsTheUsersRecordsAndDeletesOne() {
        final View list = activity.findViewById(R.id.daily_rv);
        awaitReadList();
        TestServer.assertShows(list, "已完成工作: 白马河截流井巡检");
        TestServer.assertShows(list, "维修");
        assertFalse(TestServer.shows(list, "其他用户的日志"));

        // "More" on a card offers to read only the records of one affair type.
        final RecyclerView rv = (RecyclerView) list;
        rv.getChildAt(0).findViewById(R.id.more).performClick();
        lastDialog().findViewById(R.id.more_label_message).performClick();
        chooseTypes("巡检");
        TestServer.await(() -> !TestServer.shows(list, "马尾泵站1#泵更换轴承"));
        TestServer.assertShows(list, "白马河截流井巡检");

        // Pulling down reads all again; a long press asks to delete the record, and confirming
        // deletes it on the server.
        ((ReadDailyFragment) ((DailyActivity) activity).getSupportFragmentManager().getFragments().get(0)).onRefresh();
        awaitReadList();
        rv.getChildAt(0).findViewById(R.id.item_daily_ll).performLongClick();
        Dialog confirm = lastDialog();
        confirm.findViewById(R.id.confirm_user_dialog).performClick();
        TestServer.awaitToast("删除成功");
        assertTrue(TestServer.records("fz_daily_affairs", "remark", "马尾泵站1#泵更换轴承").isEmpty());
        assertEquals(1, TestServer.records("fz_daily_affairs", "remark", "白马河截流井巡检").size());
    }

    @Test
    public void writeChecksItsFieldsThenPostsOneRecordWithItsPhotos() throws Exception {
        // The form is shown again after a visit to the read tab, as a user may leave it (each
        // time once its list is shown).
        awaitReadList();
        click(R.id.write_rb);
        click(R.id.read_rb);
        awaitReadList();
        click(R.id.write_rb);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.submit_tv).getVisibility());

        // Submitting the empty form names the first missing field and posts nothing.
        click(R.id.submit_tv);
        assertEquals("开始时间不可为空", ShadowToast.getTextOfLatestToast());

        ((TextView) activity.findViewById(R.id.time_start_tv)).setText("2024-05-08 08:00");
        ((TextView) activity.findViewById(R.id.time_end)).setText("2024-05-08 12:00");
        click(R.id.type_things_tv);
        chooseTypes("巡检", "培训");
        assertEquals("巡检,培训", ((TextView) activity.findViewById(R.id.type_things_tv)).getText().toString());
        ((EditText) activity.findViewById(R.id.things_done_et)).setText("检查闸门启闭机");
        click(R.id.submit_tv);
        assertEquals("图片不可为空", ShadowToast.getTextOfLatestToast());

        // A photo picked from the gallery is watermarked (into the app's photo folder) and joins
        // the form.
        new File(Constant.photo_path).mkdirs();
        Gallery.holdsAPicture("media");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Three photos, one taken back by a long press, one submit: one record holding two.
        for (int i = 1; i <= 3; i++) {
            click(R.id.photo_rl);
            lastDialog().findViewById(R.id.get_photo_tv).performClick();
            Intent pick = shadowOf(activity).getNextStartedActivity();
            assertEquals("android.intent.action.PICK", pick.getAction());
            shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
                    new Intent().setData(Uri.parse("content://media/external/images/media/1")));
            assertEquals(i, ((RecyclerView) activity.findViewById(R.id.photo_rv)).getAdapter().getItemCount());
        }
        RecyclerView photos = activity.findViewById(R.id.photo_rv);
        TestServer.layout(photos);
        photos.getChildAt(2).findViewById(R.id.photo).performLongClick();
        assertEquals(2, photos.getAdapter().getItemCount());

        click(R.id.submit_tv);
        TestServer.await(() -> activity.isFinishing());
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        List<JsonObject> saved = TestServer.records("fz_daily_affairs", "remark", "检查闸门启闭机");
        assertEquals(1, saved.size());
        JsonObject record = saved.get(0);
        assertEquals("3", Json.text(record.get("user_id")));
        assertEquals("2024-05-08 08:00", Json.text(record.get("start_time")));
        assertTrue(Json.text(record.get("pic_url")).contains("/files/"));
        assertTrue(Json.text(record.get("pic_url2")).contains("/files/"));
        assertFalse(record.has("pic_url3"));
        assertEquals("[{\"label_id\":1,\"label_name\":\"巡检\"},{\"label_id\":4,\"label_name\":\"培训\"}]",
                Json.text(record.get("label_info")));
    }

    @Test
    public void aGalleryPickWithoutItsPathAddsNoPhoto() {
        click(R.id.write_rb);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(R.id.photo_rl);
        lastDialog().findViewById(R.id.get_photo_tv).performClick();
        // no gallery answers for the picked uri
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://fztest.gallery/1")));
        assertNull(((RecyclerView) activity.findViewById(R.id.photo_rv)).getAdapter());
    }

    @Test
    public void leavingTheListBeforeItsReloadArrivesKeepsTheScreen() {
        awaitReadList();
        synchronized (StubServers.store()) {
            // the user pulls the list down, then turns to the statistics before it answers
            ((ReadDailyFragment) ((DailyActivity) activity).getSupportFragmentManager().getFragments().get(0)).onRefresh();
            click(R.id.statistics_rb);
        }
        long t = System.currentTimeMillis() + 500;
        TestServer.await(() -> System.currentTimeMillis() > t);
        assertNotNull(activity.findViewById(R.id.statics_bar));
    }

    @Test
    public void typesSubmittedBeforeTheyArriveChooseNone() {
        click(R.id.write_rb);
        activity.findViewById(R.id.type_things_tv).performClick();
        Dialog types = lastDialog();
        types.findViewById(R.id.submit_tv).performClick();
        assertFalse(types.isShowing());
        assertEquals("", ((TextView) activity.findViewById(R.id.type_things_tv)).getText().toString());
    }

    @Test
    public void statisticsCountTheRecordsOfTheChosenTypes() {
        click(R.id.statistics_rb);
        // The types are asked for only once both times are given.
        click(R.id.type_things_tv);
        assertEquals("时间不可为空", ShadowToast.getTextOfLatestToast());

        ((TextView) activity.findViewById(R.id.time_start_tv)).setText("2024-05-01 00:00");
        ((TextView) activity.findViewById(R.id.time_end)).setText("2024-05-31 23:59");
        click(R.id.type_things_tv);
        chooseTypes("维修");
        final StatisticsBar bar = activity.findViewById(R.id.statics_bar);
        TestServer.await(() -> (int) ReflectionHelpers.getField(bar, "internal") == 1);
        assertEquals(1, (int) ReflectionHelpers.getField(bar, "external"));
        assertEquals("维修", ReflectionHelpers.getField(bar, "type"));
    }

    @Test
    public void leavingTheStatisticsBeforeTheyArriveKeepsTheScreen() {
        click(R.id.statistics_rb);
        ((TextView) activity.findViewById(R.id.time_start_tv)).setText("2024-05-01 00:00");
        ((TextView) activity.findViewById(R.id.time_end)).setText("2024-05-31 23:59");
        click(R.id.type_things_tv);
        Dialog dialog = lastDialog();
        RecyclerView grid = dialog.findViewById(R.id.choose_patroler_rv);
        TestServer.await(() -> grid.getAdapter() != null && TestServer.shows(grid, "维修"));
        synchronized (StubServers.store()) {
            // the user asks for the statistics, then turns to the list before they answer
            grid.getChildAt(0).findViewById(R.id.name).performClick();
            dialog.findViewById(R.id.submit_tv).performClick();
            click(R.id.read_rb);
        }
        awaitReadList();
    }
}
