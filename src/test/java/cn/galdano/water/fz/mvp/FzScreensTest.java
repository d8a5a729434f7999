package cn.galdano.water.fz.mvp;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.TestServer;
import cn.galdano.water.TestServer.Gallery;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.fz.mvp.activity.BellActivity;
import cn.galdano.water.fz.mvp.activity.DownLoadActivity;
import cn.galdano.water.fz.mvp.activity.GroupManageActivity;
import cn.galdano.water.fz.mvp.activity.ListingActivity;
import cn.galdano.water.fz.mvp.activity.MainActivity;
import cn.galdano.water.fz.mvp.activity.LivingDealActivity;
import cn.galdano.water.fz.mvp.activity.PaivacyActivity;
import cn.galdano.water.fz.mvp.activity.PersonalInfoActivity;
import cn.galdano.water.fz.mvp.activity.RegisterDialog;
import cn.galdano.water.fz.mvp.activity.ServerSettingActivity;
import cn.galdano.water.fz.mvp.activity.SettingActivity;
import cn.galdano.water.fz.mvp.activity.UploadFileActivity;
import cn.galdano.water.fz.mvp.activity.UploadWorkCardPhotoActivity;
import cn.galdano.water.fz.mvp.activity.UserAddActivity;
import cn.galdano.water.fz.mvp.activity.WorkPrepareActivity;
import cn.galdano.water.fz.test.ScrollByActivity;
import cn.galdano.water.fz.userCenter.activity.AboutActivity;
import cn.galdano.water.fz.view.EnableDialog;
import cn.galdano.water.fz.view.GroupNameDialog;
import cn.galdano.water.login.activity.FzLoginUserActivity;

import com.google.gson.JsonObject;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Json;
import stubserver.StubServers;

import static android.os.Looper.getMainLooper;
import static cn.galdano.water.TestServer.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The fuzhou screens of fz.mvp: the repair card's photo upload, the ring setting and the settings
 * ringing on the chosen ring, the group list, the server setting, and every other screen and
 * dialog opening with its layout.
 */
@RunWith(RobolectricTestRunner.class)
public class FzScreensTest {

    @After
    public void tearDown() {
        StubServers.stop();
    }

    @Test
    public void repairCardPhotoIsUploadedWithItsState() throws Exception {
        TestServer.startFzLoggedIn();
        Gallery.holdsAPicture("fztest.cards");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);

        Intent intent = new Intent().putExtra("id_workcard", "101");
        UploadWorkCardPhotoActivity upload = Robolectric.buildActivity(UploadWorkCardPhotoActivity.class, intent).setup().get();
        assertEquals("照片上传", text(upload, R.id.title));
        // no state chosen yet
        upload.findViewById(R.id.confirm_tv).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("请选择维修状态", ShadowToast.getTextOfLatestToast());

        RecyclerView photos = pickPhoto(upload);
        assertEquals(2, photos.getAdapter().getItemCount());

