/*
 * Keeps the function menu table and exposes the shown and hidden entries. On first use it seeds
 * one row per index from 1 to 18, with indices 1 to 4 shown. If the stored row count differs from
 * 18, it adds any missing rows and resets every show flag to that default. The static arrays
 * strings, resIds and menus run parallel: element i describes the entry whose activityIndex is
 * i+1. Callers such as EditMenuActivity use activityIndex - 1 to look up the label and icon.
 */
package cn.galdano.water.home.activity;

import cn.galdano.water.R;
import cn.galdano.water.dbflow.FunctionMenu;
import cn.galdano.water.dbflow.FunctionMenu_Table;
import cn.galdano.water.facilityoperation.activity.DeviceMapActivity;
import cn.galdano.water.facilityoperation.activity.DeviceQueryActivity;
import cn.galdano.water.facilityoperation.activity.FinishedWorkActivity;
import cn.galdano.water.facilityoperation.activity.IssueReportActivity;
import cn.galdano.water.facilityoperation.activity.TodoWorkActivity;
import cn.galdano.water.mobilepatrol.activity.FinishPatrolActivity;
import cn.galdano.water.mobilepatrol.activity.PatrolProblemActivity;
import cn.galdano.water.mobilepatrol.activity.RiverAdminPatrolActivity;
import cn.galdano.water.mobilepatrol.activity.RiverPatrolActivity;
import cn.galdano.water.onlinemonitor.activity.AbnormalDataActivity;
import cn.galdano.water.onlinemonitor.activity.HandledExceptionActivity;
import cn.galdano.water.onlinemonitor.activity.HistoryTargetActivity;
import cn.galdano.water.onlinemonitor.activity.OnlineTargetActivity;
import cn.galdano.water.onlinemonitor.activity.PendingExceptionActivity;
import cn.galdano.water.querystatistics.activity.DeviceStatisticsActivity;
import cn.galdano.water.querystatistics.activity.PatrolStatisticsActivity;
import cn.galdano.water.querystatistics.activity.PerformanceStatisticsActivity;
import cn.galdano.water.querystatistics.activity.ReportStatisticsActivity;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.List;

public class FunctionMenuManager {
    public final static String TAG = "FunctionMenuManager";

    /**
     * Created lazily, so the seeding in the constructor runs on the first call, on the calling
     * thread.
     */
    public static FunctionMenuManager getInstance() {
        if (manager == null) {
            manager = new FunctionMenuManager();
        }
        return manager;
    }
    public List<FunctionMenu> getShowMenu(){
        // The query has no ordering clause, so entries come back in whatever order the database
        // returns.
        return SQLite.select().from(FunctionMenu.class).where(FunctionMenu_Table.show.is(true)).queryList();
    }
    public List<FunctionMenu> getUnShowMenu(){
        return SQLite.select().from(FunctionMenu.class).where(FunctionMenu_Table.show.is(false)).queryList();
    }
    /**
     * Writes one entry's current fields, including its show flag, to the table.
     */
    public void saveShowMenu(FunctionMenu functionMenu){
        functionMenu.save();
    }
    private FunctionMenuManager() {
        // Loads every row so the seeding logic can compare the count against indexList.
        List<FunctionMenu> list = SQLite.select().from(FunctionMenu.class).queryList();
        // Empty table: one row is created per index in indexList.
        if( list.isEmpty() ){
            FunctionMenu menu;
            for( int i : indexList ){
                menu = new FunctionMenu();
                menu.setActivityIndex(i);
                // Indices 1 to 4 are shown by default, which fills the 4 shown slots.
                if( i == 1 || i==2 || i==3 || i==4 ){
                    menu.setShow(true);
                }else{
                    menu.setShow(false);
                }
                menu.save();
            }
        }else{
            // 菜单数量有变化时，补齐缺失项并恢复默认显示
            if( list.size() != indexList.length ){
                // Only runs when the counts differ. For example, with 17 stored rows, the missing
                // index is created and all 18 rows are saved with the defaults, so the user's
                // earlier choices are lost.
                for( int i : indexList ){
                    // Looks up the row for this index. A null result means the row is missing, so
                    // a new one is created for it.
                    FunctionMenu menu = SQLite.select().from(FunctionMenu.class).where(FunctionMenu_Table.activityIndex.is(i)).querySingle();
                    if( menu == null ){
                        menu = new FunctionMenu();
                        menu.setActivityIndex(i);
                    }
                    // Existing rows are also reset to the default, not only new ones.
                    if( i == 1 || i==2 || i==3 || i==4 ){
                        menu.setShow(true);
                    }else{
                        menu.setShow(false);
                    }
                    menu.save();
                }
            }
        }
    }

    // 文字
    public static String[] strings = {
            "待办工单",     //1
            "待巡检",      //2
            "设备地图",     //3
            "在线指标",     //4

            "问题上报",     //5
            "设备查询",     //6
            "已处理异常",   //7
            "待处理异常",   //8
            "异常数据",     //9


            "已办工单",     //10
            "历史指标",     //11
            "已巡检",       //12
            "巡检问题",     //13
            "河长巡河",     //14

            "设备统计",     //15
            "巡检统计",     //16
            "绩效统计",     //17
            "投诉举报统计", //18

    };
    // 图片
    public static int[] resIds = {
            R.drawable.todolist,    // 待办工单    1
            R.drawable.tobeinspect,   // 待巡检       2
            R.drawable.facilitymap,
            R.drawable.onlinetarget,// 在线指标
            R.drawable.issuereport,
            R.drawable.equipmentinquiry,    //      6
            R.drawable.handledexception,
            R.drawable.unhandledexception,
            R.drawable.abnormaldata,

            R.drawable.workorder,                             // 已办工单
            R.drawable.historytarget,                         // 历史指标
            R.drawable.inspect,                               // 已巡检
            R.drawable.inspectionproblem,
            R.drawable.riverpatrol,
            R.drawable.equipmentcount,
            R.drawable.inspectioncount,
            R.drawable.performancecount,
            R.drawable.complaintreport,


    };
    // 类别
    public static Class[] menus = {
            TodoWorkActivity.class,
            RiverPatrolActivity.class,
            DeviceMapActivity.class,
            OnlineTargetActivity.class,
            IssueReportActivity.class,
            DeviceQueryActivity.class,
            HandledExceptionActivity.class,
            PendingExceptionActivity.class,
            AbnormalDataActivity.class,
            FinishedWorkActivity.class,
            HistoryTargetActivity.class,
            FinishPatrolActivity.class,
            PatrolProblemActivity.class,
            RiverAdminPatrolActivity.class,
            DeviceStatisticsActivity.class,
            PatrolStatisticsActivity.class,
            PerformanceStatisticsActivity.class,
            ReportStatisticsActivity.class

    };

    /**
     * The single shared instance returned by getInstance.
     */
    private static FunctionMenuManager manager;

    /**
     * The activityIndex values to seed. Its length of 18 matches the parallel arrays, and the
     * constructor compares the stored row count against that length.
     */
    private static int[] indexList = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14,15,16,17,18};

}
