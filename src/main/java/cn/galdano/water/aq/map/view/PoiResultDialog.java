/*
 * Shows POI search results in a bottom-docked, full-width dialog and reports which row was tapped.
 * The caller passes the result list to the constructor, and MyAdapter renders each entry's name
 * and distance. A row tap hands its position to OnDialogClickListener.click, and that position
 * indexes the same list.
 */
package cn.galdano.water.aq.map.view;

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

public class PoiResultDialog extends Dialog {
    public static final String TAG = "PoiResultDialog";

    private List<PoiResultInfo> infos = new ArrayList<>();
    private OnDialogClickListener mOnDialogClickListener;
    private LayoutInflater inflater;

    private PoiResultDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * The only public constructor; it keeps the caller's list and creates the inflater that
     * getView needs, while the private one only applies the bottom theme.
     */
    public PoiResultDialog(Context context, List<PoiResultInfo> list) {
        this(context, R.style.BottomDialogStyle);
        infos = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_poi_result);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Anchors the window to the bottom edge and sets its width to the screen width.
        lp.gravity = Gravity.BOTTOM;
        lp.width = ScreenUtils.getScreenWidth();
        window.setAttributes(lp);
        initView();
    }

    private void initView() {
        ListView listView = findViewById(R.id.poi_result_listView);

        listView.setAdapter(new MyAdapter());

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the position is passed on; getItemId returns 0 for every row, so callers
                // look the entry up in their own list by position.
                if (mOnDialogClickListener != null)
                    mOnDialogClickListener.click(position);
            }
        });
    }

    /**
     * Null is ignored, so a set listener stays set; returning this allows chaining, e.g. new
     * PoiResultDialog(context, list).setOnclickListener(l).show().
     */
    public PoiResultDialog setOnclickListener(OnDialogClickListener listener) {
        if (listener != null)
            mOnDialogClickListener = listener;
        return this;
    }

    class MyAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return infos.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            View view;
            if (convertView == null) {
                holder = new ViewHolder();
                view = inflater.inflate(R.layout.item_poi_query, parent, false);
                holder.tv1 = view.findViewById(R.id.tv_1);
                holder.tv2 = view.findViewById(R.id.tv_2);

                view.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
                view = convertView;
            }
            // Both rows use fixed label prefixes; distance is appended as the entity returns it,
            // followed by a unit suffix.
            holder.tv1.setText("名称：" + infos.get(position).getName());
            holder.tv2.setText("距离：" + infos.get(position).getDistance() + "米");
            return view;
        }

        class ViewHolder {
            TextView tv1;
            TextView tv2;
        }

    }

    public interface OnDialogClickListener {
        void click(int position);
    }
}
