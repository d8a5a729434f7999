/*
 * Bottom-anchored dialog that lists POI results by name and distance and reports the tapped row's
 * position to a registered OnDialogClickListener. The caller's list is stored as is and read
 * directly by the inner adapter. onCreate sets the layout and window attributes, then wires the
 * ListView. The dialog never maps a position back to a result; the listener does that against its
 * own list.
 */
package cn.galdano.water.map;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.map.entity.PoiResultInfo;
import cn.galdano.water.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * poi搜索查看详情结果列表
 */

@SuppressWarnings("All")
public class PoiResultDialog extends Dialog {
    public static final String TAG = "PoiResultDialog";
    /**
     * Built from the constructor's context and used by the adapter to inflate rows.
     */
    private LayoutInflater inflater;

    /**
     * 数据源
     */
    private List<PoiResultInfo> infos = new ArrayList<>();

    private OnDialogClickListener mOnDialogClickListener;

    /**
     * Private, so every dialog gets the bottom style through the public constructor.
     */
    private PoiResultDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public PoiResultDialog(Context context, List<PoiResultInfo> infos) {
        this(context, R.style.BottomDialogStyle);
        this.infos = infos;
        inflater = LayoutInflater.from(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_poi_result);
        // Touching outside the dialog cancels it.
        setCanceledOnTouchOutside(true);

        //window 属性设置
        Window window = getWindow();
        // Edits to these attributes take effect only through the setAttributes call below.
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        // Full screen width combined with bottom gravity makes the dialog sit as a sheet along the
        // bottom edge.
        layoutParams.width = ScreenUtils.getScreenWidth();
        window.setAttributes(layoutParams);

        initView();
    }

    private void initView() {
        ListView listView = (ListView) findViewById(R.id.poi_result_listView);
        listView.setAdapter(new MyAdapter());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps made before a listener is set are ignored.
                if (mOnDialogClickListener != null)
                    mOnDialogClickListener.click(position);
            }
        });
    }

    class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return infos.size();
        }

        @Override
        public Object getItem(int position) {
            // Rows are built straight from infos in getView, so no item object or stable id is
            // supplied.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder viewHolder;
            // Holder reuse: a row is inflated and its text views cached in the tag only when the
            // list offers no recycled view.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = inflater.inflate(R.layout.item_poi_query, parent, false);
                viewHolder.tv1 = (TextView) convertView.findViewById(R.id.tv_1);
                viewHolder.tv2 = (TextView) convertView.findViewById(R.id.tv_2);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            viewHolder.tv1.setText("名称：" + infos.get(position).getName());
            // The distance is printed as received, with a metre suffix; for example "350" shows as
            // 距离：350米.
            viewHolder.tv2.setText("距离：" + infos.get(position).getDistance() + "米");

            return convertView;
        }

        class ViewHolder {
            TextView tv1;
            TextView tv2;
        }

    }

    public PoiResultDialog setOnclickListener(OnDialogClickListener onDialogClickListener) {
        // A null argument leaves any existing listener in place. Returning this allows chaining
        // before show().
        if (onDialogClickListener != null) {
            mOnDialogClickListener = onDialogClickListener;
        }
        return this;
    }

    /**
     * 点击回调接口
     */
    public interface OnDialogClickListener {
        void click(int position);
    }

}
