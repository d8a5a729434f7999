/*
 * Shared constants for the app: zoom, pan and tilt codes, report and plan codes, server path
 * fragments, storage paths and map settings. It also holds tables from integer codes to Chinese
 * display labels, which the static block builds once when the class loads. Most fields are final,
 * but ConfigManager overwrites debug and publish when it reads config.xml, point is a shared
 * mutable Point, and the tables are ordinary HashMaps and a SparseArray whose contents can still
 * be changed.
 */
package cn.galdano.water.config;

import android.graphics.Point;
import android.os.Environment;
import android.util.SparseArray;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class Constant {
    public static final int zoom_out = 12;
    public static final int zoom_in = 11;
    public static final int pan_left = 23;
    public static final int pan_right = 24;
    public static final int tilt_up = 21;
    public static final int tilt_down = 22;
    /**
     * Report kinds appear both as these int codes and as the string codes below, using the same
     * numbers, e.g. js_type 3 and JS_REPORT "3"; reportType uses the same numbers 1 to 6 as keys.
     */
    public static final int yh_type = 2;
    public static final int js_type = 3;
    public static final int wz_type = 1;
    /**
     * The string codes are not declared in numeric order, so match them by value: REPAIR_REPORT is
     * "6" and WZ_REPORT is "1".
     */
    public static final String REPAIR_REPORT = "6";
    public static final String GDQS_REPORT = "5";
    public static final String XC_REPORT = "4";
    public static final String YH_REPORT = "2";
    public static final String JS_REPORT = "3";
    public static final String WZ_REPORT = "1";
    public static final int gd_type = 5;
    public static final int qx_type = 6;
    public static final int xc_type = 4;
    /**
     * Video path fragments; like the other url constants, they start with a slash and carry no
     * host.
     */
    public static final String video_url = "/devices";
    public static final String video_stop = "/stop";
    public static final String video_operate = "/operate";
    public static final String video_play = "/play";
    /**
     * These defaults hold until ConfigManager reads the debug and publish tags; while publish is
     * false, the server getters read the in address and port keys.
     */
    public static boolean debug = true;
    public static boolean publish = false;
    public static final String mapbound = "116.40466,39.90684,116.45016,39.93138";
    public static final int map_scale_init = 120000;
    public static final double map_scale_location = 2500;
    public static final String token_sp_key = "token";
    //单独保存用户id的key
    public static final String userid_sp_key = "userid";
    //巡检部分url
    public static final String receive_plan_url = "/maintain/plan/receive";
    /**
     * Some paths end with a slash and others do not, so each must be joined exactly as written.
     */
    public static final String patrol_url = "/public/patrol/getbyuser/";
    public static final String checked_point_url = "/public/patrol/checkpoint/get";
    public static final String reported_url = "/report/list2/";
    public static final String repair_url = "/repair/list2/";
    public static final String login_url = "/auth/login/";
    public static final String change_patrol_status = "/public/patrol/changestatus/";
    public static final String check_point_url = "/public/patrol/point/check/";
    public static final String change_repair_status = "/repair/changestatus/";
    //组织架构url
    public static final String auth_company_config_postsave = "/auth/company/config/postsave/";

    //用户组管理
    public static final String auth_group_postsave = "/auth/group/postsave/";//新增编辑保存
    /**
     * Ends in an open id= parameter, so the id value is appended after it.
     */
    public static final String auth_group_delete = "/auth/group/delete?id=";//删除
    public static final String auth_group_permission = "/auth/group/permission/";//权限

    //用户管理
    public static final String auth_user_postsave = "/auth/user/postsave/";//新增编辑保存
    public static final String auth_user_disable = "/auth/user/disable?id=";//停用
    public static final String auth_user_permission = "/auth/user/permission/";//权限
    public static final String auth_user_group = "/auth/user/group/";//用户组信息

    //巡检点位置
    public static final String check_point_loc = "1";
    //巡检路径
    public static final String path_loc = "2";
    //区域
    public static final String area_loc = "3";
    //上报位置范围
    public static final double location_range = 50;
    //触摸屏幕精度
    public static final double touch_screen_range = 0.005;

    /**
     * Both list queries request page 1 with limit 1000 in a single call.
     */
    public static final String query_user_management = "/auth/user/list/?page=1&limit=1000";
    public static final String query_auth_group_list = "/auth/group/list/?page=1&limit=1000";
    public static final String REPORT_URL = "/report/postsave";

    //检测项状态
    public static final int patrol_not_received = 2;
    public static final int patrol_processing = 3;
    public static final int patrol_completed = 4;

    //维保计划状态
    public static final int maintain_plan_status_not_received = 4;
    public static final int maintain_plan_status_received = 5;
    public static final int maintain_plan_status_prepared = 6;
    public static final int maintain_plan_status_uploaded = 7;

    //图片保存路径
    public static final String photo_path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "waterapp/image";
    //视频保存路径
    public static final String video_path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "waterapp/video";
    //屏幕显示尺寸(像素)，由界面启动时写入
    public static Point point = new Point();
    //水质监测模块名称
    public static final String water_quality_module_name = "water_quality";

    //维保计划手机端接口
    public static final String maintian_plan_url = "/maintain/plan/list2";
    //上传作业
    public static final String upload_work_url = "/maintain/upload/head";
    //上传作业车辆
    public static final String upload_work_car_url = "/maintain/upload/car";
    //上传作业设备
    public static final String upload_work_device_url = "/maintain/upload/device";
    //上传作业物料
    public static final String upload_work_materials_url = "/maintain/upload/materials";
    //上传作业内容
    public static final String upload_work_content_url = "/maintain/upload/content";
    //上传作业图片
    public static final String upload_picture_url = "/maintain/upload/picture";
    //上传作业视频
    public static final String upload_video_url = "/maintain/upload/video";
    //完成作业
    public static final String upload_complete_url = "/maintain/upload/complete";
    //查询作业
    public static final String query_upload_work_head_url = "/maintain/upload/head/get";
    /**
     * The query paths repeat each upload path with /get added, e.g. /maintain/upload/car becomes
     * /maintain/upload/car/get.
     */
    public static final String query_upload_work_car_url = "/maintain/upload/car/get";
    public static final String query_upload_work_device_url = "/maintain/upload/device/get";
    public static final String query_upload_work_materials_url = "/maintain/upload/materials/get";
    public static final String query_upload_work_content_url = "/maintain/upload/content/get";
    //天地图POI_URL
    public static final int poi_query_radius = 1000;
    public static final String tianditu_poi_url = "http://www.tianditu.com/query.shtml";
    //Arcgis许可
    public static final String arcgis_license = "YOUR_ARCGIS_LICENSE_KEY";
    //车辆调度
    public static final String dispatch_apply_url = "/maintain/apply/dispatch";


    /**
     * Code-to-label tables filled in the static block below; get on an absent code returns null
     * rather than a label.
     */
    public static Map<Integer, String> property;
    public static Map<Integer, String> pipeType;
    public static Map<Integer, String> plan_status_map;
    public static Map<Integer, String> planTypeMap;
    public static Map<Integer,String> subject;
    public static Map<Integer, String> reportType;
    public static Map<Integer, String> wzType;
    public static Map<Integer, String> yhType;
    public static Map<Integer, String> jsType;
    public static Map<Integer, String> report_level;
    public static Map<Integer, String> reportStatus;

    /**
     * Device names keyed from 0, unlike the report tables, which start at 1.
     */
    public static SparseArray<String> monitorDeviceArray;

    /**
     * These are the same numbers as the property map keys: 1 rain water, 2 sewage, 3 combined.
     */
    public static final int property_rain = 1;
    public static final int property_slops = 2;
    public static final int property_union = 3;

    static {
        // In property, pipeType, plan_status_map, planTypeMap and subject, key 0 holds an
        // abnormal-value label; the other HashMaps start at 1 and have no entry for 0.
        property = new HashMap<>();
        property.put(0, "性质异常");
        property.put(1, "雨水");
        property.put(2, "污水");
        property.put(3, "合流");
        pipeType = new HashMap<>();
        pipeType.put(0, "管型异常");
        pipeType.put(1, "小型");
        pipeType.put(2, "中型");
        pipeType.put(3, "大型");
        pipeType.put(4, "特大型");
        // Keys run 0 to 11 without gaps, and keys 4 to 7 match the maintain_plan_status constants.
        plan_status_map = new HashMap<>();
        plan_status_map.put(0, "状态异常");
        plan_status_map.put(1, "已核减");
        plan_status_map.put(2, "作业量小");
        plan_status_map.put(3, "待下发");
        plan_status_map.put(4, "待接收");
        plan_status_map.put(5, "已接收");
        plan_status_map.put(6, "完成作业准备");
        plan_status_map.put(7, "已上传");
        plan_status_map.put(8, "作业完成");
        plan_status_map.put(9, "已完成");
        plan_status_map.put(10, "已销项");
        plan_status_map.put(11, "待调度");
        // Plan types run 0 to 10, with 0 again the abnormal label.
        planTypeMap = new HashMap<>();
        planTypeMap.put( 0, "类型异常");
        planTypeMap.put( 1, "常规养护");
        planTypeMap.put( 2, "专项养护");
        planTypeMap.put( 3, "运营服务");
        planTypeMap.put( 4, "设施保障");
        planTypeMap.put( 5, "闸门/设备维保");
        planTypeMap.put( 6, "调查评估");
        planTypeMap.put( 7, "设施维修");
        planTypeMap.put( 8, "配合");
        planTypeMap.put( 9, "总量类");
        planTypeMap.put( 10, "班组建设");
        // Subject keys run 0 to 14 without gaps; the blank lines only group the entries.
        subject = new HashMap<>();
        subject.put( 0, "科目异常");
        subject.put( 1, "水冲管道");
        subject.put( 2, "水冲截流管");
        subject.put( 3, "冲洗疏通倒虹吸管");
        subject.put( 4, "人力绞车疏通");
        subject.put( 5, "机械绞车疏通");
        subject.put( 6 ,"掏挖式绞车疏通");

        subject.put( 7, "清理检查井");
        subject.put( 8, "清理截流井");
        subject.put( 9, "清理沉泥井");
        subject.put(10, "清理倒虹吸井");

        subject.put( 11, "冲洗池冲洗");
        subject.put( 12, "拦蓄自冲洗");
        subject.put( 13, "掏挖管道沟泥量(日常)");
        subject.put( 14, "污泥外运");
        // Labels for 1 to 6: violation, hidden hazard, standing water, patrol, pipe dredging and
        // emergency repair reports.
        reportType = new HashMap<>();
        reportType.put(1, "违章上报");
        reportType.put(2, "隐患上报");
        reportType.put(3, "积水上报");
        reportType.put(4, "巡查上报");
        reportType.put(5, "管道清疏上报");
        reportType.put(6, "抢修上报");
        wzType = new HashMap<>();
        wzType.put(1, "违章接管");
        wzType.put(2, "违章排放");
        wzType.put(3, "违章施工");
        wzType.put(4, "违章倾倒");
        wzType.put(5, "非法圈占压");
        // yhType labels are single characters for 1 to 5 and other for 6.
        yhType = new HashMap<>();
        yhType.put(1, "违");
        yhType.put(2, "压");
        yhType.put(3, "漏");
        yhType.put(4, "坏");
        yhType.put(5, "填");
        yhType.put(6, "其他");
        jsType = new HashMap<>();
        jsType.put(1, "暴雨");
        jsType.put(2, "自来水爆管");
        jsType.put(3, "管道堵塞");
        jsType.put(4, "其他");
        // Severity rises with the key, from 1 ordinary to 4 very severe.
        report_level = new HashMap<>();
        report_level.put(1, "一般");
        report_level.put(2, "较严重");
        report_level.put(3, "严重");
        report_level.put(4, "非常严重");
        // Only two states: 1 unprocessed, 2 processed.
        reportStatus = new HashMap<>();
        reportStatus.put(1, "未处理");
        reportStatus.put(2, "已处理");
        // append is cheapest when keys arrive in ascending order, as 0, 1 and 2 do here; they
        // label a rain gauge, a level gauge and water quality monitoring.
        monitorDeviceArray = new SparseArray<>();
        monitorDeviceArray.append(0, "雨量计");
        monitorDeviceArray.append(1, "液位计");
        monitorDeviceArray.append(2, "水质监测");
    }
}
