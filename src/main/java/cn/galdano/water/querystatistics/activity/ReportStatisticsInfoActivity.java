/*
 * Shows one TaskInfo passed in as the "data" Parcelable extra: labelled problem fields, a grid of
 * report photos and a grid of completion photos. initData must run before initView, because
 * initView reads info without a null check. Each photo field is turned into showpic URLs on the
 * configured server, and each grid has its own ShowPhotoAdapter whose item click opens that
 * adapter's photo view. The completion block is visible only when status is 5.
 */
package cn.galdano.water.querystatistics.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.base.mvp.BaseActivity;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.querystatistics.entity.TaskInfo;
import cn.galdano.water.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 每一条巡检报告详情的界面
 */
public class ReportStatisticsInfoActivity extends BaseActivity implements View.OnClickListener {

    public static final String TAG = "ReportStatisticsInfoActivity";


    ImageView back;

    //问题信息
    TextView name_tv;
    TextView addr_tv;
    TextView remark_tv;
    TextView type_tv;
    TextView code_tv;
    TextView create_time_tv;
    RecyclerView pics_rv;

    //处理情况
    TextView complete_time_tv;
    TextView complete_remark_tv;
    RecyclerView complete_pics_rv;
    LinearLayout dealInfo_ll;

    private ShowPhotoAdapter adapter;


    private TaskInfo info;

    private ShowPhotoAdapter photoAdapter;
    /**
     * list holds the report photo URLs for pics_rv, and list2 holds the completion photo URLs for
     * complete_pics_rv. Both are filled in initView before the adapters receive them.
     */
    private List<String> list = new ArrayList<>();
    private List<String> list2 = new ArrayList<>();


    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTransparentForImageView(this, null);
    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_report_statistics_info;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void initData() {
        // The caller must put a TaskInfo under "data"; if the extra is absent this is null and
        // initView fails on its first read.
        info = getIntent().getParcelableExtra("data");
    }

    @Override
    public void initView() {
        back.setOnClickListener(this);

        // String.format prints a null field as the text "null" after its label.
        name_tv.setText(String.format("问题信息:%s", info.getTitle()));
        addr_tv.setText(String.format("问题地点:%s", info.getAddr()));
        remark_tv.setText(String.format("问题描述:%s", info.getDescription()));
        type_tv.setText(String.format("问题类型:%s", info.getMessage_type()));
        code_tv.setText(String.format("问题编号:%s", info.getCode()));

        // The two times are shown as stored, without a label prefix.
        complete_time_tv.setText(info.getComplete_time());
        create_time_tv.setText(info.getCreatetime());
        complete_remark_tv.setText(String.format("处理说明:%s", info.getComplete_remark()));

        // The stored value drops two characters from each end and is then split on commas. A value
        // shorter than four characters (null, empty, "[]") leaves the list empty. Empty pieces are
        // skipped, and each name becomes a showpic URL on the configured server.
        if (info.getPics() != null && info.getPics().length() > 3) {
            String[] pics = info.getPics().substring(2, info.getPics().length() - 2).split(",");
            for (String url : pics) {
                if (!url.equals(""))
                    list.add(ConfigManager.getInstance().getSzServer() + "/tools/showpic?filename=" + url);
            }
        }

        // Completion photos are parsed the same way as the report photos, but into list2 for the
        // completion grid.
        if (info.getComplete_pics() != null && info.getComplete_pics().length() > 3) {
            String[] pics2 = info.getComplete_pics().substring(2, info.getComplete_pics().length() - 2).split(",");
            for (String url : pics2) {
                if (!url.equals(""))
                    list2.add(ConfigManager.getInstance().getSzServer() + "/tools/showpic?filename=" + url);
            }
        }

        //只对已处理的展示处理的tv
        if (info.getStatus() == 5) {
            // 5 is the same code the detail screen's last tab passes to loadData.
            dealInfo_ll.setVisibility(View.VISIBLE);
        } else {
            dealInfo_ll.setVisibility(View.GONE);
        }

        // The adapters must exist before initPhotoRecyclerView, which attaches the adapter fields
        // to the grids.
        initPhotoAdapter();
        initPhotoRecyclerView();
    }

    private void initPhotoRecyclerView() {
        // Both grids lay photos out two per row.
        pics_rv.setLayoutManager(new GridLayoutManager(this, 2));
        pics_rv.setAdapter(adapter);

        complete_pics_rv.setLayoutManager(new GridLayoutManager(this, 2));
        complete_pics_rv.setAdapter(photoAdapter);
    }

    private void initPhotoAdapter() {
        adapter = new ShowPhotoAdapter(this);
        adapter.setOnClickListener(new ShowPhotoAdapter.OnClickListener() {
            @Override
            public void clickListener(int position) {
                // Each grid's click opens the photo from its own adapter, so report and completion
                // positions never mix.
                adapter.showPhoto(position);
            }
        });
        // setDatas receives the lists after initView has filled them.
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
    protected void start() {

    }

    public ReportStatisticsInfoActivity() {
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;

            default:
                break;
        }
    }



}
