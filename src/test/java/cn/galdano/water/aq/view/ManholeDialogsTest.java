package cn.galdano.water.aq.view;

import android.app.Activity;

import cn.galdano.water.R;
import cn.galdano.water.TestServer;
import cn.galdano.water.aq.manhole.entity.ManholeEntity;
import cn.galdano.water.manhole.ManholeCoverActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import stubserver.StubServers;

import static cn.galdano.water.TestServer.assertShows;
import static cn.galdano.water.TestServer.field;
import static cn.galdano.water.TestServer.records;
import static cn.galdano.water.TestServer.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The anqing manhole cover dialogs: a cover added and one edited on the anqing server, and one
 * deleted after the confirmation.
 */
@RunWith(RobolectricTestRunner.class)
public class ManholeDialogsTest {
    private Activity host;
    private ManholeEntity handedOn;

    @Before
    public void setUp() {
        TestServer.startAqLoggedIn();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        StubServers.stop();
    }

    private AddManholeDialog addDialog() {
        AddManholeDialog d = new AddManholeDialog(host) {
            @Override
            public void updateEditContent(ManholeEntity mhe) {
                handedOn = mhe;
            }
        };
        d.show();
        return d;
    }

    @Test
    public void aCoverIsAdded() {
        AddManholeDialog d = addDialog();
        d.setType(1);
        assertShows(d.getWindow().getDecorView(), "添加井盖");
        type(d, R.id.phone_dam, "13700000021");
        type(d, R.id.lng_dam, "117.05");
        type(d, R.id.lat_dam, "30.53");
        type(d, R.id.adress_dam, "安徽省安庆市大观区德宽路3号");
        d.findViewById(R.id.confirm_user_dialog).performClick();
        TestServer.await(() -> !records("wellcovers", "phoneid", "13700000021").isEmpty());
        TestServer.await(() -> !d.isShowing());
        assertEquals("安徽省安庆市大观区德宽路3号", field(records("wellcovers", "phoneid", "13700000021").get(0), "address"));
        assertEquals(117.05, handedOn.getLng(), 1e-9);
    }

    @Test
    public void aCoverIsEdited() {
        AddManholeDialog d = addDialog();
        ManholeEntity cover = new ManholeEntity();
        cover.setId(4);
        cover.setPhoneid("13700000004");
        cover.setAddress("安徽省安庆市迎江区人民路12号");
        d.setType(2, cover);
        assertShows(d.getWindow().getDecorView(), "修改安徽省安庆市迎江区人民路12号井盖");
        type(d, R.id.adress_dam, "安徽省安庆市迎江区人民路14号");
        d.findViewById(R.id.confirm_user_dialog).performClick();
        TestServer.await(() -> "安徽省安庆市迎江区人民路14号".equals(field(records("wellcovers", "id", "4").get(0), "address")));
        TestServer.await(() -> !d.isShowing());
        assertEquals("13700000004", field(records("wellcovers", "id", "4").get(0), "phoneid"));
        assertEquals("安徽省安庆市迎江区人民路14号", handedOn.getAddress());
    }

    @Test
    public void aCoverWhoseLongitudeIsNoNumberIsRefusedAndNotHandedOn() {
        AddManholeDialog d = addDialog();
        d.setType(1);
        type(d, R.id.phone_dam, "13700000022");
        type(d, R.id.lng_dam, "-");
        type(d, R.id.lat_dam, "30.53");
        d.findViewById(R.id.confirm_user_dialog).performClick();
        TestServer.await(() -> !ShadowLog.getLogsForTag("AddManholeDialog").isEmpty());
        assertTrue(d.isShowing());
        assertNull(handedOn);
        assertTrue(records("wellcovers", "phoneid", "13700000022").isEmpty());
    }

    @Test
    public void aCoverIsDeletedOnConfirm() {
        DeleteManholeDialog d = new DeleteManholeDialog(host);
        d.show();
        d.setContent("安徽省安庆市迎江区人民路12号", 4, host);
        assertShows(d.getWindow().getDecorView(), "将删除安徽省安庆市迎江区人民路12号,是否继续?");
        d.findViewById(R.id.confirm_user_dialog).performClick();
        TestServer.await(host::isFinishing);
        assertTrue(records("wellcovers", "id", "4").isEmpty());
        assertEquals(ManholeCoverActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
