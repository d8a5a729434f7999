/*
 * Builds the home screen: a row of shortcut buttons read from FunctionMenuManager, a pager of
 * monitoring-point charts filled from fixed sample values, two switchable lists of recent
 * inspection tasks and recent repair orders, and a four-day weather strip. TaskPresenter supplies
 * the list data and calls back showData, showOrder and receiveSuccess. Both list click handlers
 * index into the presenter's lists by adapter position. initData must fill infoList before
 * initView builds the chart pager. The menu row is rebuilt on every resume.
 */
package cn.galdano.water;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galdano.water.base.mvp.BaseFragment;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.dbflow.FunctionMenu;
import cn.galdano.water.dialog.ConfirmDialog;
import cn.galdano.water.facilityoperation.entity.OrderDesc;
import cn.galdano.water.home.activity.ChartViewPagerAdapter;
import cn.galdano.water.home.activity.EditMenuActivity;
import cn.galdano.water.home.activity.FunctionMenuManager;
import cn.galdano.water.home.activity.RecentlyOrderAdapter;
import cn.galdano.water.home.activity.RecentlyTaskAdapter;
import cn.galdano.water.home.contract.TaskContract;
import cn.galdano.water.home.entity.RiverMonitorInfo;
import cn.galdano.water.home.entity.TaskInfo;
import cn.galdano.water.home.entity.WaterLevelInfo;
import cn.galdano.water.home.presenter.TaskPresenter;
import cn.galdano.water.mine.activity.FocusFinishedActivity;
import cn.galdano.water.mine.activity.FocusWorkDetailActivity;
import cn.galdano.water.mobilepatrol.activity.PatrolDetailActivity;
import cn.galdano.water.mobilepatrol.activity.PatrolDetailActivity2;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.ScreenUtils;
import cn.galdano.water.util.TimeUtils;
import cn.galdano.water.util.ToastUtils;
import cn.galdano.water.weather.WeatherInfo;
import cn.galdano.water.weather.WeatherManager;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment<TaskPresenter> implements View.OnClickListener, TaskContract.View {
    public static final String TAG = "HomeFragment";

    /**
     * Tab headers. Their selected state decides which of task_rv and order_rv is visible, and it
     * stops onClick from reloading the tab that is already shown.
     */
    TextView inspection_tv,maintain_tv;//设备巡检，维修工单

    RecyclerView task_rv,order_rv;

    ViewPager viewpager;

    ImageView weather_today_iv,weather_fourth,weather_third,weather_second;
    TextView tem_today,weather_today,second_day,tem_second,third_day,tem_third,fourth_day,tem_fourth;

    LinearLayout menu_ll;

    /**
     * Y-axis labels shared by every chart entry built in initData.
     */
    private List<String> datasY;
    /**
     * Five sample water-level points. The same list instance is handed to all three chart entries,
     * so changing it changes every chart.
     */
    private List<WaterLevelInfo> datas;
    private List<RiverMonitorInfo> infoList;

    private RecentlyTaskAdapter adapter;//最近巡检任务adapter
    private RecentlyOrderAdapter orderAdapter;//最近维修工单adapter

    @Override
    protected void initPresenter() {
        mPresenter = new TaskPresenter();
        mPresenter.attachView(this);
    }

    @Override
    protected void initView() {
        inspection_tv.setOnClickListener(this);
        maintain_tv.setOnClickListener(this);
        // Inspection starts selected, which matches order_rv being hidden at the end of this
        // method, so a first tap on inspection_tv is ignored by onClick.
        inspection_tv.setSelected(true);
        maintain_tv.setSelected(false);

        initChartView();
        // Each adapter is created before the matching RecyclerView setup attaches it; swapping a
        // pair would attach a null adapter.
        initRecentlyAdapter();
        initRecentlyRecyclerView();
        initOrderAdapter();
        initOrderRecyclerView();
        order_rv.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The row is rebuilt on each resume, so menu changes saved in EditMenuActivity appear when
        // the user comes back.
        initMenu();
    }

    private void initMenu() {
        // The previous buttons are cleared first; without this, each resume would append another
        // copy of the whole row.
        menu_ll.removeAllViews();
        List<FunctionMenu> showMenu = FunctionMenuManager.getInstance().getShowMenu();
        int i1 = ScreenUtils.getScreenWidth();
        // One shared layout params object, sized to a fifth of the screen width. For example, a
        // 1080 px wide screen gives 216 px per button, so five buttons fill the width.
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(i1/5, LinearLayout.LayoutParams.WRAP_CONTENT);
        param.gravity = Gravity.CENTER;
        for (int i = 0; i < showMenu.size(); i++) {
            // Activity indexes are 1-based: index 3 reads strings[2], resIds[2] and menus[2]
            // below. An index of 0 would throw ArrayIndexOutOfBoundsException.
            int index = showMenu.get(i).getActivityIndex();

            TextView textView = new TextView(getActivity());
            textView.setTextSize(10);
            textView.setText(FunctionMenuManager.strings[index-1]);
            Drawable drawable = getResources().getDrawable(FunctionMenuManager.resIds[index-1]);
            textView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener captures this iteration's index, so each button opens its own
                    // menu's activity.
                    startActivity(new Intent(getActivity(), FunctionMenuManager.menus[index-1]));
                }
            });
            textView.setPadding(0,10,0,10);
            textView.setLayoutParams(param);
            textView.setGravity(Gravity.CENTER);
            menu_ll.addView(textView);
        }
        //编辑菜单
        TextView textView = new TextView(getActivity());
        // The edit entry is always appended after the configured items, so the row is never empty,
        // even when getShowMenu returns no items.
        textView.setText("编辑菜单");
        textView.setTextSize(10);
        Drawable drawable = getResources().getDrawable(R.drawable.edit_menu);
        textView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), EditMenuActivity.class));
            }
        });
        textView.setPadding(0,10,0,10);
        textView.setLayoutParams(param);
        textView.setGravity(Gravity.CENTER);
        menu_ll.addView(textView);
    }

    /**
     * 监测点图表
     */
    private void initChartView() {
        // The pager shows whatever infoList holds at this moment. infoList is assigned only in
        // initData, so it is null if initData has not run yet.
        ChartViewPagerAdapter adapter = new ChartViewPagerAdapter(infoList, getContext());
        viewpager.setAdapter(adapter);
        viewpager.setCurrentItem(0);
    }

    /**
     * 最近巡检任务
     */
    private void initRecentlyRecyclerView() {
        task_rv.setLayoutManager(new LinearLayoutManager(getContext()));
        task_rv.setAdapter(adapter);
        task_rv.setNestedScrollingEnabled(false);
    }

    private void initRecentlyAdapter() {
        adapter = new RecentlyTaskAdapter(getContext());
        adapter.setOnClickListener(new RecentlyTaskAdapter.OnClickListener() {
            @Override
            public void clickListener(int postion) {
                // The position is resolved against mPresenter.getDatas(), so it relies on the
                // adapter having been given that same list in showData or start.
                TaskInfo info = mPresenter.getDatas().get(postion);
                // Status 1 asks for confirmation and then accepts the task through loadOrder, and
                // receiveSuccess later reloads the list. Status 2 opens PatrolDetailActivity2. Any
                // other status opens PatrolDetailActivity with the status added as an extra.
                if (info.getStatus() == 1) {
                    //接单
                    new ConfirmDialog(getContext()).setTitle("确定接单吗?")
                            .setOnOkClickListener(new ConfirmDialog.OnOkClickListener() {
                                @Override
                                public void OnOkClick() {
                                    // The id is read from the info captured at click time,
                                    // not from the presenter's list when OK is pressed.
                                    int id = info.getId();
                                    mPresenter.loadOrder(id);
                                }
                            }).show();
                } else if (info.getStatus() == 2) {
                    //执行中 显示详情
                    Intent intent = new Intent(getContext(), PatrolDetailActivity2.class);
                    intent.putExtra("task_id",info.getId());
                    intent.putExtra("create_time",info.getCreatetime());
                    startActivity(intent);
                } else {
                    //其他状态
                    Intent intent = new Intent(getContext(), PatrolDetailActivity.class);
                    intent.putExtra("task_id",info.getId());
                    intent.putExtra("create_time",info.getCreatetime());
                    //taskInfo的status
                    intent.putExtra("status",info.getStatus());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void showData() {
        // Hands the presenter's current list to the adapter; the presenter calls this through
        // TaskContract.View.
        adapter.setDatas(mPresenter.getDatas());
    }

    @Override
    public void receiveSuccess() {//接单成功   重新拉取列表
        ToastUtils.showToast("接单成功");
        // Fetches the inspection list again after a task is accepted, using the same argument 5 as
        // start and the inspection tab.
        mPresenter.loadData(5);
    }

    @Override
    public void showOrder(List<OrderDesc> descs) {
        // The adapter gets the list passed in here, but the click handler reads
        // mPresenter.getOrderDescs(). Positions line up only if the presenter passes that same
        // list.
        orderAdapter.setDatas(descs);
    }

    private void initOrderRecyclerView() {
        order_rv.setLayoutManager(new LinearLayoutManager(getContext()));
        order_rv.setAdapter(orderAdapter);
        order_rv.setNestedScrollingEnabled(false);
    }

    private void initOrderAdapter() {
        orderAdapter = new RecentlyOrderAdapter(getContext());
        orderAdapter.setOnClickListener(new RecentlyOrderAdapter.OnClickListener() {
            @Override
            public void clickListener(int i) {
                LogUtils.debug(TAG, "click:"+i);
                final OrderDesc orderDesc = mPresenter.getOrderDescs().get(i);
                // Progress 2 asks for confirmation and then calls getOrder with the string "3",
                // which is the value the next branch treats as in progress. Progress 3 opens the
                // work detail screen and any other value opens the finished screen; both receive
                // the order id under "id".
                if (orderDesc.getProgress() == 2) {//待接单
                    new ConfirmDialog(getContext()).setTitle("确定接单吗?")
                            .setOnOkClickListener(new ConfirmDialog.OnOkClickListener() {
                                @Override
                                public void OnOkClick() {
                                    int id = orderDesc.getId();
                                    mPresenter.getOrder(id,"3");
                                }
                            }).show();
                } else if (orderDesc.getProgress() == 3) {//执行中
                    Intent intent = new Intent(getContext(), FocusWorkDetailActivity.class);
                    intent.putExtra("id",orderDesc.getId());
                    startActivity(intent);
                } else {//其他状态
                    Intent intent = new Intent(getContext(), FocusFinishedActivity.class);
                    intent.putExtra("id",orderDesc.getId());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.inspection_tv://巡检任务
                // Tapping the tab that is already shown returns early, so there is no reload and
                // no visibility change.
                if (inspection_tv.isSelected()) return;
                maintain_tv.setSelected(false);
                inspection_tv.setSelected(true);
                // Each switch reloads that tab's data, then shows its own list and hides the other
                // one.
                mPresenter.loadData(5);
                order_rv.setVisibility(View.GONE);
                task_rv.setVisibility(View.VISIBLE);
                break;
            case R.id.maintain_tv://维修工单
                if (maintain_tv.isSelected()) return;
                maintain_tv.setSelected(true);
                inspection_tv.setSelected(false);
                mPresenter.loadData2();
                order_rv.setVisibility(View.VISIBLE);
                task_rv.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {
        // Fixed labels from 0 to 2.0 in steps of 0.5. The sample levels below, 0.3 to 1.5, all
        // fall within this range.
        datasY = new ArrayList<>();
        datasY.add("0");
        datasY.add("0.5");
        datasY.add("1.0");
        datasY.add("1.5");
        datasY.add("2.0");

        datas = new ArrayList<>();
        // Point i uses day offset i-4, so the five points run from offset -4 to 0. For example, i
        // = 3 stores level 1.5 with the day of month for offset -1 followed by the day suffix.
        for (int i = 0; i < 5; i++) {
            WaterLevelInfo info = new WaterLevelInfo();
            switch (i) {
                case 0:
                    info.setLevel(0.4);
                    info.setTime(TimeUtils.getBeforeTime(-4, "dd")+"日");
                    break;
                case 1:
                    info.setLevel(0.7);
                    info.setTime(TimeUtils.getBeforeTime(-3, "dd")+"日");
                    break;
                case 2:
                    info.setLevel(0.3);
                    info.setTime(TimeUtils.getBeforeTime(-2, "dd")+"日");
                    break;
                case 3:
                    info.setLevel(1.5);
                    info.setTime(TimeUtils.getBeforeTime(-1, "dd")+"日");
                    break;
                case 4:
                    info.setLevel(0.8);
                    info.setTime(TimeUtils.getBeforeTime(0, "dd")+"日");
                    break;
            }
            datas.add(info);
        }

        // Three chart pages with different names but identical data, because each one receives the
        // same datas and datasY lists.
        infoList = new ArrayList<>();
        RiverMonitorInfo info = new RiverMonitorInfo();
        info.setDatas(datas);
        info.setDatasY(datasY);
        info.setName("三八河xx监测点(总氮)");
        infoList.add(info);
        RiverMonitorInfo info2 = new RiverMonitorInfo();
        info2.setDatas(datas);
        info2.setDatasY(datasY);
        info2.setName("三八沟xx监测点(总氮)");
        infoList.add(info2);
        RiverMonitorInfo info3 = new RiverMonitorInfo();
        info3.setDatas(datas);
        info3.setDatasY(datasY);
        info3.setName("宿蒙大沟xx监测点(总磷)");
        infoList.add(info3);
    }

    @Override
    protected void start() {
        // Shows whatever the presenter already holds, then requests a fresh load of the inspection
        // list.
        adapter.setDatas(mPresenter.getDatas());
        mPresenter.loadData(5);

        refreshWeather();
    }

    private void refreshWeather(){
        WeatherManager manager = new WeatherManager();
        // 获取配置文件中的城市
        ConfigManager configManager = ConfigManager.getInstance();
        // The city is read from the "weather" key of the stored preferences and passed to
        // getWeather unchanged.
        String city = configManager.getSzSpUtils().getStringFromSP("weather");
        manager.getWeather(city);
        manager.setBack(new WeatherManager.CallBack() {
            @Override
            public void success(List<WeatherInfo> list, String nowTem, String type) {
                // Only the first four entries are used. Index 0 fills today's large icon and the
                // current temperature, and indexes 1 to 3 fill the smaller forecast slots. Later
                // entries are ignored, and a shorter list leaves the remaining slots unchanged.
                for (int i = 0; i < list.size(); i++) {
                    WeatherInfo info = list.get(i);
                    switch (i) {
                        case 0://今天
                            setImage(weather_today_iv, info.getType(), true);
                            // Today's temperature comes from nowTem, not from the entry's low and
                            // high.
                            tem_today.setText(String.format("%s°", nowTem));
                            weather_today.setText(String.format("今天 %s", info.getType()));
                            break;
                        case 1:
                            setImage(weather_second, info.getType(), false);
                            // The low text keeps everything from index 2 except its last (unit)
                            // character, and substring(2) keeps everything from index 2 of the
                            // high text. The low text needs at least 3 characters and the high
                            // text at least 2, or a StringIndexOutOfBoundsException is thrown.
                            tem_second.setText(String.format("%s~%s", info.getLow().substring(2, info.getLow().length() - 1), info.getHigh().substring(2)));
                            break;
                        case 2:
                            setImage(weather_third, info.getType(), false);
                            tem_third.setText(String.format("%s~%s", info.getLow().substring(2, info.getLow().length() - 1), info.getHigh().substring(2)));
                            break;
                        case 3:
                            setImage(weather_fourth, info.getType(), false);
                            // Only the fourth slot rewrites its date label in this callback,
                            // dropping the first three characters of the date. The date needs at
                            // least 3 characters or substring throws.
                            fourth_day.setText(String.format("%s", info.getDate().substring(3)));
                            tem_fourth.setText(String.format("%s~%s", info.getLow().substring(2, info.getLow().length() - 1), info.getHigh().substring(2)));
                            break;
                    }
                }
            }
        });
    }

    private void setImage(ImageView imageView, String type, boolean isBig) {
        // Works in two steps: the weather type text becomes a code from 0 to 5, then the code
        // picks the large or small drawable. An unlisted type keeps -1 and leaves the image
        // unchanged. A null type throws NullPointerException from the string switch.
        int t = -1;
        switch (type) {
            case "大雨":
                t = 0;
                break;
            case "多云":
                t = 1;
                break;
            case "晴":
                t = 2;
                break;
            case "小雨":
                t = 3;
                break;
            case "阵雨":
                t = 4;
                break;
            case "中雨":
                t = 5;
                break;
        }
        switch (t) {
            case 0:
                imageView.setImageResource(isBig ? R.drawable.rain_many_big : R.drawable.rain_many_small);
                break;
            case 1:
                imageView.setImageResource(isBig ? R.drawable.cloud_many_big : R.drawable.cloud_many_small);
                break;
            case 2:
                imageView.setImageResource(isBig ? R.drawable.sunny_big : R.drawable.sunny_small);
                break;
            case 3:
                imageView.setImageResource(isBig ? R.drawable.rain_little_big : R.drawable.rain_little_small);
                break;
            case 4:
                imageView.setImageResource(isBig ? R.drawable.rain_sometime_big : R.drawable.rain_sometime_small);
                break;
            case 5:
                imageView.setImageResource(isBig ? R.drawable.rain_mid_big : R.drawable.rain_mid_small);
                break;
        }
    }

    @Override
    public int setLayoutResource() {
        // Layout inflated for this fragment. It must contain every view id that
        // HomeFragment_ViewBinding looks up.
        return R.layout.fragment_home;
    }
}
