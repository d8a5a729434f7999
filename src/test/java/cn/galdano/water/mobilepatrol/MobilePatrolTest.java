package cn.galdano.water.mobilepatrol;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.TestServer;
import cn.galdano.water.dialog.LoadingDialog;
import cn.galdano.water.mobilepatrol.activity.FinishPatrolActivity;
import cn.galdano.water.mobilepatrol.activity.PatrolDetailActivity;
import cn.galdano.water.mobilepatrol.activity.PatrolDetailActivity2;
import cn.galdano.water.mobilepatrol.activity.PatrolPointActivity;
import cn.galdano.water.mobilepatrol.activity.PatrolPointActivity3;
import cn.galdano.water.mobilepatrol.activity.PatrolProblemActivity;
import cn.galdano.water.mobilepatrol.activity.ProblemDetailActivity;
import cn.galdano.water.mobilepatrol.activity.RiverAdminPatrolActivity;
import cn.galdano.water.mobilepatrol.activity.RiverPatrolActivity;
import cn.galdano.water.mobilepatrol.activity.StayPatrolActivity;
import cn.galdano.water.util.PositionUtils;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.autonavi.amap.mapcore.interfaces.IMarker;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.mapping.view.MapView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Callable;

import stubserver.StubServers;

import static android.os.Looper.getMainLooper;
import static cn.galdano.water.TestServer.await;
import static cn.galdano.water.TestServer.awaitShown;
import static cn.galdano.water.TestServer.awaitToast;
import static cn.galdano.water.TestServer.clickRow;
import static cn.galdano.water.TestServer.confirm;
import static cn.galdano.water.TestServer.drawn;
import static cn.galdano.water.TestServer.field;
import static cn.galdano.water.TestServer.lastDialog;
import static cn.galdano.water.TestServer.next;
import static cn.galdano.water.TestServer.records;
import static cn.galdano.water.TestServer.rowShowing;
import static cn.galdano.water.TestServer.text;
import static cn.galdano.water.TestServer.texts;
import static cn.galdano.water.TestServer.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The river patrol screens of mobilepatrol (suzhou server): the tasks by state, an ongoing task's
 * points and their report, finished tasks, the problems found and the river chief's patrol.
 */
@RunWith(RobolectricTestRunner.class)
public class MobilePatrolTest {

    @Before
    public void setUp() {
        TestServer.startPatrol();
    }

    @After
    public void tearDown() {
        StubServers.stop();
    }

