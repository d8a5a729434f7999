/*
 * Shows a channel choice screen and asks MapPresenter for all gates of the ID passed to the host
 * activity. initPresenter creates and attaches the presenter and sends the request at once, while
 * initData reads ID from the activity's intent under "ID". The request uses ID as it stands when
 * initPresenter runs, so initData has to run first for the ID to be included. Of the
 * MapContract.View results only the gate list is used, shown as a toast with its size and the
 * first gate's name.
 */
package cn.galdano.water.runControl.fragment;

import android.view.View;
import android.widget.RadioButton;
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
import cn.galdano.water.util.ToastUtils;

import java.util.List;

public class ChooseChannelFragment extends BaseFragment<MapPresenter> implements MapContract.View
        , View.OnClickListener{
    RadioButton first_channel_rb;
    RadioButton second_channel_rb;
    RadioButton third_channel_rb;

    /**
     * Null until initData reads it; it is passed to getAllGate as the first argument, followed by
     * two empty strings.
     */
    private String ID;
    /**
     * 闸门
     */
    TextView Gate_operation_condition;//闸门运行状态

    TextView State_of_the_gate;//闸门的状态

    /**
     * 拦污栅
     */
    TextView Grille_hoist;//启闭机运行状态

    TextView Operating_liquid_level_difference;//运行液位差

    TextView State_grid;//拦污栅的状态

    TextView Stop_the_level_difference;//停止液位差

    TextView Belt_control;//皮带控制
    TextView Grille_ark;


    TextView Hoist_condition;//启闭机

    TextView Grille_switch;



    TextView working_condition;

    TextView Local_pump_range; //本地泵运行状态

    TextView Water_pump_working_condition;//泵的状态
    TextView The_pump_control;//泵的控制



    /**
     * 水泵
     */


    TextView The_water_pump_frequency;//水泵的频率

    TextView The_water_pump_switch;//水泵的开关



    @Override
    public int getContentViewId() {
        return R.layout.fragment_choose_channel;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new MapPresenter();
        mPresenter.attachView(this);
        mPresenter.getAllGate(ID, "", "");
    }

    @Override
    protected void initNet() {

    }

    @Override
    protected void initView() {

        // The screen opens with the first channel selected.
        first_channel_rb.setChecked(true);


    }

    @Override
    protected void initData() {
        ID = getActivity().getIntent().getStringExtra("ID");
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void success(List<PoiResult> list) {

    }

    @Override
    public void successGetAllGate(List<GateInfo> info) {
        // An empty list shows no toast, and the list must not be null because isEmpty is called on
        // it. For example, three gates show "3" followed by three spaces and the first gate's
        // name.
        if (!info.isEmpty()) {
            ToastUtils.showToast(info.size() + "   " + info.get(0).getName());
        }
    }

    /**
     * Required by MapContract.View; the results of these other queries are ignored here.
     */
    @Override
    public void successGetAllIntercept(List<DeviceInfo> info) {

    }

    @Override
    public void successGetAllPump(List<PumpDeviceInfo> info) {

    }

    @Override
    public void successGetAllStorage(List<StorageInfo> info) {

    }

    @Override
    public void successGetDevice(SearchDeviceMapInfo info) {

    }

}
