package cn.galdano.water.fileManager;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.fileManager.activity.CustomRecordActivity;
import cn.galdano.water.fileManager.activity.UploadVideoActivity;
import cn.galdano.water.fileManager.entity.UploadRiverInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The in-app recorder: a patrol gets the recorded file back; an upload flow goes on to the video
 * upload screen with the file set on what it was given.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomRecordTest {

    @Before
    public void setUp() {
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(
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
    public void riverVideoGoesOnToTheUpload() {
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
    }
}
