package cn.galdano.water.fileManager;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import cn.galdano.water.fileManager.entity.DownloadInfo;
import cn.galdano.water.fileManager.entity.SelectCollectInfo;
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
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

import stubserver.StubServers;

import static cn.galdano.water.TestServer.assertShows;
import static cn.galdano.water.TestServer.await;
import static cn.galdano.water.TestServer.awaitToast;
import static cn.galdano.water.TestServer.clickRow;
import static cn.galdano.water.TestServer.field;
import static cn.galdano.water.TestServer.next;
import static cn.galdano.water.TestServer.popup;
import static cn.galdano.water.TestServer.records;
import static cn.galdano.water.TestServer.rowShowing;
import static cn.galdano.water.TestServer.texts;
import static cn.galdano.water.TestServer.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The file manager (fuzhou): the latest photos, videos and documents grouped by day, a photo
 * opened with its remark, a river photo and a facility's document uploaded and stored, the
 * collected facilities listed, searched, opened and uncollected, a river's photos.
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

        // The photo was taken into the app's photo folder, where the watermarked copy goes too.
        new File(Constant.photo_path).mkdirs();
        File shot = tmp.newFile("river.jpg");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", shot);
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
            return shadowOf((android.app.Application) org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null;
        });
        clickRow((ListView) popup().findViewById(R.id.listview), "护城河东段");
        assertEquals("1", ConfigManager.getInstance().getFzSpUtils().getStringFromSP("riverId"));
        // the photo tab of the picked river
        await(() -> a.findViewById(R.id.add_photo_ll) != null && texts(a.findViewById(R.id.add_photo_ll)).contains("2024-05-05"));
        assertFalse(texts(a.findViewById(R.id.add_photo_ll)).contains("2024-05-06"));
    }
}
