package cn.galdano.water.mobilepatrol.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.galdano.water.R;
import cn.galdano.water.TestServer;
import cn.galdano.water.function.entity.PlanPatrolEntity;
import cn.galdano.water.function.entity.UsersPatrolEntity;
import cn.galdano.water.mobilepatrol.dialog.ChooseDeviceDialog;
import cn.galdano.water.mobilepatrol.dialog.ChoosePatrolerDialog;
import cn.galdano.water.mobilepatrol.dialog.DeletePlanDialog;
import cn.galdano.water.mobilepatrol.dialog.EditDialog;
import cn.galdano.water.mobilepatrol.dialog.ReceptPatrolCardDialog;
import cn.galdano.water.mobilepatrol.dialog.ShowPicDialog;
import cn.galdano.water.mobilepatrol.dialog.SignDialog;
import cn.galdano.water.mobilepatrol.entity.RiverInfo;
import cn.galdano.water.mobilepatrol.entity.RiverInfo2;
import cn.galdano.water.mobilepatrol.entity.SurDeviceInfo;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServers;

import static cn.galdano.water.TestServer.clickRow;
import static cn.galdano.water.TestServer.text;
import static cn.galdano.water.TestServer.texts;
import static cn.galdano.water.TestServer.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The mobilepatrol dialogs that no patrol screen of the tests above reaches: each is shown with its
 * layout and does its own part (choose, confirm, show a photo).
 */
@RunWith(RobolectricTestRunner.class)
public class PatrolDialogsTest {
    private Activity activity;

    @Before
    public void setUp() {
        TestServer.startPatrol();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        StubServers.stop();
    }

    private static <T> T json(String text, Class<T> type) {
        return new Gson().fromJson(text, type);
    }

    @Test
    public void pointAndPhotoDialogsShowWhatTheyAreGiven() {
        List<SurDeviceInfo.device> devices = new ArrayList<>();
        devices.add(json("{\"id\":41,\"name\":\"排口闸门\"}", SurDeviceInfo.device.class));
        List<SurDeviceInfo.Surrounding> surs = new ArrayList<>();
        surs.add(json("{\"id\":51,\"type\":\"河面漂浮物\"}", SurDeviceInfo.Surrounding.class));
        SelectorDialog5 selector = new SelectorDialog5(activity);
        selector.setStrings(devices, surs).show();
        assertTrue(texts(selector.findViewById(R.id.listview)).contains("排口闸门"));
        selector.findViewById(R.id.close).performClick();
        assertFalse(selector.isShowing());

        final int[] chosen = new int[1];
        TakePhotoDialog photo = new TakePhotoDialog(activity);
        photo.setDealPhoto(new TakePhotoDialog.DealPhoto() {
            @Override
            public void dealPhoto(int type) {
                chosen[0] = type;
            }
        });
        photo.show();
        photo.findViewById(R.id.get_photo_tv).performClick();
        assertEquals(2, chosen[0]);

        ShowPhotoDialog shown = new ShowPhotoDialog(activity);
        shown.setUrl("pump44.jpg");
        shown.show();
        assertTrue(shown.findViewById(R.id.photo_iv) instanceof ImageView);

        ShowPhotoActivity full = Robolectric.buildActivity(ShowPhotoActivity.class,
                new Intent().putExtra("path_pic", "pump44.jpg")).setup().get();
        assertTrue(full.findViewById(R.id.pic_iv) instanceof ImageView);
    }

    @Test
    public void submitAndRiverDialogsNeedTheirInput() {
        final String[] sent = new String[2];
        PatrolSubmitDialog submit = new PatrolSubmitDialog(activity);
        submit.setListener(new PatrolSubmitDialog.OkClickListener() {
            @Override
            public void okClick(String weather, String remark) {
                sent[0] = weather;
                sent[1] = remark;
            }
        });
        submit.show();
        submit.findViewById(R.id.ok).performClick();
        assertEquals("天气情况必填", ShadowToast.getTextOfLatestToast());
        assertTrue(submit.isShowing());
        type(submit, R.id.weather, "晴");
        type(submit, R.id.remark, "正常");
        submit.findViewById(R.id.ok).performClick();
        assertEquals("晴", sent[0]);
        assertFalse(submit.isShowing());

        List<RiverInfo> rivers = new ArrayList<>();
        rivers.add(json("{\"id\":1,\"name\":\"护城河\"}", RiverInfo.class));
        rivers.add(json("{\"id\":2,\"name\":\"通惠河\"}", RiverInfo.class));
        RiverAdminPatrolDialog river = new RiverAdminPatrolDialog(activity, rivers);
        river.show();
        assertTrue(texts(river.findViewById(R.id.recycleview)).contains("通惠河"));
        river.setStatus(1, "通惠河");
        assertEquals("通惠河", text(river.getWindow().getDecorView(), R.id.river_tv));
    }

