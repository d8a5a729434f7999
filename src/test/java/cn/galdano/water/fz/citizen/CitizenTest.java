package cn.galdano.water.fz.citizen;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.ListView;

import cn.galdano.water.R;
import cn.galdano.water.TestServer;
import cn.galdano.water.TestServer.Gallery;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.dialog.LoadingDialog;
import cn.galdano.water.fz.citizen.activity.DetailReportActivity;
import cn.galdano.water.fz.citizen.activity.ForgetPwdActivity;
import cn.galdano.water.fz.citizen.activity.LoginOrinaryActivity;
import cn.galdano.water.fz.citizen.activity.RegistActivity;
import cn.galdano.water.fz.citizen.activity.ReportCitizenActivity;
import cn.galdano.water.fz.citizen.activity.ShowCitizenReportActivity;
import cn.galdano.water.fz.citizen.activity.SuccessReportActivity;

import com.google.gson.JsonObject;

import java.time.Duration;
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

import static cn.galdano.water.TestServer.text;
import static cn.galdano.water.TestServer.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The fuzhou citizen reports: log in, register, change the password, list, search and read the
 * reports, and send one with a photo or without, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CitizenTest {

    @After
    public void tearDown() {
        StubServers.stop();
    }

    @Test
    public void loginKeepsTheSessionAndOpensTheReportList() {
        TestServer.start("fuzhou");
        LoginOrinaryActivity login = Robolectric.buildActivity(LoginOrinaryActivity.class).setup().get();
        type(login, R.id.user_et, "fzstaff");
        type(login, R.id.psw_et, "staff123");
        login.findViewById(R.id.login_orinary_iv).performClick();
        TestServer.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(ShowCitizenReportActivity.class.getName(), next.getComponent().getClassName());
        String token = ConfigManager.getInstance().getFzSpUtils().getStringFromSP("token_citizen");
        assertEquals("fzstaff", Json.text(StubServers.store().user(token).get("nick_name")));
        assertEquals("1", ConfigManager.getInstance().getFzSpUtils().getStringFromSP("id_citizen"));
        assertEquals("1", ConfigManager.getInstance().getFzSpUtils().getStringFromSP("user_type_citizen"));
    }

    @Test
    public void loginRefusesAWrongPasswordAndAnEmptyField() {
        TestServer.start("fuzhou");
        LoginOrinaryActivity login = Robolectric.buildActivity(LoginOrinaryActivity.class).setup().get();
        type(login, R.id.user_et, "fzstaff");
        login.findViewById(R.id.login_orinary_iv).performClick();
        assertEquals("用户名或密码不能为空", ShadowToast.getTextOfLatestToast());

        type(login, R.id.psw_et, "wrong");
        login.findViewById(R.id.login_orinary_iv).performClick();
        TestServer.awaitToast("登陆失败");
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void aLoginWithoutRememberingForgetsTheRememberedAccount() {
        TestServer.start("fuzhou");
        // as a login with "remember" ticked left them
        ConfigManager.getInstance().getFzSpUtils().putBoolean2SP("login_check_citizen", true);
        ConfigManager.getInstance().getFzSpUtils().putString2SP("username_citizen", "fzstaff");
        ConfigManager.getInstance().getFzSpUtils().putString2SP("password_citizen", "staff123");
        LoginOrinaryActivity login = Robolectric.buildActivity(LoginOrinaryActivity.class).setup().get();
        assertEquals("fzstaff", text(login, R.id.user_et));
        login.findViewById(R.id.checkbox_login).performClick();
        login.findViewById(R.id.login_orinary_iv).performClick();
        TestServer.await(() -> shadowOf(login).peekNextStartedActivity() != null);

        LoginOrinaryActivity again = Robolectric.buildActivity(LoginOrinaryActivity.class).setup().get();
        assertEquals("", text(again, R.id.user_et));
        assertEquals("", text(again, R.id.psw_et));
    }

    @Test
    public void registeredCitizenCanLogIn() {
        TestServer.start("fuzhou");
        RegistActivity regist = Robolectric.buildActivity(RegistActivity.class).setup().get();
        type(regist, R.id.name_et, "陈华");
        type(regist, R.id.phone_et, "13900000009");
        type(regist, R.id.pwd_et, "new123");
        type(regist, R.id.real_name_et, "chenhua");
        type(regist, R.id.sex_et, "1");
        regist.findViewById(R.id.registe_orinary_iv).performClick();
        TestServer.await(regist::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());

        LoginOrinaryActivity login = Robolectric.buildActivity(LoginOrinaryActivity.class).setup().get();
        type(login, R.id.user_et, "chenhua");
        type(login, R.id.psw_et, "new123");
        login.findViewById(R.id.login_orinary_iv).performClick();
        TestServer.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals("13900000009", Json.text(TestServer.records("citizens", "nick_name", "chenhua").get(0).get("mobile")));
    }

    @Test
    public void passwordChangeNeedsTheSamePasswordTwice() {
        TestServer.startFzCitizen("citizen01");
        ForgetPwdActivity forget = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        assertEquals("citizen01", text(forget, R.id.name_tv));
        type(forget, R.id.pwd_et, "abc111");
        type(forget, R.id.pwd_again_et, "abc222");
        forget.findViewById(R.id.modify_pwd_iv).performClick();
        assertEquals("密码不一样，请重新输入", ShadowToast.getTextOfLatestToast());

        type(forget, R.id.pwd_again_et, "abc111");
        forget.findViewById(R.id.modify_pwd_iv).performClick();
        TestServer.await(forget::isFinishing);
        assertEquals("abc111", Json.text(TestServer.records("citizens", "nick_name", "citizen01").get(0).get("password")));
    }

    @Test
    public void listShowsTheReportsAndSearchesByTitle() {
        TestServer.startFzCitizen("fzstaff");
        ShowCitizenReportActivity list = Robolectric.buildActivity(ShowCitizenReportActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.report_rv);
        TestServer.await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2);
        TestServer.assertShows(rv, "路口积水");
        TestServer.assertShows(rv, "13900000002");
        TestServer.assertShows(rv, "回复");

        list.findViewById(R.id.select_tv).performClick();
        ListView filters = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.listview);
        filters.performItemClick(null, 1, 1);
        assertEquals("标题", text(list, R.id.select_tv));
        type(list, R.id.content_serach_et, "井盖");
        list.findViewById(R.id.to_search_iv).performClick();
        TestServer.await(() -> rv.getAdapter().getItemCount() == 1);
        TestServer.assertShows(rv, "井盖缺失");
    }

    @Test
    public void detailShowsTheReportWithItsReplies() {
        TestServer.startFzCitizen("citizen01");
        // a picture of the report, kept by the server (fm_well.jpg, 48 x 36)
        TestServer.records("citizen_messages", "id", "1").get(0).addProperty("PicUrl1", "fm_well.jpg");
        Intent intent = new Intent().putExtra("id_citizen_report", "1");
        DetailReportActivity detail = Robolectric.buildActivity(DetailReportActivity.class, intent).setup().get();
        TestServer.await(() -> text(detail, R.id.title_tv).equals("路口积水"));
        assertEquals("13900000002", text(detail, R.id.phone_tv));
        assertEquals("五一路口下雨后积水严重，车辆难以通行", text(detail, R.id.problemDescription_tv));
        assertEquals("fzstaff: 已派人前往处理\n", text(detail, R.id.repose_tv));
        RecyclerView photos = detail.findViewById(R.id.photo_upload_rv);
        // Picasso hands its results over in batches 200 ms later
        TestServer.await(() -> {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
            Drawable shown = ((ImageView) TestServer.row(photos, 0).findViewById(R.id.photo)).getDrawable();
            return shown instanceof BitmapDrawable && ((BitmapDrawable) shown).getBitmap().getHeight() == 36;
        });
    }

    @Test
    public void reportWithAPickedPhotoIsStoredAndOpensTheSuccessScreen() throws Exception {
        TestServer.startFzCitizen("citizen01");
        Gallery.holdsAPicture("fztest.gallery");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);

        ReportCitizenActivity report = Robolectric.buildActivity(ReportCitizenActivity.class).setup().get();
        type(report, R.id.title_tv, "管道破裂");
        type(report, R.id.problemDescription_tv, "杨桥路污水外溢");
        RecyclerView photos = report.findViewById(R.id.photo_upload_rv);
        TestServer.layout(photos.getRootView());
        // the last picture is the "add" button: it offers camera or gallery
        photos.getChildAt(0).findViewById(R.id.photo).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.get_photo_tv).performClick();
        shadowOf(getMainLooper()).idle();
        Intent pick = shadowOf(report).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(report).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://fztest.gallery/1")));
        assertEquals(2, photos.getAdapter().getItemCount());

        report.findViewById(R.id.report_tv).performClick();
        SuccessReportActivity success = TestServer.next(report, SuccessReportActivity.class);
        assertTrue(report.isFinishing());
        List<JsonObject> stored = TestServer.records("citizen_messages", "Title", "管道破裂");
        assertEquals(1, stored.size());
        assertEquals("杨桥路污水外溢", Json.text(stored.get(0).get("Description")));
        assertEquals("2", Json.text(stored.get(0).get("UserID")));
        String url = Json.text(stored.get(0).get("PicUrl1"));
        assertTrue(url, url.startsWith("http://127.0.0.1:") && url.contains("/files/citizen_"));

        // the success screen leads back to the list of reports
        success.findViewById(R.id.report_success_iv).performClick();
        assertEquals(ShowCitizenReportActivity.class.getName(), shadowOf(success).getNextStartedActivity().getComponent().getClassName());
        assertTrue(success.isFinishing());
    }

    @Test
    public void aGalleryPickWithoutItsPathAddsNoPhoto() {
        TestServer.startFzCitizen("citizen01");
        ReportCitizenActivity report = Robolectric.buildActivity(ReportCitizenActivity.class).setup().get();
        // no gallery answers for the picked uri
        pickFromTheGallery(report);
        assertEquals(1, ((RecyclerView) report.findViewById(R.id.photo_upload_rv)).getAdapter().getItemCount());
    }

    @Test
    public void aReportWithoutAPhotoIsStoredAndOpensTheSuccessScreen() {
        TestServer.startFzCitizen("citizen01");
        ReportCitizenActivity report = Robolectric.buildActivity(ReportCitizenActivity.class).setup().get();
        type(report, R.id.title_tv, "路灯不亮");
        type(report, R.id.problemDescription_tv, "温泉路路灯整晚不亮");
        report.findViewById(R.id.report_tv).performClick();
        TestServer.next(report, SuccessReportActivity.class);
        JsonObject stored = TestServer.records("citizen_messages", "Title", "路灯不亮").get(0);
        assertEquals("温泉路路灯整晚不亮", Json.text(stored.get("Description")));
        assertNull(stored.get("PicUrl1"));
    }

    @Test
    public void aReportWithAPhotoAndNoDescriptionIsStored() throws Exception {
        TestServer.startFzCitizen("citizen01");
        ReportCitizenActivity report = Robolectric.buildActivity(ReportCitizenActivity.class).setup().get();
        type(report, R.id.title_tv, "雨水篦子堵塞");
        pickPhoto(report);
        report.findViewById(R.id.report_tv).performClick();
        TestServer.next(report, SuccessReportActivity.class);
        assertEquals("", Json.text(TestServer.records("citizen_messages", "Title", "雨水篦子堵塞").get(0).get("Description")));
    }

    @Test
    public void aFailedPhotoUploadClosesTheLoadingDialog() throws Exception {
        TestServer.startFzCitizen("citizen01");
        ReportCitizenActivity report = Robolectric.buildActivity(ReportCitizenActivity.class).setup().get();
        pickPhoto(report);
        // the server cannot be reached
        ConfigManager.getInstance().getFzSpUtils().putString2SP("port_in", "1");
        report.findViewById(R.id.report_tv).performClick();
        TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof LoadingDialog && !ShadowDialog.getLatestDialog().isShowing());
    }

    /** The user adds the gallery's picture through the "add" button, storage read being granted. */
    private static void pickPhoto(ReportCitizenActivity report) throws Exception {
        Gallery.holdsAPicture("fztest.gallery");
        pickFromTheGallery(report);
    }

    /** The user picks picture 1 of fztest.gallery through the "add" button, storage read being granted. */
    private static void pickFromTheGallery(ReportCitizenActivity report) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        RecyclerView photos = report.findViewById(R.id.photo_upload_rv);
        TestServer.layout(photos.getRootView());
        photos.getChildAt(0).findViewById(R.id.photo).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.get_photo_tv).performClick();
        shadowOf(getMainLooper()).idle();
        shadowOf(report).receiveResult(shadowOf(report).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.parse("content://fztest.gallery/1")));
    }
}
