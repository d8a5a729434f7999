/*
 * A dialog for filling in a greening work order and sending it to the server's add_green_order
 * endpoint. The caller constructs it, calls one of the setData overloads to pass the action code
 * and a Context and set the title, then shows it. The time fields open a date-and-time picker that
 * writes its text straight into the tapped field. On confirm, every non-empty field goes into a
 * parameter map along with the action and is sent with the stored token; a parsed reply gives a
 * success or failure toast, then a "Refresh_Data" broadcast, then dismissal.
 */
package cn.galdano.water.sz.river.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.galdano.water.R;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.dialog.BaseDialog;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.sz.river.entity.GreenSolutionInfo;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.TimeUtils;
import cn.galdano.water.util.ToastUtils;
import cn.galdano.water.widget.datepicker2.CustomDatePicker;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EditGreenCardDialog extends BaseDialog implements View.OnClickListener {

    @BindView(R.id.title_user_dialog)
    TextView title_user_dialog;
    @BindView(R.id.confirm_user_dialog)
    TextView confirm_user_dialog;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.starttime_tv)
    TextView starttime_tv;
    @BindView(R.id.endtime_tv)
    TextView endtime_tv;
    @BindView(R.id.createtime_tv)
    TextView createtime_tv;
    @BindView(R.id.completetime_tv)
    TextView completetime_tv;

    @BindView(R.id.username_tv)
    EditText username_tv;
    @BindView(R.id.status_tv)
    EditText status_tv;
    @BindView(R.id.description_tv)
    EditText description_tv;
    @BindView(R.id.greenchargename_tv)
    EditText greenchargename_tv;
    @BindView(R.id.greenimg_tv)
    EditText greenimg_tv;
    @BindView(R.id.greencycle_tv)
    EditText greencycle_tv;
    @BindView(R.id.completecontent_tv)
    EditText completecontent_tv;
    @BindView(R.id.greentel_tv)
    EditText greentel_tv;
    @BindView(R.id.remark_tv)
    EditText remark_tv;
    @BindView(R.id.greenvideo_tv)
    EditText greenvideo_tv;
    @BindView(R.id.isbroken_tv)
    EditText isbroken_tv;
    @BindView(R.id.place_tv)
    EditText place_tv;
    @BindView(R.id.greename_tv)
    EditText greename_tv;

    /**
     * Broadcast after each parsed server reply, whatever its result.
     */
    private Intent intent = new Intent("Refresh_Data");

    /**
     * Used both for the date picker and for sending the broadcast, so setData must run before the
     * user taps a time field or confirm.
     */
    private Context context;
    /**
     * Sent as the "action" request parameter.
     */
    private int action;

    private GreenSolutionInfo solutionInfo;


    /**
     * Private so that outside code goes through the one-argument constructor, which fixes the
     * dialog theme.
     */
    private EditGreenCardDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected int setLayoutResouece() {
        return R.layout.activity_green_card_report;
    }

    /**
     * Touches title_user_dialog, so it has to be called once the dialog's views are bound.
     */
    public void setData(int action, Context context) {
        this.action = action;
        this.context = context;
        title_user_dialog.setText("绿化工单反馈");
    }

    /**
     * Also stores the given order, and sets a different title from the two-argument overload.
     */
    public void setData(int action, Context context, GreenSolutionInfo solutionInfo) {
        this.action = action;
        this.context = context;
        this.solutionInfo = solutionInfo;
        title_user_dialog.setText("修改检测指标");
    }


    public EditGreenCardDialog(@NonNull Context context) {
        this(context, R.style.loadingDialogStyle);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        back.setOnClickListener(this);
        confirm_user_dialog.setOnClickListener(this);
        completetime_tv.setOnClickListener(this);
        createtime_tv.setOnClickListener(this);
        endtime_tv.setOnClickListener(this);
        starttime_tv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirm_user_dialog:    //确认
                addGreenSolution(action);
                break;
            case R.id.back:                     //返回
                dismiss();
                break;
            case R.id.create_time:
            case R.id.endtime_tv:
            case R.id.createtime_tv:
            case R.id.completetime_tv:                     //填写完成时间
                ToastUtils.showToast("DIANJI");
                // Every id routed here belongs to a TextView, and the picked time is written back
                // to whichever field was tapped.
                final TextView target = (TextView) v;
                CustomDatePicker picker = new CustomDatePicker(context, new CustomDatePicker.ResultHandler() {
                    @Override
                    public void handle(String time) {
                        target.setText(time);
                    }
                }, "2000-01-01 0:0", v.getId() == R.id.completetime_tv ? TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm")
                        : TimeUtils.getBeforeTime(365, "yyyy-MM-dd HH:mm"));
                // Hours and minutes are shown and the whole "yyyy-MM-dd HH:mm" string is kept,
                // unlike the trimmed dates on the inspection screen. Range is 2000 to now for the
                // completion time, to a year from now for the order's own times.
                picker.showSpecificTime(true);
                picker.setIsLoop(false);
                // The picker opens with the current minute selected.
                picker.show(TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm"));

                break;
        }
    }

    private void addGreenSolution(int action) {
        // The server address comes from ConfigManager and the token from its stored preferences at
        // send time, so a later login change is picked up on the next confirm.
        String url = ConfigManager.getInstance().getSzServer() + "/patorl/add_green_order";
        String token = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("token");
        Map<String, String> h_map = new HashMap<>();
        // The action is always sent; every other parameter is optional.
        h_map.put("action", "" + action);

        //在这里放入所有的字段
        if (!TextUtils.isEmpty(greenchargename_tv.getText())) {
            // Blank fields are left out of the map rather than sent as empty strings; appending ""
            // turns the Editable into a String.
            h_map.put("greenchargename", greenchargename_tv.getText() + "");
        }
        if (!TextUtils.isEmpty(greencycle_tv.getText())) {
            h_map.put("greencycle", greencycle_tv.getText() + "");
        }
        if (!TextUtils.isEmpty(starttime_tv.getText())) {
            h_map.put("starttime", starttime_tv.getText() + "");
        }
        if (!TextUtils.isEmpty(endtime_tv.getText())) {
            h_map.put("endtime", endtime_tv.getText() + "");
        }
        if (!TextUtils.isEmpty(place_tv.getText())) {
            h_map.put("place", place_tv.getText() + "");
        }
        if (!TextUtils.isEmpty(description_tv.getText())) {
            h_map.put("description", description_tv.getText() + "");
        }
        if (!TextUtils.isEmpty(greentel_tv.getText())) {
            h_map.put("greentel", greentel_tv.getText() + "");
        }

        if (!TextUtils.isEmpty(createtime_tv.getText())) {
            h_map.put("createtime", createtime_tv.getText() + "");
        }
        if (!TextUtils.isEmpty(username_tv.getText())) {
            h_map.put("username", username_tv.getText() + "");
        }

        if (!TextUtils.isEmpty(status_tv.getText())) {
            h_map.put("status", status_tv.getText() + "");
        }
        if (!TextUtils.isEmpty(greename_tv.getText())) {
            h_map.put("greename", greename_tv.getText() + "");
        }
        if (!TextUtils.isEmpty(isbroken_tv.getText())) {
            h_map.put("isbroken", isbroken_tv.getText() + "");
        }
        if (!TextUtils.isEmpty(completetime_tv.getText())) {
            h_map.put("completetime", completetime_tv.getText() + "");
        }

        if (!TextUtils.isEmpty(completecontent_tv.getText())) {
            h_map.put("completecontent", completecontent_tv.getText() + "");
        }
        if (!TextUtils.isEmpty(greenimg_tv.getText())) {
            h_map.put("greenimg", greenimg_tv.getText() + "");
        }
        if (!TextUtils.isEmpty(greenvideo_tv.getText())) {
            h_map.put("greenvideo", greenvideo_tv.getText() + "");
        }

        if (!TextUtils.isEmpty(remark_tv.getText())) {
            h_map.put("remark", remark_tv.getText() + "");
        }


        // The map is sent as the parameters of a GET request together with the token.
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void failure(String msg) {
                // A failed request only shows the message; the dialog stays open, so the user can
                // confirm again.
                ToastUtils.showToast(msg);
            }

            @Override
            public void success(String response) {
                LogUtils.debug("XJL", "JSON_DIALOG：" + response);
                try {
                    JSONObject jobj = new JSONObject(response);
                    // A "ret" of 1 counts as success and any other value as failure, but both then
                    // broadcast and dismiss.
                    int result = jobj.getInt("ret");
                    if (result == 1) {
                        ToastUtils.showToast("操作成功");
                    } else {
                        ToastUtils.showToast("操作失败");
                    }
                    //刷新广播
                    context.sendBroadcast(intent);
                    dismiss();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, url, token, h_map);
    }

}
