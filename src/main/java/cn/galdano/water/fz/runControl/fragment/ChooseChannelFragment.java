/*
 * A fragment with many bound status text fields and three channel radio buttons. It reads ID from
 * the host activity's intent and asks MapPresenter for all gates with that ID and two empty
 * strings. Of the MapContract.View callbacks, only successGetAllGate reacts, by showing a toast
 * with the count and the first gate's name. getAllGate receives ID, so initData must already have
 * run when initPresenter is called; otherwise a null ID is sent.
 */
package cn.galdano.water.fz.runControl.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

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

public class ChooseChannelFragment extends BaseFragment<MapPresenter> implements MapContract.View,View.OnClickListener{

    @BindView(R.id.Gate_operation_condition)
    TextView Gate_operation_condition;

    @BindView(R.id.State_grid)
    TextView State_grid;

    @BindView(R.id.Grille_hoist)
    TextView Grille_hoist;

    @BindView(R.id.working_condition)
    TextView working_condition;

    @BindView(R.id.Operating_liquid_level_difference)
    TextView Operating_liquid_level_difference;

    @BindView(R.id.State_of_the_gate)
    TextView State_of_the_gate;

    @BindView(R.id.Grille_ark)
    TextView Grille_ark;

    @BindView(R.id.Water_pump_working_condition)
    TextView Water_pump_working_condition;

    @BindView(R.id.Stop_the_level_difference)
    TextView Stop_the_level_difference;

    @BindView(R.id.Local_pump_range)
    TextView Local_pump_range;

    @BindView(R.id.Hoist_condition)
    TextView Hoist_condition;

    @BindView(R.id.Belt_control)
    TextView Belt_control;

    @BindView(R.id.The_pump_control)
    TextView The_pump_control;

    @BindView(R.id.The_water_pump_switch)
    TextView The_water_pump_switch;

    @BindView(R.id.Grille_switch)
    TextView Grille_switch;

    @BindView(R.id.The_water_pump_frequency)
    TextView The_water_pump_frequency;

    @BindView(R.id.first_channel_rb)
    RadioButton first_channel_rb;

    @BindView(R.id.second_channel_rb)
    RadioButton second_channel_rb;

    @BindView(R.id.third_channel_rb)
    RadioButton third_channel_rb;

    /**
     * Set from the activity intent extra "ID", and null when that extra is absent.
     */
    private String ID;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_choose_channel;
    }

    @Override
    protected void initPresenter() {
        mPresenter=new MapPresenter();
        mPresenter.attachView(this);
        mPresenter.getAllGate(ID,"","");
    }

    @Override
    protected void initNet() {

    }

    @Override
    protected void initView() {
        // The fragment starts with the first channel selected.
        first_channel_rb.setChecked(true);
    }

    @Override
    protected void initData() {
        // getActivity() must be non-null here, so this has to run while the fragment is attached.
        ID = getActivity().getIntent().getStringExtra("ID");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){

        }
    }

    @Override
    public void successGetAllGate(List<GateInfo> infos) {
        // An empty list shows nothing. For three gates, the toast reads "3", then three spaces,
        // then the first gate's name.
        if (!infos.isEmpty()) {
            ToastUtils.showToast(infos.size()+"   "+infos.get(0).getName());
        }
    }

    /**
     * The remaining MapContract.View callbacks have empty bodies, so any results they receive are
     * dropped.
     */
    @Override
    public void successGetAllPump(List<PumpDeviceInfo> infos) {

    }

    @Override
    public void successGetAllStorage(List<StorageInfo> infos) {

    }

    @Override
    public void successGetAllIntercept(List<DeviceInfo> infos) {

    }

    @Override
    public void successGetDevice(SearchDeviceMapInfo infos) {

    }

    @Override
    public void success(List<PoiResult> infos) {

    }
}