    private static Callable<Boolean> has(final String coll, final String key, final String value) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !records(coll, key, value).isEmpty();
            }
        };
    }

    @Test
    public void newTaskIsListedAndTaken() {
        RiverPatrolActivity tasks = Robolectric.buildActivity(RiverPatrolActivity.class).setup().get();
        RecyclerView list = tasks.findViewById(R.id.list_rv);
        awaitShown(list, "平江河道巡查");
        assertFalse("only tasks not started", texts(list).contains("山塘河巡查"));

        clickRow(list, "平江河道巡查");
        lastDialog().findViewById(R.id.ok).performClick();
        awaitToast("接单成功");
        assertEquals("2", field(records("patrol_tasks", "id", "21").get(0), "status"));
        // the tab reloads without the taken task before the user moves on
        await(() -> !texts(list).contains("平江河道巡查"));

        tasks.findViewById(R.id.tab_ongoing).performClick();
        awaitShown(list, "山塘河巡查");
        assertTrue(texts(list).contains("平江河道巡查"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void ongoingTasksProgressFillIsDrawnOverItsTrack() {
        Bitmap bar = Bitmap.createBitmap(600, 30, Bitmap.Config.ARGB_8888);
        ongoingTaskProgress().draw(new Canvas(bar));
        // the fill, 50% of the bar, is full blue, not tinted by the grey track
        assertEquals(255, Color.blue(bar.getPixel(100, 15)));
    }

    @Test
    public void ongoingTasksProgressLabelShowsOnlyItsPercent() {
        for (String label : drawn(ongoingTaskProgress()).split("\\|")) {
            assertEquals("50.0%", label);
        }
    }

    @Test
    public void ongoingTaskShowsItsPointsAndAPatrolledPointsReportIsEdited() {
        RiverPatrolActivity tasks = Robolectric.buildActivity(RiverPatrolActivity.class).setup().get();
        RecyclerView list = tasks.findViewById(R.id.list_rv);
        awaitShown(list, "平江河道巡查");
        tasks.findViewById(R.id.tab_ongoing).performClick();
        awaitShown(list, "山塘河巡查");
        clickRow(list, "山塘河巡查");
        PatrolDetailActivity task = next(tasks, PatrolDetailActivity.class);
        ViewGroup points = task.findViewById(R.id.recyclerView);
        awaitShown(points, "山塘河排口");
        await(() -> "山塘河巡查".equals(text(task, R.id.name_tv)));

        clickRow(points, "山塘街1号泵站");
        PatrolPointActivity point = next(task, PatrolPointActivity.class);
        ViewGroup items = point.findViewById(R.id.parent_ll);
        awaitShown(items, "泵站周边环境");
        assertEquals("已完成", text(point, R.id.status_tv));
        assertEquals("有垃圾堆放", ((TextView) items.getChildAt(1).findViewById(R.id.description)).getText().toString());

        point.findViewById(R.id.ok).performClick();
        assertEquals("确定", text(point, R.id.ok));
        type(items.getChildAt(1), R.id.description, "垃圾已清理");
        point.findViewById(R.id.ok).performClick();
        lastDialog().findViewById(R.id.ok).performClick();
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !records("patrol_situations", "remark", "垃圾已清理").isEmpty();
            }
        });
        JsonObject edited = records("patrol_situations", "remark", "垃圾已清理").get(0);
        assertEquals("52", field(edited, "sur_id"));
        assertEquals(1, records("patrol_situations", "sur_id", "52").size());
    }

    @Test
    public void newPointIsNotReportedWithoutPhotos() {
        PatrolPointActivity point = Robolectric.buildActivity(PatrolPointActivity.class, new Intent()
                .putExtra("point_id", 32).putExtra("point_status", 1).putExtra("task_id", 22)).setup().get();
        awaitShown(point.findViewById(R.id.parent_ll), "河面漂浮物");
        assertTrue(texts(point.findViewById(R.id.parent_ll)).contains("排口闸门"));
        ShadowToast.reset();
        point.findViewById(R.id.ok).performClick();
        lastDialog().findViewById(R.id.ok).performClick();
        awaitToast("有设备没有拍照");
        assertTrue(records("patrol_situations", "point_id", "32").isEmpty());
    }

    @Test
    public void unfinishedTaskIsNotSubmitted() {
        PatrolDetailActivity task = Robolectric.buildActivity(PatrolDetailActivity.class,
                new Intent().putExtra("task_id", 22).putExtra("create_time", "2024-05-06 08:00:00")).setup().get();
        awaitShown(task.findViewById(R.id.drag_up_down_ll), "山塘街1号泵站");
        ShadowToast.reset();
        task.findViewById(R.id.submit).performClick();
        lastDialog().findViewById(R.id.ok).performClick();
        awaitToast("任务还未完成");
        assertEquals("2", field(records("patrol_tasks", "id", "22").get(0), "status"));
    }

    @Test
    public void finishedTaskShowsItsPointReportAndPhoto() {
        RiverPatrolActivity tasks = Robolectric.buildActivity(RiverPatrolActivity.class).setup().get();
        RecyclerView list = tasks.findViewById(R.id.list_rv);
        awaitShown(list, "平江河道巡查");
        tasks.findViewById(R.id.tab_finish).performClick();
        awaitShown(list, "外城河巡查");
        clickRow(list, "外城河巡查");
        PatrolDetailActivity2 task = next(tasks, PatrolDetailActivity2.class);
        ViewGroup points = task.findViewById(R.id.recyclerView);
        awaitShown(points, "外城河泵站");
        await(() -> "外城河巡查".equals(text(task, R.id.name_tv)));

        clickRow(points, "外城河泵站");
        PatrolPointActivity3 point = next(task, PatrolPointActivity3.class);
        ViewGroup items = point.findViewById(R.id.parent_ll);
        awaitShown(items, "外城河1号泵");
        assertEquals("外城河泵运行正常", ((TextView) items.getChildAt(0).findViewById(R.id.description)).getText().toString());
        assertEquals(View.GONE, point.findViewById(R.id.ok).getVisibility());

        items.getChildAt(0).findViewById(R.id.arrow).performClick();
        RecyclerView photos = items.getChildAt(0).findViewById(R.id.photo_rv);
        TestServer.layout(point.getWindow().getDecorView());
        photos.getChildAt(0).findViewById(R.id.photo).performClick();
        assertTrue(lastDialog().findViewById(R.id.photo_iv) != null);
    }

    @Test
    public void finishedTasksAreListedAndSearched() {
        FinishPatrolActivity finished = Robolectric.buildActivity(FinishPatrolActivity.class).setup().get();
        final RecyclerView list = finished.findViewById(R.id.list_rv);
        awaitShown(list, "外城河巡查");
        assertFalse(texts(list).contains("山塘河巡查"));
        type(finished, R.id.search_et, "山塘");
        finished.findViewById(R.id.search).performClick();
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !texts(list).contains("外城河巡查");
            }
        });

        StayPatrolActivity stay = Robolectric.buildActivity(StayPatrolActivity.class).setup().get();
        awaitShown(stay.findViewById(R.id.list_rv), "平江河道巡查");
    }

    @Test
    public void problemIsListedAndOpened() {
        PatrolProblemActivity problems = Robolectric.buildActivity(PatrolProblemActivity.class).setup().get();
        RecyclerView list = problems.findViewById(R.id.problem_rv);
        awaitShown(list, "山塘街1号泵站");
        clickRow(list, "山塘街1号泵站");
        ProblemDetailActivity detail = next(problems, ProblemDetailActivity.class);
        assertTrue(text(detail, R.id.planname_tv).contains("山塘河巡查"));
        assertTrue(texts(detail.findViewById(R.id.parent_ll)).contains("有垃圾堆放"));
    }

    @Test
    public void problemWithAnEmptyPictureListIsOpened() {
        records("patrol_problems", "id", "61").get(0).getAsJsonArray("sur_situation").get(0)
                .getAsJsonObject().addProperty("sur_pics", "[]");
        PatrolProblemActivity problems = Robolectric.buildActivity(PatrolProblemActivity.class).setup().get();
        RecyclerView list = problems.findViewById(R.id.problem_rv);
        awaitShown(list, "山塘街1号泵站");
        clickRow(list, "山塘街1号泵站");
        ProblemDetailActivity detail = next(problems, ProblemDetailActivity.class);
        assertTrue(texts(detail.findViewById(R.id.parent_ll)).contains("有垃圾堆放"));
    }

    @Test
    public void riverChiefStartsAPatrolAndReportsAProblem() {
        RiverAdminPatrolActivity patrol = Robolectric.buildActivity(RiverAdminPatrolActivity.class).setup().get();
        RecyclerView rivers = patrol.findViewById(R.id.recycleview);
        awaitShown(rivers, "护城河");
        clickRow(rivers, "通惠河");
        patrol.findViewById(R.id.start_tv).performClick();
        lastDialog().findViewById(R.id.ok).performClick();
        await(has("river_patrols", "watername", "通惠河"));
        awaitToast("已开始巡查通惠河");
        assertEquals(View.VISIBLE, patrol.findViewById(R.id.end_ll).getVisibility());

        type(patrol, R.id.title_et, "河面垃圾");
        type(patrol, R.id.decription_et, "桥下有漂浮垃圾");
        patrol.findViewById(R.id.report_tv).performClick();
        lastDialog().findViewById(R.id.ok).performClick();
        await(has("river_problems", "title", "河面垃圾"));
        JsonObject problem = records("river_problems", "title", "河面垃圾").get(0);
        assertEquals("[]", field(problem, "pics"));
        assertEquals("2", field(problem, "water_id"));
        assertEquals("苏州管理员", field(problem, "river_sir"));
        assertEquals(field(records("river_patrols", "watername", "通惠河").get(0), "id"), field(problem, "p_river_id"));
        assertEquals("桥下有漂浮垃圾", ((TextView) patrol.findViewById(R.id.decription_et)).getText().toString());
    }

    @Test
    public void waitingTaskIsTakenAndSubmittedOnceDone() {
        StayPatrolActivity stay = Robolectric.buildActivity(StayPatrolActivity.class).setup().get();
        RecyclerView list = stay.findViewById(R.id.list_rv);
        awaitShown(list, "平江河道巡查");
        clickRow(list, "平江河道巡查");
        lastDialog().findViewById(R.id.ok).performClick();
        awaitToast("接单成功");
        JsonObject task = records("patrol_tasks", "id", "21").get(0);
        assertEquals("2", field(task, "status"));

        task.addProperty("complete_percent", 1);
        PatrolDetailActivity2 detail = Robolectric.buildActivity(PatrolDetailActivity2.class,
                new Intent().putExtra("task_id", 21).putExtra("create_time", "2024-05-07 08:00:00")).setup().get();
        awaitShown(detail.findViewById(R.id.name_tv), "平江河道巡查");
        detail.findViewById(R.id.submit).performClick();
        lastDialog().findViewById(R.id.ok).performClick();
        awaitToast("提交成功");
        assertEquals("3", field(records("patrol_tasks", "id", "21").get(0), "status"));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void ongoingTaskIsSubmittedOnceDone() {
        records("patrol_tasks", "id", "22").get(0).addProperty("complete_percent", 1);
        PatrolDetailActivity task = Robolectric.buildActivity(PatrolDetailActivity.class,
                new Intent().putExtra("task_id", 22).putExtra("create_time", "2024-05-06 08:00:00")).setup().get();
        awaitShown(task.findViewById(R.id.name_tv), "山塘河巡查");
        task.findViewById(R.id.submit).performClick();
        lastDialog().findViewById(R.id.ok).performClick();
        awaitToast("提交成功");
        assertEquals("3", field(records("patrol_tasks", "id", "22").get(0), "status"));
        assertTrue(task.isFinishing());
    }

    @Test
    public void newPointIsReportedWithAPhotoOfEachItem() throws Exception {
        PatrolPointActivity point = Robolectric.buildActivity(PatrolPointActivity.class, new Intent()
                .putExtra("point_id", 32).putExtra("point_status", 1).putExtra("task_id", 22)).setup().get();
        ViewGroup items = point.findViewById(R.id.parent_ll);
        awaitShown(items, "河面漂浮物");
        for (int i = 0; i < items.getChildCount(); i++) {
            RecyclerView photos = items.getChildAt(i).findViewById(R.id.photo_rv);
            if (photos != null) {
                items.getChildAt(i).findViewById(R.id.arrow).performClick();
                TestServer.addPhoto(point, photos);
            }
        }
        point.findViewById(R.id.ok).performClick();
        lastDialog().findViewById(R.id.ok).performClick();
        await(has("patrol_situations", "point_id", "32"));
        assertTrue(field(records("patrol_situations", "point_id", "32").get(0), "pics").contains(".jpg"));
    }

    @Test
    public void newPointPhotoFromAGalleryWithoutItsPathAddsNothing() {
        PatrolPointActivity point = Robolectric.buildActivity(PatrolPointActivity.class, new Intent()
                .putExtra("point_id", 32).putExtra("point_status", 1).putExtra("task_id", 22)).setup().get();
        ViewGroup items = point.findViewById(R.id.parent_ll);
        awaitShown(items, "河面漂浮物");
        items.getChildAt(0).findViewById(R.id.arrow).performClick();
        RecyclerView photos = items.getChildAt(0).findViewById(R.id.photo_rv);
        TestServer.addUnservedPhoto(point, photos);
        assertEquals(1, photos.getAdapter().getItemCount());
    }

    /** The progress bar of the ongoing task 山塘河巡查 in the task list. */
    private static View ongoingTaskProgress() {
        RiverPatrolActivity tasks = Robolectric.buildActivity(RiverPatrolActivity.class).setup().get();
        RecyclerView list = tasks.findViewById(R.id.list_rv);
        awaitShown(list, "平江河道巡查");
        tasks.findViewById(R.id.tab_ongoing).performClick();
        awaitShown(list, "山塘河巡查");
        return rowShowing(list, "山塘河巡查").findViewById(R.id.static_progress);
    }

    private static PatrolDetailActivity2 ongoingTask2() {
        return Robolectric.buildActivity(PatrolDetailActivity2.class,
                new Intent().putExtra("task_id", 22).putExtra("create_time", "2024-05-06 08:00:00")).setup().get();
    }

    /** The device stands at lon, lat until the screen's location client has passed on that fix. */
    private static void standAt(PatrolDetailActivity2 task, double lon, double lat) throws Exception {
        Field fix = PatrolDetailActivity2.class.getDeclaredField("point");
        fix.setAccessible(true);
        await(() -> {
            TestServer.locate(lon, lat);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(100);
            Point p = (Point) fix.get(task);
            return p != null && Math.abs(p.getX() - lon) < 0.001 && Math.abs(p.getY() - lat) < 0.001;
        });
    }

    /** Taps the map of the screen where it shows lon, lat (WGS84; the map's tiles are GCJ-02). */
    private static void tapMap(PatrolDetailActivity2 task, double lon, double lat) {
        MapView map = task.findViewById(R.id.mapview);
        PositionUtils.Point gcj = PositionUtils.wgs84togcj02(lon, lat);
        android.graphics.Point at = map.locationToScreen(new Point(gcj.lng, gcj.lat, SpatialReferences.getWgs84()));
        long now = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at.x, at.y, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at.x, at.y, 0));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void inspectorAtTheLastPointSignsInByTappingItOnTheMap() throws Exception {
        PatrolDetailActivity2 task = ongoingTask2();
        awaitShown(task.findViewById(R.id.recyclerView), "山塘河排口");
        standAt(task, 120.595, 31.318);
        tapMap(task, 120.595, 31.318);
        assertEquals("终止点打卡", text(lastDialog().getWindow().getDecorView(), R.id.title));
        confirm();
        awaitToast("签到成功");
        assertEquals("2", field(records("patrol_task_points", "point_id", "32").get(0), "status"));
        assertEquals("1.0", field(records("patrol_tasks", "id", "22").get(0), "complete_percent"));
    }

    @Test
    public void inspectorAwayFromThePointIsNotSignedIn() throws Exception {
        PatrolDetailActivity2 task = ongoingTask2();
        awaitShown(task.findViewById(R.id.recyclerView), "山塘河排口");
        standAt(task, 120.62, 31.33);
        tapMap(task, 120.595, 31.318);
        confirm();
        awaitToast("不在范围内");
        assertEquals("1", field(records("patrol_task_points", "point_id", "32").get(0), "status"));
    }

    @Test
    public void inspectorSignsInAtTheLastPointByItsMarker() {
        PatrolDetailActivity task = Robolectric.buildActivity(PatrolDetailActivity.class,
                new Intent().putExtra("task_id", 22).putExtra("create_time", "2024-05-06 08:00:00")).setup().get();
        awaitShown(task.findViewById(R.id.recyclerView), "山塘河排口");
        AMap map = ((com.amap.api.maps.MapView) task.findViewById(R.id.mapview)).getMap();
        for (IMarker m : TestServer.mapHolds(map, IMarker.class)) {
            if ("山塘河排口".equals(new Marker(m).getTitle())) {
                // the map's engine hands the tapped marker to the screen's click listener
                task.onMarkerClick(new Marker(m));
            }
        }
        confirm();
        awaitToast("签到成功");
        assertEquals("2", field(records("patrol_task_points", "point_id", "32").get(0), "status"));
    }

    /** Opens 山塘河排口 from the ongoing task's map screen once its items are listed. */
    private static PatrolPointActivity3 outfallOfTheTaskMap() {
        PatrolDetailActivity2 task = ongoingTask2();
        ViewGroup points = task.findViewById(R.id.recyclerView);
        awaitShown(points, "山塘河排口");
        clickRow(points, "山塘河排口");
        PatrolPointActivity3 point = next(task, PatrolPointActivity3.class);
        awaitShown(point.findViewById(R.id.parent_ll), "河面漂浮物");
        return point;
    }

    @Test
    public void pointOfTheTaskMapScreenIsReportedWithAPhotoOfEachItem() throws Exception {
        PatrolPointActivity3 point = outfallOfTheTaskMap();
        ViewGroup items = point.findViewById(R.id.parent_ll);
        for (int i = 0; i < items.getChildCount(); i++) {
            items.getChildAt(i).findViewById(R.id.arrow).performClick();
            TestServer.addPhoto(point, items.getChildAt(i).findViewById(R.id.photo_rv));
        }
        point.findViewById(R.id.ok).performClick();
        confirm();
        awaitToast("上报成功");
        assertTrue(field(records("patrol_situations", "point_id", "32").get(0), "pics").contains(".jpg"));
        assertEquals("3", field(records("patrol_task_points", "point_id", "32").get(0), "status"));
        assertTrue(point.isFinishing());
    }

    @Test
    public void pointPhotoOfTheTaskMapScreenFromAGalleryWithoutItsPathAddsNothing() {
        PatrolPointActivity3 point = outfallOfTheTaskMap();
        ViewGroup items = point.findViewById(R.id.parent_ll);
        items.getChildAt(0).findViewById(R.id.arrow).performClick();
        RecyclerView photos = items.getChildAt(0).findViewById(R.id.photo_rv);
        TestServer.addUnservedPhoto(point, photos);
        assertEquals(1, photos.getAdapter().getItemCount());
    }

    @Test
    public void reportedPointEditedAgainAfterAFailedSubmitSendsItsNewPhotoOnce() throws Exception {
        retriedReportSendsItsNewPhotoOnce(ongoingTask2(), PatrolPointActivity3.class);
    }

    @Test
    public void reportedPointOfTheListScreenEditedAgainAfterAFailedSubmitSendsItsNewPhotoOnce() throws Exception {
        retriedReportSendsItsNewPhotoOnce(Robolectric.buildActivity(PatrolDetailActivity.class,
                new Intent().putExtra("task_id", 22).putExtra("create_time", "2024-05-06 08:00:00")).setup().get(),
                PatrolPointActivity.class);
    }

    /**
     * Opens 山塘街1号泵站 of the task, edits its reported pump with a photo and sends it while the
     * point is missing from the task, then again once it is back: the photo is stored once.
     */
    private static void retriedReportSendsItsNewPhotoOnce(Activity task, Class<? extends Activity> pointScreen) throws Exception {
        ViewGroup points = task.findViewById(R.id.recyclerView);
        awaitShown(points, "山塘街1号泵站");
        clickRow(points, "山塘街1号泵站");
        Activity point = next(task, pointScreen);
        ViewGroup items = point.findViewById(R.id.parent_ll);
        awaitShown(items, "1号泵");
        point.findViewById(R.id.ok).performClick();
        items.getChildAt(0).findViewById(R.id.arrow).performClick();
        TestServer.addPhoto(point, items.getChildAt(0).findViewById(R.id.photo_rv));
        JsonObject site = records("patrol_task_points", "point_id", "31").get(0);
        site.addProperty("point_id", 0);
        point.findViewById(R.id.ok).performClick();
        confirm();
        awaitToast("巡查点不存在");
        site.addProperty("point_id", 31);
        point.findViewById(R.id.ok).performClick();
        confirm();
        awaitToast("上报成功");
        String pics = field(records("patrol_situations", "device_id", "43").get(0), "pics");
        assertEquals(1, stubserver.Json.parse(pics).getAsJsonArray().size());
    }

    @Test
    public void riverChiefReportsAProblemWithAPhoto() throws Exception {
        TestServer.put("river_patrols", "{\"user_id\": 2, \"status\": 1, \"water_id\": 1, \"watername\": \"护城河\"}");
        RiverAdminPatrolActivity patrol = Robolectric.buildActivity(RiverAdminPatrolActivity.class).setup().get();
        awaitToast("正在巡查护城河");
        TestServer.addPhoto(patrol, patrol.findViewById(R.id.pic_rv));
        type(patrol, R.id.title_et, "护栏破损");
        patrol.findViewById(R.id.report_tv).performClick();
        confirm();
        await(has("river_problems", "title", "护栏破损"));
        assertTrue(field(records("river_problems", "title", "护栏破损").get(0), "pics").contains(".jpg"));
        awaitToast("上报成功");
    }

    @Test
    public void riverChiefsPhotoFromAGalleryWithoutItsPathAddsNothing() {
        TestServer.put("river_patrols", "{\"user_id\": 2, \"status\": 1, \"water_id\": 1, \"watername\": \"护城河\"}");
        RiverAdminPatrolActivity patrol = Robolectric.buildActivity(RiverAdminPatrolActivity.class).setup().get();
        awaitToast("正在巡查护城河");
        RecyclerView photos = patrol.findViewById(R.id.pic_rv);
        TestServer.addUnservedPhoto(patrol, photos);
        assertEquals(1, photos.getAdapter().getItemCount());
    }

    /** The river chief's patrol screen, on a patrol of 护城河 under way, a photo added to its report. */
    private static RiverAdminPatrolActivity riverChiefPatrollingWithAPhoto() throws Exception {
        TestServer.put("river_patrols", "{\"user_id\": 2, \"status\": 1, \"water_id\": 1, \"watername\": \"护城河\"}");
        RiverAdminPatrolActivity patrol = Robolectric.buildActivity(RiverAdminPatrolActivity.class).setup().get();
        awaitToast("正在巡查护城河");
        TestServer.addPhoto(patrol, patrol.findViewById(R.id.pic_rv));
        return patrol;
    }

    @Test
    public void riverChiefsReportStopsLoadingWhenItsPhotoCannotBeUploaded() throws Exception {
        RiverAdminPatrolActivity patrol = riverChiefPatrollingWithAPhoto();
        type(patrol, R.id.title_et, "护栏破损");
        // the server goes away, so the photo upload fails
        StubServers.stop();
        patrol.findViewById(R.id.report_tv).performClick();
        confirm();
        final Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof LoadingDialog);
        await(() -> !loading.isShowing());
    }

    @Test
    public void photosClearedByResetAreNotReported() throws Exception {
        RiverAdminPatrolActivity patrol = riverChiefPatrollingWithAPhoto();
        patrol.findViewById(R.id.reset_tv).performClick();
        type(patrol, R.id.title_et, "护栏破损");
        patrol.findViewById(R.id.report_tv).performClick();
        confirm();
        await(has("river_problems", "title", "护栏破损"));
        assertEquals("[]", field(records("river_problems", "title", "护栏破损").get(0), "pics"));
        awaitToast("上报成功");
    }

    @Test
    public void taskMapDrawsTheRouteOnceForAllItsPoints() {
        PatrolDetailActivity task = Robolectric.buildActivity(PatrolDetailActivity.class,
                new Intent().putExtra("task_id", 22).putExtra("create_time", "2024-05-06 08:00:00")).setup().get();
        RecyclerView points = task.findViewById(R.id.recyclerView);
        awaitShown(points, "山塘河排口");
        AMap map = ((com.amap.api.maps.MapView) task.findViewById(R.id.mapview)).getMap();
        Set<String> drawn = new HashSet<>();
        for (IMarker m : TestServer.mapHolds(map, IMarker.class)) {
            Marker marker = new Marker(m);
            // the route's start and end, like each point, are marked once, not once per point
            assertTrue(drawn.add(marker.getTitle() + "@" + marker.getPosition()));
        }
    }
}
