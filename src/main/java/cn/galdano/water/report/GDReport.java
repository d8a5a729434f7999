/*
 * Builds the upload fields for report type "5", the form ReportActivity keeps under key 5.
 * onCreateView inflates the layout and saves its root in view, so getData can read the text fields
 * later. The remark becomes its own key, and five other fields are joined into one "detial"
 * string.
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

public class GDReport extends ReportBaseFragment {
    private static final String TAG = "GDReport";
    private View view;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_report_gdqs, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {

    }


    @Override
    public Map<String, String> getData() {
        Map<String,String> map = new HashMap<>();
        map.put("type","5");
        putParamByKey(map,"remark",R.id.remark_gdqs);

        StringBuffer detial = new StringBuffer();
        detial.append("作业路段：" + getContent(R.id.zyld_gdqs)+";")
            .append("管道口径：" + getContent(R.id.gd_caliber_gdqs)+";")
            .append("管道长度：" + getContent(R.id.gd_length_gdqs)+";")
            .append("管道类型：" + getContent(R.id.gd_type_gdqs)+";")
            .append("存在问题：" + getContent(R.id.proplem_gdqs)+";");

        map.put("detial",detial.toString());
        return map;
    }

    /**
     * Adds the key only when the field has text. TextUtils.isEmpty treats whitespace-only text as
     * non-empty, so "  " is stored as the trimmed empty string.
     */
    private void putParamByKey(Map<String,String> map,String key,int id){
        TextView textView = view.findViewById(id);
        CharSequence name = textView.getText();
        if (!TextUtils.isEmpty(name)) {
            map.put(key, name.toString().trim());
        }
    }

    /**
     * Unlike putParamByKey, an empty field still yields a segment: an empty length field gives
     * "管道长度：;" in detial.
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
