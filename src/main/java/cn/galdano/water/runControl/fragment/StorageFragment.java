/*
 * Lists storage items in a RecyclerView, with a search bar whose mode comes from a popup of three
 * choices: all, by name or by address. initPresenter loads items with every filter empty, initView
 * wires the buttons, pull-to-refresh and popup, and initData fills the choice list. A search
 * stores the chosen filter in id, name and address, so a later refresh repeats the same query.
 * Every result arrives in successGetAllStorage, which rebinds the adapter, toggles the empty view
 * and stops the refresh spinner.
 */
package cn.galdano.water.runControl.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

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
import cn.galdano.water.runControl.adapter.StorageAdapter;
import cn.galdano.water.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 调蓄池相关数据
 */

public class StorageFragment extends BaseWithDataFragment<MapPresenter> implements MapContract.View, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {



    @BindView(R.id.select_tv)
    TextView select_tv;
    @BindView(R.id.content_serach_et)
    EditText content_serach_et;
    @BindView(R.id.to_search_iv)
    ImageView to_search_iv;
    @BindView(R.id.run_control_rv)
    RecyclerView run_control_rv;
    @BindView(R.id.view_stub)
    ViewStub view_stub;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;

    /**
     * Holds the filters of the last search made on this screen; onRefresh sends these again.
     */
    private String id;
    private String name;
    private String address;

    private StorageAdapter adapter;
    private SpinnerPopWindow popWindow;
    private List<String> datas;



    @Override
    protected void initPresenter() {


        // The first request sends every filter empty, the same as the first popup choice, and
        // onRefresh has defined values before any search.
        id = "";
        name = "";
        address = "";


        mPresenter = new MapPresenter();
        mPresenter.attachView(this);
        mPresenter.getAllStorage( "", id, name, address);



    }


    @Override
    protected void initView() {

        select_tv.setOnClickListener(this);
        to_search_iv.setOnClickListener(this);

        refresh.setOnRefreshListener(this);
        adapter = new StorageAdapter();
        adapter.setOnClickListener(new StorageAdapter.OnClickListener() {
            @Override
            public void onClickListener(int position) {

            }
        });
        run_control_rv.setLayoutManager(new LinearLayoutManager(getContext()));  //initialize RecyclerView

        //init poplist
        popWindow = new SpinnerPopWindow<String>(getContext(), datas);

        //item click
        popWindow.setOnItemClickListener(new SpinnerPopWindow.OnItemClickListener() {
            // Turns the clicked position into its label from datas and puts it in select_tv, which
            // onClick later reads to choose the search mode.
            @Override
            public void ItemClickListener(int position) {
                select_tv.setText(datas.get(position));
                popWindow.dismiss();
            }
        });


    }


    @Override
    protected void initData() {

        //传入数据
        datas = new ArrayList<>();
        // These three labels must stay identical to the case strings in onClick, which picks the
        // search mode by comparing select_tv's text.
        datas.add("全部");
        datas.add("名称");
        datas.add("地址");



    }

    @Override
    protected void initNet(String s) {

        // An empty string does nothing. A search here passes s as the first argument and leaves
        // id, name and address untouched, so a later refresh repeats the last search made on this
        // screen, not s.
        if (!TextUtils.isEmpty(s)) {
            ToastUtils.showToast("调蓄池:   "+ s);
            mPresenter.getAllStorage(s, "", "", "");
        }

    }

    @Override
    public void onClick(View v) {


        switch (v.getId()) {

            case R.id.select_tv:
                popWindow.showAsDropDown(select_tv);
                break;

            case R.id.to_search_iv:

                // With empty text, or text that matches none of the three labels, the search
                // button does nothing.
                if (!TextUtils.isEmpty(select_tv.getText()))
                    switch (select_tv.getText().toString()) {
                        case "全部":

                            // Each case clears the two filters it does not use, so at most one
                            // filter is sent.
                            id = "";
                            name = "";
                            address = "";
                            mPresenter.getAllStorage("", id, name, address);
                            break;
                        case "名称":

                            id = "";
                            name = content_serach_et.getText().toString();
                            address = "";
                            mPresenter.getAllStorage("", id, name, address);


                            break;
                        case "地址":

                            id = "";
                            name = "";
                            address = content_serach_et.getText().toString();
                            mPresenter.getAllStorage("", id, name, address);


                            break;
                    }
                break;


        }

    }


    @Override
    public void success(List<PoiResult> poiResults) {

    }


    @Override
    public void successGetAllStorage(List<StorageInfo> storageInfos) {

        adapter.setDatas(getContext(), storageInfos);
        run_control_rv.setAdapter(adapter);
        // A null or empty list shows view_stub, and any other result hides it.
        if (storageInfos == null || storageInfos.size() == 0)
            view_stub.setVisibility(View.VISIBLE);
        else
            view_stub.setVisibility(View.GONE);

        // Stops the spinner whether the load came from a swipe or from a search.
        if (refresh.isRefreshing()) {
            refresh.setRefreshing(false);
        }


    }


    /**
     * Only storage results are handled here; the other MapContract.View callbacks are left empty.
     */
    @Override
    public void successGetAllIntercept(List<DeviceInfo> deviceInfos) {

    }

    @Override
    public void successGetAllGate(List<GateInfo> gateInfos) {

    }

    @Override
    public void successGetAllPump(List<PumpDeviceInfo> pumpDeviceInfos) {

    }


    @Override
    public void successGetDevice(SearchDeviceMapInfo searchDeviceMapInfo) {

    }

    @Override
    public void onRefresh() {

        mPresenter.getAllStorage( "", id, name, address);


    }


    @Override
    public int getContentViewId() {
        return R.layout.fragment_pump_fz;
    }


}
