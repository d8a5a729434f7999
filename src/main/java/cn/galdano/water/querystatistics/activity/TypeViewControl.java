/*
 * Builds the view for one index type. It shows the type's name and weight, then one child row for
 * each index item, and each child row is built by IndexViewControl from a copy of that item's
 * fields. The constructor does all the inflating and filling, and the caller takes the finished
 * root from getLayout and adds it to its own container. ViewInfo holds the input for one type.
 */
package cn.galdano.water.querystatistics.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.querystatistics.entity.ExamIndexData;

import java.util.List;

public class TypeViewControl {
    public static final String TAG = "TypeViewControl";

    private Context context;
    private ViewInfo data;
    private LayoutInflater inflater;
    private LinearLayout layout;
    private LinearLayout type_parent;

    /**
     * initView calls trim on type_name and type_weight and size on indexDatas, so all three must
     * be non-null, while an empty list gives a header with no rows.
     */
    TypeViewControl(Context context, ViewInfo data) {
        this.context = context;
        this.data = data;
        this.inflater = LayoutInflater.from(context);
        initView();
    }

    private void initView() {
        // With a null parent, the root's layout attributes from the XML are not applied, so the
        // container that later adds this view decides its layout params.
        layout = (LinearLayout) inflater.inflate(R.layout.item_add_type, null);
        TextView typeTV = layout.findViewById(R.id.type_tv);
        TextView weightTV = layout.findViewById(R.id.weight_tv);
        type_parent = layout.findViewById(R.id.type_parent);

        typeTV.setText(data.getType_name().trim());
        weightTV.setText(data.getType_weight().trim());

        List<ExamIndexData.TypeData.IndexData> indexDatas = data.getIndexDatas();
        for (int i = 0; i < indexDatas.size(); i++) {
            addView(indexDatas.get(i));
        }
    }

    /**
     * Seven fields are copied into IndexViewControl's own ViewInfo, and rows are added to
     * type_parent in list order.
     */
    private void addView(ExamIndexData.TypeData.IndexData data) {
        IndexViewControl.ViewInfo viewInfo = new IndexViewControl.ViewInfo();
        viewInfo.setArm_value(data.getArm_value());
        viewInfo.setIndex_id(data.getIndex_id());
        viewInfo.setIndex_name(data.getIndex_name());
        viewInfo.setIndex_type_name(data.getIndex_type_name());
        viewInfo.setScore(data.getScore());
        viewInfo.setUnit(data.getUnit());
        viewInfo.setUuid(data.getUuid());

        IndexViewControl indexViewControl = new IndexViewControl(context, viewInfo);
        type_parent.addView(indexViewControl.getLayout());
    }

    public LinearLayout getLayout() {
        return layout;
    }

    /**
     * Setting a new layout does not move the rows already built in type_parent, and getLayout then
     * returns the new layout.
     */
    public void setLayout(LinearLayout layout) {
        this.layout = layout;
    }

    public static class ViewInfo {
        private String type_name;
        private String type_weight;
        /**
         * The position is stored here but never read by TypeViewControl.
         */
        private int position;
        private List<ExamIndexData.TypeData.IndexData> indexDatas;

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public String getType_weight() {
            return type_weight;
        }

        public void setType_weight(String type_weight) {
            this.type_weight = type_weight;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public List<ExamIndexData.TypeData.IndexData> getIndexDatas() {
            return indexDatas;
        }

        public void setIndexDatas(List<ExamIndexData.TypeData.IndexData> indexDatas) {
            this.indexDatas = indexDatas;
        }
    }
}
