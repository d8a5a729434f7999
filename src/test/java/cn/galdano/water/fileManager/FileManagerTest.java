package cn.galdano.water.fileManager;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import cn.galdano.water.R;
import cn.galdano.water.TestServer;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.config.Constant;
import cn.galdano.water.fileManager.activity.DetailFileUploadActivity;
import cn.galdano.water.fileManager.activity.EditFileActivity;
import cn.galdano.water.fileManager.activity.FileUploadActivity;
import cn.galdano.water.fileManager.activity.SearchWaterQualityActivity;
import cn.galdano.water.fileManager.activity.ShowRiverActivity;
import cn.galdano.water.fileManager.activity.ShowPhotoAcitivity;
import cn.galdano.water.fileManager.activity.ShowVideoAcitivity;
import cn.galdano.water.fileManager.activity.ShowWordAcitivity;
import cn.galdano.water.fileManager.activity.UploadPhotoActivity;
import cn.galdano.water.fileManager.activity.UploadWordActivity;
import cn.galdano.water.fileManager.dialog.DeleteDialog;
import cn.galdano.water.fileManager.dialog.DeviceSelectDialog;
import cn.galdano.water.fileManager.entity.DownloadInfo;
import cn.galdano.water.fileManager.entity.ResultChooseInfo;
import cn.galdano.water.fileManager.entity.SelectCollectInfo;
import cn.galdano.water.fileManager.entity.UploadInfo;
import cn.galdano.water.fileManager.entity.UploadRiverInfo;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

import stubserver.StubServers;

import static cn.galdano.water.TestServer.assertShows;
import static cn.galdano.water.TestServer.await;
import static cn.galdano.water.TestServer.awaitShown;
import static cn.galdano.water.TestServer.awaitToast;
import static cn.galdano.water.TestServer.clickRow;
import static cn.galdano.water.TestServer.field;
import static cn.galdano.water.TestServer.next;
import static cn.galdano.water.TestServer.popup;
import static cn.galdano.water.TestServer.records;
import static cn.galdano.water.TestServer.row;
import static cn.galdano.water.TestServer.rowShowing;
import static cn.galdano.water.TestServer.texts;
import static cn.galdano.water.TestServer.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The file manager (fuzhou): the latest photos, videos and documents grouped by day, a photo
 * opened with its remark, a river photo and a facility's document uploaded and stored, the
 * collected facilities listed, searched, opened and uncollected, a river's photos; a file deleted
 * through the delete dialog, a river's facility and flow picked in the device dialog; on each
 * file tab of a collected facility, of a river and of the photo, video and document screens, a
 * ticked file deleted or downloaded, and a picked facility collected.
 */
