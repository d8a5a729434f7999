package cn.galdano.water.mobilepatrol;
import android.content.Intent;
import cn.galdano.water.mobilepatrol.activity.PatrolDetailActivity;
import cn.galdano.water.patrolMaintain.PatrolStub;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
@RunWith(RobolectricTestRunner.class)
public class DebugTmpTest {
    @Test
    public void t() throws Exception {
        PatrolStub.start();
        PatrolDetailActivity a = Robolectric.buildActivity(PatrolDetailActivity.class, new Intent().putExtra("task_id", 22)).setup().get();
        for (int i = 0; i < 50; i++) { org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle(); Thread.sleep(20); }
        System.out.println("TEXTS:" + PatrolStub.texts(a.getWindow().getDecorView()));
        android.view.View d = a.findViewById(cn.galdano.water.R.id.drag_up_down_ll);
        android.support.v7.widget.RecyclerView rv = a.findViewById(cn.galdano.water.R.id.recyclerView); System.out.println("COUNT " + rv.getAdapter().getItemCount() + " h=" + rv.getHeight() + " child0=" + rv.getChildAt(0) + " " + PatrolStub.texts(rv.getChildAt(0)) + " vis=" + rv.getChildAt(0).getVisibility() + " rvvis=" + rv.getVisibility());
        System.out.println("VIS " + d.getVisibility() + " rv children " + ((android.view.ViewGroup) a.findViewById(cn.galdano.water.R.id.recyclerView)).getChildCount());
    }
}
