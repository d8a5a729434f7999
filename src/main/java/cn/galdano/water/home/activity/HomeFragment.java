/*
 * Drives the home screen. It shows a row of shortcut buttons, a pager of water-level charts built
 * from fixed sample values, and a four-day weather strip. A recent-task list and an order list
 * share one slot, and two tabs swap between them. It is the view for TaskPresenter: start() asks
 * for five tasks, the presenter answers through showData, showOrder and receiveSuccess, and item
 * clicks read the presenter's lists back by position. initChartView passes infoList to the pager
 * as it stands, so the charts have content only if initData filled it first.
 */
package cn.galdano.water.home.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.galdano.water.R;
import cn.galdano.water.base.mvp.BaseFragment;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.dbflow.FunctionMenu;
import cn.galdano.water.dialog.ConfirmDialog;
import cn.galdano.water.facilityoperation.entity.OrderDesc;
import cn.galdano.water.home.contract.TaskContract;
import cn.galdano.water.home.entity.RiverMonitorInfo;
import cn.galdano.water.home.entity.TaskInfo;
import cn.galdano.water.home.entity.WaterLevelInfo;
import cn.galdano.water.home.presenter.TaskPresenter;
import cn.galdano.water.mine.activity.FocusFinishedActivity;
import cn.galdano.water.mine.activity.FocusWorkDetailActivity;
import cn.galdano.water.mobilepatrol.activity.PatrolDetailActivity;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.ScreenUtils;
import cn.galdano.water.util.TimeUtils;
import cn.galdano.water.util.ToastUtils;
import cn.galdano.water.weather.WeatherInfo;
import cn.galdano.water.weather.WeatherManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts both as the click listener for the two tab labels and as the TaskContract view that the
 * presenter reports to.
 */
