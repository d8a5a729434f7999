/*
 * Builds the upload fields for report type "6", the form ReportActivity keeps under key 6. The
 * inflated layout root is saved in view so getData can read its text fields later. The repair
 * remark goes under "remark", and the device_type, problem_reason and repair_mode fields are
 * joined into one "detial" string.
 */
package cn.galdano.water.report;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.galdano.water.R;

import java.util.HashMap;
import java.util.Map;

public class QXReport extends ReportBaseFragment {
    private static final String TAG = "QXReport";
    private View view;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_report_qx, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {

    }


    @Override
    public Map<String, String> getData() {
        Map<String,String> map = new HashMap<>();
        map.put("type","6");
        putParamByKey(map,"remark",R.id.repair_remark);

        StringBuffer detial = new StringBuffer();
        detial.append("设备类型：" + getContent(R.id.device_type)+";")
            .append("事故原因：" + getContent(R.id.problem_reason)+";")
            .append("维修方式：" + getContent(R.id.repair_mode)+";");

        map.put("detial",detial.toString());
        return map;
    }

    /**
     * Needs onCreateView to have run, since view is null until then. An empty field leaves the key
     * out of the map.
     */
    private void putParamByKey(Map<String,String> map,String key,int id){
        TextView textView = view.findViewById(id);
        CharSequence name = textView.getText();
        if (!TextUtils.isEmpty(name)) {
            map.put(key, name.toString().trim());
        }
    }

    /**
     * Returns "" for an empty field, so its label still appears, e.g. "维修方式：;".
     */
    private String getContent(int id){
        TextView textView = view.findViewById(id);
        CharSequence name = textView.getText();
        if (!TextUtils.isEmpty(name)) {
            return name.toString().trim();
        }
        return "";
    }
}