@RunWith(RobolectricTestRunner.class)
public class FileManagerTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() {
        TestServer.start("fuzhou", "3");
    }

    @After
    public void tearDown() {
        StubServers.stop();
    }

    @Test
    public void latestFilesAreShownByDay() {
        ShowPhotoAcitivity photos = Robolectric.buildActivity(ShowPhotoAcitivity.class).setup().get();
        View photoList = photos.findViewById(R.id.add_photo_ll);
        await(() -> texts(photoList).contains("2024-05-06"));
        assertShows(photoList, "2024-05-05");
        assertEquals(View.VISIBLE, photos.findViewById(R.id.current_tv).getVisibility());
        assertEquals(View.GONE, photos.findViewById(R.id.blank_iv).getVisibility());

        ShowWordAcitivity words = Robolectric.buildActivity(ShowWordAcitivity.class).setup().get();
        View wordList = words.findViewById(R.id.add_photo_ll);
        await(() -> texts(wordList).contains("调蓄池验收报告.pdf"));
        assertShows(wordList, "竣工验收");

        ShowVideoAcitivity videos = Robolectric.buildActivity(ShowVideoAcitivity.class).setup().get();
        View videoList = videos.findViewById(R.id.add_photo_ll);
        await(() -> texts(videoList).contains("泵站运行"));
        assertShows(videoList, "2024-05-04");
    }

    @Test
    public void photoOpensWithItsRemark() {
        DownloadInfo pic = new DownloadInfo();
        pic.setName("截流井外观.jpg");
        pic.setMark("截流井安装前");
        pic.setUrl("http://127.0.0.1:1/files/fm_well.jpg");
        Intent intent = new Intent().putExtra("intent_pic", pic);
        EditFileActivity a = Robolectric.buildActivity(EditFileActivity.class, intent).setup().get();
        assertShows(a.findViewById(R.id.remark_tv), "截流井安装前");
        assertShows(a.findViewById(R.id.title), "截流井外观.jpg");
    }

    @Test
    public void riverPhotoIsUploadedAndStored() throws Exception {
        UploadPhotoActivity facility = Robolectric.buildActivity(UploadPhotoActivity.class).setup().get();
        facility.findViewById(R.id.confirm_tv).performClick();
        awaitToast("请选择设施类型");

        File shot = photo("river.jpg");
        UploadRiverInfo river = new UploadRiverInfo();
        river.setRiverId("1");
        river.setRiverName("护城河");
        river.setPath(shot.getPath());
        river.setFileName("river.jpg");
        Intent intent = new Intent().putExtra("river_intent", river);
        UploadPhotoActivity a = Robolectric.buildActivity(UploadPhotoActivity.class, intent).setup().get();
        assertShows(a.findViewById(R.id.river_tv), "护城河");
        ((EditText) a.findViewById(R.id.content_et)).setText("河面漂浮物");
        a.findViewById(R.id.confirm_tv).performClick();
        await(a::isFinishing);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());

        List<JsonObject> stored = records("fm_pictures", "Remark", "河面漂浮物");
        assertEquals(1, stored.size());
        assertEquals("1", field(stored.get(0), "RiverID"));
        assertTrue(field(stored.get(0), "Url").contains("/files/"));
    }

    @Test
    public void aPhotoRemovedByALongPressIsNotUploaded() throws Exception {
        File shot = photo("river.jpg");
        UploadRiverInfo river = new UploadRiverInfo();
        river.setRiverId("1");
        river.setPath(shot.getPath());
        river.setFileName("river.jpg");
        UploadPhotoActivity a = Robolectric.buildActivity(UploadPhotoActivity.class, new Intent().putExtra("river_intent", river)).setup().get();
        row(a.findViewById(R.id.photo_rv), 0).findViewById(R.id.photo).performLongClick();
        type(a, R.id.content_et, "误拍的照片");
        a.findViewById(R.id.confirm_tv).performClick();
        awaitToast("请添加照片");
        assertTrue(records("fm_pictures", "Remark", "误拍的照片").isEmpty());
    }

    @Test
    public void collectedFacilityIsListedAndUncollected() {
        FileUploadActivity a = Robolectric.buildActivity(FileUploadActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.collect_rv);
        await(() -> texts(list).contains("护城河1号截流井"));
        a.findViewById(R.id.choose_tv).performClick();
        await(() -> rowShowing(list, "护城河1号截流井").findViewById(R.id.choose_cb).getVisibility() == View.VISIBLE);
        rowShowing(list, "护城河1号截流井").findViewById(R.id.choose_cb).performClick();
        a.findViewById(R.id.tab_cancel_collect).performClick();
        awaitToast("删除成功");
        assertTrue(records("fm_collections", "Name", "护城河1号截流井").isEmpty());
    }

    @Test
    public void collectedFacilityOpensWithItsPhotos() {
        FileUploadActivity a = Robolectric.buildActivity(FileUploadActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.collect_rv);
        await(() -> texts(list).contains("护城河1号截流井"));
        rowShowing(list, "护城河1号截流井").findViewById(R.id.mag_ll).performClick();
        DetailFileUploadActivity detail = next(a, DetailFileUploadActivity.class);
        assertShows(detail.findViewById(R.id.title), "护城河1号截流井");
        // the well's installation photo, by its day; the river's photo is not the well's
        await(() -> detail.findViewById(R.id.add_photo_ll) != null && texts(detail.findViewById(R.id.add_photo_ll)).contains("2024-05-06"));
        assertFalse(texts(detail.findViewById(R.id.add_photo_ll)).contains("2024-05-05"));
    }

    @Test
    public void searchFindsACollectedFacilityByName() {
        TestServer.put("fm_collections", "{\"RiverID\": 1, \"TypeID\": 2, \"BelongID\": 2, \"Name\": \"东便门调蓄池\", \"CollectTime\": \"2024-05-07 12:00:00\"}");
        SearchWaterQualityActivity a = Robolectric.buildActivity(SearchWaterQualityActivity.class).setup().get();
        type(a, R.id.et_search, "调蓄池");
        a.findViewById(R.id.search_tv).performClick();
        RecyclerView found = a.findViewById(R.id.search_water_wuality_rv);
        await(() -> texts(found).contains("东便门调蓄池"));
        assertFalse(texts(found).contains("护城河1号截流井"));

        rowShowing(found, "东便门调蓄池").findViewById(R.id.ll).performClick();
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(DetailFileUploadActivity.class.getName(), detail.getComponent().getClassName());
        SelectCollectInfo pool = detail.getParcelableExtra("collect_info");
        assertEquals("2", pool.getTypeID());
        assertEquals("2", pool.getBelongID());
    }

    @Test
    public void facilityDocumentIsUploadedAndStored() throws Exception {
        File doc = tmp.newFile("acceptance.pdf");
        java.nio.file.Files.write(doc.toPath(), "%PDF-1.4".getBytes());
        SelectCollectInfo well = new SelectCollectInfo();
        well.setName("护城河1号截流井");
        well.setRiverID("1");
        well.setTypeID("1");
        well.setBelongID("1");
        well.setPath(doc.getPath());
        UploadWordActivity a = Robolectric.buildActivity(UploadWordActivity.class, new Intent().putExtra("collect_intent", well)).setup().get();
        assertShows(a.findViewById(R.id.title), "护城河1号截流井");
        a.findViewById(R.id.flow_rl).performClick();
        clickRow((ListView) popup().findViewById(R.id.listview), "安装");
        a.findViewById(R.id.progress_rl).performClick();
        clickRow((ListView) popup().findViewById(R.id.listview), "前");
        type(a, R.id.content_et, "截流井验收记录");
        a.findViewById(R.id.confirm_tv).performClick();
        await(a::isFinishing);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());

        List<JsonObject> stored = records("fm_files", "Remark", "截流井验收记录");
        assertEquals(1, stored.size());
        assertEquals("1", field(stored.get(0), "TypeID"));
        assertEquals("1", field(stored.get(0), "BelongID"));
        assertEquals("1", field(stored.get(0), "InstallDebug"));
    }

    @Test
    public void aPickedRiverShowsItsPhotos() {
        ShowRiverActivity a = Robolectric.buildActivity(ShowRiverActivity.class).setup().get();
        TestServer.await(() -> {
            a.findViewById(R.id.river_select_tv).performClick();
            return shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null;
        });
        clickRow((ListView) popup().findViewById(R.id.listview), "护城河东段");
        assertEquals("1", ConfigManager.getInstance().getFzSpUtils().getStringFromSP("riverId"));
        // the photo tab of the picked river
        await(() -> a.findViewById(R.id.add_photo_ll) != null && texts(a.findViewById(R.id.add_photo_ll)).contains("2024-05-05"));
        assertFalse(texts(a.findViewById(R.id.add_photo_ll)).contains("2024-05-06"));
    }

    @Test
    public void deleteDialogDeletesThePhotoOnTheServer() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        DeleteDialog dialog = new DeleteDialog(host);
        dialog.setData("1", 1, 1);
        int[] told = {0};
        dialog.setDeleteListener(flag -> told[0] = flag);
        dialog.show();
        assertShows(dialog.findViewById(R.id.title), "确定刪除吗？");
        dialog.findViewById(R.id.confirm_user_dialog).performClick();
        awaitToast("删除成功");
        assertEquals(1, told[0]);
        assertTrue(records("fm_pictures", "ID", "1").isEmpty());
        assertEquals(1, records("fm_pictures", "ID", "2").size());
    }

    @Test
    public void deviceDialogReturnsThePickedRiverFacilityAndFlow() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        DeviceSelectDialog dialog = new DeviceSelectDialog(host);
        ResultChooseInfo[] picked = {null};
        dialog.set(info -> picked[0] = info);
        dialog.show();
        RecyclerView rivers = dialog.findViewById(R.id.river_rv);
        await(() -> texts(rivers).contains("通惠河上段"));
        clickRow(rivers, "护城河东段");
        dialog.findViewById(R.id.intercept_tv).performClick();
        clickRow(dialog.findViewById(R.id.device_rv), "护城河1号截流井");
        dialog.findViewById(R.id.install_tv).performClick();
        dialog.findViewById(R.id.conform).performClick();

        assertFalse(dialog.isShowing());
        assertEquals("1", picked[0].getRiverId());
        assertEquals(1, picked[0].getTYPE());
        assertEquals("1", picked[0].getDeviceId());
        assertEquals("护城河1号截流井", picked[0].getBelongName());
        assertEquals(1, picked[0].getFlow());
        assertEquals("安装", picked[0].getFlowName());
    }

    /** A small photo taken as name, with the app's photo folder made, where the watermarked copy goes. */
    private File photo(String name) throws Exception {
        new File(Constant.photo_path).mkdirs();
        File shot = tmp.newFile(name);
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", shot);
        return shot;
    }

    /** Ticks the first file shown under a file tab, its choose mode on. */
    private static void tickFirstShown(View tab) {
        tab.findViewById(R.id.choose_tv).performClick();
        await(() -> {
            View list = tab.findViewById(R.id.add_photo_ll);
            texts(list);
            View box = list.findViewById(R.id.check_cb);
            return box != null && box.getVisibility() == View.VISIBLE;
        });
        tab.findViewById(R.id.add_photo_ll).findViewById(R.id.check_cb).performClick();
    }

    /** Ticks the first file shown under a file tab and deletes it. */
    private static void deleteFirstShown(View tab) {
        tickFirstShown(tab);
        tab.findViewById(R.id.delete_tv).performClick();
        awaitToast("删除成功");
        // the list then reloads; its answer comes before the next step
        await(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aFacilityPhotoIsTickedAndDeleted() {
        SelectCollectInfo well = new SelectCollectInfo();
        well.setName("护城河1号截流井");
        well.setRiverID("1");
        well.setTypeID("1");
        well.setBelongID("1");
        DetailFileUploadActivity a = Robolectric.buildActivity(DetailFileUploadActivity.class,
                new Intent().putExtra("collect_info", well)).setup().get();
        await(() -> a.findViewById(R.id.add_photo_ll) != null && texts(a.findViewById(R.id.add_photo_ll)).contains("2024-05-06"));
        deleteFirstShown(a.getWindow().getDecorView());
        assertTrue(records("fm_pictures", "ID", "1").isEmpty());
        assertEquals(1, records("fm_pictures", "ID", "2").size());
    }

    @Test
    public void aGalleryPickTheProviderGivesNoCursorForIsIgnored() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        SelectCollectInfo well = new SelectCollectInfo();
        well.setRiverID("1");
        well.setTypeID("1");
        well.setBelongID("1");
        DetailFileUploadActivity a = Robolectric.buildActivity(DetailFileUploadActivity.class,
                new Intent().putExtra("collect_info", well)).setup().get();
        a.findViewById(R.id.search).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.get_photo_tv).performClick();
        Intent pick = shadowOf(a).getNextStartedActivity();
        // no provider answers for this authority, so the query gives no cursor
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://fmtest.none/1")));
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(a.isFinishing());
    }

    @Test
    public void aRiverPhotoIsTickedAndDeleted() {
        ConfigManager.getInstance().getFzSpUtils().putString2SP("riverId", "1");
        ShowRiverActivity a = Robolectric.buildActivity(ShowRiverActivity.class).setup().get();
        await(() -> a.findViewById(R.id.add_photo_ll) != null && texts(a.findViewById(R.id.add_photo_ll)).contains("2024-05-05"));
        deleteFirstShown(a.getWindow().getDecorView());
        assertTrue(records("fm_pictures", "ID", "2").isEmpty());
        assertEquals(1, records("fm_pictures", "ID", "1").size());
    }

    /** Opens a file screen and picks a river's facility (by its type tab) and a flow in its selector. */
    private static <T extends Activity> T filesOf(Class<T> screen, String river, int typeTab, String facility, int flowTab) {
        T a = Robolectric.buildActivity(screen).setup().get();
        pick(a, river, typeTab, facility, flowTab).findViewById(R.id.conform).performClick();
        return a;
    }

    /** Picks a river, type, facility and flow in a file screen's selector, not yet confirmed; returns the selector. */
    private static View pick(Activity a, String river, int typeTab, String facility, int flowTab) {
        // the latest files are shown before the user picks a facility
        await(() -> !texts(a.findViewById(R.id.add_photo_ll)).isEmpty());
        a.findViewById(R.id.query_tv).performClick();
        View pick = popup();
        RecyclerView rivers = pick.findViewById(R.id.river_rv);
        await(() -> texts(rivers).contains(river));
        clickRow(rivers, river);
        pick.findViewById(typeTab).performClick();
        clickRow(pick.findViewById(R.id.device_rv), facility);
        pick.findViewById(flowTab).performClick();
        return pick;
    }

    @Test
    public void theSelectorDropsTheFacilityOfAnEarlierTypeOrRiver() {
        ShowPhotoAcitivity a = Robolectric.buildActivity(ShowPhotoAcitivity.class).setup().get();
        View pick = pick(a, "护城河东段", R.id.intercept_tv, "护城河1号截流井", R.id.install_tv);
        RecyclerView rivers = pick.findViewById(R.id.river_rv);
        // another type: the well is no pool, so nothing is confirmed until a pool is picked
        pick.findViewById(R.id.storage_tv).performClick();
        pick.findViewById(R.id.conform).performClick();
        assertEquals("请选择流程", ShadowToast.getTextOfLatestToast());
        clickRow(pick.findViewById(R.id.device_rv), "东便门调蓄池");
        pick.findViewById(R.id.install_tv).performClick();
        // another river: its facilities are picked anew
        clickRow(rivers, "通惠河上段");
        ShadowToast.reset();
        pick.findViewById(R.id.conform).performClick();
        assertEquals("请选择流程", ShadowToast.getTextOfLatestToast());
        assertTrue(popup().isShown());
    }

    @Test
    public void aPhotoTickedInAnotherFlowIsNotDeleted() {
        TestServer.put("fm_pictures", "{\"ID\": 3, \"Name\": \"截流井维护.jpg\", \"Url\": \"$base/files/fm_well.jpg\", \"CreateTime\": \"2024-05-07 08:00:00\","
                + " \"TypeID\": 1, \"BelongID\": 1, \"Flow\": 2, \"Status\": false}");
        SelectCollectInfo well = new SelectCollectInfo();
        well.setRiverID("1");
        well.setTypeID("1");
        well.setBelongID("1");
        DetailFileUploadActivity a = Robolectric.buildActivity(DetailFileUploadActivity.class,
                new Intent().putExtra("collect_info", well)).setup().get();
        await(() -> a.findViewById(R.id.add_photo_ll) != null && texts(a.findViewById(R.id.add_photo_ll)).contains("2024-05-06"));
        View tab = a.getWindow().getDecorView();
        tickFirstShown(tab);
        TestServer.click(a.findViewById(R.id.maintain_rb));
        await(() -> texts(tab.findViewById(R.id.add_photo_ll)).contains("2024-05-07")
                && tab.findViewById(R.id.add_photo_ll).findViewById(R.id.check_cb) != null);
        tab.findViewById(R.id.add_photo_ll).findViewById(R.id.check_cb).performClick();
        tab.findViewById(R.id.delete_tv).performClick();
        awaitToast("删除成功");
        assertTrue(records("fm_pictures", "ID", "3").isEmpty());
        assertEquals(1, records("fm_pictures", "ID", "1").size());
    }

    @Test
    public void aPickedFacilitysPhotoIsTickedAndDeleted() {
        ShowPhotoAcitivity a = filesOf(ShowPhotoAcitivity.class, "护城河东段", R.id.intercept_tv, "护城河1号截流井", R.id.install_tv);
        await(() -> a.findViewById(R.id.current_tv).getVisibility() != View.VISIBLE
                && texts(a.findViewById(R.id.add_photo_ll)).contains("2024-05-06"));
        assertFalse(texts(a.findViewById(R.id.add_photo_ll)).contains("2024-05-05"));
        deleteFirstShown(a.getWindow().getDecorView());
        assertTrue(records("fm_pictures", "ID", "1").isEmpty());
    }

    @Test
    public void aReopenedSelectionDeletesOnlyThePhotoTickedInIt() {
        TestServer.put("fm_pictures", "{\"ID\": 3, \"Name\": \"截流井内部.jpg\", \"Url\": \"$base/files/fm_well.jpg\", \"Remark\": \"截流井内部\","
                + " \"CreateTime\": \"2024-05-07 08:00:00\", \"TypeID\": 1, \"BelongID\": 1, \"Flow\": 1, \"Status\": false}");
        ShowPhotoAcitivity a = filesOf(ShowPhotoAcitivity.class, "护城河东段", R.id.intercept_tv, "护城河1号截流井", R.id.install_tv);
        ViewGroup list = a.findViewById(R.id.add_photo_ll);
        await(() -> a.findViewById(R.id.current_tv).getVisibility() != View.VISIBLE && texts(list).contains("2024-05-06"));
        // the older photo is ticked, then the selection is closed and opened again
        tickThenCloseSelection(a, list, "2024-05-06");
        // only the newer photo is ticked now
        deleteFirstShown(a.getWindow().getDecorView());
        assertTrue(records("fm_pictures", "ID", "3").isEmpty());
        assertEquals(1, records("fm_pictures", "ID", "1").size());
        await(() -> !texts(list).contains("2024-05-07"));
    }

    /** Opens the selection, ticks the row showing the text, and closes the selection again. */
    private static void tickThenCloseSelection(Activity a, ViewGroup list, String row) {
        a.findViewById(R.id.choose_tv).performClick();
        await(() -> texts(list).contains(row) && list.findViewById(R.id.check_cb).getVisibility() == View.VISIBLE);
        rowShowing(list, row).findViewById(R.id.check_cb).performClick();
        a.findViewById(R.id.choose_tv).performClick();
        await(() -> texts(list).contains(row) && list.findViewById(R.id.check_cb).getVisibility() != View.VISIBLE);
    }

    @Test
    public void documentsWithShortNamesAreListed() {
        putFile("fm_files", 2, "图纸", "\"RiverID\": 1, \"TypeID\": 2, \"BelongID\": 2, \"Flow\": 3");
        putFile("fm_files", 3, "a.md", "\"TypeID\": 1, \"BelongID\": 1, \"Flow\": 1");
        // the latest documents
        ShowWordAcitivity latest = Robolectric.buildActivity(ShowWordAcitivity.class).setup().get();
        awaitShown(latest.findViewById(R.id.add_photo_ll), "图纸");
        // a picked facility's
        ShowWordAcitivity picked = filesOf(ShowWordAcitivity.class, "护城河东段", R.id.intercept_tv, "护城河1号截流井", R.id.install_tv);
        awaitShown(picked.findViewById(R.id.add_photo_ll), "a.md");
        // the collected facility's
        SelectCollectInfo pool = new SelectCollectInfo();
        pool.setRiverID("1");
        pool.setTypeID("2");
        pool.setBelongID("2");
        DetailFileUploadActivity detail = Robolectric.buildActivity(DetailFileUploadActivity.class,
                new Intent().putExtra("collect_info", pool)).setup().get();
        TestServer.click(detail.findViewById(R.id.word_rb));
        TestServer.click(detail.findViewById(R.id.completion_rb));
        awaitShown(detail.getWindow().getDecorView(), "图纸");
        // the river's
        ConfigManager.getInstance().getFzSpUtils().putString2SP("riverId", "1");
        ShowRiverActivity river = Robolectric.buildActivity(ShowRiverActivity.class).setup().get();
        TestServer.click(river.findViewById(R.id.word_rb));
        awaitShown(river.getWindow().getDecorView(), "图纸");
    }

    @Test
    public void aDownloadWithANamedIdIsRefusedWithoutACrash() {
        // the downloads provider of newer devices names its documents "msf:<n>"
        ProviderInfo downloads = new ProviderInfo();
        downloads.authority = "com.android.providers.downloads.documents";
        downloads.packageName = "com.android.providers.downloads.ui";
        downloads.name = "com.android.providers.downloads.DownloadStorageProvider";
        ComponentName provider = new ComponentName(downloads.packageName, downloads.name);
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.addOrUpdateProvider(downloads);
        pm.addIntentFilterForProvider(provider, new IntentFilter(DocumentsContract.PROVIDER_INTERFACE));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        ShowWordAcitivity a = Robolectric.buildActivity(ShowWordAcitivity.class).setup().get();
        a.findViewById(R.id.search).performClick();
        TestServer.lastDialog().findViewById(R.id.get_photo_tv).performClick();
        Intent pick = shadowOf(a).getNextStartedActivity();
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(
                DocumentsContract.buildDocumentUri(downloads.authority, "msf:12")));
        awaitToast("暂不支持该文件格式");
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void aPickedFacilityIsCollected() {
        ShowPhotoAcitivity a = filesOf(ShowPhotoAcitivity.class, "护城河东段", R.id.storage_tv, "东便门调蓄池", R.id.install_tv);
        a.findViewById(R.id.collect_tv).performClick();
        await(() -> records("fm_collections", "Name", "东便门调蓄池").size() == 1);
        JsonObject pool = records("fm_collections", "Name", "东便门调蓄池").get(0);
        assertEquals("2", field(pool, "TypeID"));
        assertEquals("2", field(pool, "BelongID"));
    }

    @Test
    public void aPickedFacilitysVideoIsTickedAndDeleted() {
        ShowVideoAcitivity a = filesOf(ShowVideoAcitivity.class, "通惠河上段", R.id.pump_tv, "通惠河泵站", R.id.fix_tv);
        deleteFirstShown(a.getWindow().getDecorView());
        assertTrue(records("fm_videos", "ID", "1").isEmpty());
    }

    @Test
    public void aReopenedVideoSelectionDeletesOnlyTheVideoTickedInIt() {
        putFile("fm_videos", 2, "泵站夜间.mp4", "\"TypeID\": 3, \"BelongID\": 3, \"Flow\": 2");
        ShowVideoAcitivity a = filesOf(ShowVideoAcitivity.class, "通惠河上段", R.id.pump_tv, "通惠河泵站", R.id.fix_tv);
        ViewGroup list = a.findViewById(R.id.add_photo_ll);
        // the older video is ticked, then the selection is closed and opened again
        tickThenCloseSelection(a, list, "2024-05-04");
        // only the newer video is ticked now
        deleteFirstShown(a.getWindow().getDecorView());
        assertTrue(records("fm_videos", "ID", "2").isEmpty());
        assertEquals(1, records("fm_videos", "ID", "1").size());
        await(() -> !texts(list).contains("泵站夜间.mp4"));
    }

    @Test
    public void aPhotoIsNotStoredUnderTheFacilityOfAnEarlierType() throws Exception {
        File shot = photo("well.jpg");
        UploadInfo well = new UploadInfo();
        well.setTypeID("1");
        well.setBelongID("1");
        well.setFlow("1");
        well.setBelongName("护城河1号截流井");
        well.setUrl(shot.getPath());
        well.setFileName("well.jpg");
        UploadPhotoActivity a = Robolectric.buildActivity(UploadPhotoActivity.class, new Intent().putExtra("upload_intent", well)).setup().get();
        // another type: the well is no pool
        a.findViewById(R.id.type_rl).performClick();
        clickRow((ListView) popup().findViewById(R.id.listview), "调蓄池");
        a.findViewById(R.id.progress_rl).performClick();
        clickRow((ListView) popup().findViewById(R.id.listview), "安装前");
        type(a, R.id.content_et, "调蓄池外观");
        a.findViewById(R.id.confirm_tv).performClick();
        awaitToast("请选择设施");
        assertFalse(texts(a.findViewById(R.id.device_tv)).contains("护城河1号截流井"));
        assertTrue(records("fm_pictures", "Remark", "调蓄池外观").isEmpty());
    }

    @Test
    public void aPickedFacilitysDocumentIsTickedAndDeleted() {
        ShowWordAcitivity a = filesOf(ShowWordAcitivity.class, "护城河东段", R.id.storage_tv, "东便门调蓄池", R.id.finish_tv);
        await(() -> texts(a.findViewById(R.id.add_photo_ll)).contains("调蓄池验收报告.pdf"));
        deleteFirstShown(a.getWindow().getDecorView());
        assertTrue(records("fm_files", "ID", "1").isEmpty());
    }

    @Test
    public void aPickedFacilitysDocumentIsDownloaded() {
        putFile("fm_files", 2, "截流井图纸.jpg", "\"TypeID\": 1, \"BelongID\": 1, \"Flow\": 1");
        ShowWordAcitivity a = filesOf(ShowWordAcitivity.class, "护城河东段", R.id.intercept_tv, "护城河1号截流井", R.id.install_tv);
        downloadFirstShown(a.getWindow().getDecorView(), "fieldfiles/截流井图纸.jpg");
        awaitToast("下载完成");
    }

    /** Opens a collected facility on a file tab and flow, and deletes the first file shown there. */
    private static void deleteOnTab(String type, String belong, int tab, int flowTab) {
        SelectCollectInfo facility = new SelectCollectInfo();
        facility.setRiverID("1");
        facility.setTypeID(type);
        facility.setBelongID(belong);
        DetailFileUploadActivity a = Robolectric.buildActivity(DetailFileUploadActivity.class,
                new Intent().putExtra("collect_info", facility)).setup().get();
        TestServer.click(a.findViewById(tab));
        TestServer.click(a.findViewById(flowTab));
        deleteFirstShown(a.getWindow().getDecorView());
    }

    @Test
    public void aFacilityVideoIsTickedAndDeleted() {
        deleteOnTab("3", "3", R.id.video_rb, R.id.maintain_rb);
        assertTrue(records("fm_videos", "ID", "1").isEmpty());
    }

    @Test
    public void aFacilityDocumentIsTickedAndDeleted() {
        deleteOnTab("2", "2", R.id.word_rb, R.id.completion_rb);
        assertTrue(records("fm_files", "ID", "1").isEmpty());
    }

    /** Opens the river screen of river 1 on a file tab, and deletes the first file shown there. */
    private static void deleteOnRiverTab(int tab) {
        ConfigManager.getInstance().getFzSpUtils().putString2SP("riverId", "1");
        ShowRiverActivity a = Robolectric.buildActivity(ShowRiverActivity.class).setup().get();
        TestServer.click(a.findViewById(tab));
        deleteFirstShown(a.getWindow().getDecorView());
    }

    @Test
    public void aRiverVideoIsTickedAndDeleted() {
        TestServer.put("fm_videos", "{\"ID\": 2, \"Name\": \"河面.mp4\", \"Url\": \"$base/files/fm_pump.mp4\", \"Thumbnail_url\": \"$base/files/fm_well.jpg\","
                + " \"Remark\": \"河面\", \"CreateTime\": \"2024-05-05 10:00:00\", \"RiverID\": 1, \"Status\": false}");
        deleteOnRiverTab(R.id.video_rb);
        assertTrue(records("fm_videos", "ID", "2").isEmpty());
        assertEquals(1, records("fm_videos", "ID", "1").size());
    }

    @Test
    public void aRiverDocumentIsTickedAndDeleted() {
        TestServer.put("fm_files", "{\"ID\": 2, \"Name\": \"河道图.pdf\", \"Url\": \"$base/files/fm_well.jpg\","
                + " \"Remark\": \"河道\", \"CreateTime\": \"2024-05-05 10:00:00\", \"RiverID\": 1, \"Status\": false}");
        deleteOnRiverTab(R.id.word_rb);
        assertTrue(records("fm_files", "ID", "2").isEmpty());
        assertEquals(1, records("fm_files", "ID", "1").size());
    }

    /** A file record of the stand-in whose file is the stored fm_well.jpg. */
    private static void putFile(String coll, int id, String name, String owner) {
        TestServer.put(coll, "{\"ID\": " + id + ", \"Name\": \"" + name + "\", \"Remark\": \"" + name + "\", \"Url\": \"$base/files/fm_well.jpg\","
                + " \"Thumbnail_url\": \"$base/files/fm_well.jpg\", \"CreateTime\": \"2024-05-06 08:00:00\", " + owner + ", \"Status\": false}");
    }

    /** Ticks the first file shown under a file tab, downloads it and waits for it at saved. */
    private static void downloadFirstShown(View tab, String saved) {
        tickFirstShown(tab);
        tab.findViewById(R.id.download_tv).performClick();
        File file = new File(android.os.Environment.getExternalStorageDirectory(), saved);
        long size = new File("stubs/server/data/files/fm_well.jpg").length();
        await(() -> file.length() == size);
    }

    @Test
    public void aFacilityDocumentIsDownloaded() {
        putFile("fm_files", 2, "截流井图纸.jpg", "\"TypeID\": 1, \"BelongID\": 1, \"Flow\": 1");
        SelectCollectInfo well = new SelectCollectInfo();
        well.setRiverID("1");
        well.setTypeID("1");
        well.setBelongID("1");
        DetailFileUploadActivity a = Robolectric.buildActivity(DetailFileUploadActivity.class,
                new Intent().putExtra("collect_info", well)).setup().get();
        TestServer.click(a.findViewById(R.id.word_rb));
        downloadFirstShown(a.getWindow().getDecorView(), "galdano/截流井图纸.jpg");
    }

    @Test
    public void aRiverDocumentIsDownloaded() {
        putFile("fm_files", 2, "河道图.jpg", "\"RiverID\": 1");
        ConfigManager.getInstance().getFzSpUtils().putString2SP("riverId", "1");
        ShowRiverActivity a = Robolectric.buildActivity(ShowRiverActivity.class).setup().get();
        TestServer.click(a.findViewById(R.id.word_rb));
        downloadFirstShown(a.getWindow().getDecorView(), "河道图.jpg");
    }

    @Test
    public void aPickedFacilitysVideoIsDownloaded() {
        putFile("fm_videos", 2, "截流井巡检.mp4", "\"TypeID\": 1, \"BelongID\": 1, \"Flow\": 1");
        ShowVideoAcitivity a = filesOf(ShowVideoAcitivity.class, "护城河东段", R.id.intercept_tv, "护城河1号截流井", R.id.install_tv);
        downloadFirstShown(a.getWindow().getDecorView(), "galdano/download/video/截流井巡检.mp4");
    }

    @Test
    public void aPickedFacilityIsCollectedFromItsVideosAndDocuments() {
        filesOf(ShowVideoAcitivity.class, "护城河东段", R.id.storage_tv, "东便门调蓄池", R.id.install_tv).findViewById(R.id.collect_tv).performClick();
        await(() -> records("fm_collections", "Name", "东便门调蓄池").size() == 1);
        filesOf(ShowWordAcitivity.class, "坝河中段", R.id.gate_tv, "坝河闸", R.id.install_tv).findViewById(R.id.collect_tv).performClick();
        await(() -> records("fm_collections", "Name", "坝河闸").size() == 1);
        assertEquals("4", field(records("fm_collections", "Name", "坝河闸").get(0), "TypeID"));
    }
}
