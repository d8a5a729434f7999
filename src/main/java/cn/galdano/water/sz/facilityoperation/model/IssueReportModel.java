package cn.galdano.water.sz.facilityoperation.model;

import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.facilityoperation.entity.IssueReport;
import cn.galdano.water.sz.facilityoperation.contract.IssueReportContract;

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
        TodoWorkDetailModel.post("/device/add_devices_opration", params, callback);
    }

    @Override
    public void reportPic(List<File> files, Callback<String> callback) {
        TodoWorkDetailModel.uploadPics("device_problem", files, callback);
    }
}