    @Test
    public void planDialogCopiesChooseAndConfirm() {
        PlanPatrolEntity plan = json("{\"data\":{\"dataGroup\":[{\"id\":2,\"name\":\"巡检组\",\"users\":[301]}],"
                + "\"datausers\":[{\"id\":301,\"name\":\"张巡\"}],\"river\":[{\"ID\":1,\"name\":\"白马河\","
                + "\"gate\":[{\"id\":2,\"name\":\"白马河闸\",\"RiverID\":1}]}]}}", PlanPatrolEntity.class);
        final List<UsersPatrolEntity> users = new ArrayList<>();
        ChoosePatrolerDialog patrolers = new ChoosePatrolerDialog(activity);
        patrolers.setData(activity, plan, 0, new ArrayList<UsersPatrolEntity>());
        patrolers.SetChosePatrolorListener(new ChoosePatrolerDialog.ChosePatrolorListener() {
            @Override
            public void choseListener(List<UsersPatrolEntity> chosen) {
                users.addAll(chosen);
            }
        });
        patrolers.show();
        clickRow((ViewGroup) patrolers.findViewById(R.id.choose_patroler_rv), "张巡");
        patrolers.findViewById(R.id.submit_tv).performClick();
        assertEquals(301, users.get(0).getUser_id());

        final List<RiverInfo2> facilities = new ArrayList<>();
        ChooseDeviceDialog devices = new ChooseDeviceDialog(activity);
        devices.setData(activity, plan, 0, new ArrayList<RiverInfo2>());
        devices.SetChoseDeviceListener(new ChooseDeviceDialog.ChoseDeviceListener() {
            @Override
            public void choseListener(List<RiverInfo2> chosen) {
                facilities.addAll(chosen);
            }
        });
        devices.show();
        clickRow((ViewGroup) devices.findViewById(R.id.choose_patroler_rv), "白马河闸");
        devices.findViewById(R.id.submit_tv).performClick();
        assertEquals("白马河闸", facilities.get(0).getName());

        final String[] named = new String[1];
        EditDialog edit = new EditDialog(activity);
        edit.setData(activity);
        edit.SetEditListener(new EditDialog.EditListener() {
            @Override
            public void editListener(String name) {
                named[0] = name;
            }
        });
        edit.show();
        type(edit, R.id.problem_et, "白马河计划");
        edit.findViewById(R.id.submit_tv).performClick();
        assertEquals("白马河计划", named[0]);

        final boolean[] answered = new boolean[3];
        DeletePlanDialog delete = new DeletePlanDialog(activity);
        delete.setSureDeleteListener(new DeletePlanDialog.SureDeleteListener() {
            @Override
            public void sureDelete(boolean sure) {
                answered[0] = sure;
            }
        });
        delete.show();
        delete.setData("确定删除计划吗？");
        delete.findViewById(R.id.confirm_user_dialog).performClick();
        ReceptPatrolCardDialog accept = new ReceptPatrolCardDialog(activity);
        accept.SetAcceptListener(new ReceptPatrolCardDialog.AcceptListener() {
            @Override
            public void acceptListener(boolean yes) {
                answered[1] = yes;
            }
        });
        accept.show();
        accept.findViewById(R.id.confirm_user_dialog).performClick();
        SignDialog sign = new SignDialog(activity);
        sign.setData(1500, activity);
        sign.SetSignListener(new SignDialog.SignListener() {
            @Override
            public void signListener(boolean yes) {
                answered[2] = yes;
            }
        });
        sign.show();
        sign.findViewById(R.id.confirm_user_dialog).performClick();
        assertTrue(answered[0] && answered[1] && answered[2]);

        cn.galdano.water.mobilepatrol.dialog.DeletePatrolDialog photo = new cn.galdano.water.mobilepatrol.dialog.DeletePatrolDialog(activity);
        photo.setData(activity, "gate2.jpg", 1);
        photo.show();
        photo.findViewById(R.id.cancel_user_dialog).performClick();
        assertFalse(photo.isShowing());

        ShowPicDialog pic = new ShowPicDialog(activity);
        pic.setData("gate2.jpg", activity);
        pic.show();
        assertTrue(pic.findViewById(R.id.pic_iv) instanceof ImageView);
    }
}
