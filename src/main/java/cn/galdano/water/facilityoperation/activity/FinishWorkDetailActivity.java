/*
 * Shows a read-only detail screen for one finished work order passed in the launching intent under
 * "infos_data". onCreate reads the OrderInfo, then initView fills the bound views from its
 * description and detail parts, choosing which sections to show by progress and situation type id.
 * Picture names are parsed from bracketed, quoted lists into server URLs kept in list and list2.
 * initPhotoAdapter wraps those lists in two ShowPhotoAdapter instances before
 * initPhotoRecyclerView attaches them to two-column grids, and the back button finishes the
 * activity.
 */
package cn.galdano.water.facilityoperation.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import cn.galdano.water.R;
import cn.galdano.water.base.BaseActivity;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.facilityoperation.entity.OrderInfo;
import cn.galdano.water.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class FinishWorkDetailActivity extends BaseActivity implements View.OnClickListener {
    private static String TAG = "TodoWorkDetailActivity";
    private OrderInfo info;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.number_tv)
    TextView number_tv;
    @BindView(R.id.name_tv)
    TextView name_tv;
    @BindView(R.id.level_tv)
    TextView level_tv;
    @BindView(R.id.time_tv)
    TextView time_tv;
    @BindView(R.id.watername_tv)
    TextView watername_tv;
    @BindView(R.id.deviceInfo_ll)
    LinearLayout deviceInfo_ll;
    @BindView(R.id.devicename_tv)
    TextView devicename_tv;
    @BindView(R.id.facilityename_tv)
    TextView facilityename_tv;
    @BindView(R.id.description_tv)
    TextView description_tv;
    @BindView(R.id.complete_remark_et)
    EditText complete_remark;
    @BindView(R.id.picture_rv)
    RecyclerView picture_rv;
    @BindView(R.id.complete_pics_rv)
    RecyclerView complete_pics_rv;
    @BindView(R.id.value_ll)
    LinearLayout value_ll;
    @BindView(R.id.problemPic_ll)
    LinearLayout problemPic_ll;
    @BindView(R.id.target_tv)
    TextView target_tv;
    @BindView(R.id.value_tv)
    TextView value_tv;
    @BindView(R.id.range_tv)
    TextView range_tv;
    @BindView(R.id.examine_ll)
    LinearLayout examine_ll;
    @BindView(R.id.examine_remark_et)
    EditText examine_remark_et;
    @BindView(R.id.check_time_tv)
    TextView check_time_tv;

    /**
     * adapter shows the problem pictures from list and photoAdapter the completion pictures from
     * list2; both are created before initPhotoRecyclerView attaches them.
     */
    private ShowPhotoAdapter adapter;
    private ShowPhotoAdapter photoAdapter;
    /**
     * Filled only inside initView; each entry is the server base plus "/tools/showpic?filename="
     * plus one parsed picture name.
     */
    private List<String> list = new ArrayList<>();
    private List<String> list2 = new ArrayList<>();
    private String str = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finish_work_detail);
        // info must be set before initView, which dereferences it in every branch, so a missing
        // extra leaves nothing to display.
        info = getIntent().getParcelableExtra("infos_data");
        initView();
    }

    @Override
    protected void setStatusBar() {
        //  去除子类activity的状态栏
        StatusBarUtil.setTransparentForImageView(this, null);
    }

    /**
     * @describe 查看工单详情界面
     */
    public void initView() {
        back.setOnClickListener(this);
        number_tv.setSelected(true);
        name_tv.setSelected(true);

        //查看审核详情
        int progress = info.getOrder_description().getProgress();
        // Progress 5 reveals the review block with its remark and check time; any other progress
        // value hides it.
        if (progress == 5) {
            examine_ll.setVisibility(View.VISIBLE);
            // Focus and click are switched off so the review remark can be read but not edited.
            examine_remark_et.setFocusableInTouchMode(false);
            examine_remark_et.setFocusable(false);
            examine_remark_et.setClickable(false);
            examine_remark_et.setText(info.getOrder_description().getCheck_remark());
            check_time_tv.setText(info.getOrder_description().getChecktime());

        } else {
            examine_ll.setVisibility(View.GONE);
        }

        number_tv.setText(info.getOrder_description().getCode());
        name_tv.setText(info.getOrder_description().getName());
        // Level 1 shows the normal label; every other level value shows the urgent label.
        if (info.getOrder_description().getLevel() == 1) {
            level_tv.setText("一般");
        } else {
            level_tv.setText("加急");
        }

        time_tv.setText(info.getOrder_description().getCreatetime());
        watername_tv.setText(info.getOrder_detail().getWater_name());

        //类型为设备故障时设备信息
        if (info.getOrder_description().getSituation_type_id() == 3) {
            devicename_tv.setText(info.getOrder_detail().getDevice_name());
            facilityename_tv.setText(info.getOrder_detail().getFacility_name());
        } else {
            deviceInfo_ll.setVisibility(View.GONE);
        }

        //问题描述
        if (info.getOrder_description().getSituation_type_id() == 1 || info.getOrder_description().getSituation_type_id() == 4) {
            description_tv.setText(info.getOrder_detail().getSituation_remark());
        } else if (info.getOrder_description().getSituation_type_id() == 5) {
            description_tv.setText(info.getOrder_description().getDescription());
        } else {
            description_tv.setText(info.getOrder_detail().getExplain());
        }
        //完成工单指令
        complete_remark.setFocusable(false);
        complete_remark.setFocusableInTouchMode(false);
        complete_remark.setClickable(false);
        complete_remark.setText(info.getOrder_description().getComplete_remark());

        //问题信息
        if (info.getOrder_description().getSituation_type_id() == 2) {
            problemPic_ll.setVisibility(View.GONE);
            target_tv.setText(info.getOrder_detail().getMonitor_index_name());
            value_tv.setText(info.getOrder_detail().getWarning_indicator_value() + "");
            range_tv.setText(info.getOrder_detail().getMonitor_lower_limit() + "-" + info.getOrder_detail().getMonitor_upper_limit());
        } else {
            value_ll.setVisibility(View.GONE);

            // Type 3 reads its pictures from pics, type 5 hides the picture area, and other types
            // read situation_pics.
            if (info.getOrder_description().getSituation_type_id() == 3) {
                if (info.getOrder_detail().getPics() != null) {
                    // The stored list is parsed by dropping its first and last characters,
                    // splitting on commas, then dropping each piece's first and last characters;
                    // for example ["a.jpg","b.jpg"] yields a.jpg and b.jpg.
                    for (String pic : info.getOrder_detail().getPics().substring(1, info.getOrder_detail().getPics().length() - 1).split(",")) {
                        list.add(ConfigManager.getInstance().getSzServer() + "/tools/showpic?filename=" + pic.substring(1, pic.length() - 1));
                    }
                }
            } else if (info.getOrder_description().getSituation_type_id() == 5) {
                problemPic_ll.setVisibility(View.GONE);
            } else {
                if (info.getOrder_detail().getSituation_pics() != null) {
                    for (String pic : info.getOrder_detail().getSituation_pics().substring(1, info.getOrder_detail().getSituation_pics().length() - 1).split(",")) {
                        list.add(ConfigManager.getInstance().getSzServer() + "/tools/showpic?filename=" + pic.substring(1, pic.length() - 1));
                    }
                }
            }

        }

        //完成工单图片
        if (info.getOrder_description().getComplete_pics() != null && info.getOrder_description().getComplete_pics().length() > 2) {
            for (String pic2 : info.getOrder_description().getComplete_pics().substring(1, info.getOrder_description().getComplete_pics().length() - 1).split(",")) {
                list2.add(ConfigManager.getInstance().getSzServer() + "/tools/showpic?filename=" + pic2.substring(1, pic2.length() - 1));
            }
        }


        // Adapters are built first so initPhotoRecyclerView attaches adapters already holding the
        // URLs gathered above.
        initPhotoAdapter();
        initPhotoRecyclerView();
    }

    /**
     * @describe Recyclerview初始化
     */
    private void initPhotoRecyclerView() {
        // 告诉RecyclerView以网格形式显示其项目
        picture_rv.setLayoutManager(new GridLayoutManager(this, 2));
        // Both grids use two columns per row.
        picture_rv.setAdapter(adapter);

        complete_pics_rv.setLayoutManager(new GridLayoutManager(this, 2));
        complete_pics_rv.setAdapter(photoAdapter);
    }

    /**
     * @describe Recyclerview-Adapter初始化
     */
    private void initPhotoAdapter() {
        adapter = new ShowPhotoAdapter(this);
        // Each adapter's click callback passes the tapped position back to that same adapter's
        // showPhoto.
        adapter.setOnClickListener(new ShowPhotoAdapter.OnClickListener() {
            @Override
            public void clickListener(int position) {
                adapter.showPhoto(position);
            }
        });
        adapter.setDatas(this, list);

        photoAdapter = new ShowPhotoAdapter(this);
        photoAdapter.setOnClickListener(new ShowPhotoAdapter.OnClickListener() {
            @Override
            public void clickListener(int position) {
                photoAdapter.showPhoto(position);
            }
        });
        photoAdapter.setDatas(this, list2);
    }


    @Override
    public void onClick(View v) {
        // Only the back view is registered with this listener; any other id does nothing.
        switch (v.getId()) {
            case R.id.back:
                this.finish();
                break;
        }
    }

    /**
     * 设置Dialog宽度
     *
     * @param dialog
     */
    public void setDialogSize(Dialog dialog) {

        //为获取屏幕宽、高
        DisplayMetrics dm = new DisplayMetrics();
        // The dialog gets 90% of the screen width, so a 1080-pixel-wide display gives 972 pixels;
        // the height is left unchanged.
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // requireNonNull throws NullPointerException if the dialog has no window.
        WindowManager.LayoutParams p = Objects.requireNonNull(dialog.getWindow()).getAttributes();  //获取对话框当前的参数值
        p.width = (int) (dm.widthPixels * 0.9);
        // The new width takes effect only once the edited params are set back on the window.
        dialog.getWindow().setAttributes(p);     //设置生效
    }
}
