/*
 * Lists intercept wells in a refreshable RecyclerView, with a search bar whose drop-down chooses
 * whether the typed text filters by name, by address, or is ignored. Every query goes through
 * MapPresenter.getAllIntercept. Results come back in successGetAllIntercept, which rebinds the
 * adapter, toggles an empty-state stub and stops the refresh spinner. The id, name and address
 * fields hold the last filter, so swipe refresh repeats it, and tapping a row opens
 * InterceptWellControlActivity for that well. The other MapContract.View callbacks are left empty
 * here.
 */
package cn.galdano.water.runControl.fragment;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.fz.mvp.base.BaseWithDataFragment;
import cn.galdano.water.fz.mvp.contract.MapContract;
import cn.galdano.water.fz.mvp.entity.DeviceInfo;
import cn.galdano.water.fz.mvp.entity.GateInfo;
import cn.galdano.water.fz.mvp.entity.PoiResult;
import cn.galdano.water.fz.mvp.entity.PumpDeviceInfo;
import cn.galdano.water.fz.mvp.entity.SearchDeviceMapInfo;
import cn.galdano.water.fz.mvp.entity.StorageInfo;
import cn.galdano.water.fz.mvp.presenter.MapPresenter;
import cn.galdano.water.fz.view.SpinnerPopWindow;
import cn.galdano.water.runControl.activity.InterceptWellControlActivity;
import cn.galdano.water.runControl.adapter.InterceptWellAdapter;
import cn.galdano.water.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class InterceptWellFragment extends BaseWithDataFragment<MapPresenter> implements MapContract.View, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    TextView select_tv;
    EditText content_serach_et;
    ImageView to_search_iv;
    RecyclerView run_control_rv;
    private SpinnerPopWindow popWindow;
    private List<String> datas;
    SwipeRefreshLayout refresh;
    private List<DeviceInfo> infos;
    private InterceptWellAdapter adapter;
    /**
     * Current filter values, where all empty means no filter. A search overwrites them and
     * onRefresh reuses them.
     */
    private String id;
    private String name;
    private String address;
    ViewStub view_stub;

    @Override
    protected void initPresenter() {
        id = "";
        name = "";
        address = "";
        // Loads the unfiltered list as soon as the presenter is attached, with an empty region
        // code and empty filters.
        mPresenter = new MapPresenter();
        mPresenter.attachView(this);
        mPresenter.getAllIntercept("", id, name, address);
    }

    /**
     * 初始化控件
     */
    @Override
    protected void initView() {
        select_tv.setOnClickListener(this);
        to_search_iv.setOnClickListener(this);
        refresh.setOnRefreshListener(this);
        adapter = new InterceptWellAdapter();
        // Row clicks index into infos, so the positions must match the list last passed to the
        // adapter in successGetAllIntercept.
        adapter.setOnClickListener(new InterceptWellAdapter.OnClickListener() {
            @Override
            public void onClickListener(int position) {
                Intent intent = new Intent(getContext(), InterceptWellControlActivity.class);
                // Concatenating with "" turns the value into a String, so a null value becomes the
                // text "null".
                intent.putExtra("ID", "" + infos.get(position).getID());
                intent.putExtra("name", "" + infos.get(position).getName());
                startActivity(intent);
            }
        });
        run_control_rv.setLayoutManager(new LinearLayoutManager(getContext()));
        // datas must already be filled by initData here, since the pop-up window is built from
        // that list.
        popWindow = new SpinnerPopWindow(getContext(), datas);
        popWindow.setOnItemClickListener(new SpinnerPopWindow.OnItemClickListener() {
            @Override
            public void ItemClickListener(int position) {
                // The chosen label becomes select_tv's text, which onClick later reads to pick the
                // search mode.
                select_tv.setText(datas.get(position));
                popWindow.dismiss();
            }
        });
    }

    @Override
    protected void initData() {
        // Labels for the search-mode pop-up, in order: name, address and all.
        datas = new ArrayList<>();
        datas.add("名称");
        datas.add("地址");
        datas.add("全部");
    }

    @Override
    protected void initNet(String adCode) {
        // An empty region code leaves the list as it is. The code is sent with empty filters, but
        // the stored filter fields are not changed, so a later refresh queries without it.
        if (!TextUtils.isEmpty(adCode)) {
            ToastUtils.showToast("截流井:   " + adCode);
            mPresenter.getAllIntercept(adCode, "", "", "");
        }
    }

    @Override
    public void success(List<PoiResult> datas) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.select_tv:
                popWindow.showAsDropDown(select_tv);
                break;
            case R.id.to_search_iv:
                // The label decides which field receives the typed text. For example, label "名称"
                // with "A" typed calls getAllIntercept("", "", "A", ""). Any other label, such as
                // one set in the layout, does nothing.
                if (!TextUtils.isEmpty(select_tv.getText())) {
                    String content = select_tv.getText().toString();
                    switch (content) {
                        // The all option clears every filter and ignores the typed text.
                        case "全部":
                            id = "";
                            name = "";
                            address = "";
                            mPresenter.getAllIntercept("", id, name, address);
                            break;
                        case "名称":
                            id = "";
                            name = content_serach_et.getText().toString();
                            address = "";
                            mPresenter.getAllIntercept("", id, name, address);

                            break;
                        case "地址":
                            id = "";
                            name = "";
                            address = content_serach_et.getText().toString();
                            mPresenter.getAllIntercept("", id, name, address);

                            break;
                        default:
                            break;
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void successGetAllIntercept(List<DeviceInfo> infos) {
        // Kept for the row click handler, which looks up the tapped item here.
        this.infos = infos;
        adapter.setDatas(getContext(), infos);
        run_control_rv.setAdapter(adapter);
        // A null or empty result shows the empty-state stub instead of leaving a blank list.
        if (infos == null || infos.size() == 0) {
            view_stub.setVisibility(View.VISIBLE);
        } else {
            view_stub.setVisibility(View.GONE);
        }
        // Stops the spinner only when the load came from a swipe refresh.
        if (refresh.isRefreshing()) {
            refresh.setRefreshing(false);
        }
    }

    @Override
    public void successGetAllGate(List<GateInfo> infos) {

    }

    @Override
    public void successGetAllPump(List<PumpDeviceInfo> infos) {

    }

    @Override
    public void successGetAllStorage(List<StorageInfo> info) {

    }

    @Override
    public void successGetDevice(SearchDeviceMapInfo infos) {

    }

    @Override
    public void onRefresh() {
        // Repeats the last search with the stored filters.
        mPresenter.getAllIntercept("", id, name, address);
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_pump_fz;
    }
}
