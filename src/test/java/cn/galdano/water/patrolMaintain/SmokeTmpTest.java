package cn.galdano.water.patrolMaintain;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SmokeTmpTest {
    @Before
    public void setUp() {
        PatrolStub.start();
    }

    private void open(Class<? extends Activity> c, Intent i) {
        try {
            Robolectric.buildActivity(c, i).setup().get();
            System.out.println("OPENED " + c.getSimpleName());
        } catch (Throwable t) {
            System.out.println("FAILED " + c.getSimpleName() + " " + t);
            Throwable x = t; while (x.getCause() != null) x = x.getCause();
            for (StackTraceElement e : x.getStackTrace()) if (e.getClassName().startsWith("cn.galdano")) { System.out.println("    at " + e); }
            System.out.println("    root " + x);
        }
    }

    @Test
    public void all() {
        android.content.Context ctx = RuntimeEnvironment.getApplication();
        Intent id = new Intent().putExtra("id", "1");
        open(TaskActivity.class, null);
        open(PatrolManageActivity.class, null);
        open(MaintainManageActivity.class, null);
        open(LocusManageActivity.class, null);
        open(LocusActivity.class, new Intent().putExtra("locus_id", 2));
        open(LocusRecordingActivity.class, null);
        open(ReportedActivity.class, null);
        ReportInfo ri = new ReportInfo();
        open(ReportDetialsActivity.class, new Intent().putExtra("reportinfo", ri));
        PatrolInfo p = new PatrolInfo(); p.setStatus(3); PatrolInfo.PatrolOrder o = new PatrolInfo.PatrolOrder(); o.setName("x"); o.setContents(new java.util.ArrayList<PatrolContent>()); p.setPatrolOrder(o);
        Bundle b = new Bundle(); b.putParcelable("patrol", p);
        open(PatrolActivity.class, new Intent().putExtra("patrol", b));
        Bundle b2 = new Bundle(); b2.putParcelable("repair", new RepairInfo());
        open(RepairActivity.class, new Intent().putExtra("repair", b2));
        Bundle b3 = new Bundle(); b3.putParcelable("plan", new Plan());
        open(MaintainActivity.class, new Intent().putExtra("bundle", b3));
        open(DispatchApplyActivity.class, id);
        open(PictureActivity.class, id);
        open(VideoActivity.class, id);
        open(WorkPrepareActivity.class, id);
        open(WorkCompletionActivity.class, id);
        open(WorkContentActivity.class, id);
        open(WorkCarActivity.class, id);
        open(WorkDeviceActivity.class, id);
        open(WorkMaterialsActivity.class, id);
    }
}
