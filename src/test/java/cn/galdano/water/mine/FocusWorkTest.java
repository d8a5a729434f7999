package cn.galdano.water.mine;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.home.HomeStub;
import cn.galdano.water.mine.activity.FocusFinishedActivity;
import cn.galdano.water.mine.activity.FocusWorkActivity;
import cn.galdano.water.mine.activity.FocusWorkDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The followed work orders: listed from the server, accepted, opened by their progress and
 * unfollowed; a finished order's details; a handled order's checks before it is submitted.
 */
@RunWith(RobolectricTestRunner.class)
public class FocusWorkTest {

    @Before
    public void setUp() {
        HomeStub.start();
        ConfigManager.getInstance().getSzSpUtils().putString2SP("port_in", String.valueOf(StubServers.start("suzhou")));
    }

    @After
    public void tearDown() {
        StubServers.stop();
    }

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String progress(String id) {
        return HomeStub.find("patrol_cure", "id", id).get("progress").getAsString();
    }

    @Test
    public void followedOrdersAreListedAcceptedOpenedAndUnfollowed() {
        FocusWorkActivity activity = Robolectric.buildActivity(FocusWorkActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.list_rv);
        HomeStub.await(() -> list.getAdapter().getItemCount() >= 2);
        assertEquals("雨水井盖破损", ((TextView) row(list, 0).findViewById(R.id.name_tv)).getText().toString());
        assertEquals("接单", ((TextView) row(list, 0).findViewById(R.id.status_tv)).getText().toString());

        row(list, 0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        HomeStub.await(() -> "3".equals(progress("1")));

        row(list, 1).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(FocusWorkDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(2, detail.getIntExtra("id", 0));

        row(list, 1).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        HomeStub.await(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        HomeStub.await(() -> StubServers.store().list("fac_cure_focus").size() == 1);
    }

    @Test
    public void finishedOrderShowsItsDetails() {
        FocusFinishedActivity activity = Robolectric.buildActivity(FocusFinishedActivity.class, new Intent().putExtra("id", 1)).setup().get();
        TextView number = activity.findViewById(R.id.number_tv);
        HomeStub.await(() -> "WX20240506001".equals(number.getText().toString()));
        assertEquals("雨水井盖破损", ((TextView) activity.findViewById(R.id.name_tv)).getText().toString());
        assertEquals("一般", ((TextView) activity.findViewById(R.id.level_tv)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.examine_ll).getVisibility());
    }

    @Test
    public void handlingNeedsARemarkAndAPhoto() {
        FocusWorkDetailActivity activity = Robolectric.buildActivity(FocusWorkDetailActivity.class, new Intent().putExtra("id", 2)).setup().get();
        TextView number = activity.findViewById(R.id.number_tv);
        HomeStub.await(() -> "WX20240505002".equals(number.getText().toString()));
        activity.findViewById(R.id.submit_tv).performClick();
        assertEquals("请输入处理说明", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.complete_remark_et)).setText("已疏通");
        activity.findViewById(R.id.submit_tv).performClick();
        assertEquals("请添加照片", ShadowToast.getTextOfLatestToast());
        assertEquals("3", progress("2"));
    }
}
