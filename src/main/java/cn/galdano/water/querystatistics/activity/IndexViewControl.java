/*
 * Builds one row view for an assessment index, showing its name, its target value with the unit,
 * and its score, all taken from a ViewInfo. The constructor inflates and fills the row at once,
 * and getLayout hands the row to the caller to add to a container.
 */
package cn.galdano.water.querystatistics.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galdano.water.R;

public class IndexViewControl {
    public static final String TAG = "IndexViewControl";

    private Context context;
    private LinearLayout layout;
    private ViewInfo data; //考核指标
    private LayoutInflater inflater;

    /**
     * Of these fields, initView displays only index_name, arm_value, unit and score; the rest are
     * carried along but not read in this class.
     */
    public static class ViewInfo {

        private String index_id;
        private String arm_value;
        private String index_name;
        private String index_type_name;
        private String score;
        private String unit;
        private String uuid;

        public String getIndex_id() {
            return index_id;
        }

        public void setIndex_id(String index_id) {
            this.index_id = index_id;
        }

        public String getArm_value() {
            return arm_value;
        }

        public void setArm_value(String arm_value) {
            this.arm_value = arm_value;
        }

        public String getIndex_name() {
            return index_name;
        }

        public void setIndex_name(String index_name) {
            this.index_name = index_name;
        }

        public String getIndex_type_name() {
            return index_type_name;
        }

        public void setIndex_type_name(String index_type_name) {
            this.index_type_name = index_type_name;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }
    }

    IndexViewControl(Context context, ViewInfo data){
        this.context = context;
        this.data = data;
        inflater = LayoutInflater.from(context);
        initView();
    }

    private void initView(){
        // Inflated with a null parent, so the root's layout attributes are ignored until the
        // caller adds the row to a container.
        layout = (LinearLayout) inflater.inflate(R.layout.item_add_index,null);
        TextView target_tv = (TextView) layout.findViewById(R.id.target_tv);
        TextView standard_tv = (TextView) layout.findViewById(R.id.standard_tv);
        TextView score_tv = (TextView) layout.findViewById(R.id.score_tv);

        // All four displayed strings are trimmed, so a null in any of them throws and construction
        // fails.
        target_tv.setText(data.getIndex_name().trim());
        // Value and unit are joined with no space: " 5 " and "mg/L" give "5mg/L".
        standard_tv.setText(String.format("%s%s",data.getArm_value().trim(),data.getUnit().trim()));
        score_tv.setText(data.getScore().trim());
    }

    public LinearLayout getLayout() {
        return layout;
    }

    /**
     * Only replaces the reference; the row built in initView is not touched.
     */
    public void setLayout(LinearLayout layout) {
        this.layout = layout;
    }
}
