package cn.galdano.water.onlinemonitor;

import android.support.v7.widget.RecyclerView;

import cn.galdano.water.R;
import cn.galdano.water.onlinemonitor.activity.OnlineTargetActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static cn.galdano.water.onlinemonitor.MonStub.awaitShown;

/**
 * Online monitoring: the chosen outfall's last record, one gauge per indicator.
 */
@RunWith(RobolectricTestRunner.class)
public class OnlineTargetTest {

    @Before
    public void setUp() {
        MonStub.start();
    }

    @Test
    public void firstOutfallShowsItsIndicators() {
        OnlineTargetActivity a = Robolectric.buildActivity(OnlineTargetActivity.class).setup().get();
        awaitShown(a.findViewById(R.id.point_tv), "建国门排口");
        RecyclerView rv = a.findViewById(R.id.target_rv);
        awaitShown(rv, "护城河");
    }
}
