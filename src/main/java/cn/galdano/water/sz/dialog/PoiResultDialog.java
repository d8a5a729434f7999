/*
 * Shows POI search results in a full-width sheet at the bottom of the screen and reports which row
 * the user tapped. The caller supplies the result list in the constructor and may attach an
 * OnDialogClickListener. onCreate sizes the window and builds the list, and MyAdapter renders each
 * entry's name and distance. Taps are forwarded as positions into the same list the caller passed
 * in.
 */
package cn.galdano.water.sz.dialog;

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
    /**
     * Replaced by the constructor's argument. It must not be null, because getCount calls size on
     * it.
     */
    private List<PoiResultInfo> infos = new ArrayList<>();
    private LayoutInflater inflater;
    private OnDialogClickListener mOnDialogClickListener;

    private PoiResultDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public PoiResultDialog(Context mContext, List<PoiResultInfo> infos) {
        // The private constructor only applies the theme. This one also builds the inflater from
        // the caller's context for later row inflation.
        this(mContext, R.style.BottomDialogStyle);
        this.infos = infos;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_poi_result);
        setCanceledOnTouchOutside(true);
        Window win = getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        // Bottom gravity pins the sheet to the screen's foot, and the screen width makes it span
        // edge to edge.
        params.gravity = Gravity.BOTTOM;
        params.width = ScreenUtils.getScreenWidth();
        win.setAttributes(params);
        initView();
    }

    private void initView() {
        ListView listView = (ListView) findViewById(R.id.poi_result_listView);
        listView.setAdapter(new MyAdapter());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Only the position reaches the listener, so click handling does not depend on
                // getItem or getItemId.
                if (mOnDialogClickListener != null) {
                    mOnDialogClickListener.click(position);
                }
            }
        });

    }

    /**
     * Passing null keeps any listener set earlier. Returning this lets the call chain onto the
     * constructor.
     */
    public PoiResultDialog setOnclickListener(OnDialogClickListener onDialogClickListener) {
        if (onDialogClickListener != null) {
            this.mOnDialogClickListener = onDialogClickListener;
        }
        return this;
    }


    public interface OnDialogClickListener {
        void click(int position);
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
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A recycled row already carries its ViewHolder as its tag, so inflation and
            // findViewById happen only for new rows.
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
            // The number sits between the label and the unit suffix, so a distance of 120 shows as
            // 距离：120米.
            viewHolder.tv2.setText("距离：" + infos.get(position).getDistance() + "米");
            return convertView;
        }

        class ViewHolder {
            TextView tv1, tv2;
        }
    }
}
