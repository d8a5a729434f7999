/*
 * Shows the basic details of one repair work card and lets the host activity know when the user
 * moves on. initData reads the record ID from the host activity's intent, and initPresenter passes
 * it to BaseDeviceRepairPresenter. The presenter calls onSuccess back, which fills the bound text
 * views from the first record in the response. onAttach requires the host activity to implement
 * BaseFragmentListener, and the next-step click reports to that host until onDetach clears it.
 */
package cn.galdano.water.deviceMaintain.fragment;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.deviceMaintain.contract.BaseDeviceRepairContract;
import cn.galdano.water.deviceMaintain.entity.BaseFragmentWorkcardInfo;
import cn.galdano.water.deviceMaintain.presenter.BaseDeviceRepairPresenter;
import cn.galdano.water.fz.mvp.base.BaseFragment;
import cn.galdano.water.util.LogUtils;

public class BaseMessageFragment extends BaseFragment<BaseDeviceRepairPresenter> implements BaseDeviceRepairContract.View, View.OnClickListener {


    TextView Unit_tv;

    TextView ServiceDate_tv;

    TextView Address_tv;

    TextView ChargeName_tv;

    TextView CheckPerson1_tv;

    TextView ServiceReson_tv;

    TextView next_step_tv;

    TextView DeviceName_et;

    TextView ChargePhone_tv;//负责人电话
    TextView District_tv;//设施区县
    TextView Type_tv;//设施类别
    TextView Name_tv;//设施名称


    /**
     * Host activity, set in onAttach and cleared in onDetach; it receives the next-step signal.
     */
    private BaseFragmentListener listener;

    /**
     * Work-card ID from the "new_case" intent extra; it is null until initData runs.
     */
    private String ID;

    @Override
    protected void initPresenter() {
        mPresenter = new BaseDeviceRepairPresenter();
        mPresenter.attachView(this);

        // The request uses ID as it is at this moment, so initData must have run first or a null
        // ID is sent.
        mPresenter.getDeviceRepair(ID);

    }

    @Override
    protected void initView() {
        next_step_tv.setOnClickListener(this);
    }

    @Override
    protected void initData() {

        ID = this.getActivity().getIntent().getStringExtra("new_case");
        LogUtils.debug("XJL", "ID：" + ID);
    }

    @Override
    protected void initNet() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_base_message;
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.next_step_tv:
                if (listener != null) {
                    // The listener is cleared in onDetach, so a click after that does
                    // nothing.
                    listener.hasBaseData(1);
                }
                break;
        }
    }

    /**
     * Reads only element 0 of the data list, so the response must hold at least one record. Adding
     * "" to each value turns a null into the text "null" rather than leaving it blank.
     */
    @Override
    public void onSuccess(BaseFragmentWorkcardInfo workCardInfo) {
        if (workCardInfo != null) {
            StringBuffer stringBuffer = new StringBuffer();
            DeviceName_et.setText(workCardInfo.getData().getData().get(0).getDeviceName() + "");
            Unit_tv.setText(workCardInfo.getData().getData().get(0).getUnit() + "");
            ServiceDate_tv.setText(workCardInfo.getData().getData().get(0).getServiceDate() + "");
            Address_tv.setText(workCardInfo.getData().getData().get(0).getAddress() + "");
            ChargeName_tv.setText(workCardInfo.getData().getData().get(0).getChargeName() + "");

            //获取用户名字
            for (int i = 0; i < workCardInfo.getData().getDatausers().size(); i++) {
                if (workCardInfo.getData().getData().get(0).getRepairUsers().get(0).getUserID().contains(
                        workCardInfo.getData().getDatausers().get(i).getId())) {
                    stringBuffer.append(workCardInfo.getData().getDatausers().get(i).getName());
                    stringBuffer.append("  ");
                }
            }
            CheckPerson1_tv.setText(stringBuffer.toString());
            ServiceReson_tv.setText(workCardInfo.getData().getData().get(0).getServiceReson() + "");
            ChargePhone_tv.setText(workCardInfo.getData().getData().get(0).getChargePhone() + "");
            District_tv.setText(workCardInfo.getData().getData().get(0).getDistrict() + "");
            // Adding "" lets the type code be compared as text, so a code of 2 becomes "2" and
            // picks the second label; any value other than 1 to 4 leaves Type_tv unchanged.
            switch (workCardInfo.getData().getData().get(0).getType() + "") {
                case "1":
                    Type_tv.setText("截流井");
                    break;
                case "2":
                    Type_tv.setText("调蓄池");
                    break;
                case "3":
                    Type_tv.setText("泵站");
                    break;
                case "4":
                    Type_tv.setText("泵闸");
                    break;
            }
            // This is the only value not joined with "", so it is passed to setText as it is.
            Name_tv.setText(workCardInfo.getData().getData().get(0).getName());

        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement BaseFragmentListener is rejected at once, so onClick
        // never has to check the listener's type.
        if (!(context instanceof BaseFragmentListener)) {
            throw new IllegalArgumentException("活动必须继承List<PumpInfo> datas");
        }
        this.listener = (BaseFragmentListener) context;
    }


    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * Implemented by the host activity; this fragment always passes 1 to hasBaseData.
     */
    public interface BaseFragmentListener {
        public void hasBaseData(int i);
    }
}
