package cn.galdano.water.onlinemonitor;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;

import cn.galdano.water.R;
import cn.galdano.water.TestServer;
import cn.galdano.water.config.Constant;
import cn.galdano.water.onlinemonitor.activity.DataDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * An abnormal reading's handling form: photos taken with the camera are added before the add
 * tile, and removed again with their close mark.
 */
@RunWith(RobolectricTestRunner.class)
public class DataDetailTest {

    @Test
    public void photoIsTakenAndRemoved() throws Exception {
        // Constant.photo_path was fixed when the class first loaded, maybe by an earlier test's
        // storage: the external storage is put back there for the FileProvider
        ShadowEnvironment.setExternalStorageDirectory(new File(Constant.photo_path).getParentFile().getParentFile().toPath());
        DataDetailActivity a = Robolectric.buildActivity(DataDetailActivity.class).setup().get();
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        RecyclerView photos = a.findViewById(R.id.photo_rv);
        TestServer.texts(photos);
        assertEquals(1, photos.getAdapter().getItemCount());

        photos.getChildAt(0).findViewById(R.id.photo).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.rl).performClick();
        Intent camera = shadowOf(a).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File shot = new File(Constant.photo_path, out.getLastPathSegment());
        try (FileOutputStream os = new FileOutputStream(shot)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, os);
        }
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, null);
        TestServer.texts(photos);
        assertEquals(2, photos.getAdapter().getItemCount());

        photos.getChildAt(0).findViewById(R.id.close_iv).performClick();
        assertEquals(1, photos.getAdapter().getItemCount());
    }

    @Test
    public void photoFromAGalleryWithoutItsPathAddsNothing() {
        DataDetailActivity a = Robolectric.buildActivity(DataDetailActivity.class).setup().get();
        RecyclerView photos = a.findViewById(R.id.photo_rv);
        TestServer.addUnservedPhoto(a, photos);
        assertEquals(1, photos.getAdapter().getItemCount());
    }
}
