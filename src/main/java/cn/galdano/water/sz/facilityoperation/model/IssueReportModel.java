package cn.galdano.water.sz.facilityoperation.model;

import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.facilityoperation.entity.IssueReport;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.sz.facilityoperation.contract.IssueReportContract;

import org.json.JSONObject;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Submits a device problem report of the logged-in user and uploads its photos.
 */
public class IssueReportModel implements IssueReportContract.Model {

    @Override
    public void report(IssueReport issueReport, final Callback<String> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("explain", issueReport.getRemark() == null ? "" : issueReport.getRemark());
        params.put("situation_pics", issueReport.getPics() == null ? "" : issueReport.getPics());
        params.put("device_id", issueReport.getId() + "");
        params.put("dr_level", issueReport.getDr_level() + "");
        params.put("dr_commit_user_id", ConfigManager.getInstance().getSzSpUtils().getStringFromSP("userid"));
        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    if (object.getInt("ret") == 1) {
                        callback.onSuccess(object.getString("msg"));
                    } else {
                        callback.onFailure(object.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onFailure("parse json error");
                }
            }

            @Override
            public void failure(String errorMsg) {
                callback.onFailure(errorMsg);
            }
        }, ConfigManager.getInstance().getSzServer() + "/device/add_devices_opration", params);
    }

    @Override
    public void reportPic(List<File> files, Callback<String> callback) {
        TodoWorkDetailModel.uploadPics("device_problem", files, callback);
    }
}
