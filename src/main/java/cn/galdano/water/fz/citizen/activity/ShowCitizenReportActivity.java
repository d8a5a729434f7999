/*
 * Lists citizen reports and lets the user filter the list, open a report's details, reply to one,
 * or start a new report. The presenter is asked for the full list as soon as it is attached and
 * sends results back through success, which stores them and refills the adapter. The click
 * handlers look up report and user ids by position in that stored result. A drop-down sets which
 * field the search text applies to, and the search icon sends a new query.
 */
package cn.galdano.water.fz.citizen.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.fz.citizen.adapter.CitizenReportAdapter;
import cn.galdano.water.fz.citizen.contract.QueryCitizenListContract;
import cn.galdano.water.fz.citizen.entity.CitizenReportInfo;
import cn.galdano.water.fz.citizen.presenter.QueryCitizenListPresenter;
import cn.galdano.water.fz.dialog.BottomResponseDialog;
import cn.galdano.water.fz.mvp.base.BaseActivity;
import cn.galdano.water.fz.view.SpinnerPopWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 上报列表页
 */
public class ShowCitizenReportActivity extends BaseActivity<QueryCitizenListPresenter> implements QueryCitizenListContract.View, View.OnClickListener {

    ImageView back, to_search_iv;
    TextView title;
    TextView search, select_tv;
    EditText content_serach_et;
    RecyclerView report_rv;
    ImageView blank_img;

    /**
     * Drop-down holding the filter options; it writes the chosen index into indexParams.
     */
    private SpinnerPopWindow pop;
    private List<String> params;
    /**
     * Index into params, so the option order in initData must stay the same as the cases in
     * onClick.
     */
    private int indexParams = 0;//0-全部，1-标题，2-昵称，3-手机号码

    /**
     * Most recent result from the presenter; the item click handlers use it to turn a position
     * into ids.
     */
    private CitizenReportInfo datas;
    private CitizenReportAdapter adapter;


    @Override
    protected void initPresenter() {
        mPresenter = new QueryCitizenListPresenter();
        mPresenter.attachView(this);
        // Loads the unfiltered list right away, with all four filters empty.
        mPresenter.queryCitizenList("", "", "", "");
    }

    @Override
    public void initNet() {

    }

    @Override
    public void initData() {
        params = new ArrayList<>();
        params.add("全部");
        params.add("标题");
        params.add("昵称");
        params.add("手机号码");
    }

    @Override
    public void setTitle() {
        title.setText("举报列表");
        search.setText("上报");
    }

    @Override
    public void initView() {

        back.setOnClickListener(this);
        search.setOnClickListener(this);
        select_tv.setOnClickListener(this);
        to_search_iv.setOnClickListener(this);

        adapter = new CitizenReportAdapter();
        //跳转详情页
        adapter.setOnClickListener(new CitizenReportAdapter.OnClickListener() {
            @Override
            public void onClickListener(int position) {
                Intent intent = new Intent(ShowCitizenReportActivity.this, DetailReportActivity.class);
                // The report id is passed as a string; DetailReportActivity reads it under
                // "id_citizen_report".
                intent.putExtra("id_citizen_report", "" + datas.getData().getData().get(position).getId());
                startActivity(intent);
            }
        });

        //回复
        adapter.setOnClickResonseListener(new CitizenReportAdapter.OnClickResonseListener() {
            @Override
            public void onClickResonseListener(int position) {
                BottomResponseDialog dialog = new BottomResponseDialog(ShowCitizenReportActivity.this);
                dialog.show();
                // The dialog gets the id of the report's author and the id of the report itself.
                dialog.setData(ShowCitizenReportActivity.this, datas.getData().getData().get(position).getUser().getId(), datas.getData().getData().get(position).getId());
                setBottomDialogSize(dialog);
            }
        });
        report_rv.setLayoutManager(new LinearLayoutManager(this));
        pop = new SpinnerPopWindow<String>(this, params);
        pop.setOnItemClickListener(new SpinnerPopWindow.OnItemClickListener() {
            @Override
            public void ItemClickListener(int position) {
                select_tv.setText(params.get(position));
                // Only records the choice; no query runs until the search icon is tapped.
                indexParams = position;
                pop.dismiss();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.search:
                // The button labelled "上报" in setTitle opens the new-report screen.
                startActivity(new Intent(this, ReportCitizenActivity.class));
                break;
            case R.id.select_tv:
                pop.showAsDropDown(select_tv);
                break;
            case R.id.to_search_iv:
                // Empty search text sends no query, so the list stays as it is.
                if (!TextUtils.isEmpty("" + content_serach_et.getText())) {
                    switch (indexParams) {
                        // "全部" ignores the typed text and reloads everything.
                        case 0:
                            mPresenter.queryCitizenList("", "", "", "");
                            break;
                        case 1:
                            String title = "" + content_serach_et.getText();
                            // Each case puts the text in one position only: 1 for title, 2 for
                            // nickname, 3 for phone number. The fourth argument is always empty.
                            mPresenter.queryCitizenList(title, "", "", "");
                            break;
                        case 2:
                            String name = "" + content_serach_et.getText();
                            mPresenter.queryCitizenList("", name, "", "");
                            break;
                        case 3:
                            String phone = "" + content_serach_et.getText();
                            mPresenter.queryCitizenList("", "", phone, "");
                            break;
                    }
                }
                break;
        }
    }

    @Override
    public void success(CitizenReportInfo data) {
        // Stored before the adapter is refilled so that positions in later clicks match the
        // displayed rows.
        this.datas = data;
        adapter.setDatas(this, data);
        // Setting the adapter again makes the list redraw with the new data.
        report_rv.setAdapter(adapter);
    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_show_citizen_report;
    }
}
