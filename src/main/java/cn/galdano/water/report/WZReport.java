/*
 * Builds the upload fields for report type "1" from a form with a subtype spinner, a status
 * spinner and name, remark and address fields. A shared listener turns each spinner's chosen text
 * into a numeric code stored in subtype or status. getData sends those codes with whichever text
 * fields are filled. getData requires onCreateView to have run first, because it reads the fields
 * through the saved root view.
 */
package cn.galdano.water.report;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.config.Constant;

import java.util.HashMap;
import java.util.Map;

public class WZReport extends ReportBaseFragment {
    private static final String TAG = "WZReport";
    private ArrayAdapter subtypeAdapter;
    private ArrayAdapter statusAdapter;
    private View view;
    /**
     * Key from Constant.wzType whose value equals the chosen type text; 1 until a match is found.
     */
    private int subtype;
    private int status;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_report_wz, container, false);
        initView(view);
        return view;
    }

    /**
     * Both codes are set back to 1 whenever the view is rebuilt, before the spinners are wired.
     */
    private void initView(View view) {
        status = 1;
        subtype =1;
        Spinner spinner = (Spinner) view.findViewById(R.id.type_wz);
        subtypeAdapter = ArrayAdapter.createFromResource(
                getActivity(), R.array.wz_type, R.layout.spinner_item);
        subtypeAdapter.setDropDownViewResource(R.layout.dropdown_stytle);
        spinner.setAdapter(subtypeAdapter);
        spinner.setSelection(0, true);
        spinner.setOnItemSelectedListener(new SpinnerSelectedListener());

        Spinner spinner_status = (Spinner) view.findViewById(R.id.status_wz);
        statusAdapter = ArrayAdapter.createFromResource(
                getActivity(), R.array.report_status, R.layout.spinner_item);
        statusAdapter.setDropDownViewResource(R.layout.dropdown_stytle);
        spinner_status.setAdapter(statusAdapter);
        spinner_status.setSelection(0, true);
        spinner_status.setOnItemSelectedListener(new SpinnerSelectedListener());

    }

    @Override
    public Map<String, String> getData() {
        Map<String,String> map = new HashMap<>();
        map.put("type","1");
        map.put("subType",""+subtype);
        map.put("status",""+status);
        putParamByKey(map,"name",R.id.name_wz);
        putParamByKey(map,"remark",R.id.remark_wz);
        // ReportActivity.report later puts its own "address" from the location line when that is
        // non-empty, which replaces this field's value in the map.
        putParamByKey(map,"address",R.id.address_wz);
        return map;
    }

    /**
     * An empty field adds no key at all. Whitespace-only text passes TextUtils.isEmpty and is
     * stored as "".
     */
    private void putParamByKey(Map<String,String> map,String key,int id){
        TextView textView = view.findViewById(id);
        CharSequence name = textView.getText();
        if (!TextUtils.isEmpty(name)) {
            map.put(key, name.toString().trim());
        }
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    class SpinnerSelectedListener implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position,
                                   long id) {
            // The id of the spinner that fired picks which adapter and which constant map to
            // search; choosing the text of reportStatus entry 2 on the status spinner sets status
            // to 2.
            switch (parent.getId()){
                case R.id.type_wz:{
                    String content = (String)subtypeAdapter.getItem(position);
                    // If several map values equal the chosen text, the last one iterated sets
                    // subtype; with no match, the previous code is kept.
                    for (Map.Entry<Integer, String> entry :
                            Constant.wzType.entrySet()) {
                        if(entry.getValue().equals(content)) {
                            subtype = entry.getKey();
                        }
                    }
                    break;
                }
                case R.id.status_wz:{
                    String content = (String)statusAdapter.getItem(position);
                    for (Map.Entry<Integer, String> entry :
                            Constant.reportStatus.entrySet()) {
                        if(entry.getValue().equals(content)) {
                            status = entry.getKey();
                        }
                    }
                    break;
                }
            }

        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }
}
