/*
 * Lists water gates and lets the user search them by name or address. The presenter's getAllGate
 * request comes back through successGetAllGate, which hands the list to the adapter, shows the
 * empty view when nothing came back and stops the pull-to-refresh spinner. A tap on a row starts
 * GateControlActivity for that gate. The last filter sent is kept in id, name and address, so a
 * swipe refresh repeats the same search. The other MapContract.View callbacks are left empty here.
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
import cn.galdano.water.fz.mvp.base.BaseFragment;
import cn.galdano.water.fz.mvp.contract.MapContract;
import cn.galdano.water.fz.mvp.entity.DeviceInfo;
import cn.galdano.water.fz.mvp.entity.GateInfo;
import cn.galdano.water.fz.mvp.entity.PoiResult;
import cn.galdano.water.fz.mvp.entity.PumpDeviceInfo;
import cn.galdano.water.fz.mvp.entity.SearchDeviceMapInfo;
import cn.galdano.water.fz.mvp.entity.StorageInfo;
import cn.galdano.water.fz.mvp.presenter.MapPresenter;
import cn.galdano.water.fz.view.SpinnerPopWindow;
import cn.galdano.water.runControl.activity.GateControlActivity;
import cn.galdano.water.runControl.adapter.GateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * describe：水闸fragment
 **/
public class GateFragment extends BaseFragment<MapPresenter> implements MapContract.View, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * These package-private fields are filled by GateFragment_ViewBinding by id and set back to
     * null when it unbinds.
     */
    TextView select_tv;
    EditText content_serach_et;
    ImageView to_search_iv;
    RecyclerView run_control_rv;
    SwipeRefreshLayout refresh;
    ViewStub view_stub;

    //弹出窗
    private SpinnerPopWindow popWindow;
    //spinner数据
    private List<String> datas;

    /**
     * The filter of the last request; onRefresh sends these same three values again.
     */
    private String id,name,address;

    private GateAdapter adapter;

    /**
     * The list from the latest successGetAllGate; the row index that GateAdapter passes to its
     * click listener is read from this list.
     */
    private List<GateInfo> infos;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_pump_fz;
    }

    @Override
    protected void initPresenter() {
        id = "";
        name = "";
        address = "";
        mPresenter = new MapPresenter();
        mPresenter.attachView(this);
        // The first request is sent with all three filters empty, the same arguments the 全部 choice
        // sends.
        mPresenter.getAllGate(id, name, address);
    }

    @Override
    protected void initNet() {

    }

    @Override
    protected void initView() {
        select_tv.setOnClickListener(this);
        to_search_iv.setOnClickListener(this);
        refresh.setOnRefreshListener(this);

        adapter = new GateAdapter();
        adapter.setOnClickListener(new GateAdapter.OnClickListener() {
            @Override
            public void onClickListener(int position) {
                Intent intent = new Intent(getContext(), GateControlActivity.class);
                // Concatenating with "" turns the ID and name into strings whatever their types,
                // so the activity always reads them as String extras.
                intent.putExtra("ID", "" + infos.get(position).getID());
                intent.putExtra("name", "" + infos.get(position).getName());
                startActivity(intent);
            }
        });

        run_control_rv.setLayoutManager(new LinearLayoutManager(getContext()));

        // The popup shows the entries of datas, the three labels built in initData.
        popWindow = new SpinnerPopWindow<>(getContext(), datas);
        popWindow.setOnItemClickListener(new SpinnerPopWindow.OnItemClickListener() {
            @Override
            public void ItemClickListener(int position) {
                // The label written here is the value onClick switches on when the search icon is
                // tapped.
                select_tv.setText(datas.get(position));
                popWindow.dismiss();
            }
        });
    }

    @Override
    protected void initData() {
        datas = new ArrayList<>();
        datas.add("名称");
        datas.add("地址");
        datas.add("全部");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.select_tv:
                popWindow.showAsDropDown(select_tv);//显示列表对话框
                break;
            case R.id.to_search_iv:
                // Nothing is sent while select_tv is empty, or when its text matches none of the
                // three labels.
                if (!TextUtils.isEmpty(select_tv.getText())) {
                    String content_select = select_tv.getText().toString();
                    // Only one filter is sent at a time; for example choosing 地址 and typing X
                    // calls getAllGate("", "", X) and clears any earlier name.
                    switch (content_select) {
                        case "名称":
                            id = "";
                            name = content_serach_et.getText().toString();
                            address = "";
                            mPresenter.getAllGate(id, name, address);
                            break;
                        case "地址":
                            id = "";
                            name = "";
                            address = content_serach_et.getText().toString();
                            mPresenter.getAllGate(id, name, address);
                            break;
                        case "全部":
                            id = "";
                            name = "";
                            address = "";
                            mPresenter.getAllGate(id, name, address);
                            break;
                    }
                }
                break;
        }
    }

    @Override
    public void success(List<PoiResult> poiResultembeds) {

    }

    @Override
    public void successGetDevice(SearchDeviceMapInfo searchDeviceMapInfo) {

    }

    @Override
    public void successGetAllStorage(List<StorageInfo> storageInfos) {

    }

    @Override
    public void successGetAllPump(List<PumpDeviceInfo> pumpDeviceInfos) {

    }

    @Override
    public void successGetAllIntercept(List<DeviceInfo> deviceInfos) {

    }

    @Override
    public void successGetAllGate(List<GateInfo> infos) {
        // Relies on adapter having been created in initView; the adapter receives the new list and
        // is attached again on each result.
        this.infos = infos;
        adapter.setDatas(getContext(), infos);
        run_control_rv.setAdapter(adapter);

        // A null or empty list shows view_stub in place of the list; any other size hides it.
        if (infos == null || infos.size() == 0) view_stub.setVisibility(View.VISIBLE);
        else view_stub.setVisibility(View.GONE);

        // Turns off the spinner started by a swipe; a result from a search or the first load skips
        // this step.
        if (refresh.isRefreshing()) {
            refresh.setRefreshing(false);
        }
    }

    @Override
    public void onRefresh() {
        mPresenter.getAllGate(id, name, address);
    }
}
