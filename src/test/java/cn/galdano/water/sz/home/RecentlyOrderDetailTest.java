package cn.galdano.water.sz.home;

import android.content.Intent;

import cn.galdano.water.R;
import cn.galdano.water.sz.home.activity.RecentlyOrderDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertNotNull;

/**
 * The suzhou recent-order detail screen, which only the manifest opens, shows its form.
 */
@RunWith(RobolectricTestRunner.class)
public class RecentlyOrderDetailTest {

    @Test
    public void opensWithItsForm() {
        Intent intent = new Intent().putExtra("id", 3);
        RecentlyOrderDetailActivity activity = Robolectric.buildActivity(RecentlyOrderDetailActivity.class, intent).setup().get();
        assertNotNull(activity.findViewById(R.id.complete_remark_et));
        assertNotNull(activity.findViewById(R.id.picture_rv));
    }
}
