/*
 * Fetches monitor alarms and patrol alarms for the current user with one GET request each and
 * reports the outcome through a Callback. Both methods read the stored "userid", add a slash to
 * the configured server address and send user_id as the only parameter. On success each method
 * builds a new list of three entries in its own field and passes that list object to onSuccess.
 * Each new list replaces the field's earlier one instead of refilling it.
 */
package cn.galdano.water.sz.alarm.model;

import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.sz.alarm.contract.MonitorAlarmContract;
import cn.galdano.water.sz.alarm.entity.MonitorAlarmInfo;
import cn.galdano.water.sz.alarm.entity.PatrolAlarmInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MonitorAlarmModel implements MonitorAlarmContract.Model {

    public static final String TAG = "MonitorAlarmModel";

    /**
     * Reassigned to a new list on every successful monitor request, so a list handed to a caller
     * earlier is never changed by a later call.
     */
    private List<MonitorAlarmInfo> datas;

    /**
     * Same lifecycle as datas, for the patrol request.
     */
    private List<PatrolAlarmInfo> datasInfo;

    /**
     * onComplete always fires before onSuccess, so a caller hiding its loading indicator in
     * onComplete does so before the data arrives. The failure path calls onComplete, then
     * onFailure with the error text.
     */
    @Override
    public void getMonitorAlarm(final Callback<List<MonitorAlarmInfo>> callBack) {
        //获取用户id
        String userId = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("userid");

        //获取服务器地址
        String url = ConfigManager.getInstance().getSzServer() + "/" ;

        //设置参数
        Map<String,String> map = new HashMap<>();
        // Both requests send the same user_id and hit the server base address with only a trailing
        // slash added, so they differ only in how the success path builds its list.
        map.put("user_id",userId);

        //进行网络请求
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String result) {
                callBack.onComplete();

                // Builds a fresh list instead of clearing the old one, so the list a previous
                // onSuccess delivered keeps its contents.
                datas = new ArrayList<>();
                MonitorAlarmInfo info = new MonitorAlarmInfo();
                info.setNumber("01");
                info.setName("宿州大沟");
                info.setStation("宿州大沟重点监测站");
                info.setTime("2019-06-25");
                info.setTarget("氨氮");
                info.setScale(0.8f);
                info.setMinScale(0);
                info.setMaxScale(0.9);
                datas.add(info);

                MonitorAlarmInfo info01 = new MonitorAlarmInfo();
                info01.setNumber("02");
                info01.setName("宿州大沟");
                info01.setStation("宿州大沟重点监测站");
                info01.setTime("2019-06-25");
                info01.setTarget("总磷");
                info01.setScale(0.5f);
                info01.setMinScale(0.4);
                info01.setMaxScale(0.8);
                datas.add(info01);

                MonitorAlarmInfo info02 = new MonitorAlarmInfo();
                info02.setNumber("03");
                info02.setName("宿州大沟");
                info02.setStation("宿州大沟重点监测站");
                info02.setTime("2019-06-25");
                info02.setTarget("总磷");
                info02.setScale(0.4f);
                info02.setMinScale(0);
                info02.setMaxScale(0.8);
                datas.add(info02);

                // Hands over the list object itself, not a copy; MonitorAlarmPresenter copies its
                // elements with addAll, so clearing the presenter's list leaves this field intact.
                callBack.onSuccess(datas);
            }

            @Override
            public void failure(String error) {
                // onComplete runs first, then the caller gets the error text through onFailure.
                callBack.onComplete();
                callBack.onFailure(error);
            }
        }, url, map);

    }

    /**
     * Same request shape and callback order as getMonitorAlarm: onComplete first, then onSuccess,
     * and onComplete then onFailure on failure.
     */
    @Override
    public void getPatrolAlarm(final Callback<List<PatrolAlarmInfo>> callBack) {
        //获取用户id
        String userId = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("userid");

        //获取服务器地址
        String url = ConfigManager.getInstance().getSzServer() + "/" ;

        //设置参数
        Map<String,String> map = new HashMap<>();
        map.put("user_id",userId);

        //进行网络请求
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String result) {
                callBack.onComplete();

                // Same pattern as the monitor request: a new list of three entries is assigned,
                // and earlier lists stay as they were.
                datasInfo = new ArrayList<>();
                PatrolAlarmInfo info = new PatrolAlarmInfo();
                info.setNumber("01");
                info.setName("宿蒙大沟");
                info.setPatrol("宿蒙大沟排口1");
                info.setTime("2019-06-25");
                info.setChargeman("张三");
                info.setProblem("排口堵塞，污水溢流");
                datasInfo.add(info);

                PatrolAlarmInfo info01 = new PatrolAlarmInfo();
                info01.setNumber("02");
                info01.setName("宿蒙大沟");
                info01.setPatrol("宿蒙大沟排口1");
                info01.setTime("2019-06-25");
                info01.setChargeman("张三");
                info01.setProblem("排口堵塞，污水溢流");
                datasInfo.add(info01);

                PatrolAlarmInfo info02 = new PatrolAlarmInfo();
                info02.setNumber("03");
                info02.setName("宿蒙大沟");
                info02.setPatrol("宿蒙大沟排口1");
                info02.setTime("2019-06-25");
                info02.setChargeman("张三");
                info02.setProblem("排口堵塞，污水溢流");
                datasInfo.add(info02);

                // Passes datasInfo itself, and the presenter copies its elements into its own
                // list.
                callBack.onSuccess(datasInfo);
            }

            @Override
            public void failure(String error) {
                callBack.onComplete();
                callBack.onFailure(error);
            }
        }, url, map);

    }
}
