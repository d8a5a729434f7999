/*
 * Drives the home screen: shortcut buttons that open other screens, a two-tab task list, a row of
 * trend charts, and a four-day weather strip with a hidden advice panel. initData builds the
 * request time window and the chart axis settings. initView wires the clicks, inflates the advice
 * panel, and fires the presenter and weather requests. The presenter answers through the
 * HomeContract.View callbacks, which store the results and attach HomeDataAdapter or
 * RecentlyDataAdapter. The task list in datas, the chart response in data and the tab selection
 * state are shared between these callbacks and the click handlers.
 */
package cn.galdano.water.fz.home;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import cn.galdano.water.R;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.deviceMaintain.activity.DeviceRepairDetailActivity2;
import cn.galdano.water.fileManager.activity.FileUploadActivity;
import cn.galdano.water.function.activity.InspectionActivity;
import cn.galdano.water.function.dialog.DeletePlanDialog;
import cn.galdano.water.fz.deviceMaintain.activity.DeviceRepairActivity;
import cn.galdano.water.fz.function.activity.OnGoingDetailActivity;
import cn.galdano.water.fz.home.contract.HomeContract;
import cn.galdano.water.fz.home.entity.CurrentCardInfo;
import cn.galdano.water.fz.home.presenter.HomePresenter;
import cn.galdano.water.fz.mvp.base.BaseFragment;
import cn.galdano.water.runControl.activity.RunControlMainPageActivity;
import cn.galdano.water.runControl.entity.HostoryInfo;
import cn.galdano.water.runControl.entity.HostoryLocalInfo;
import cn.galdano.water.util.ToastUtils;
import cn.galdano.water.weather.WeatherInfo;
import cn.galdano.water.weather.WeatherManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

/**
 * 主界面
 */
public class HomeFzFragment extends BaseFragment<HomePresenter> implements View.OnClickListener, HomeContract.View {

    public static final String TAG = "HomeFragment";
    @BindView(R.id.device_maintain_tv)
    TextView device_maintain_tv;
    @BindView(R.id.run_control_tv)
    TextView run_control_tv;
    @BindView(R.id.task_rv)
    RecyclerView task_rv;
    @BindView(R.id.inspection_tv)
    TextView inspection_tv;
    @BindView(R.id.maintain_tv)
    TextView maintain_tv;
    @BindView(R.id.upload_File_tv)
    TextView upload_File_tv;
    @BindView(R.id.patrol_tv)
    TextView patrol_tv;
    @BindView(R.id.weather_today_iv)
    ImageView weather_today_iv;
    @BindView(R.id.weather_today)
    TextView weather_today;
    /**
     * Cards currently shown in task_rv; the click and long-press handlers read it by position, so
     * the callbacks replace it together with the adapter's list.
     */
    private List<CurrentCardInfo> datas;
    @BindView(R.id.weather_second)
    ImageView weather_second;
    @BindView(R.id.weather_third)
    ImageView weather_third;
    @BindView(R.id.weather_fourth)
    ImageView weather_fourth;
    @BindView(R.id.tem_today)
    TextView tem_today;
    @BindView(R.id.tem_second)
    TextView tem_second;
    @BindView(R.id.tem_third)
    TextView tem_third;
    @BindView(R.id.tem_fourth)
    TextView tem_fourth;
    @BindView(R.id.weather_today_ll)
    LinearLayout weather_today_ll;
    @BindView(R.id.weather_egg_vs)
    ViewStub weather_egg_vs;
    @BindView(R.id.select_tred_params)
    TextView select_tred_params;
    @BindView(R.id.second_day)
    TextView second_day;
    @BindView(R.id.third_day)
    TextView third_day;
    @BindView(R.id.fourth_day)
    TextView fourth_day;
    @BindView(R.id.welcome_tv)
    TextView welcome_tv;
    private View view;
    /**
     * Station codes sent with the chart request; it holds the single code added in initData.
     */
    private List<String> bnms;
    private SimpleDateFormat sdf;

    /**
     * Start and end of the chart window, one day apart, in yyyy-MM-dd HH:mm form without seconds.
     */
    private String YesToday;
    private String currrentTime;
    /**
     * Whether the advice panel is shown; it is false at start, so the first tap on today's weather
     * shows the panel.
     */
    private boolean isShowGanMao;
    private List<HostoryLocalInfo> localInfos;
    /**
     * Last non-empty chart response; null until success(HostoryInfo) stores one, and reused when
     * the series toggles change.
     */
    private HostoryInfo data;
    private HomeDataAdapter adapter;
    /**
     * Card kind last passed to RecentlyDataAdapter: 0 from success, 1 from showData, and -1 before
     * either has run.
     */
    private int type = -1;
    RecyclerView run_home_rv;
    private RecentlyDataAdapter recentlyDataAdapter;
    /**
     * User id read in initData and sent with each task list request.
     */
    private String uid;