        upload.findViewById(R.id.type_rl).performClick();
        ListView states = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.listview);
        states.performItemClick(null, 0, 0);
        assertEquals("维修前", text(upload, R.id.type_maintain_tv));
        upload.findViewById(R.id.confirm_tv).performClick();
        TestServer.await(upload::isFinishing);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        List<JsonObject> stored = TestServer.records("fz_repair_pictures", "ID", "101");
        assertEquals(1, stored.size());
        assertEquals("1", Json.text(stored.get(0).get("BeforeAfter")));
    }

    @Test
    public void repairCardPhotoUploadThatFailsLeavesTheScreenUsable() throws Exception {
        TestServer.startFzLoggedIn();
        Gallery.holdsAPicture("fztest.cards");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);

        Intent intent = new Intent().putExtra("id_workcard", "101");
        UploadWorkCardPhotoActivity upload = Robolectric.buildActivity(UploadWorkCardPhotoActivity.class, intent).setup().get();
        pickPhoto(upload);
        upload.findViewById(R.id.type_rl).performClick();
        ListView states = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.listview);
        states.performItemClick(null, 0, 0);

        // the server is gone when the user uploads
        StubServers.stop();
        upload.findViewById(R.id.confirm_tv).performClick();
        TestServer.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(upload.isFinishing());
    }

    @Test
    public void repairCardPhotoFromAGalleryWithoutItsPathAddsNothing() {
        TestServer.startFzLoggedIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);

        // no gallery answers for the picked uri
        UploadWorkCardPhotoActivity upload = Robolectric.buildActivity(UploadWorkCardPhotoActivity.class,
                new Intent().putExtra("id_workcard", "101")).setup().get();
        assertEquals(1, pickPhoto(upload).getAdapter().getItemCount());
    }

    /** Picks the gallery's picture through the screen's first photo tile; returns the photo list. */
    private static RecyclerView pickPhoto(UploadWorkCardPhotoActivity upload) {
        RecyclerView photos = upload.findViewById(R.id.photo_rv);
        TestServer.layout(photos.getRootView());
        photos.getChildAt(0).findViewById(R.id.photo).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.get_photo_tv).performClick();
        shadowOf(getMainLooper()).idle();
        Intent pick = shadowOf(upload).getNextStartedActivity();
        shadowOf(upload).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://fztest.cards/1")));
        return photos;
    }

    @Test
    public void repairCardPhotoNeedsTheCard() {
        TestServer.start("fuzhou");
        UploadWorkCardPhotoActivity upload = Robolectric.buildActivity(UploadWorkCardPhotoActivity.class).setup().get();
        upload.findViewById(R.id.type_rl).performClick();
        ListView states = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.listview);
        states.performItemClick(null, 1, 1);
        upload.findViewById(R.id.confirm_tv).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("ID is Empty", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bellChoiceIsKeptWithItsChannel() {
        BellActivity bell = Robolectric.buildActivity(BellActivity.class).setup().get();
        assertEquals("铃声", text(bell, R.id.title));
        bell.findViewById(R.id.bell_only_tv).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("bell_only_ll", ConfigManager.getInstance().getFzSpUtils().getStringFromSP("BELL_SATTUS"));
        String channel = ConfigManager.getInstance().getFzSpUtils().getStringFromSP("CURRRENT_ID");
        NotificationManager nm = (NotificationManager) bell.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(nm.getNotificationChannel(channel));
    }

    @Test
    public void settingsRingOnTheChosenBellAndOpenTheBellChoice() {
        BellActivity bell = Robolectric.buildActivity(BellActivity.class).setup().get();
        bell.findViewById(R.id.bell_vibrate_tv).performClick();
        shadowOf(getMainLooper()).idle();
        String channel = ConfigManager.getInstance().getFzSpUtils().getStringFromSP("CURRRENT_ID");

        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("设置", text(setting, R.id.title));
        NotificationManager nm = (NotificationManager) setting.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification rung = shadowOf(nm).getNotification(1);
        assertEquals(channel, rung.getChannelId());

        setting.findViewById(R.id.type_bell).performClick();
        assertEquals(BellActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void groupListShowsTheServersGroups() {
        TestServer.startFzLoggedIn();
        GroupManageActivity groups = Robolectric.buildActivity(GroupManageActivity.class).setup().get();
        ListView list = groups.findViewById(R.id.listview);
        TestServer.await(() -> list.getAdapter().getCount() == 2);
        TestServer.assertShows(list, "巡检组");
    }

    @Test
    public void serverSettingKeepsTheAddresses() {
        ServerSettingActivity setting = Robolectric.buildActivity(ServerSettingActivity.class).setup().get();
        ((EditText) setting.findViewById(R.id.ip)).setText("10.1.1.5");
        ((EditText) setting.findViewById(R.id.port)).setText("18082");
        setting.findViewById(R.id.confirm).performClick();
        assertTrue(setting.isFinishing());
        assertEquals("10.1.1.5", ConfigManager.getInstance().getFzSpUtils().getStringFromSP("ip"));
        assertEquals("18082", ConfigManager.getInstance().getFzSpUtils().getStringFromSP("port"));
    }

    @Test
    public void aRegisteredUserCanLogIn() {
        TestServer.start("fuzhou");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RegisterDialog register = new RegisterDialog(host);
        register.show();
        TestServer.type(register, R.id.user_name, "lin_gong");
        TestServer.type(register, R.id.user_pwd, "lin123456");
        TestServer.type(register, R.id.user_pwd_conform, "lin123465");
        TestServer.type(register, R.id.user_name_cure, "林工");
        TestServer.type(register, R.id.user_phone, "13900000021");
        TestServer.type(register, R.id.user_email, "lin@fuzhou.test");
        TestServer.type(register, R.id.check_code, "a7k2");
        register.findViewById(R.id.confirm_user_dialog).performClick();
        assertEquals("前后密码不一样", ShadowToast.getTextOfLatestToast());

        TestServer.type(register, R.id.user_pwd_conform, "lin123456");
        register.findViewById(R.id.confirm_user_dialog).performClick();
        TestServer.await(() -> !register.isShowing());
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertEquals("13900000021", Json.text(TestServer.records("users", "username", "lin_gong").get(0).get("phone")));

        FzLoginUserActivity login = Robolectric.buildActivity(FzLoginUserActivity.class).setup().get();
        TestServer.type(login, R.id.username, "lin_gong");
        TestServer.type(login, R.id.password, "lin123456");
        login.findViewById(R.id.login).performClick();
        TestServer.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void otherScreensAndDialogsOpenWithTheirLayouts() {
        TestServer.start("fuzhou");
        ConfigManager.getInstance().getFzSpUtils().putString2SP("username", "fzadmin");
        PersonalInfoActivity info = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        assertEquals("fzadmin", text(info, R.id.account));

        PaivacyActivity privacy = Robolectric.buildActivity(PaivacyActivity.class).setup().get();
        assertNotNull(privacy.findViewById(R.id.webView_content));

        Object[][] screens = {{ListingActivity.class, R.id.PointFailure_et}, {LivingDealActivity.class, R.id.Reason123},
                {WorkPrepareActivity.class, R.id.photo_content}, {DownLoadActivity.class, R.id.download_tv},
                {UploadFileActivity.class, R.id.videoView}, {UserAddActivity.class, R.id.back},
                {AboutActivity.class, R.id.back}, {ScrollByActivity.class, R.id.rl}};
        for (Object[] s : screens) {
            @SuppressWarnings("unchecked")
            Activity a = Robolectric.buildActivity((Class<Activity>) s[0]).setup().get();
            assertNotNull(((Class<?>) s[0]).getName(), a.findViewById((Integer) s[1]));
        }
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RegisterDialog register = new RegisterDialog(host);
        register.show();
        assertNotNull(register.findViewById(R.id.user_name));
        EnableDialog enable = new EnableDialog(host);
        enable.show();
        enable.setContent("张三", 5);
        assertEquals("将禁用张三,是否继续?", ((TextView) enable.findViewById(R.id.content_delete)).getText().toString());
        GroupNameDialog group = new GroupNameDialog(host);
        group.show();
        assertNotNull(group.findViewById(R.id.name_group));
    }
}
