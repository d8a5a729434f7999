/*
 * Shows one patrol problem passed in the launching Intent under the key "data": header texts for
 * plan, point, facility and time, then one block per flagged device or surrounding entry. initData
 * reads the parcel into info, and initView depends on that: it fills the headers, filters both
 * lists and appends a ViewControl2 layout for each kept entry to parent_ll.
 * ProblemDetailActivity_ViewBinding sets the view fields.
 */
package cn.galdano.water.mobilepatrol.activity;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.base.mvp.BaseActivity;
import cn.galdano.water.mobilepatrol.entity.PatrolProblemInfo;
import cn.galdano.water.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class ProblemDetailActivity extends BaseActivity implements View.OnClickListener{
    private static String TAG = "ProblemDetailActivity";
    ImageView back;
    TextView planname_tv;
    TextView pointname_tv;
    TextView facilityname_tv;
    TextView time_tv;
    LinearLayout parent_ll;

    private PatrolProblemInfo info;

    /**
     * Filtered entries. addView treats deviceInfos and surInfos as one sequence, with devices
     * first.
     */
    private List<PatrolProblemInfo.DeviceInfo> deviceInfos = new ArrayList<>();
    private List<PatrolProblemInfo.SurInfo> surInfos = new ArrayList<>();
    private SparseArray<ViewControl2> layoutArray = new SparseArray<>();

    @Override
    protected void start() {

    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTransparentForImageView(this, null);
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void initData() {
        info = getIntent().getParcelableExtra("data");
    }

    @Override
    public void initView() {
        back.setOnClickListener(this);

        planname_tv.setText(String.format("巡检计划名称:%s", info.getPlan_name()));
        pointname_tv.setText(String.format("巡检点名称:%s", info.getPatrol_point_name()));
        facilityname_tv.setText(String.format("设施名称:%s", info.getFacility_name()));
        time_tv.setText(info.getPatorl_time());

        List<PatrolProblemInfo.DeviceInfo> infos = info.getDev_situation();
        List<PatrolProblemInfo.SurInfo> sur =info.getSur_situation();
        //筛选问题设备
        for (int i = 0; i < infos.size() + sur.size(); i++) {
            if (i < infos.size()) {
                if (infos.get(i).getDevice_situation() == 2) {
                    deviceInfos.add(infos.get(i));
                }
            } else {
                if( sur.get(i - infos.size()).getSur_situation() == 2){
                    surInfos.add(sur.get(i-infos.size()));
                }
            }
        }

        //添加布局
        for (int i = 0; i < deviceInfos.size() + surInfos.size(); i++) {
            // Adding in index order places every device block before the surrounding blocks, and
            // the same index becomes the layoutArray key.
            addView(i);
        }
    }

    private void addView(int i) {
        ViewControl2.ViewInfo info = new ViewControl2.ViewInfo();

        // This is the same split as the filter: an index past the end of deviceInfos is shifted
        // back by its size into surInfos.
        if (i < deviceInfos.size()) {
            info.setName(deviceInfos.get(i).getDevice_name());
            info.setCode(deviceInfos.get(i).getDevice_code());
            info.setRemark(deviceInfos.get(i).getDev_remark());
            info.setPics(deviceInfos.get(i).getDev_pics());
        } else {
            info.setName(surInfos.get(i - deviceInfos.size()).getSur_name());
            info.setCode(surInfos.get(i - deviceInfos.size()).getSur_code());
            info.setRemark(surInfos.get(i - deviceInfos.size()).getSur_remark());
            info.setPics(surInfos.get(i - deviceInfos.size()).getSur_pics());
        }

        ViewControl2 c = new ViewControl2(getContext(),info, i,deviceInfos,surInfos);

        layoutArray.append(i, c);
        parent_ll.addView(c.getLayout());
    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_problem_detail2;
    }

    @Override
    public void onClick(View v) {
        // A click on any view other than back is ignored here; back closes the screen.
        if (v.getId() == R.id.back){
            finish();
        }
    }
}
