/*
 * Collects either an approval choice or a satisfaction rating for one work card and posts it to
 * the pump-repair save endpoint. Callers set the mode and card ID through setData before the user
 * presses ok. initView wires the views, and onClick maps the checked radio button to a code and
 * hands it, with the typed opinion, to postResult. When the reply's ret is 1, it broadcasts a
 * Refresh_Data intent, dismisses and shows a toast; other replies only reach the log.
 */
package cn.galdano.water.fz.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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

/**
 * 描述：审核意见
 */
public class ApprovalOpinionDialog extends BaseDialog {
    private Context context;
    private int flag = 0;//1审核意见，2用户满意度
    private WorkCardInfo info = null;
    /**
     * Sent as the JobCard parameter; nothing in this class assigns it after its initializer.
     */
    private String JobCard = "";
    private String ID = "";

    /**
     * Built in initView and reused by postResult's success callback to tell listeners that card
     * data changed.
     */
    private Intent intent = null;

    // flag as above; ID is the work card the choice is saved to
    public void setData(int flag, String ID) {
        // flag picks both which radio buttons onClick reads and which parameter names postResult
        // uses; a value other than 1 or 2 sends only JobCard and ID.
        this.flag = flag;
        this.ID = ID;
    }

    //初始化dialog样式
    private ApprovalOpinionDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public ApprovalOpinionDialog(Context context) {
        this(context, R.style.loadingDialogStyle);
    }

    @Override
    protected int setLayoutResouece() {
        return R.layout.dialog_approval_opinion;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Receivers registered for the action Refresh_Data get this broadcast after a successful
        // save.
        intent = new Intent("Refresh_Data");
        close = findViewById(R.id.close);
        first_tv = findViewById(R.id.first_tv);
        first_rb = findViewById(R.id.first_rb);
        second_rb = findViewById(R.id.second_rb);
        third_rb = findViewById(R.id.third_rb);
        fourth_rb = findViewById(R.id.fourth_rb);
        fifth_rb = findViewById(R.id.fifth_rb);
        satify_rg = findViewById(R.id.satify_rg);
        second_tv = findViewById(R.id.second_tv);
        ideal_et = findViewById(R.id.ideal_et);
        ok = findViewById(R.id.ok);

        close.setOnClickListener(this);

        // Clicks on ideal_et also reach onClick, but no case there matches its id, so they do
        // nothing.
        ideal_et.setOnClickListener(this);
        ok.setOnClickListener(this);
    }

    @Override
    protected void doNet() {

    }

    private ImageView close;

    private TextView first_tv;
    private RadioButton first_rb;
    private RadioButton second_rb;
    private RadioButton third_rb;
    private RadioButton fourth_rb;
    private RadioButton fifth_rb;
    private RadioGroup satify_rg;

    private TextView second_tv;
    //意见输入框
    private EditText ideal_et;

    private Button ok;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                dismiss();
                break;
            case R.id.ok:
                // The dialog is hidden at once, so the outcome is reported by toast rather than
                // inside the dialog.
                dismiss();
                // Appr stays empty when no matching button is checked, and is then sent empty.
                String Appr = "";
                switch (flag) {
                    // Approval mode reads only the third and fourth buttons: third maps to 1,
                    // fourth to 2.
                    case 1:
                        if (third_rb.isChecked()) {
                            Appr = "1";
                        }
                        if (fourth_rb.isChecked()) {
                            Appr = "2";
                        }
                        break;
                    // Satisfaction mode maps the first to fifth buttons to 1 to 5, taking the
                    // first checked one in that order; for example, third checked gives "3".
                    case 2:
                        if (first_rb.isChecked()) {
                            Appr = "1";
                        } else if (second_rb.isChecked()) {
                            Appr = "2";
                        } else if (third_rb.isChecked()) {
                            Appr = "3";
                        } else if (fourth_rb.isChecked()) {
                            Appr = "4";
                        } else if (fifth_rb.isChecked()) {
                            Appr = "5";
                        }
                        break;
                }
                // Concatenating with "" turns the Editable into a plain String for the parameter
                // map.
                postResult(flag, JobCard, ID, Appr, ideal_et.getText() + "");
                break;
        }

    }

    /**
     * Parameter names are spelled exactly as the server expects (Apprpval, ApprpvalOpinion for
     * flag 1; UserSatisfaction, OtherDescription for flag 2), so they must not be corrected here
     * alone.
     */
    private void postResult(int flag, String JobCard, String ID, String Appr, String Opinion) {
        Map<String, String> paras = new HashMap<>();
        paras.put("JobCard", JobCard);
        paras.put("ID", ID);
        if (flag == 1) {
            paras.put("Apprpval", Appr);
            paras.put("ApprpvalOpinion", Opinion);
        } else if (flag == 2) {
            paras.put("UserSatisfaction", Appr);
            paras.put("OtherDescription", Opinion);
        }
        // The same endpoint BrokenLiveDialog saves to; the ID parameter selects the card.
        String url = ConfigManager.getInstance().getFzServer() + "/device/PumpRepair/postsave/";
        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String data) {
                LogUtils.debug("XJL", "JSON:" + data);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int ret = jsonObject.getInt("ret");
                    // Only ret 1 counts as success; any other ret gives no feedback. A body
                    // without an integer ret throws JSONException, which is only printed.
                    if (ret == 1) {
                        getContext().sendBroadcast(intent);
                        dismiss();
                        ToastUtils.showToast("修改成功");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String msg) {
                ToastUtils.showToast(msg);
            }
        }, url, paras);
    }
}
