package cn.galdano.water.sz.mine;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.TestServer;
import cn.galdano.water.sz.mine.activity.FocusWorkDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServers;

import static cn.galdano.water.TestServer.addPhoto;
import static cn.galdano.water.TestServer.await;
import static cn.galdano.water.TestServer.confirm;
import static cn.galdano.water.TestServer.field;
import static cn.galdano.water.TestServer.records;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A followed work order of the suzhou edition: it shows the stored order, asks for a remark
 * and photos before it can be reported done, and is reported done with a photo from the gallery.
 */
@RunWith(RobolectricTestRunner.class)
public class FocusWorkDetailTest {

    @Before
    public void setUp() {
        TestServer.start("suzhou");
    }

    @After
    public void tearDown() {
        StubServers.stop();
    }

    @Test
    public void showsTheOrderAndChecksTheReport() {
        Intent intent = new Intent().putExtra("id", 1);
        FocusWorkDetailActivity activity = Robolectric.buildActivity(FocusWorkDetailActivity.class, intent).setup().get();
        TextView number = activity.findViewById(R.id.number_tv);
        await(() -> number.getText().length() > 0);
        assertEquals("WX20240506001", number.getText().toString());
        assertEquals("雨水井盖破损", ((TextView) activity.findViewById(R.id.name_tv)).getText().toString());

        activity.findViewById(R.id.submit_tv).performClick();
        assertEquals("请输入处理说明", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.complete_remark_et)).setText("已更换井盖");
        activity.findViewById(R.id.submit_tv).performClick();
        assertEquals("请添加照片", ShadowToast.getTextOfLatestToast());
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void aPhotoFromTheGalleryCompletesTheOrder() throws Exception {
        FocusWorkDetailActivity activity = Robolectric.buildActivity(FocusWorkDetailActivity.class,
                new Intent().putExtra("id", 1)).setup().get();
        await(() -> ((TextView) activity.findViewById(R.id.number_tv)).getText().length() > 0);
        ((EditText) activity.findViewById(R.id.complete_remark_et)).setText("已更换井盖");
        RecyclerView photos = activity.findViewById(R.id.complete_pics_rv);
        addPhoto(activity, photos);
        assertEquals(2, photos.getAdapter().getItemCount());
        activity.findViewById(R.id.submit_tv).performClick();
        confirm();
        await(activity::isFinishing);
        assertEquals(1, shadowOf(activity).getResultCode());
        assertEquals("4", field(records("patrol_cure", "id", "1").get(0), "progress"));
        assertEquals("已更换井盖", field(records("patrol_cure", "id", "1").get(0), "complete_remark"));
        assertTrue(field(records("patrol_cure", "id", "1").get(0), "complete_pics").contains(".jpg"));
    }

    @Test
    public void aGalleryPickWithoutItsPathAddsNoPhoto() {
        FocusWorkDetailActivity activity = Robolectric.buildActivity(FocusWorkDetailActivity.class,
                new Intent().putExtra("id", 1)).setup().get();
        RecyclerView photos = activity.findViewById(R.id.complete_pics_rv);
        TestServer.addUnservedPhoto(activity, photos);
        assertEquals(1, photos.getAdapter().getItemCount());
    }
}
