/*
 * Shows a repair record for a work card in an editable form and saves the edited fields back to
 * the pump-repair endpoint. initView copies the WorkCardInfo into date pickers, text fields and
 * checked options; save reads them back into form parameters in postBrokenLiveData. When the
 * reply's ret is 1, it broadcasts Refresh_Data, dismisses and shows a toast.
 */
package cn.galdano.water.fz.dialog;

import android.content.Context;
import android.content.Intent;

import cn.galdano.water.R;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.deviceMaintain.entity.WorkCardInfo;
import cn.galdano.water.fz.view.EditDialog;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BrokenLiveDialog extends EditDialog<WorkCardInfo> {
    /**
     * Sent as the JobCard parameter; nothing in this class assigns it after its initializer.
     */
    private String JobCard = "";
    private String ID = "";
    private Intent intent = null;

    public BrokenLiveDialog(Context context, int themeResId, int layoutId, WorkCardInfo obj) {
        super(context, layoutId, themeResId, obj);

    }

    @Override
    public void initView(WorkCardInfo rec) {
        // Captured from the record here and reused when saving, as the decimal form of getID().
        ID = rec.getID() + "";
        intent = new Intent("Refresh_Data");
        setDatePicker(R.id.EndTime, rec.getEndTime());
        setDatePicker(R.id.CreateTime, rec.getCreateTime());
        setText(R.id.Details, rec.getDetails());
        setText(R.id.Why, rec.getWhy());
        setText(R.id.Suggestion, rec.getSuggestion());

        // Each stored code checks its matching option; for example, 2 checks reason123_2. Codes
        // outside 1 to 3 leave all three unchecked.
        switch (rec.getReason123()) {
            case 1:
                setCheck(R.id.reason123_1, true);
                break;
            case 2:
                setCheck(R.id.reason123_2, true);
                break;
            case 3:
                setCheck(R.id.reason123_3, true);
                break;
        }

        // Solution uses codes 1 to 5 and SolutionResult codes 1 to 4 in the same way.
        switch (rec.getSolution()) {
            case 1:
                setCheck(R.id.Solution_1, true);
                break;
            case 2:
                setCheck(R.id.Solution_2, true);
                break;
            case 3:
                setCheck(R.id.Solution_3, true);
                break;
            case 4:
                setCheck(R.id.Solution_4, true);
                break;
            case 5:
                setCheck(R.id.Solution_5, true);
                break;
        }

        // Other is always shown, but postBrokenLiveData sends it only when Solution_5 is checked.
        setText(R.id.Other, rec.getOther());


        switch (rec.getSolutionResult()) {
            case 1:
                setCheck(R.id.SolutionResult_1, true);
                break;
            case 2:
                setCheck(R.id.SolutionResult_2, true);
                break;
            case 3:
                setCheck(R.id.SolutionResult_3, true);
                break;
            case 4:
                setCheck(R.id.SolutionResult_4, true);
                break;
        }

        setText(R.id.OtherReasons, rec.getOtherReasons());

    }


    @Override
    public void save() {
        postBrokenLiveData();
    }

    private void postBrokenLiveData() {
        Map<String, String> paras = new HashMap<>();

        paras.put("JobCard", JobCard);
        paras.put("ID", ID);

        // Date fields are sent as the text the form holds, not converted here.
        paras.put("EndTime", getText(R.id.EndTime));
        paras.put("CreateTime", getText(R.id.CreateTime));
        paras.put("Details", getText(R.id.Details));
        paras.put("Why", getText(R.id.Why));
        paras.put("Suggestion", getText(R.id.Suggestion));

        /*
         * 原因分析
         */
        if (getCheck(R.id.reason123_1)) {
            paras.put("Reason123", "1");
        }
        if (getCheck(R.id.reason123_2)) {
            paras.put("Reason123", "2");
        }
        if (getCheck(R.id.reason123_3)) {
            paras.put("Reason123", "3");
        }

        /*
         * 解决方案
         */
        if (getCheck(R.id.Solution_1)) {
            paras.put("Solution", "1");
        }
        if (getCheck(R.id.Solution_2)) {
            paras.put("Solution", "2");
        }
        if (getCheck(R.id.Solution_3)) {
            paras.put("Solution", "3");
        }
        if (getCheck(R.id.Solution_4)) {
            paras.put("Solution", "4");
        }
        if (getCheck(R.id.Solution_5)) {
            // The Other text travels only with solution 5, so text typed there under any other
            // choice is not sent.
            paras.put("Solution", "5");
            paras.put("Other", getText(R.id.Other));
        }

        /*
         * 解决结果
         */
        if (getCheck(R.id.SolutionResult_1)) {
            paras.put("SolutionResult", "1");
        }
        if (getCheck(R.id.SolutionResult_2)) {
            paras.put("SolutionResult", "2");
        }
        if (getCheck(R.id.SolutionResult_3)) {
            paras.put("SolutionResult", "3");
        }
        if (getCheck(R.id.SolutionResult_4)) {
            // OtherReasons likewise travels only with result 4.
            paras.put("SolutionResult", "4");
            paras.put("OtherReasons", getText(R.id.OtherReasons));
        }

        // The same endpoint ApprovalOpinionDialog saves to; the ID parameter selects the card.
        String url = ConfigManager.getInstance().getFzServer() + "/device/PumpRepair/postsave/";
        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String data) {
                LogUtils.debug("XJL", "JSON:" + data);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int ret = jsonObject.getInt("ret");
                    // Only ret 1 triggers the refresh broadcast and closes the form; other rets
                    // leave it open with no message.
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
