package cn.galdano.water.fileManager;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaMetadataRetriever;
import android.media.MediaRecorder;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.TestServer;
import cn.galdano.water.config.Constant;
import cn.galdano.water.fileManager.activity.CustomRecordActivity;
import cn.galdano.water.fileManager.activity.UploadVideoActivity;
import cn.galdano.water.fileManager.entity.UploadRiverInfo;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import static cn.galdano.water.TestServer.assertShows;
import static cn.galdano.water.TestServer.await;
import static cn.galdano.water.TestServer.field;
import static cn.galdano.water.TestServer.records;
import static cn.galdano.water.TestServer.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The in-app recorder: a patrol gets the recorded file back; an upload flow goes on to the video
 * upload screen with the file set on what it was given, which uploads it with its thumbnail.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomRecordTest {

    @Before
    public void setUp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The phone has one back camera that records 720p MPEG-4.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_HIGH, ShadowCamcorderProfile.createProfile(30,
                CamcorderProfile.QUALITY_HIGH, MediaRecorder.OutputFormat.MPEG_4, MediaRecorder.VideoEncoder.H264,
                4000000, 30, 1280, 720, MediaRecorder.AudioEncoder.AAC, 96000, 44100, 1));
    }

    private static void record(CustomRecordActivity a) {
        TextView button = a.findViewById(R.id.record_tv);
        button.performClick();
        assertEquals("停止", button.getText().toString());
        button.performClick();
    }

    @Test
    public void patrolGetsTheRecordedFile() {
        Intent intent = new Intent().putExtra("patrol_video", "patrol_video");
        CustomRecordActivity a = Robolectric.buildActivity(CustomRecordActivity.class, intent).setup().get();
        record(a);
        ShadowActivity shadow = shadowOf(a);
        assertTrue(a.isFinishing());
        assertEquals(33333, shadow.getResultCode());
        assertTrue(shadow.getResultIntent().getStringExtra("url_video_patrol").endsWith(".mp4"));
    }

    @Test
    public void riverVideoIsRecordedAndUploadedWithItsThumbnail() throws Exception {
        TestServer.start("fuzhou", "3");
        UploadRiverInfo river = new UploadRiverInfo();
        river.setRiverId("1");
        river.setRiverName("护城河");
        Intent intent = new Intent().putExtra("river_intent", river);
        CustomRecordActivity a = Robolectric.buildActivity(CustomRecordActivity.class, intent).setup().get();
        record(a);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(UploadVideoActivity.class.getName(), next.getComponent().getClassName());
        UploadRiverInfo passed = next.getParcelableExtra("river_intent");
        assertEquals("1", passed.getRiverId());
        assertTrue(passed.getPath().endsWith(".mp4"));
        assertTrue(a.isFinishing());

        // The recorder wrote a 2 s clip of 320 x 240, whose middle frame makes the thumbnail.
        Files.write(Paths.get(passed.getPath()), new byte[2048]);
        ShadowMediaMetadataRetriever.addMetadata(passed.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "320");
        ShadowMediaMetadataRetriever.addMetadata(passed.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "240");
        ShadowMediaMetadataRetriever.addMetadata(passed.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        ShadowMediaMetadataRetriever.addFrame(passed.getPath(), 1000000, Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888));
        new File(Constant.photo_path).mkdirs();
        UploadVideoActivity upload = Robolectric.buildActivity(UploadVideoActivity.class, next).setup().get();
        assertShows(upload.findViewById(R.id.river_tv), "护城河");
        type(upload, R.id.content_et, "河面漂浮物");
        upload.findViewById(R.id.upload_tv).performClick();
        await(upload::isFinishing);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        List<JsonObject> stored = records("fm_videos", "Remark", "河面漂浮物");
        assertEquals(1, stored.size());
        assertEquals("1", field(stored.get(0), "RiverID"));
        assertTrue(field(stored.get(0), "Thumbnail_url"), field(stored.get(0), "Thumbnail_url").contains("_thumbnail_"));
    }
}
