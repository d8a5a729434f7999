/*
 * Shows an editable form of pump and motor details for one record, fills it from the presenter and
 * posts the edited values back to the server. initData reads the record ID from the host
 * activity's intent, and initPresenter attaches the presenter and asks it for that record.
 * onSuccess then copies each non-empty value into its view. Pressing the next-step view requires a
 * non-empty DeviceName_et; addDeviceData then sends all 22 form fields plus ID, and a reply with
 * ret 1 notifies the host through AddDeviceFragmentListener. The host activity must implement that
 * listener, and AddDeviceFragment_ViewBinding sets the view fields.
 */
package cn.galdano.water.fz.mvp.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.deviceMaintain.contract.DetailDeviceRepairContract;
import cn.galdano.water.deviceMaintain.entity.WorkCardInfo;
import cn.galdano.water.deviceMaintain.presenter.DetailDeviceRepairPresenter;
import cn.galdano.water.fz.mvp.base.BaseFragment;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.TimeUtils;
import cn.galdano.water.util.ToastUtils;
import cn.galdano.water.widget.datepicker2.CustomDatePicker;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述      添加电机
 *
 */
public class AddDeviceFragment extends BaseFragment< DetailDeviceRepairPresenter> implements DetailDeviceRepairContract.View,View.OnClickListener{
    /**
     * These are package-private rather than private, so the binding class in this package can
     * assign them. Each stays null until the binding runs.
     */
    EditText DeviceName_et;
    TextView MakeDate_tv;
    EditText SerialNumber_et;
    EditText ProducingArea_et;
    EditText SameNum_et;
    EditText UseSystem_et;
    EditText MediaTemperature_et;
    EditText Motor_et;
    EditText MotorID_et;
    EditText Power_et;
    EditText MotorVA_et;
    TextView MotorDate_tv;
    EditText MotorAddress_et;
    EditText Bearing_et;
    EditText MotorRev_et;
    EditText InStress_et;
    EditText OutStress_et;
    TextView ErrorDate_tv;
    TextView StartDate_tv;
    EditText RunCurrent_et;
    EditText Temperature_et;
    EditText Frequency_et;
    TextView next_step_tv;
    /**
     * Record key taken from the intent extra new_case. It is sent as the ID parameter and passed
     * to getDeviceRepair.
     */
    private String ID;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_add_device;
    }

  //P层绑定

    @Override
    protected void initPresenter () {
        // Requests the record for ID, and the result comes back through onSuccess. ID must already
        // have been read by initData for the request to name a record.
        mPresenter =new DetailDeviceRepairPresenter ();
        //绑定view
        mPresenter.attachView (this);
        mPresenter.getDeviceRepair(ID);
    }
    @Override
    protected void initNet () {

    }

    @Override
    protected void initView() {
        // Only next_step_tv routes to onClick. The four date views get their own listeners from
        // setDatePicker, so onClick needs just one case.
        next_step_tv.setOnClickListener(this);
        setDatePicker(MakeDate_tv);
        setDatePicker(MotorDate_tv);
        setDatePicker(ErrorDate_tv);
        setDatePicker(StartDate_tv);
    }

    @Override
    protected void initData() {
        // getActivity() is non-null only while the fragment is attached, so this must run after
        // onAttach.
        ID = getActivity().getIntent().getStringExtra("new_case");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.next_step_tv:
                // An empty name stops here with a toast and nothing is sent. Every other field may
                // be left blank.
                if (TextUtils.isEmpty(DeviceName_et.getText())){
                    ToastUtils.showToast("水泵名称/型号不可为空");
                    return;
                }
                addDeviceData();
                break;
        }
    }

    /**
     * Each view is overwritten only when the record has a value for it, so blank server values
     * keep whatever the view already shows.
     */
    @Override
    public void onSuccess(WorkCardInfo workCardInfo) {
        if (!TextUtils.isEmpty(workCardInfo.getDeviceName())){
            DeviceName_et.setText(workCardInfo.getDeviceName());
        }
        if (!TextUtils.isEmpty(workCardInfo.getMakeDate())){
            MakeDate_tv.setText(workCardInfo.getMakeDate());
        }
        if (!TextUtils.isEmpty(workCardInfo.getSerialNumber())){
            SerialNumber_et.setText(workCardInfo.getSerialNumber());
        }
        if (!TextUtils.isEmpty(workCardInfo.getProducingArea())){
            ProducingArea_et.setText(workCardInfo.getProducingArea());
        }
        if (!TextUtils.isEmpty(workCardInfo.getSameNum()+"")){
            SameNum_et.setText(workCardInfo.getSameNum()+"");
        }
        if (!TextUtils.isEmpty(workCardInfo.getUseSystem())){
            UseSystem_et.setText(workCardInfo.getUseSystem());
        }
        if (!TextUtils.isEmpty(workCardInfo.getMediaTemperature())){
            MediaTemperature_et.setText(workCardInfo.getMediaTemperature());
        }
        if (!TextUtils.isEmpty(workCardInfo.getMotor())){
            Motor_et.setText(workCardInfo.getMotor());
        }
        if (!TextUtils.isEmpty(workCardInfo.getMotorID())){
            MotorID_et.setText(workCardInfo.getMotorID());
        }
        if (!TextUtils.isEmpty(workCardInfo.getPower())){
            Power_et.setText(workCardInfo.getPower());
        }
        if (!TextUtils.isEmpty(workCardInfo.getMotorVA())){
            MotorVA_et.setText(workCardInfo.getMotorVA());
        }
        if (!TextUtils.isEmpty(workCardInfo.getMotorDate())){
            MotorDate_tv.setText(workCardInfo.getMotorDate());
        }
        if (!TextUtils.isEmpty(workCardInfo.getMotorAddress())){
            MotorAddress_et.setText(workCardInfo.getMotorAddress());
        }
        if (!TextUtils.isEmpty(workCardInfo.getBearing())){
            Bearing_et.setText(workCardInfo.getBearing());
        }
        if (!TextUtils.isEmpty(workCardInfo.getMotorRev())){
            MotorRev_et.setText(workCardInfo.getMotorRev());
        }
        if (!TextUtils.isEmpty(workCardInfo.getInStress())){
            InStress_et.setText(workCardInfo.getInStress());
        }
        if (!TextUtils.isEmpty(workCardInfo.getOutStress())){
            OutStress_et.setText(workCardInfo.getOutStress());
        }
        if (!TextUtils.isEmpty(workCardInfo.getErrorDate())){
            ErrorDate_tv.setText(workCardInfo.getErrorDate());
        }
        if (!TextUtils.isEmpty(workCardInfo.getStartDate())){
            StartDate_tv.setText(workCardInfo.getStartDate());
        }
        if (!TextUtils.isEmpty(workCardInfo.getRunCurrent())){
            RunCurrent_et.setText(workCardInfo.getRunCurrent());
        }
        if (!TextUtils.isEmpty(workCardInfo.getTemperature())){
            Temperature_et.setText(workCardInfo.getTemperature());
        }
        if (!TextUtils.isEmpty(workCardInfo.getFrequency())){
            Frequency_et.setText(workCardInfo.getFrequency());
        }
    }

    /**
     * 提交电机数据
     */
    private void addDeviceData() {
        // Each getText()+"" turns the view's text into a String, so a blank field is sent as an
        // empty value rather than left out. The date fields send whatever text the picker last
        // set.
        Map<String,String> mParams = new HashMap<>();
        mParams.put("ID", ID);
        mParams.put("DeviceName", DeviceName_et.getText()+"");
        mParams.put("MakeDate", MakeDate_tv.getText()+"");
        mParams.put("SerialNumber", SerialNumber_et.getText()+"");
        mParams.put("ProducingArea", ProducingArea_et.getText()+"");
        mParams.put("SameNum", SameNum_et.getText()+"");
        mParams.put("UseSystem", UseSystem_et.getText()+"");
        mParams.put("MediaTemperature", MediaTemperature_et.getText()+"");
        mParams.put("Motor", Motor_et.getText()+"");
        mParams.put("MotorID", MotorID_et.getText()+"");
        mParams.put("Power", Power_et.getText()+"");
        mParams.put("MotorVA", MotorVA_et.getText()+"");
        mParams.put("MotorDate", MotorDate_tv.getText()+"");
        mParams.put("MotorAddress", MotorAddress_et.getText()+"");
        mParams.put("Bearing", Bearing_et.getText()+"");
        mParams.put("MotorRev", MotorRev_et.getText()+"");
        mParams.put("InStress", InStress_et.getText()+"");
        mParams.put("OutStress", OutStress_et.getText()+"");
        mParams.put("ErrorDate", ErrorDate_tv.getText()+"");
        mParams.put("StartDate", StartDate_tv.getText()+"");
        mParams.put("RunCurrent", RunCurrent_et.getText()+"");
        mParams.put("Temperature", Temperature_et.getText()+"");
        mParams.put("Frequency", Frequency_et.getText()+"");
        // Built on each submit from the current server base, so a changed base takes effect on the
        // next save.
        String url = ConfigManager.getInstance().getFzServer() + "/device/PumpRepair2/postsave/";
        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String json) {
                LogUtils.debug("XJL","JSON:"+json);
                try {
                    // getInt throws JSONException when the body is not JSON or has no ret; that is
                    // caught below and only logged. For example, ret 1 shows a toast and calls
                    // hasAddDeviceData(2), ret 2009 shows a different toast, and any other code
                    // shows nothing.
                    int ret = new JSONObject(json).getInt("ret");
                    if (ret == 1){
                        ToastUtils.showToast("修改成功");
                        // listener is cleared in onDetach, so a reply arriving after detachment
                        // skips the callback.
                        if (listener != null) {
                            listener.hasAddDeviceData(2);
                        }
                    }else if (ret == 2009){
                        ToastUtils.showToast("工单已结束，不可修改");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String errorMsg) {
                // Shows the error text from the HTTP layer unchanged.
                ToastUtils.showToast(errorMsg);
            }
        },url,mParams);
    }

    /**
     * Host activity, set in onAttach and null once detached.
     */
    private AddDeviceFragmentListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast when the host cannot receive the result, so hasAddDeviceData is only ever
        // called on a host that implements it.
        if (context instanceof AddDeviceFragmentListener)
            listener = (AddDeviceFragmentListener) context;
        else
            throw new IllegalArgumentException("活动必须继承List<PumpInfo> datas");
    }

    /**
     * The host receives the int after a successful save. This fragment always passes 2.
     */
    public interface AddDeviceFragmentListener{
        void hasAddDeviceData(int position);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the reference to the host once the fragment is detached.
        listener = null;
    }

    private void setDatePicker(TextView textView){
        // A new picker is built on each tap. It is bounded to 2000-01-01 0:0 through the current
        // time and opens at the current time. textView is captured by the listener and receives the
        // chosen time.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomDatePicker customDatePicker = new CustomDatePicker(getContext(), new CustomDatePicker.ResultHandler() {
                    @Override
                    public void handle(String time) { // 回调接口，获得选中的时间
                        textView.setText(time);
                    }
                }, "2000-01-01 0:0", TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm"));
                customDatePicker.showSpecificTime(true); // 显示时和分
                customDatePicker.setIsLoop(false); // 不允许循环滚动
                customDatePicker.show(TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm"));
            }
        });
    }
}
