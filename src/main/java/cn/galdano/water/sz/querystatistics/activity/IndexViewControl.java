/*
 * Inflates one row for a ViewInfo when constructed and fills three text views: the index name, the
 * target value followed by its unit, and the score, each trimmed. The caller adds getLayout() to
 * its own container.
 */
package cn.galdano.water.sz.querystatistics.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galdano.water.R;

public class IndexViewControl {

    private LayoutInflater inflater;
    public static final String TAG = "IndexViewControl";

    private Context context;

    private ViewInfo data;

    private LinearLayout layout;

    /**
     * data and its name, target value, unit and score must all be non-null, because initView trims
     * each one.
     */
    IndexViewControl(Context context, ViewInfo data) {
        this.context = context;
        this.data = data;
        inflater = LayoutInflater.from(context);
        initView();
    }

    private void initView() {
        // Inflated without a parent, so the row is not attached until the caller adds it.
        layout = (LinearLayout) inflater.inflate(R.layout.item_add_index, null);
        TextView target_tv = layout.findViewById(R.id.target_tv);
        TextView standard_tv = layout.findViewById(R.id.standard_tv);
        TextView score_tv = layout.findViewById(R.id.score_tv);
        target_tv.setText(data.getIndex_name().trim());
        // Value and unit are joined with no space: " 5 " and "mg/L" become "5mg/L".
        standard_tv.setText(String.format("%s%s", data.getArm_value().trim(), data.getUnit().trim()));
        score_tv.setText(data.getScore().trim());
    }

    public LinearLayout getLayout() {
        return layout;
    }

    /**
     * Only swaps the stored reference; the new layout is not filled from data.
     */
    public void setLayout(LinearLayout layout) {
        this.layout = layout;
    }


    /**
     * Value holder for one index row; uuid, index_id and index_type_name are carried but not
     * shown.
     */
    public static class ViewInfo {
        private String uuid;
        private String index_id;
        private String arm_value;
        private String index_name;
        private String index_type_name;
        private String score;
        private String unit;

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
}
