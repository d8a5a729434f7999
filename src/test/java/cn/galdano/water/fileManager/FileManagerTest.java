package cn.galdano.water.fileManager;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import cn.galdano.water.R;
import cn.galdano.water.TestServer;
import cn.galdano.water.config.Constant;
import cn.galdano.water.fileManager.activity.EditFileActivity;
import cn.galdano.water.fileManager.activity.ShowPhotoAcitivity;
import cn.galdano.water.fileManager.activity.ShowVideoAcitivity;
import cn.galdano.water.fileManager.activity.ShowWordAcitivity;
import cn.galdano.water.fileManager.activity.UploadPhotoActivity;
import cn.galdano.water.fileManager.entity.DownloadInfo;
import cn.galdano.water.fileManager.entity.UploadRiverInfo;

import com.google.gson.JsonObject;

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

import static cn.galdano.water.TestServer.assertShows;
import static cn.galdano.water.TestServer.await;
import static cn.galdano.water.TestServer.awaitToast;
import static cn.galdano.water.TestServer.field;
import static cn.galdano.water.TestServer.records;
import static cn.galdano.water.TestServer.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The file manager (fuzhou): the latest photos, videos and documents grouped by day, a photo
 * opened with its remark, and a river photo uploaded and stored.
 */
@RunWith(RobolectricTestRunner.class)
public class FileManagerTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() {
        TestServer.start("fuzhou", "3");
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
}