    @Override
    protected void initPresenter() {
        mPresenter = new HomePresenter();
        mPresenter.attachView(this);
    }

    @Override
    protected void initNet() {

    }

    @Override
    protected void initView() {
        // Inflates the stub once and starts the panel hidden; refreshWeather looks up the advice
        // text inside this view, so this step must come first.
        view = weather_egg_vs.inflate();
        view.setVisibility(View.GONE);
        device_maintain_tv.setOnClickListener(this);
        run_control_tv.setOnClickListener(this);
        upload_File_tv.setOnClickListener(this);
        patrol_tv.setOnClickListener(this);
        inspection_tv.setOnClickListener(this);
        maintain_tv.setOnClickListener(this);
        weather_today_ll.setOnClickListener(this);
        select_tred_params.setOnClickListener(this);

        //设置初始化tab栏状态
        inspection_tv.setSelected(true);
        maintain_tv.setSelected(false);
        // Requests one day of history at 1H steps. The :00 suffix adds seconds to the
        // minute-precision strings, so a value formatted as yyyy-MM-dd HH:mm becomes yyyy-MM-dd
        // HH:mm:00. bnms, YesToday and currrentTime come from initData, which therefore has to run
        // before this method.
        mPresenter.getHomeData(bnms, "", YesToday + ":00", currrentTime + ":00", "1H");
        // The chart adapter is only created here; it is attached to run_home_rv when chart data or
        // new toggles arrive.
        adapter = new HomeDataAdapter();

        LinearLayoutManager runManager = new LinearLayoutManager(getContext());
        runManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        run_home_rv.setLayoutManager(runManager);
        // Turns off nested scrolling so the chart row does not dispatch nested scroll events to an
        // enclosing scrolling parent.
        run_home_rv.setNestedScrollingEnabled(false);

        recentlyDataAdapter = new RecentlyDataAdapter(getContext());

        recentlyDataAdapter.setOnClickListener(new RecentlyDataAdapter.OnClickListener() {
            @Override
            public void clickListener(int p) {
                Intent intent;
                // Cards of type 2 open the repair detail screen with the id, the name and a step
                // value of 0; every other type opens the in-progress detail screen with only the
                // id.
                if (datas.get(p).getType() == 2) {//维修工单
                    intent = new Intent(getContext(), DeviceRepairDetailActivity2.class);
                    intent.putExtra("new_case", datas.get(p).getId() + "");
                    intent.putExtra("name_case", datas.get(p).getName());
                    intent.putExtra("step_what", "0");
                } else {
                    intent = new Intent(getContext(), OnGoingDetailActivity.class);
                    intent.putExtra("list_data_id", datas.get(p).getId() + "");
                }
                startActivity(intent);
            }
        });

        recentlyDataAdapter.setOnLongClickListener(new RecentlyDataAdapter.OnLongClickListener() {
            @Override
            public void longClickListener(final int postion) {
                // Asks for confirmation before deleting the pressed card.
                DeletePlanDialog deletePlanDialog = new DeletePlanDialog(getContext());
                deletePlanDialog.setData("确定删除吗？");
                deletePlanDialog.show();
                deletePlanDialog.setSureDeleteListener(new DeletePlanDialog.SureDeleteListener() {
                    @Override
                    public void sureDelete(boolean isSure) {
                        if (isSure) {
                            // Deletion is keyed by the card's collect value, not its id, and goes
                            // to the work card or the patrol request by the same type 2 test used
                            // for clicks.
                            if (datas.get(postion).getType() == 2) {
                                //删除维修
                                mPresenter.deleteWorkCard(datas.get(postion).getCollect() + "");
                            } else {
                                mPresenter.deletePatrol(datas.get(postion).getCollect() + "");
                            }
                        }
                    }
                });
            }
        });
        // task_rv gets its adapter only when a task list arrives.
        task_rv.setLayoutManager(new LinearLayoutManager(getContext()));
        refreshWeather();
        // Loads the inspection tab's list, matching the tab selected above.
        mPresenter.loadData("",uid,"");
    }