public class HomeFragment extends BaseFragment<TaskPresenter> implements View.OnClickListener, TaskContract.View {
    public static final String TAG = "HomeFragment";
    @BindView(R.id.inspection_tv)
    TextView inspection_tv;
    @BindView(R.id.maintain_tv)
    TextView maintain_tv;
    @BindView(R.id.task_rv)
    RecyclerView task_rv;
    @BindView(R.id.order_rv)
    RecyclerView order_rv;
    /**
     * Task list adapter; start() and showData() fill it from mPresenter.getDatas().
     */
    private RecentlyTaskAdapter adapter;
    /**
     * Order list adapter; only showOrder fills it.
     */
    private RecentlyOrderAdapter orderAdapter;
    /**
     * Holds one chart page per entry. initData builds it, and every entry shares the same datas
     * and datasY lists.
     */
    private List<RiverMonitorInfo> infoList;
    /**
     * Y-axis labels from 0 to 2.0 in steps of 0.5.
     */
    private List<String> datasY;
    /**
     * Five sample points, one per day label.
     */
    private List<WaterLevelInfo> datas;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.weather_today_iv)
    ImageView weather_today_iv;
    @BindView(R.id.tem_today)
    TextView tem_today;
    @BindView(R.id.weather_today)
    TextView weather_today;
    @BindView(R.id.second_day)
    TextView second_day;
    @BindView(R.id.tem_second)
    TextView tem_second;
    @BindView(R.id.weather_second)
    ImageView weather_second;
    @BindView(R.id.third_day)
    TextView third_day;
    @BindView(R.id.tem_third)
    TextView tem_third;
    @BindView(R.id.weather_third)
    ImageView weather_third;
    @BindView(R.id.fourth_day)
    TextView fourth_day;
    @BindView(R.id.tem_fourth)
    TextView tem_fourth;
    @BindView(R.id.weather_fourth)
    ImageView weather_fourth;
    @BindView(R.id.menu_ll)
    LinearLayout menu_ll;

    @Override
    public int setLayoutResource() {
        return R.layout.fragment_home;
    }


    @Override
    protected void initPresenter() {
        mPresenter = new TaskPresenter();
        // Registers this fragment as the presenter's view, which is the target of the
        // TaskContract.View callbacks below.
        mPresenter.attachView(this);
    }

    @Override
    protected void initView() {
        inspection_tv.setOnClickListener(this);
        maintain_tv.setOnClickListener(this);
        // The inspection tab starts selected, matching the task list that shows by default.
        // onClick relies on this selected state to ignore taps on the active tab.
        inspection_tv.setSelected(true);
        maintain_tv.setSelected(false);
        initChartView();
        initRecentlyAdapter();
        initRecentlyRecyclerView();
        initOrderAdapter();
        initOrderRecyclerView();
        // The order list starts hidden because the inspection tab is the active one.
        order_rv.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilding the menu on every resume picks up any change to FunctionMenuManager's list
        // made while another screen was on top.
        initMenu();
    }

    private void initMenu() {
        // Clearing first stops repeated resumes from appending a second copy of every button.
        menu_ll.removeAllViews();
        List<FunctionMenu> showMenu = FunctionMenuManager.getInstance().getShowMenu();
        int screenWidth = ScreenUtils.getScreenWidth();
        // Each button is one fifth of the screen wide, so five fit in one row; on a 1080 px screen
        // that is 216 px. Every button shares this one params object, including the trailing edit
        // button.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(screenWidth / 5, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        for (int i = 0; i < showMenu.size(); i++) {
            // activityIndex is 1-based: index 1 selects element 0 of FunctionMenuManager.strings,
            // resIds and menus. An index of 0, or one past the array length, throws
            // ArrayIndexOutOfBoundsException.
            int index = showMenu.get(i).getActivityIndex();
            TextView textView = new TextView(getActivity());
            textView.setTextSize(10);
            textView.setText(FunctionMenuManager.strings[index -1]);
            textView.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(FunctionMenuManager.resIds[index -1]), null, null);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each listener captures its own index, so each button opens the screen for
                    // its own menu entry.
                    startActivity(new Intent(getActivity(), FunctionMenuManager.menus[index - 1]));
                }
            });
            textView.setPadding(0, 10, 0, 10);
            textView.setLayoutParams(layoutParams);
            textView.setGravity(Gravity.CENTER);
            menu_ll.addView(textView);
        }
        // The edit-menu button is always added after the configured entries, so the row holds
        // showMenu.size() + 1 buttons.
        TextView textView = new TextView(getActivity());
        textView.setText("编辑菜单");
        textView.setTextSize(10);
        textView.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.edit_menu), null, null);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), EditMenuActivity.class));
            }
        });
        textView.setPadding(0, 10, 0, 10);
        textView.setLayoutParams(layoutParams);
        textView.setGravity(Gravity.CENTER);
        menu_ll.addView(textView);
    }

    private void initChartView() {
        // infoList is passed as it is at this moment; the adapter gets null if initData has not
        // run yet.
        ChartViewPagerAdapter chartViewPagerAdapter = new ChartViewPagerAdapter(infoList, getContext());
        viewpager.setAdapter(chartViewPagerAdapter);
        viewpager.setCurrentItem(0);
    }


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

                // The row is read from the presenter's list by position. The adapter must
                // therefore show that list in the same order, which start() and showData() arrange
                // by passing the list directly.
                TaskInfo info = mPresenter.getDatas().get(postion);
                // Status 1 asks for confirmation and then accepts the task through loadOrder. Any
                // other status opens the patrol detail screen with the task's id, create time and
                // status as extras.
                if (info.getStatus() == 1) {
                    new ConfirmDialog(getContext())
                            .setTitle("确定接单吗?")
                            .setOnOkClickListener(new ConfirmDialog.OnOkClickListener() {
                                @Override
                                public void OnOkClick() {
                                    // The id is read from the info captured at click time,
                                    // not from the presenter's list when OK is pressed.
                                    int id = info.getId();
                                    mPresenter.loadOrder(id);
                                }
                            })
                            .show();
                } else {
                    Intent intent = new Intent(getContext(), PatrolDetailActivity.class);
                    intent.putExtra("task_id", info.getId());
                    intent.putExtra("create_time", info.getCreatetime());
                    intent.putExtra("status", info.getStatus());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void showData() {
        adapter.setDatas(mPresenter.getDatas());
    }

    @Override
    public void receiveSuccess() {
        ToastUtils.showToast("接单成功");
        // After a successful acceptance, the task list is fetched again with the same count of
        // five that start() uses.
        mPresenter.loadData(5);
    }

    @Override
    public void showOrder(List<OrderDesc> orderDescs) {
        orderAdapter.setDatas(orderDescs);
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
                LogUtils.debug(TAG, "click:" + i);
                // As with tasks, the order is looked up by position in the presenter's order list.
                OrderDesc orderDesc = mPresenter.getOrderDescs().get(i);
                // Progress 2 asks for confirmation and then calls getOrder with "3". Progress 3
                // opens FocusWorkDetailActivity, and every other value opens
                // FocusFinishedActivity; both get the order id as the extra "id".
                if (orderDesc.getProgress() == 2) {
                    new ConfirmDialog(getContext())
                            .setTitle("确定接单吗?")
                            .setOnOkClickListener(new ConfirmDialog.OnOkClickListener() {
                                @Override
                                public void OnOkClick() {
                                    // Like the task list, this uses the item captured at click
                                    // time rather than looking it up by position again.
                                    int id = orderDesc.getId();
                                    mPresenter.getOrder(id, "3");
                                }
                            })
                            .show();
                } else if (orderDesc.getProgress() == 3) {
                    Intent intent = new Intent(getContext(), FocusWorkDetailActivity.class);
                    intent.putExtra("id", orderDesc.getId());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getContext(), FocusFinishedActivity.class);
                    intent.putExtra("id", orderDesc.getId());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.inspection_tv:
                // Tapping the tab that is already active returns before anything reloads, so a
                // list is fetched only when the tab actually changes.
                if (inspection_tv.isSelected()) {
                    return;
                }
                maintain_tv.setSelected(false);
                inspection_tv.setSelected(true);
                // Switching back to inspection reloads the five recent tasks and shows task_rv in
                // place of order_rv.
                mPresenter.loadData(5);
                order_rv.setVisibility(View.GONE);
                task_rv.setVisibility(View.VISIBLE);
                break;
            case R.id.maintain_tv:
                if (maintain_tv.isSelected()) {
                    return;
                }
                maintain_tv.setSelected(true);
                inspection_tv.setSelected(false);
                // loadData2 fetches the orders, and order_rv then takes task_rv's place.
                mPresenter.loadData2();
                order_rv.setVisibility(View.VISIBLE);
                task_rv.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void initData() {
        // The axis labels and sample points are fixed values, not fetched data.
        datasY = new ArrayList<>();
        datasY.add("0");
        datasY.add("0.5");
        datasY.add("1.0");
        datasY.add("1.5");
        datasY.add("2.0");
        datas = new ArrayList<>();
        // Builds five points for i from 0 to 4, with levels 0.4, 0.7, 0.3, 1.5 and 0.8. Each label
        // is TimeUtils.getBeforeTime with offset i - 4 and pattern "dd", followed by 日, so point 0
        // uses offset -4 and point 4 uses offset 0. The largest level, 1.5, stays under the top
        // axis label of 2.0.
        for (int i = 0; i < 5; i++) {
            WaterLevelInfo waterLevelInfo = new WaterLevelInfo();
            switch (i) {
                case 0:
                    waterLevelInfo.setLevel(0.4);
                    waterLevelInfo.setTime(TimeUtils.getBeforeTime(-4, "dd") + "日");
                    break;
                case 1:
                    waterLevelInfo.setLevel(0.7);
                    waterLevelInfo.setTime(TimeUtils.getBeforeTime(-3, "dd") + "日");
                    break;
                case 2:
                    waterLevelInfo.setLevel(0.3);
                    waterLevelInfo.setTime(TimeUtils.getBeforeTime(-2, "dd") + "日");
                    break;
                case 3:
                    waterLevelInfo.setLevel(1.5);
                    waterLevelInfo.setTime(TimeUtils.getBeforeTime(-1, "dd") + "日");
                    break;
                case 4:
                    waterLevelInfo.setLevel(0.8);
                    waterLevelInfo.setTime(TimeUtils.getBeforeTime(0, "dd") + "日");
                    break;
            }
            datas.add(waterLevelInfo);
        }
        // All three monitoring points share the same datas and datasY instances, so they draw
        // identical curves, and a change to either list shows on every page.
        infoList = new ArrayList<>();
        RiverMonitorInfo riverMonitorInfo = new RiverMonitorInfo();
        riverMonitorInfo.setDatas(datas);
        riverMonitorInfo.setDatasY(datasY);
        riverMonitorInfo.setName("三八河xx监测点(总氮)");
        infoList.add(riverMonitorInfo);

        RiverMonitorInfo riverMonitorInfo2 = new RiverMonitorInfo();
        riverMonitorInfo2.setDatas(datas);
        riverMonitorInfo2.setDatasY(datasY);
        riverMonitorInfo2.setName("三八沟xx监测点(总氮)");
        infoList.add(riverMonitorInfo2);

        RiverMonitorInfo riverMonitorInfo3 = new RiverMonitorInfo();
        riverMonitorInfo3.setDatas(datas);
        riverMonitorInfo3.setDatasY(datasY);
        riverMonitorInfo3.setName("宿蒙大沟xx监测点(总磷)");
        infoList.add(riverMonitorInfo3);

    }

    @Override
    protected void start() {
        // The adapter is bound to the presenter's list before loading starts, so it has a list in
        // place until showData supplies the loaded one.
        adapter.setDatas(mPresenter.getDatas());
        // Loads five recent tasks, the same count used after accepting a task and when returning
        // to the inspection tab.
        mPresenter.loadData(5);
        refreshWeather();
    }

    private void refreshWeather() {
        WeatherManager manager = new WeatherManager();
        // The argument is the string stored under the key weather in ConfigManager's preference
        // store.
        manager.getWeather(ConfigManager.getInstance().getSzSpUtils().getStringFromSP("weather"));
        manager.setBack(new WeatherManager.CallBack() {
            @Override
            public void success(List<WeatherInfo> infoList, String currTem, String todayTem) {
                // Entries 0 to 3 fill today and the next three slots. Today gets the big icon and
                // currTem with a degree sign; the others get small icons and a low~high range.
                // Entries from index 4 on fall to default and are ignored, and a list shorter than
                // four leaves the remaining slots unchanged.
                for (int i = 0; i < infoList.size(); i++) {
                    WeatherInfo info = infoList.get(i);
                    switch (i) {
                        case 0:
                            setImage(weather_today_iv, info.getType(), true);
                            tem_today.setText(String.format("%s°", currTem));
                            weather_today.setText(String.format("今天 %s", info.getType()));
                            break;
                        case 1:
                            setImage(weather_second, info.getType(), false);
                            // The low value keeps everything from character 2 except its last
                            // (unit) character, and substring(2) keeps everything from character 2
                            // of the high value. A low shorter than 3 characters, or a high
                            // shorter than 2, throws StringIndexOutOfBoundsException.
                            tem_second.setText(String.format("%s~%s", info.getLow().substring(2, info.getLow().length() - 1), info.getHigh().substring(2)));
                            break;
                        case 2:
                            setImage(weather_third, info.getType(), false);
                            tem_third.setText(String.format("%s~%s", info.getLow().substring(2, info.getLow().length() - 1), info.getHigh().substring(2)));
                            break;
                        case 3:
                            setImage(weather_fourth, info.getType(), false);
                            // The fourth slot's day label comes from the date with its first three
                            // characters dropped. A date shorter than three characters throws
                            // StringIndexOutOfBoundsException.
                            fourth_day.setText(String.format("%s", info.getDate().substring(3)));
                            tem_fourth.setText(String.format("%s~%s", info.getLow().substring(2, info.getLow().length() - 1), info.getHigh().substring(2)));
                            break;
                        default:
                            break;
                    }

                }
            }
        });
    }

    /**
     * Maps a weather type to its big or small icon; big is true only for today's slot.
     */
    private void setImage(ImageView imageView, String type, boolean big) {
        // The switch compares with String.equals, so a type outside these six leaves the previous
        // image in place, and a null type throws NullPointerException.
        switch (type) {
            case "晴":
                imageView.setImageResource(big ? R.drawable.sunny_big :R.drawable.sunny_small);
                break;
            case "多云":
                imageView.setImageResource(big ? R.drawable.cloud_many_big : R.drawable.cloud_many_small);
                break;
            case "大雨":
                imageView.setImageResource(big ? R.drawable.rain_many_big : R.drawable.rain_many_small);
                break;
            case "小雨":
                imageView.setImageResource(big ? R.drawable.rain_little_big : R.drawable.rain_little_small);
                break;
            case "阵雨":
                imageView.setImageResource(big ? R.drawable.rain_sometime_big : R.drawable.rain_sometime_small);
                break;
            case "中雨":
                imageView.setImageResource(big ? R.drawable.rain_mid_big : R.drawable.rain_mid_small);
                break;
        }
    }
}
