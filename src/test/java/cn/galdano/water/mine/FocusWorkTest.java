package cn.galdano.water.mine;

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
import cn.galdano.water.config.Constant;
import cn.galdano.water.mine.activity.FocusFinishedActivity;
import cn.galdano.water.mine.activity.FocusWorkActivity;
import cn.galdano.water.mine.activity.FocusWorkDetailActivity;
import cn.galdano.water.mine.activity.ShowPhotoDialog;

import com.google.gson.JsonParser;

import java.io.File;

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
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * The followed work orders: listed from the server, accepted, opened by their progress and
 * unfollowed; a finished order's details; a handled order's checks before it is submitted.
 */
@RunWith(RobolectricTestRunner.class)
public class FocusWorkTest {

    @Before
    public void setUp() {
        TestServer.startGaldano();
        TestServer.start("suzhou");
    }

    @After
    public void tearDown() {
        StubServers.stop();
    }

    private static String progress(String id) {
        return StubServers.store().find("patrol_cure", "id", id).get("progress").getAsString();
    }

    @Test
    public void followedOrdersAreListedAcceptedOpenedAndUnfollowed() {
        FocusWorkActivity activity = Robolectric.buildActivity(FocusWorkActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.list_rv);
        TestServer.await(() -> list.getAdapter().getItemCount() >= 2);
        assertEquals("雨水井盖破损", ((TextView) row(list, 0).findViewById(R.id.name_tv)).getText().toString());
        assertEquals("接单", ((TextView) row(list, 0).findViewById(R.id.status_tv)).getText().toString());

        row(list, 0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        TestServer.await(() -> "3".equals(progress("1")));

        row(list, 1).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(FocusWorkDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(2, detail.getIntExtra("id", 0));

        row(list, 1).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        TestServer.awaitToast("删除成功");
        TestServer.await(() -> StubServers.store().list("fac_cure_focus").size() == 1);
    }

    @Test
    public void checkedOrderShowsItsDetailsAndPictures() {
        StubServers.store().add("patrol_cure", "id", new JsonParser().parse("{\"id\": 9, \"name\": \"检查井溢流\", \"code\": \"WX20240501009\","
                + " \"createtime\": \"2024-05-01 08:00:00\", \"progress\": 5, \"situation_type_id\": 1, \"level\": 2,"
                + " \"complete_remark\": \"已清淤\", \"complete_pics\": \"[\\\"done1.jpg\\\",\\\"done2.jpg\\\"]\", \"check_remark\": \"合格\","
                + " \"checktime\": \"2024-05-02 09:00:00\", \"order_detail\": {\"water_name\": \"护城河\", \"situation_remark\": \"井口溢水\","
                + " \"situation_pics\": \"[\\\"before.jpg\\\"]\"}}").getAsJsonObject());
        FocusFinishedActivity activity = Robolectric.buildActivity(FocusFinishedActivity.class, new Intent().putExtra("id", 9)).setup().get();
        TextView number = activity.findViewById(R.id.number_tv);
        TestServer.await(() -> "WX20240501009".equals(number.getText().toString()));
        assertEquals("加急", ((TextView) activity.findViewById(R.id.level_tv)).getText().toString());
        assertEquals("井口溢水", ((TextView) activity.findViewById(R.id.description_tv)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.examine_ll).getVisibility());
        assertEquals("合格", ((EditText) activity.findViewById(R.id.examine_remark_et)).getText().toString());
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.picture_rv)).getAdapter().getItemCount());
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.complete_pics_rv)).getAdapter().getItemCount());

        // a tapped picture opens full screen, and a tap on it closes it
        row(activity.findViewById(R.id.complete_pics_rv), 1).performClick();
        Dialog viewer = ShadowDialog.getLatestDialog();
        assertEquals(ShowPhotoDialog.class, viewer.getClass());
        viewer.findViewById(R.id.photo_iv).performClick();
        assertFalse(viewer.isShowing());
    }

    @Test
    public void orderInHandShowsItsProblemPictures() {
        TestServer.put("patrol_cure", "{\"id\": 8, \"name\": \"河面漂浮物\", \"code\": \"WX20240501008\", \"createtime\": \"2024-05-01 08:00:00\","
                + " \"progress\": 3, \"situation_type_id\": 1, \"level\": 1, \"order_detail\": {\"water_name\": \"护城河\","
                + " \"situation_remark\": \"水面有漂浮物\", \"situation_pics\": \"[\\\"before1.jpg\\\",\\\"before2.jpg\\\"]\"}}");
        FocusWorkDetailActivity activity = Robolectric.buildActivity(FocusWorkDetailActivity.class, new Intent().putExtra("id", 8)).setup().get();
        TextView number = activity.findViewById(R.id.number_tv);
        TestServer.await(() -> "WX20240501008".equals(number.getText().toString()));
        assertEquals("水面有漂浮物", ((TextView) activity.findViewById(R.id.description_tv)).getText().toString());
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.picture_rv)).getAdapter().getItemCount());
    }

    @Test
    public void finishedOrderWithAnEmptyProblemPictureListShowsItsCompletionPictures() {
        TestServer.put("patrol_cure", "{\"id\": 7, \"name\": \"井盖缺失\", \"code\": \"WX20240501007\", \"createtime\": \"2024-05-01 08:00:00\","
                + " \"progress\": 5, \"situation_type_id\": 1, \"level\": 1, \"complete_pics\": \"[\\\"done.jpg\\\"]\","
                + " \"order_detail\": {\"water_name\": \"护城河\", \"situation_remark\": \"井盖缺失\", \"situation_pics\": \"[]\"}}");
        FocusFinishedActivity finished = Robolectric.buildActivity(FocusFinishedActivity.class, new Intent().putExtra("id", 7)).setup().get();
        TestServer.await(() -> "WX20240501007".equals(((TextView) finished.findViewById(R.id.number_tv)).getText().toString()));
        assertEquals(0, ((RecyclerView) finished.findViewById(R.id.picture_rv)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) finished.findViewById(R.id.complete_pics_rv)).getAdapter().getItemCount());
    }

    @Test
    public void handlingNeedsARemarkAndAPhoto() {
        FocusWorkDetailActivity activity = Robolectric.buildActivity(FocusWorkDetailActivity.class, new Intent().putExtra("id", 2)).setup().get();
        TextView number = activity.findViewById(R.id.number_tv);
        TestServer.await(() -> "WX20240505002".equals(number.getText().toString()));
        activity.findViewById(R.id.submit_tv).performClick();
        assertEquals("请输入处理说明", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.complete_remark_et)).setText("已疏通");
        activity.findViewById(R.id.submit_tv).performClick();
        assertEquals("请添加照片", ShadowToast.getTextOfLatestToast());
        assertEquals("3", progress("2"));
    }

    @Test
    public void handledOrderIsSubmittedWithItsPhoto() throws Exception {
        FocusWorkDetailActivity activity = Robolectric.buildActivity(FocusWorkDetailActivity.class, new Intent().putExtra("id", 2)).setup().get();
        TextView number = activity.findViewById(R.id.number_tv);
        TestServer.await(() -> "WX20240505002".equals(number.getText().toString()));
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // the add tile, then "choose a photo"
        row(activity.findViewById(R.id.complete_pics_rv), 0).findViewById(R.id.photo).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.get_photo_tv).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // the gallery holds one photo; the screen keeps its copies in the app's photo folder
        Gallery.holdsAPicture("media");
        new File(Constant.photo_path).mkdirs();
        Uri uri = Uri.parse("content://media/external/images/media/1");
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.complete_pics_rv)).getAdapter().getItemCount());

        ((EditText) activity.findViewById(R.id.complete_remark_et)).setText("已疏通");
        activity.findViewById(R.id.submit_tv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        TestServer.await(activity::isFinishing);
        assertEquals("4", progress("2"));
        assertEquals("已疏通", StubServers.store().find("patrol_cure", "id", "2").get("complete_remark").getAsString());
        assertEquals(1, StubServers.store().list("pics").size());
        assertEquals(1, shadowOf(activity).getResultCode());
    }

    @Test
    public void handledOrderPhotoFromAGalleryWithoutItsPathAddsNothing() {
        FocusWorkDetailActivity activity = Robolectric.buildActivity(FocusWorkDetailActivity.class, new Intent().putExtra("id", 2)).setup().get();
        RecyclerView photos = activity.findViewById(R.id.complete_pics_rv);
        TestServer.addUnservedPhoto(activity, photos);
        assertEquals(1, photos.getAdapter().getItemCount());
    }
}
