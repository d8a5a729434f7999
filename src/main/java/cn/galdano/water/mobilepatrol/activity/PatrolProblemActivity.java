/*
 * Shows the list of patrol problems that PatrolProblemPresenter loads, and opens
 * ProblemDetailActivity for the tapped one. The presenter is created and attached in
 * initPresenter, and initData asks it to load. Its callback showData hands the presenter's list to
 * PatrolProblemAdapter. The back, blank_data and problem_rv views are assigned by
 * PatrolProblemActivity_ViewBinding.
 */
package cn.galdano.water.mobilepatrol.activity;

import android.content.Intent;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import cn.galdano.water.R;
import cn.galdano.water.base.mvp.BaseActivity;
import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.mobilepatrol.contract.PatrolProblemContract;
import cn.galdano.water.mobilepatrol.entity.PatrolProblemInfo;
import cn.galdano.water.mobilepatrol.presenter.PatrolProblemPresenter;
import cn.galdano.water.util.StatusBarUtil;

import java.util.List;

public class PatrolProblemActivity extends BaseActivity<PatrolProblemPresenter> implements View.OnClickListener, BaseView,PatrolProblemContract.View {

    /**
     * Package-private so that PatrolProblemActivity_ViewBinding can assign the views.
     */
    ImageView back;
    ImageView blank_data;
    RecyclerView problem_rv;
    private PatrolProblemAdapter adapter;

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTransparentForImageView(this, null);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new PatrolProblemPresenter();
        mPresenter.attachView(this);
    }

    @Override
    public void initData() {
        mPresenter.loadPatrolData();
    }

    @Override
    public void initView() {
        back.setOnClickListener(this);
        initAdapter();
        initRecyclerView();
    }

    private void initAdapter(){
        adapter = new PatrolProblemAdapter(getContext());
        adapter.setOnClickListener(new PatrolProblemAdapter.OnClickListener() {
            @Override
            public void clickListener(int position) {
                // position indexes mPresenter.getDatas(), the same list given to the adapter in
                // showData. The item is cast to Parcelable to be sent as the "data" extra, so a
                // non-Parcelable item would throw ClassCastException.
                adapter.notifyDataSetChanged();
                Intent intent = new Intent(PatrolProblemActivity.this,ProblemDetailActivity.class);
                intent.putExtra("data",(Parcelable) mPresenter.getDatas().get(position));
                startActivity(intent);
            }
        });
    }
    private void initRecyclerView(){
        problem_rv.setLayoutManager(new LinearLayoutManager(getContext()));
        problem_rv.setAdapter(adapter);
    }

    @Override
    protected void start() {

    }

    @Override
    public void onClick(View v) {
        // Only the back view is handled; it closes the activity.
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_patrol_problem;
    }

    @Override
    public void showData() {
        // Any list is passed on, including null, because the adapter counts null as zero rows.
        List<PatrolProblemInfo> datas = mPresenter.getDatas();
        adapter.setDatas(datas);
        adapter.notifyDataSetChanged();
        // The placeholder is shown for null or empty data; non-empty data leaves its visibility as
        // it was.
        if (datas == null||datas.size()==0){
            blank_data.setVisibility(View.VISIBLE);
        }
    }
}
