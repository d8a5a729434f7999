package cn.galdano.water.facilityoperation;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import cn.galdano.water.R;
import cn.galdano.water.config.Constant;
import cn.galdano.water.facilityoperation.activity.IssueReportActivity;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

import static cn.galdano.water.facilityoperation.FacStub.await;
import static cn.galdano.water.facilityoperation.FacStub.field;
import static cn.galdano.water.facilityoperation.FacStub.lastDialog;
import static cn.galdano.water.facilityoperation.FacStub.pick;
import static cn.galdano.water.facilityoperation.FacStub.records;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A device problem is reported: river, area, facility and device are picked in turn from the
 * server's lists, with the urgency, a description and a photo; the photo is uploaded and the
 * report stored with it.
 */
@RunWith(RobolectricTestRunner.class)
public class IssueReportTest {

    @Before
    public void setUp() {
        FacStub.start("suzhou", "2");
    }

    @Test
    public void deviceProblemIsReportedWithItsPhoto() throws Exception {
        IssueReportActivity a = Robolectric.buildActivity(IssueReportActivity.class).setup().get();

        a.findViewById(R.id.submit).performClick();
        assertEquals("请选择设备", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.area_rl).performClick();
        assertEquals("请先选择河道", ShadowToast.getTextOfLatestToast());

        a.findViewById(R.id.river_rl).performClick();
        pick("护城河");
        a.findViewById(R.id.area_rl).performClick();
        pick("东城片区");
        a.findViewById(R.id.facility_rl).performClick();
        pick("东城1号泵站");
        a.findViewById(R.id.device_rl).performClick();
        pick("液位计");
        a.findViewById(R.id.level).performClick();
        pick("加急");
        ((EditText) a.findViewById(R.id.remark_et)).setText("液位计读数不变");

        a.findViewById(R.id.submit).performClick();
        assertEquals("请选择照片", ShadowToast.getTextOfLatestToast());

        // A photo from the gallery: the add tile, then the pick row of the dialog.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        RecyclerView photos = a.findViewById(R.id.recyclerView);
        FacStub.texts(photos);
        photos.getChildAt(0).findViewById(R.id.photo).performClick();
        lastDialog().findViewById(R.id.get_photo_tv).performClick();
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        ContentValues image = new ContentValues();
        image.put(MediaStore.Images.Media.DISPLAY_NAME, "pump.jpg");
        image.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        Uri picked = a.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image);
        Cursor c = a.getContentResolver().query(picked, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        c.moveToFirst();
        File shot = new File(c.getString(0));
        c.close();
        shot.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", shot);
        new File(Constant.photo_path).mkdirs();
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(2, photos.getAdapter().getItemCount());

        a.findViewById(R.id.submit).performClick();
        lastDialog().findViewById(R.id.ok).performClick();
        await(() -> "上报成功".equals(ShadowToast.getTextOfLatestToast()));

        List<JsonObject> stored = records("fac_device_oprations", "explain", "液位计读数不变");
        assertEquals(1, stored.size());
        JsonObject report = stored.get(0);
        assertEquals("2", field(report, "device_id"));
        assertEquals("2", field(report, "dr_level"));
        assertEquals("2", field(report, "dr_commit_user_id"));
        assertTrue(field(report, "situation_pics"), field(report, "situation_pics").contains(".jpg"));
    }
}
