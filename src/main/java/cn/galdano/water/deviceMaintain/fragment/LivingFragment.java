/*
 * Shows and edits the on-site part of a repair work card. The record is fetched through
 * DetailDeviceRepairPresenter using the ID from the host activity's intent, and onSuccess copies
 * its times, texts and radio choices into the form. Text fields are edited in EditMsgActivity and
 * come back through onActivityResult, while the two times are set with a date picker. The
 * next-step button posts the form and, on success, reports to the host through HasDataListener,
 * which onAttach requires the host to implement. Table12 gates the post: nothing is sent until a
 * record has loaded, or once it is 1.
 */
package cn.galdano.water.deviceMaintain.fragment;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.galdano.water.R;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.deviceMaintain.activity.EditMsgActivity;
import cn.galdano.water.deviceMaintain.contract.DetailDeviceRepairContract;
import cn.galdano.water.deviceMaintain.entity.WorkCardInfo;
import cn.galdano.water.deviceMaintain.presenter.DetailDeviceRepairPresenter;
import cn.galdano.water.fz.mvp.base.BaseFragment;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.util.HintUtils;
import cn.galdano.water.util.TimeUtils;
import cn.galdano.water.util.ToastUtils;
import cn.galdano.water.widget.datepicker2.CustomDatePicker;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LivingFragment extends BaseFragment<DetailDeviceRepairPresenter> implements DetailDeviceRepairContract.View, View.OnClickListener {

    @BindView(R.id.CreateTime)
    TextView CreateTime;
    @BindView(R.id.EndTime)
    TextView EndTime;
    @BindView(R.id.Details)
    TextView Details;
    @BindView(R.id.Why)
    TextView Why;
    @BindView(R.id.Suggestion)
    TextView Suggestion;
    @BindView(R.id.reason123_1)
    RadioButton reason123_1;
    @BindView(R.id.reason123_2)
    RadioButton reason123_2;
    @BindView(R.id.reason123_3)
    RadioButton reason123_3;
    @BindView(R.id.Reason123)
    RadioGroup Reason123;
    @BindView(R.id.Solution_1)
    RadioButton Solution_1;
    @BindView(R.id.Solution_2)
    RadioButton Solution_2;
    @BindView(R.id.Solution_3)
    RadioButton Solution_3;
    @BindView(R.id.Solution_4)
    RadioButton Solution_4;
    @BindView(R.id.Solution_5)
    RadioButton Solution_5;
    @BindView(R.id.Solution)
    RadioGroup Solution;
    @BindView(R.id.Other)
    EditText Other;
    @BindView(R.id.next_step_tv)
    TextView next_step_tv;
    @BindView(R.id.Details_ll)
    LinearLayout Details_ll;
    @BindView(R.id.Why_ll)
    LinearLayout Why_ll;
    @BindView(R.id.Suggestion_ll)
    LinearLayout Suggestion_ll;
    /**
     * Work-card ID from the "new_case" intent extra, used both to fetch the record and as the "ID"
     * key of the post.
     */
    private String ID;
    /**
     * Review state copied from the loaded record: -1 means nothing has loaded yet, and 1 locks the
     * form against posting.
     */
    private int Table12=-1;

    @Override
    protected void initPresenter() {
        mPresenter = new DetailDeviceRepairPresenter();
        mPresenter.attachView(this);
        // Uses ID, which only initData assigns; if initData has not run yet, ID is still null
        // here.
        mPresenter.getDeviceRepair(ID);
    }

    @Override
    public int getContentViewId() {
        return R.layout.broken_live_edit_layout;
    }

    @Override
    protected void initView() {
        // Each of the three row layouts opens the text editor for its own field; onClick tells
        // them apart by request code.
        next_step_tv.setOnClickListener(this);
        Details_ll.setOnClickListener(this);
        Why_ll.setOnClickListener(this);
        Suggestion_ll.setOnClickListener(this);
        setDatePicker(CreateTime);
        setDatePicker(EndTime);
        HintUtils mHintUtils=new HintUtils();
        mHintUtils.setHintTextSize(Other,"请输入其他方案",14);
    }

    @Override
    protected void initData() {
        ID = getActivity().getIntent().getStringExtra("new_case");

    }

    @Override
    protected void initNet() {

    }

    @Override
    public void onClick(View view) {
        // Request codes 1111, 1112 and 1113 tie each editor launch to Details, Why and Suggestion,
        // and onActivityResult routes the returned text by the same numbers.
        switch (view.getId()) {
            case R.id.Details_ll:
                startActivityForResult(new Intent(getContext(), EditMsgActivity.class), 1111);
                break;

            case R.id.Why_ll:
                startActivityForResult(new Intent(getContext(), EditMsgActivity.class), 1112);
                break;
            case R.id.Suggestion_ll:
                startActivityForResult(new Intent(getContext(), EditMsgActivity.class), 1113);
                break;
            case R.id.next_step_tv:
                // No request is sent while Table12 is 1, or before the record has loaded.
                if (Table12==-1){
                    return;
                }
                if (Table12==1){
                    ToastUtils.showToast("已提交审核，不可修改");
                    return;
                }
                postBrokenLiveData();
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(WorkCardInfo mWorkCardInfo) {
       // Stored before the form is filled, so the next-step gate in onClick reflects this record.
       Table12 = mWorkCardInfo.getTable12();
        // Empty or null values are skipped, so whatever the field already shows stays, such as a
        // time picked before the load finished.
        if (!TextUtils.isEmpty(mWorkCardInfo.getEndTime()))
            EndTime.setText(mWorkCardInfo.getEndTime() + "");
        if (!TextUtils.isEmpty(mWorkCardInfo.getCreateTime()))
            CreateTime.setText(mWorkCardInfo.getCreateTime() + "");
        if (!TextUtils.isEmpty(mWorkCardInfo.getWhy()))
            Why.setText(mWorkCardInfo.getWhy() + "");
        if (!TextUtils.isEmpty(mWorkCardInfo.getDetails()))
            Details.setText(mWorkCardInfo.getDetails() + "");
        if (!TextUtils.isEmpty(mWorkCardInfo.getSuggestion()))
            Suggestion.setText(mWorkCardInfo.getSuggestion() + "");
        if (!TextUtils.isEmpty(mWorkCardInfo.getOther()))
            Other.setText(mWorkCardInfo.getOther() + "");
        // A value outside 1 to 3 checks no button and leaves the group as it was; the same holds
        // for Solution outside 1 to 5.
        switch (mWorkCardInfo.getReason123()) {
            case 1:
                reason123_1.setChecked(true);
                break;
            case 2:
                reason123_2.setChecked(true);
                break;
            case 3:
                reason123_3.setChecked(true);
                break;

        }
        switch (mWorkCardInfo.getSolution()) {
            case 1:
                Solution_1.setChecked(true);
                break;
            case 2:
                Solution_2.setChecked(true);
                break;
            case 3:
                Solution_3.setChecked(true);
                break;
            case 4:
                Solution_4.setChecked(true);
                break;
            case 5:
                Solution_5.setChecked(true);
                break;

        }
    }

    private void postBrokenLiveData() {
        // Form body whose keys match the fields that onSuccess reads.
        Map<String, String> map = new HashMap<>();
        map.put("ID", ID);
        // The picker text stops at minutes, so ":00" supplies the seconds: a shown "14:30" time
        // goes out as "14:30:00", and an empty field sends just ":00".
        map.put("EndTime", EndTime.getText() + ":00");
        map.put("CreateTime", CreateTime.getText() + ":00");
        map.put("Details", Details.getText() + "");
        map.put("Why", Why.getText() + "");
        map.put("Suggestion", Suggestion.getText() + "");
        // A radio group lets only one button be checked, so at most one of these puts runs; with
        // none checked, the Reason123 key is left out entirely, and Solution behaves the same way.
        if (reason123_1.isChecked()) map.put("Reason123", "1");
        if (reason123_2.isChecked()) map.put("Reason123", "2");
        if (reason123_3.isChecked()) map.put("Reason123", "3");
        if (Solution_1.isChecked()) map.put("Solution", "1");
        if (Solution_2.isChecked()) map.put("Solution", "2");
        if (Solution_3.isChecked()) map.put("Solution", "3");
        if (Solution_4.isChecked()) map.put("Solution", "4");
        if (Solution_5.isChecked()) {
            map.put("Solution", "5");
            // Other is sent only with solution 5; with any other choice its text is dropped even
            // if the user typed it.
            map.put("Other", Other.getText() + "");
        }
        String url = ConfigManager.getInstance().getFzServer() + "/device/PumpRepair2/postsave/";
        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    // ret 1 means saved: a toast shows and the host receives hasData(2). ret 2009
                    // shows the closed-order toast, any other ret shows nothing, and malformed
                    // JSON is only logged.
                    int ret = object.getInt("ret");
                    if (ret == 1) {
                        ToastUtils.showToast("修改成功");
                        // listener becomes null in onDestroyView, so a response that arrives after
                        // the view is gone skips the host callback.
                        if (listener!=null){
                            listener.hasData(2);
                        }

                    } else if (ret == 2009) {
                        ToastUtils.showToast("工单已结束，不可修改");

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String msg) {
                // The failure message is shown unchanged.
                ToastUtils.showToast(msg);
            }
        }, url, map);
    }

    /**
     * The host activity, cast in onAttach and cleared in onDestroyView.
     */
    private HasDataListener listener;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a host that does not implement HasDataListener throws
        // IllegalArgumentException, so every host activity must implement it.
        if (!(context instanceof HasDataListener)){
            throw new IllegalArgumentException("活动必须继承List<PumpInfo> datas");
        }else {
            listener= (HasDataListener) context;
        }

    }

    /**
     * Implemented by the host activity; this fragment passes 2 after a successful save.
     */
    public interface HasDataListener{
        public void hasData(int type);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        listener=null;
    }

    /**
     * Turns a TextView into a date-time field. A tap opens CustomDatePicker, limited to the range
     * from a fixed start up to the current minute and opened at the current time, and the chosen
     * string replaces the text without any reformatting.
     */
    private void setDatePicker(final TextView textView){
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only resultCode 2222 is accepted; any other result, such as backing out of the editor,
        // leaves every field unchanged.
        if (resultCode == 2222) {
            switch (requestCode) {
                case 1111:
                    // All three fields read the same "data_liveing" extra; only the request code
                    // decides which field receives it.
                    Details.setText(data.getStringExtra("data_liveing"));
                    break;
                case 1112:
                    Why.setText(data.getStringExtra("data_liveing"));
                    break;
                case 1113:
                    Suggestion.setText(data.getStringExtra("data_liveing"));
                    break;
                default:
                    break;
            }
        }
    }

}
