/*
 * Bottom sheet dialog that lists PoiResult entries by name and distance. It reports the tapped row
 * index to a listener. The list passed to the constructor is kept as given and read by the inner
 * adapter each time a row is drawn.
 */
package cn.galdano.water.sz.facilityoperation.activity;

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
import cn.galdano.water.fz.mvp.entity.PoiResult;
import cn.galdano.water.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class PoiResultDialog extends Dialog {
    public static final String TAG = "PoiResultDialog";
    private List<PoiResult> infos = new ArrayList<>();
    private LayoutInflater inflater;
    /**
     * Optional; with no listener set, taps on rows do nothing.
     */
    private PoiResultDialog.OnDialogClickListener mOnDialogClickListener;

    public interface OnDialogClickListener {
        void click(int pos);
    }

    /**
     * A null argument is ignored, so an earlier listener stays in place; it returns the dialog so
     * calls can be chained.
     */
    public PoiResultDialog setOnclickListener(PoiResultDialog.OnDialogClickListener onclickListener) {
        if (onclickListener != null) {
            this.mOnDialogClickListener = onclickListener;
        }
        return this;
    }

    private PoiResultDialog(Context context, int themeResId) {
        super(context, themeResId);
    }


    /**
     * Uses the bottom-dialog theme and keeps the given list itself, so changes the caller makes to
     * that list show on the next redraw.
     */
    public PoiResultDialog(Context context, List<PoiResult> infos) {
        this(context, R.style.BottomDialogStyle);
        this.infos = infos;
        inflater = LayoutInflater.from(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_poi_result);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        // Pins the window to the bottom edge and stretches it to the full screen width.
        WindowManager.LayoutParams attr = window.getAttributes();
        attr.gravity = Gravity.BOTTOM;
        attr.width = ScreenUtils.getScreenWidth();
        window.setAttributes(attr);
        initView();
    }

    private void initView() {
        ListView listView = (ListView) this.findViewById(R.id.poi_result_listView);
        listView.setAdapter(new MyAdapter());
        listView.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (mOnDialogClickListener != null) {
                    // The ListView position is passed as is, so it indexes directly into the list
                    // given to the constructor.
                    mOnDialogClickListener.click(i);
                }
            }
        });
    }

    class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return infos.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup parent) {
            // Rows are reused: a new row inflates the layout and stores its holder in the view
            // tag, and a recycled row reads the holder back from the tag.
            ViewHolder viewHolder;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = inflater.inflate(R.layout.item_poi_query, parent, false);
                viewHolder.tv1 = convertView.findViewById(R.id.tv_1);
                viewHolder.tv2 = convertView.findViewById(R.id.tv_2);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // Shows the name after a "Name:" label, and the distance followed by a metres suffix,
            // for example 120 becomes "距离：120米".
            viewHolder.tv1.setText("名称：" + infos.get(i).getName());
            viewHolder.tv2.setText("距离：" + infos.get(i).getDistance() + "米");
            return convertView;
        }

        class ViewHolder {
            TextView tv1;
            TextView tv2;
        }
    }
}
