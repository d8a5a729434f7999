/*
 * Shows and drives the review stage of one repair work card. initData takes the record ID from the
 * host activity's intent, and initPresenter asks DetailDeviceRepairPresenter for the record.
 * onSuccess stores its Status and Table12 values and decides which review views to show. Clicking
 * the report button posts a review request for that ID, and after the server confirms it the
 * fragment fetches the record again, so onSuccess refreshes the view.
 */
package cn.galdano.water.deviceMaintain.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import cn.galdano.water.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckFragment extends BaseFragment<DetailDeviceRepairPresenter> implements DetailDeviceRepairContract.View, View.OnClickListener {


    TextView report_tv;
    TextView ApprpvalOpinion_tv;

    LinearLayout check_ll;
    ImageView checking;

    private String ID;

    /**
     * Both come from the last onSuccess and stay 0 until the first response arrives; onClick
     * relies on them.
     */
    private int Status;
    private int Table12;

    @Override
    protected void initPresenter() {
        mPresenter = new DetailDeviceRepairPresenter();
        mPresenter.attachView(this);

        mPresenter.getDeviceRepair(ID);

    }

    @Override
    protected void initView() {
        report_tv.setOnClickListener(this);
    }

    @Override
    protected void initData() {

        ID = this.getActivity().getIntent().getStringExtra("new_case");
    }

    @Override
    protected void initNet() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_check;
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            //提交审核
            case R.id.report_tv:
                // Only status 3 or 4 may be submitted; any other status, including 0 before the
                // data loads, only shows a hint.
                if (Status == 3 || Status == 4) {
                    reoportCheck();
                } else {
                    ToastUtils.showToast("请在修理情况中，选择解决结果");
                }
                // This uses Table12 from the last fetch, not the result of the request just sent;
                // a card already marked 1 hides the button even after reoportCheck.
                if (Table12 == 1) {
                    ToastUtils.showToast("已提交审核");
                    report_tv.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Sends a form POST with the saved token that sets Table12 to 1 for this ID; the callback runs
     * on the UI thread, so it can change views directly.
     */
    private void reoportCheck() {

        Map<String, String> map = new HashMap<String, String>();
        String token = ConfigManager.getInstance().getFzSpUtils().getStringFromSP("token");

        map.put("ID", ID);
        map.put("Table12", "1");

        String url = ConfigManager.getInstance().getFzServer() + "/device/PumpRepair2/postsave/";
        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);

                    int msg = jsonObject.getInt("ret");

                    // Only ret 1 counts as success; any other ret value leaves the screen
                    // unchanged and shows nothing.
                    if (msg == 1) {
                        ToastUtils.showToast("提交成功");
                        mPresenter.getDeviceRepair(ID);
                        report_tv.setVisibility(View.GONE);
                    }


                } catch (JSONException e) {
                    // A reply that cannot be parsed, or that has no "ret" key, is only logged, so
                    // the user gets no message.
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String message) {
                ToastUtils.showToast(message);
            }
        }, url, token, map);
    }

    @Override
    public void onSuccess(WorkCardInfo workCardInfo) {

        Status = workCardInfo.getStatus();
        Table12 = workCardInfo.getTable12();
        LogUtils.debug("XJL", "Table12:" + Table12);
        // Table12 0 means the card has not been submitted, so the review area is hidden and the
        // report button stays. Any other value hides the button, then shows the pending icon while
        // the opinion is empty, or the opinion text once there is one.
        if (Table12 == 0) {
            check_ll.setVisibility(View.GONE);
        } else {
            report_tv.setVisibility(View.GONE);
            if (TextUtils.isEmpty(workCardInfo.getApprpvalOpinion()+"")) {
                checking.setVisibility(View.VISIBLE);
            } else {
                checking.setVisibility(View.GONE);
                check_ll.setVisibility(View.VISIBLE);
                ApprpvalOpinion_tv.setText(workCardInfo.getApprpvalOpinion() + "");

            }
        }

    }
}
