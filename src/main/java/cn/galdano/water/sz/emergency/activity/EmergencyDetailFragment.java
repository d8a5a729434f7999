/*
 * Shows the details of one emergency event inside the disposal screen and lets the user edit it.
 * The event id comes from the fragment arguments and is passed to the presenter in start(), which
 * answers through showData() to fill the text views. The full record also comes from the hosting
 * activity's intent and is handed to the edit dialog. A confirmed edit refreshes the text views
 * and sets the host activity's result to 1, which tells the list screen to reload.
 */
package cn.galdano.water.sz.emergency.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.base.mvp.BaseFragment;
import cn.galdano.water.sz.emergency.contract.EmergencyDetailContract;
import cn.galdano.water.sz.emergency.entity.EmergencyInfo;
import cn.galdano.water.sz.emergency.presenter.EmergencyDetailPresenter;

import java.util.Objects;

public class EmergencyDetailFragment extends BaseFragment<EmergencyDetailPresenter> implements EmergencyDetailContract.View, View.OnClickListener {
    /**
     * Package-private so the generated view binding can assign these views directly.
     */
    TextView firsteventcontent_tv;
    TextView firsteventsource_tv;
    TextView firsteventspot_tv;
    TextView firsteventtime_tv;
    TextView firsteventtype_tv;
    TextView pollutant_tv;
    TextView firsteventdesc_tv;
    TextView createtime_tv;
    TextView edit;
    /**
     * Set by EmergencyDisposalActivity through the arguments bundle, and shared with the other
     * report fragments.
     */
    private String emergency_id;
    /**
     * Parcelable record put under "emergency_data" by EmergencyEventActivity when a list item is
     * clicked; it stays null if the activity was started without it.
     */
    private EmergencyInfo emergencyInfo;

    @Override
    protected void initPresenter() {
        mPresenter=new EmergencyDetailPresenter();
        mPresenter.attachView(this);
    }

    @Override
    protected void initData() {
        // The arguments may be absent, in which case emergency_id stays null and loadData receives
        // null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            emergency_id = bundle.getString("emergency_id");
        }
        // Reads the host activity's intent rather than the fragment arguments, because the
        // disposal activity only forwards the id.
        emergencyInfo=getActivity().getIntent().getParcelableExtra("emergency_data");
    }

    @Override
    protected void initView() {
        edit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the edit button is registered with this listener, so any other id falls through
        // without action.
        switch (v.getId()) {
            case R.id.edit:
                showEditDialog();
                break;
        }
    }

    public void showEditDialog() {
        // requireNonNull throws a NullPointerException if the fragment is no longer attached to an
        // activity.
        EditEmergencyDetailDialog editEmergencyDetailDialog = new EditEmergencyDetailDialog(Objects.requireNonNull(getActivity()));
        editEmergencyDetailDialog.setInfo(emergencyInfo);
        editEmergencyDetailDialog.show();
        editEmergencyDetailDialog.setCallback(new EditEmergencyDetailDialog.Callback() {
            @Override
            public void ok(EmergencyInfo info) {
                // A null result from the dialog leaves the views and the activity result
                // untouched.
                if (info != null) {
                    firsteventcontent_tv.setText(String.format("%s", emergencyInfo.getFirsteventcontent()));
                    firsteventsource_tv.setText(String.format("%s", emergencyInfo.getFirsteventsource()));
                    firsteventspot_tv.setText(String.format("%s", emergencyInfo.getFirsteventspot()));
                    firsteventtime_tv.setText(String.format("%s", emergencyInfo.getFirsteventtime()));
                    firsteventtype_tv.setText(String.format("%s", emergencyInfo.getFirsteventtype()));
                    pollutant_tv.setText(String.format("%s", emergencyInfo.getPollutant()));
                    firsteventdesc_tv.setText(String.format("%s", emergencyInfo.getFirsteventdesc()));
                    // Result code 1 matches the check in EmergencyEventActivity.onActivityResult,
                    // which then reloads the list.
                    Objects.requireNonNull(getActivity()).setResult(1);
                }
            }
        });
    }

    @Override
    protected void start() {
        // Relies on initData having set emergency_id; the presenter delivers the record back
        // through showData.
        mPresenter.loadData(emergency_id);
    }

    @Override
    public void showData(EmergencyInfo info) {
        if (info != null) {
            // Formatting with "%s" turns a null field into the text "null" instead of throwing.
            firsteventcontent_tv.setText(String.format("%s", info.getFirsteventcontent()));
            firsteventsource_tv.setText(String.format("%s", info.getFirsteventsource()));
            firsteventspot_tv.setText(String.format("%s", info.getFirsteventspot()));
            firsteventtime_tv.setText(String.format("%s", info.getFirsteventtime()));
            firsteventtype_tv.setText(String.format("%s", info.getFirsteventtype()));
            pollutant_tv.setText(String.format("%s", info.getPollutant()));
            firsteventdesc_tv.setText(String.format("%s", info.getFirsteventdesc()));
            createtime_tv.setText(String.format("%s", info.getCreatetime()));
        }
    }

    @Override
    public int setLayoutResource() {
        return R.layout.fragment_emergency_detail;
    }
}
