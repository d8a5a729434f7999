/*
 * Fills a read-only detail screen from the OrderInfo passed in the "infos_data" extra. initView
 * picks the texts and which sections show from the order's progress, level and situation type. It
 * turns bracketed, comma-separated picture-name strings into server image URLs in two lists. Each
 * list is then given to its own ShowPhotoAdapter in a two-column grid. The lists must be filled
 * before initPhotoAdapter runs, since the adapters are handed the lists at that point.
 */
package cn.galdano.water.sz.onlinemonitor.activity;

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
import cn.galdano.water.sz.facilityoperation.activity.ShowPhotoAdapter;
import cn.galdano.water.facilityoperation.entity.OrderInfo;
import cn.galdano.water.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 已完成异常详情
 */
public class FinishExceptionDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.back)
    ImageView back;

    private static String TAG = "TodoWorkDetailActivity";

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
    @BindView(R.id.problemremark_ll)
    LinearLayout problemremark_ll;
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


    private OrderInfo info;
    /**
     * URLs of the problem pictures shown in picture_rv; left empty for situation types 2 and 5.
     */
    private List<String> list = new ArrayList<>();
    /**
     * URLs of the completion pictures shown in complete_pics_rv.
     */
    private List<String> list2 = new ArrayList<>();

    private ShowPhotoAdapter adapter;
    private ShowPhotoAdapter photoAdapter;
    private String empty = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finish_exception_detail);
        // The activity that starts this screen must put the OrderInfo under this key; if it is
        // absent, info is null and initView fails on first use.
        info = getIntent().getParcelableExtra("infos_data");
        initView();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTransparentForImageView(this, null);
    }

    public void initView() {
        back.setOnClickListener(this);
        number_tv.setSelected(true);//跑马灯需要
        name_tv.setSelected(true);

        // Only progress 5 shows the check section, with its remark and check time; for any other
        // progress it is hidden.
        if (info.getOrder_description().getProgress() == 5) {
            examine_ll.setVisibility(View.VISIBLE);
            // The remark field is made non-focusable and non-clickable so it only displays text.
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

        // Level 1 is shown as the normal label, and any other value, including 0, shows the urgent
        // label.
        if (info.getOrder_description().getLevel() == 1) {
            level_tv.setText("一般");
        } else {
            level_tv.setText("加急");
        }

        time_tv.setText(info.getOrder_description().getCreatetime());
        watername_tv.setText(info.getOrder_detail().getWater_name());
        // Device and facility names are shown only for situation type 3; for other types their row
        // is hidden.
        if (info.getOrder_description().getSituation_type_id() == 3) {
            devicename_tv.setText(info.getOrder_detail().getDevice_name());
            facilityename_tv.setText(info.getOrder_detail().getFacility_name());
        } else {
            deviceInfo_ll.setVisibility(View.GONE);
        }
        // The description source depends on the situation type: types 1 and 4 use
        // situation_remark, type 5 uses the order description, and all others use explain.
        if (info.getOrder_description().getSituation_type_id() == 1 || info.getOrder_description().getSituation_type_id() == 4) {
            description_tv.setText(info.getOrder_detail().getSituation_remark());
        } else if (info.getOrder_description().getSituation_type_id() == 5) {
            description_tv.setText(info.getOrder_description().getDescription());
        } else {
            description_tv.setText(info.getOrder_detail().getExplain());
        }
        complete_remark.setFocusable(false);
        complete_remark.setFocusableInTouchMode(false);
        complete_remark.setClickable(false);
        complete_remark.setText(info.getOrder_description().getComplete_remark());
        // Type 2 shows the monitoring value instead of problem pictures and remark; the range
        // reads lower-upper, e.g. limits 0.5 and 8 give "0.5-8".
        if (info.getOrder_description().getSituation_type_id() == 2) {
            problemPic_ll.setVisibility(View.GONE);
            problemremark_ll.setVisibility(View.GONE);
            target_tv.setText(info.getOrder_detail().getMonitor_index_name());
            value_tv.setText(info.getOrder_detail().getWarning_indicator_value() + "");
            range_tv.setText(info.getOrder_detail().getMonitor_lower_limit() + "-" + info.getOrder_detail().getMonitor_upper_limit());
        } else {
            // For every other type, the value row is hidden; type 3 takes pictures from pics, type
            // 5 shows none, and the rest use situation_pics.
            value_ll.setVisibility(View.GONE);
            if (info.getOrder_description().getSituation_type_id() == 3) {
                if (info.getOrder_detail().getPics() != null) {
                    // The string must be at least two characters long: its outer brackets are cut
                    // off, it is split on commas, and each item loses its first and last
                    // character, e.g. ["a.jpg","b.jpg"] gives two URLs ending in filename=a.jpg
                    // and filename=b.jpg.
                    String imageLink = info.getOrder_detail().getPics().substring(1, info.getOrder_detail().getPics().length() - 1);
                    String pic_name[] = imageLink.split(",");
                    for (String pic : pic_name) {
                        // "[]" leaves an empty string, which split returns as one empty item; it
                        // is skipped here so no URL is built from it.
                        if (pic.isEmpty()) continue;
                        String pic2 = ConfigManager.getInstance().getSzServer() + "/tools/showpic?filename=" + pic.substring(1, pic.length() - 1);
                        list.add(pic2);
                    }
                }
            } else if (info.getOrder_description().getSituation_type_id() == 5) {
                problemPic_ll.setVisibility(View.GONE);
            } else {
                if (info.getOrder_detail().getSituation_pics() != null) {
                    String imageLink = info.getOrder_detail().getSituation_pics().substring(1, info.getOrder_detail().getSituation_pics().length() - 1);
                    String pic_name[] = imageLink.split(",");
                    for (String pic : pic_name) {
                        if (pic.isEmpty()) continue;
                        String pic2 = ConfigManager.getInstance().getSzServer() + "/tools/showpic?filename=" + pic.substring(1, pic.length() - 1);
                        list.add(pic2);
                    }
                }
            }
        }
        // Completion pictures are parsed the same way into list2 for every situation type and
        // shown in the second grid. A null value or an empty list "[]" leaves list2 empty.
        if (info.getOrder_description().getComplete_pics() != null && info.getOrder_description().getComplete_pics().length() > 2) {
            String imageLink2 = info.getOrder_description().getComplete_pics().substring(1, info.getOrder_description().getComplete_pics().length() - 1);
            String pic_name2[] = imageLink2.split(",");
            for (String pic : pic_name2) {
                // The length > 2 check above already rules out "[]", so this loop has no
                // empty-item check; items must have no spaces after commas, or the leading space
                // stays in the name.
                String pic2 = ConfigManager.getInstance().getSzServer() + "/tools/showpic?filename=" + pic.substring(1, pic.length() - 1);
                list2.add(pic2);
            }
        }
        // The adapter is built after both lists are filled, then attached to the grids.
        initPhotoAdapter();
        initPhotoRecyclerView();
    }

    private void initPhotoRecyclerView() {
        picture_rv.setLayoutManager(new GridLayoutManager(this, 2));
        picture_rv.setAdapter(adapter);

        complete_pics_rv.setLayoutManager(new GridLayoutManager(this, 2));
        complete_pics_rv.setAdapter(photoAdapter);
    }

    private void initPhotoAdapter() {
        adapter = new ShowPhotoAdapter(this);
        adapter.setOnClickListener(new ShowPhotoAdapter.OnClickListener() {
            @Override
            public void clickListener(int position) {
                // Each adapter opens the tapped picture itself through showPhoto on its own list.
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
        // The adapter is handed list2 itself, after list2 has been filled above.
        photoAdapter.setDatas(this, list2);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                // The back button simply closes the screen.
                finish();
                break;
            default:
                break;
        }
    }

    public void setDialogSize(Dialog dialog) {
        DisplayMetrics d = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(d);
        WindowManager.LayoutParams p = Objects.requireNonNull(dialog.getWindow()).getAttributes();

        // The dialog gets 90% of the screen width, truncated, e.g. 720 px gives 648 px.
        p.width = (int) (d.widthPixels * 0.9);

        dialog.getWindow().setAttributes(p);
    }
}
