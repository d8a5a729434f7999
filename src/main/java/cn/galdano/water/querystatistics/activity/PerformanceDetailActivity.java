/*
 * Shows the detail of one plan, chosen by the "id" intent extra, and regroups its flat list of
 * scoring rows into a project → type → index tree for the list. start asks the presenter to load
 * that id. showData then reads the presenter's cached PerformanceDetailInfo, fills the header text
 * views and folds the rows into a SparseArray keyed by numeric project id. It hands that array to
 * PerformanceDetailAdapter, which draws one row per project with nested type and index views.
 */
package cn.galdano.water.querystatistics.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.galdano.water.R;
import cn.galdano.water.base.mvp.BaseActivity;
import cn.galdano.water.querystatistics.contract.PerformanceDetailContract;
import cn.galdano.water.querystatistics.entity.ExamIndexData;
import cn.galdano.water.querystatistics.entity.PerformanceDetailInfo;
import cn.galdano.water.querystatistics.presenter.PerformanceDetailPresenter;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public class PerformanceDetailActivity extends BaseActivity<PerformanceDetailPresenter> implements View.OnClickListener, PerformanceDetailContract.View {

    @BindView(R.id.back)
    ImageView back;

    @BindView(R.id.plan_no_tv)
    TextView plan_no;
    @BindView(R.id.plan_name_tv)
    TextView plan_name;
    @BindView(R.id.group_leader_tv)
    TextView group_leader;
    @BindView(R.id.member_tv)
    TextView member;
    @BindView(R.id.start_date_tv)
    TextView start_date;
    @BindView(R.id.end_date_tv)
    TextView end_date;
    @BindView(R.id.state_tv)
    TextView state;
    @BindView(R.id.description_tv)
    TextView description;

    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    private PerformanceDetailAdapter adapter;

    /**
     * Plan id read from the intent in initData and sent to the presenter in start; it stays 0 when
     * the caller puts no "id" extra.
     */
    private int id;
    private static String TAG = PerformanceDetailActivity.class.getSimpleName();


    @Override
    public int setLayoutResource() {
        return R.layout.activity_performance_detail;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTransparentForImageView(this, null);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new PerformanceDetailPresenter();
        mPresenter.attachView(this);
    }

    @Override
    public void initData() {
        id = getIntent().getIntExtra("id", 0);
    }

    @Override
    public void initView() {

        back.setOnClickListener(this);
        initAdapter();
        initRecyclerView();
    }

    private void initAdapter() {
        adapter = new PerformanceDetailAdapter(getContext());
        adapter.setOnClickListener(new PerformanceDetailAdapter.OnClickListener() {
            @Override
            public void clickListener(int position) {

            }
        });
    }

    private void initRecyclerView() {
        recycleview.setLayoutManager(new LinearLayoutManager(getContext()));
        recycleview.setAdapter(adapter);
    }

    @Override
    protected void start() {
        // Only starts the load; the screen is filled when showData runs and reads the presenter's
        // data.
        mPresenter.loadData(id);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        }
    }

    @Override
    public void showData() {
        // Reads the presenter's cached result rather than taking a parameter, so this must only
        // run after a load has stored data.
        PerformanceDetailInfo info = mPresenter.getData();
        plan_no.setText(info.getPlan_no());
        plan_name.setText(info.getPlan_name().trim());
        group_leader.setText(info.getGroup_leader());
        member.setText(info.getMember());
        start_date.setText(info.getStart_date());
        end_date.setText(info.getEnd_date());
        // Only if_pass 0 gives the not-met label; every other value, negative ones included, gives
        // the met label.
        if (info.getIf_pass() == 0) {
            state.setText("不达标");

        } else {
            state.setText("达标");
        }
        description.setText(info.getDescription());
        // Each element is one flat row carrying project, type and index fields together, so a
        // project or type repeats across rows.
        List<PerformanceDetailInfo.ExamIndexData> examIndexData = mPresenter.getData().getExamIndexData();

        // group the flat rows by project id
        SparseArray<ExamIndexData> sparseArray = new SparseArray<>();
        if (examIndexData != null && examIndexData.size() != 0) {
            for (int i = 0; i < examIndexData.size(); i++) {
                ExamIndexData data = new ExamIndexData();

                String p_id = examIndexData.get(i).getProject_id();
                data.setProject_id(p_id);
                data.setProject_weight(examIndexData.get(i).getProject_weight());
                data.setProject_name(examIndexData.get(i).getProject_name());
                data.setExam_result(examIndexData.get(i).getExam_result());
                // Integer.valueOf throws NumberFormatException for a non-numeric project id.
                // Append to an existing key replaces the entry, so the last row of a project
                // decides its weight, name and result: rows with ids "3", "3", "1" leave keys 1
                // and 3, and key 3 holds the second row's values.
                sparseArray.append(Integer.valueOf(p_id), data);
            }
            // Gives each project a map from type name to TypeData, and a later row with the same
            // type name replaces the earlier one. The body never uses j, so repeating it
            // sparseArray.size() times yields the same map as one pass.
            for (int i = 0; i < examIndexData.size(); i++) {
                for (int j = 0; j < sparseArray.size(); j++) {
                    int project = Integer.valueOf(examIndexData.get(i).getProject_id());
                    ExamIndexData data = sparseArray.get(project);
                    // each project keeps its own map of types
                    HashMap<String, ExamIndexData.TypeData> typeDataMap = data.getTypeData();
                    // The map is made when a project's first row is seen and stored back below, so
                    // later rows of the same project add to it.
                    if (typeDataMap == null) {
                        typeDataMap = new HashMap<>();
                    }
                    // Compares id strings, not parsed numbers; a row whose id parses to the key
                    // but is spelled differently from the stored id (e.g. "03" against "3") adds
                    // no type.
                    if (examIndexData.get(i).getProject_id().equals(sparseArray.get(project).getProject_id())) {
                        ExamIndexData.TypeData data1 = new ExamIndexData.TypeData();

                        String t_name = examIndexData.get(i).getType_name();
                        data1.setType_name(t_name);
                        data1.setType_weight(examIndexData.get(i).getType_weight());

                        typeDataMap.put(t_name, data1);


                    }
                    data.setTypeData(typeDataMap);

                }


            }
            // attach the index rows of each project and type
            for (int i = 0; i < sparseArray.size(); i++) {


                // Walks projects in ascending key order and, for each type name, gathers that
                // project's matching rows in their original order. For example, type "A" of
                // project 3 at rows 0 and 4 becomes a two-element IndexData list in that order.
                int keyAt = sparseArray.keyAt(i);
                HashMap<String, ExamIndexData.TypeData> typeData = sparseArray.get(keyAt).getTypeData();

                Set<String> strings = typeData.keySet();
                for (String key : strings) {
                    List<ExamIndexData.TypeData.IndexData> data = new ArrayList<>();
                    for (int b = 0; b < examIndexData.size(); b++) {
                        // Both type name and project id must match because the same type name can
                        // appear under different projects.
                        if (key.equals(examIndexData.get(b).getType_name()) && sparseArray.get(keyAt).getProject_id().equals(examIndexData.get(b).getProject_id())) {
                            ExamIndexData.TypeData.IndexData indexData = new ExamIndexData.TypeData.IndexData();
                            indexData.setArm_value(examIndexData.get(b).getArm_value());
                            indexData.setIndex_id(examIndexData.get(b).getIndex_id());
                            indexData.setIndex_name(examIndexData.get(b).getIndex_name());
                            indexData.setIndex_type_name(examIndexData.get(b).getIndex_type_name());
                            indexData.setScore(examIndexData.get(b).getScore());
                            indexData.setUnit(examIndexData.get(b).getUnit());
                            indexData.setUuid(examIndexData.get(b).getUuid());

                            data.add(indexData);

                        }
                    }
                    // The key comes from this map's own key set and only non-null TypeData objects
                    // are put, so the lookup finds the entry.
                    Objects.requireNonNull(typeData.get(key)).setIndexData(data);
                }


            }
            for (int i = 0; i < sparseArray.size(); i++) {


                LogUtils.debug(TAG, "sparseArray:" + sparseArray.toString());
            }


        } else {
            // With a null or empty list the adapter still receives the empty array below, which
            // clears any rows shown before.
            LogUtils.debug(TAG, "no data");
        }
        // setDatas on this adapter does not notify, so the explicit notifyDataSetChanged is what
        // makes the list redraw.
        adapter.setDatas(sparseArray);
        adapter.notifyDataSetChanged();

    }
}
