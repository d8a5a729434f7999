/*
 * Shows the basic details of one work order, taken from the "info" parcelable in the fragment
 * arguments, and reports a tap on the next button to a NextListener. initData replaces the default
 * empty order with the argument, and initView then copies its fields into the bound text views, so
 * the arguments must be read before initView runs. Level and situation type are mapped to fixed
 * labels rather than shown as numbers.
 */
package cn.galdano.water.sz.facilityoperation.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.base.mvp.BaseFragment;
import cn.galdano.water.facilityoperation.entity.WorkOrderInfo2;

public class BaseInfoFragment extends BaseFragment implements View.OnClickListener {
    TextView number_tv;
    TextView name_tv;
    TextView level_tv;
    TextView time_tv;
    TextView address_tv;
    TextView facilitytype_tv;
    TextView facilityname_tv;
    TextView devicename_tv;
    TextView devicenumber_tv;
    Button next_tv;

    /**
     * Starts as an empty order so initView has an object when no arguments were set; a bundle
     * without an "info" entry makes getParcelable return null here instead.
     */
    private WorkOrderInfo2 info = new WorkOrderInfo2();
    NextListener listener;

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            info = bundle.getParcelable("info");
        }
    }

    @Override
    protected void initView() {
        next_tv.setOnClickListener(this);

        number_tv.setText(info.getCode());
        name_tv.setText(info.getName());
        // Level 1 gets the first label; every other value, including 0 or an unset level, gets the
        // second.
        if (info.getLevel() == 1) {
            level_tv.setText("一般");
        } else {
            level_tv.setText("加急");
        }
        time_tv.setText(info.getCreatetime());
        address_tv.setText(info.getAddr());
        // Situation type 1 gets the first label and any other value the second, in the same way as
        // level.
        if (info.getSituation_type_id() == 1) {
            facilitytype_tv.setText("设备");
        } else {
            facilitytype_tv.setText("周边");
        }
        // These three views always get the same fixed text, never values from info.
        facilityname_tv.setText("没有这个字段");
        devicename_tv.setText("没有这个字段");
        devicenumber_tv.setText("没有这个字段");
    }

    @Override
    protected void start() {

    }

    @Override
    public int setLayoutResource() {
        return R.layout.fragment_base_info;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.next_tv:
                if (listener != null) {
                    // Always passes 1; with no listener set the tap does nothing.
                    listener.next(1);
                }
                break;
        }
    }

    public void setListener(NextListener listener) {
        this.listener = listener;
    }
}
