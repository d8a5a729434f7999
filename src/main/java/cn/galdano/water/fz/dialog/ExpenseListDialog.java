/*
 * Shows up to eight labelled input rows and, on ok, posts their text to the pump repair save path
 * on the server that ConfigManager's getFzServer returns, then closes. postData picks the
 * parameter names by flag: 1 sends cost and time fields, 2 sends fault details, and any other
 * value sends only JobCard and ID. On a reply whose ret equals 1, it broadcasts a Refresh_Data
 * intent so listeners reload, closes the dialog and shows a toast.
 */
package cn.galdano.water.fz.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.deviceMaintain.entity.WorkCardInfo;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ExpenseListDialog extends BaseDialog  {

    ImageView close;
    TextView first_tv;
    EditText first_et;
    TextView second_tv;
    EditText second_et;
    TextView third_tv;
    EditText third_et;
    TextView fourth_tv;
    EditText fourth_et;
    TextView fifth_tv;
    EditText fifth_et;
    TextView six_tv;
    EditText six_et;
    TextView seven_tv;
    EditText seven_et;
    TextView eight_tv;
    EditText eight_et;
    LinearLayout final_ll;
    Button ok;

    /**
     * Created in initView and reused for each successful save, so initView must have run before a
     * save succeeds, because the success callback broadcasts this object.
     */
    private Intent intent = null;
    private int flag = 0;
    private String JobCard = "";
    private String ID = "";
    private Context context;
    private WorkCardInfo info = null;

    public void setData(int flag,Context context,WorkCardInfo info){
    }

    private ExpenseListDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    public ExpenseListDialog(Context context) {
        this(context, R.style.loadingDialogStyle);
    }

    protected void initView(Bundle savedInstanceState) {

        close.setOnClickListener(this);
        ok.setOnClickListener(this);

        intent = new Intent("Refresh_Data");
    }

    protected int setLayoutResouece() {
        return R.layout.dialog_expense_list;
    }

    protected void doNet() {
    }


    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                dismiss();
                break;
            case R.id.ok:
                // postData copies every EditText into the map before it returns, so closing the
                // dialog right after does not change what is sent. The request is asynchronous,
                // and the callback's later dismiss acts on a dialog that is already closed.
                postData(flag,JobCard,ID);
                dismiss();
                break;
        }
    }

    //上传数据
    private void postData(int flag, String JobCard,String ID){
        Map<String,String > map = new HashMap<>();
        map.put("JobCard",JobCard);
        map.put("ID",ID);
        if(flag == 1){

            // Appending "" turns each Editable into a String, so a blank field is sent as an empty
            // value rather than left out of the map.
            map.put("LaborFeePrice",first_et.getText()+"");//人工费用
            map.put("JourneyTime",second_et.getText()+"");//路途时常
            map.put("TravelPrice",third_et.getText()+"");//差旅费
            map.put("AllTime",fourth_et.getText()+"");//共计时长
            map.put("OutSourcingPrice",fifth_et.getText()+"");//外包费
            map.put("OnsiteTime",six_et.getText()+"");//现场时长
            map.put("TotalPrice",seven_et.getText()+"");//总费用
        }else if(flag == 2){
            map.put("PointFailure",first_et.getText()+"");//故障部位
            map.put("Reason",second_et.getText()+"");//原因
            map.put("Phenomenon",third_et.getText()+"");//现象
            map.put("Result",fourth_et.getText()+"");//结果
            map.put("FaultLocation",fifth_et.getText()+"");//故障位置
            map.put("Field",six_et.getText()+"");//现场整理
            map.put("Surrounding",seven_et.getText()+"");//周边环境
            map.put("MotorCode",eight_et.getText()+"");//电机编号
        }

        String url = ConfigManager.getInstance().getFzServer()+"/device/PumpRepair/postsave/";
        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override public void success(String json) {

                LogUtils.debug("XJL", "JSON:" + json);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // getInt throws JSONException when ret is absent or not numeric. That case
                    // only prints the stack trace, and any ret other than 1 does nothing, so
                    // neither shows a toast.
                    int ret = jsonObject.getInt("ret");
                    if(ret == 1){
                        //提交成功刷新数据
                        getContext().sendBroadcast(intent);
                        dismiss();
                        ToastUtils.showToast("修改成功");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            // The error text passed in is shown as a toast, and the dialog has already been closed
            // by onClick.
            @Override public void failure(String errorMsg) {

                ToastUtils.showToast(errorMsg);
            }
        }, url,map);
    }
}