    @Override
    protected void initData() {
        // Read from shared preferences under the userid key; every task list request uses it.
        uid= ConfigManager.getInstance().getFzSpUtils().getStringFromSP("userid");
        datas = new ArrayList<>();
        bnms = new ArrayList<>();
        bnms.add("MZZBZ");
        // A fixed locale keeps the formatted strings independent of the device locale.
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        Date date = new Date();
        GregorianCalendar gcal = new GregorianCalendar();
        gcal.setTime(date);
        // Moving one day back from now gives the window start; the same Date supplies the end, so
        // both share the same time of day.
        gcal.add(Calendar.DAY_OF_MONTH, -1);
        Date yesterday = gcal.getTime();
        YesToday = sdf.format(yesterday);
        currrentTime = sdf.format(date);//现在时间
        // Axis settings for the three chart rows, in the order HomeDataAdapter reads them:
        // frequency, then current, then level.
        localInfos = new ArrayList<>();
        // Tick labels: six steps of 10 up to 50 for frequency, and six steps of 25 up to 125 for
        // current.
        String[] scal1 = new String[]{"0", "10", "20", "30", "40", "50"};
        String[] scal2 = new String[]{"0", "25", "50", "75", "100", "125"};
        HostoryLocalInfo hostoryLocalInfo1 = new HostoryLocalInfo();
        hostoryLocalInfo1.setyData(scal1);
        hostoryLocalInfo1.setxName("时间");
        hostoryLocalInfo1.setyName("频率");
        localInfos.add(hostoryLocalInfo1);

        HostoryLocalInfo hostoryLocalInfo2 = new HostoryLocalInfo();
        hostoryLocalInfo2.setyData(scal2);
        hostoryLocalInfo2.setxName("时间");
        hostoryLocalInfo2.setyName("电流");
        localInfos.add(hostoryLocalInfo2);

        // Level ticks run from 0 to 3.0 in steps of 0.5, giving seven labels.
        String[] scal3 = new String[]{"0", "0.5", "1.0", "1.5", "2.0", "2.5", "3.0"};
        HostoryLocalInfo hostoryLocalInfo3 = new HostoryLocalInfo();
        hostoryLocalInfo3.setyData(scal3);
        hostoryLocalInfo3.setxName("时间");
        hostoryLocalInfo3.setyName("液位");
        localInfos.add(hostoryLocalInfo3);
    }


    @Override
    public int getContentViewId() {
        return R.layout.fragment_main_fz;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.device_maintain_tv:
                startActivity(new Intent(getContext(), DeviceRepairActivity.class));
                break;
            case R.id.run_control_tv:
                startActivity(new Intent(getContext(), RunControlMainPageActivity.class));
                break;
            case R.id.inspection_tv:
                // Tapping the tab that is already selected returns early, so the list is not
                // requested again.
                if (inspection_tv.isSelected())
                    return;
                maintain_tv.setSelected(false);
                inspection_tv.setSelected(true);
                mPresenter.loadData("",uid,"");
                break;
            case R.id.maintain_tv:
                if (maintain_tv.isSelected())
                    return;
                maintain_tv.setSelected(true);
                inspection_tv.setSelected(false);
                // The maintenance tab loads work cards for the user instead of the inspection
                // list.
                mPresenter.getWorkCard(uid);
                break;
            case R.id.upload_File_tv:
                startActivity(new Intent(getContext(), FileUploadActivity.class));
                break;
            case R.id.weather_today_ll:
                weatherEgg();
                break;
            case R.id.patrol_tv:
                startActivity(new Intent(getContext(), InspectionActivity.class));
                break;
            case R.id.select_tred_params:
                // The dialog returns four series toggles, and the charts are rebuilt from the
                // stored response with them; this needs data to have been set by an earlier
                // success call.
                SelectTredParamsDialog tredParamsDialog = new SelectTredParamsDialog(getContext());
                tredParamsDialog.setListenerSelect(new SelectTredParamsDialog.ListenerSelect() {
                    @Override
                    public void select(boolean isSelect1, boolean isSelect2, boolean isSelect3, boolean isSelect4) {
                        adapter.setDatas(getContext(), data, localInfos, isSelect1, isSelect2, isSelect3, isSelect4);
                        run_home_rv.setAdapter(adapter);
                    }
                });
                tredParamsDialog.show();
                setAllDialogSize(tredParamsDialog);
        }
    }

    /**
     * Requests the forecast for the place stored under the weather key in preferences and fills
     * the strip when the callback runs. If the callback delivers fewer than four entries, only the
     * indices present are filled.
     */
    private void refreshWeather() {
        TextView ganmao_tv = view.findViewById(R.id.ganmao_tv);
        WeatherManager weatherManager = new WeatherManager();
        String s = ConfigManager.getInstance().getFzSpUtils().getStringFromSP("weather");
        weatherManager.getWeather(s);
        weatherManager.setBack(new WeatherManager.CallBack() {
            @Override
            public void success(List<WeatherInfo> info, String tem, String ganmao) {
                // Index 0 is today, with a large icon and a single temperature; indices 1 to 3 are
                // later days, with small icons and a low~high range; any further entries are
                // ignored.
                for (int i = 0; i < info.size(); i++) {
                    WeatherInfo w = info.get(i);
                    switch (i) {
                        case 0:
                            setImage(weather_today_iv, w.getType(), true);
                            tem_today.setText(String.format("%s°", tem));
                            weather_today.setText(String.format("今天 %s", w.getType()));
                            // The advice text is written in every case, each time with the same
                            // value.
                            ganmao_tv.setText(String.format("%s", ganmao));
                            break;
                        case 1:
                            setImage(weather_second, w.getType(), false);
                            // Drops the first two characters of low and high. The low value also
                            // drops its last (unit) character, so it must be at least three
                            // characters long or substring throws.
                            tem_second.setText(String.format("%s~%s", w.getLow().substring(2, w.getLow().length() - 1), w.getHigh().substring(2)));
                            ganmao_tv.setText(String.format("%s", ganmao));
                            break;
                        case 2:
                            setImage(weather_third, w.getType(), false);
                            tem_third.setText(String.format("%s~%s", w.getLow().substring(2, w.getLow().length() - 1), w.getHigh().substring(2)));
                            ganmao_tv.setText(String.format("%s", ganmao));
                            break;
                        case 3:
                            setImage(weather_fourth, w.getType(), false);
                            // Only the fourth day's label is set from the forecast in this method,
                            // and it drops the first three characters of the date.
                            fourth_day.setText(String.format("%s", w.getDate().substring(3)));
                            tem_fourth.setText(String.format("%s~%s", w.getLow().substring(2, w.getLow().length() - 1), w.getHigh().substring(2)));
                            ganmao_tv.setText(String.format("%s", ganmao));
                            break;
                    }
                }
            }
        });
    }

    /**
     * Maps a weather description to a code and then the code to a drawable, large for today and
     * small otherwise. For example, 多云 gives code 1 and cloud_many_big when isTod is true. A
     * description outside the six cases leaves code at -1, so the image stays as it was.
     */
    private void setImage(ImageView view, String desc, boolean isTod) {
        int code = -1;
        switch (desc) {
            case "晴":
                code = 2;
                break;
            case "多云":
                code = 1;
                break;
            case "小雨":
                code = 3;
                break;
            case "中雨":
                code = 5;
                break;
            case "阵雨":
                code = 4;
                break;
            case "大雨":
                code = 0;
                break;
        }
        switch (code) {
            case 2:
                view.setImageResource(isTod ? R.drawable.sunny_big : R.drawable.sunny_small);
                break;
            case 1:
                view.setImageResource(isTod ? R.drawable.cloud_many_big : R.drawable.cloud_many_small);
                break;
            case 3:
                view.setImageResource(isTod ? R.drawable.rain_little_big : R.drawable.rain_little_small);
                break;
            case 5:
                view.setImageResource(isTod ? R.drawable.rain_mid_big : R.drawable.rain_mid_small);
                break;
            case 4:
                view.setImageResource(isTod ? R.drawable.rain_sometime_big : R.drawable.rain_sometime_small);
                break;
            case 0:
                view.setImageResource(isTod ? R.drawable.rain_many_big : R.drawable.rain_many_small);
                break;
        }
    }

    @Override
    public void success(HostoryInfo info) {
        // Null or empty responses are ignored, so any charts already shown stay. A new response
        // turns all four series toggles back on.
        if (info != null && info.getData().size() > 0) {
            data = info;
            adapter.setDatas(getContext(), data, localInfos, true, true, true, true);
            run_home_rv.setAdapter(adapter);
        }
    }

    @Override
    public void success(List<CurrentCardInfo> datas) {
        type = 0;
        // The previous list is emptied, then the field points at the new list, which the click
        // handlers read by position.
        this.datas.clear();
        this.datas = datas;
        recentlyDataAdapter.setDatas(this.datas, type);
        task_rv.setAdapter(recentlyDataAdapter);
    }

    @Override
    public void showData(List<CurrentCardInfo> datas) {
        // Same flow as success, but the list is tagged as type 1 for the adapter.
        type = 1;
        this.datas.clear();
        this.datas = datas;
        recentlyDataAdapter.setDatas(this.datas, type);
        task_rv.setAdapter(recentlyDataAdapter);
    }

    @Override
    public void deleteWorkCardSuccess(String json) {
        // Only a reply of exactly 1 shows the toast; any other reply is silent, and the list is
        // not reloaded here.
        if (json.equals("1")) {
            ToastUtils.showToast("删除成功");
        }
    }

    @Override
    public void deletePatrolSuccess(String json) {
        if (json.equals("1")) {
            ToastUtils.showToast("删除成功");
        }
    }

    /**
     * Each tap on today's weather switches the advice panel inflated in initView between visible
     * and gone.
     */
    private void weatherEgg() {
        isShowGanMao = !isShowGanMao;
        if (isShowGanMao) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

}
