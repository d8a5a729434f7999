/*
 * A bottom-anchored, full-width dialog that lists POI results, showing each entry's name and its
 * distance in meters. The list given to the constructor is stored as is, and the inner adapter
 * reads its size and entries each time it builds a row. Tapping a row passes the row position to
 * the OnDialogClickListener, if one was registered. That position is also the entry's index in the
 * list.
 */
package cn.galdano.water.fz.dialog;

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

    public static final String TAG = PoiResultDialog.class.getSimpleName();

    private LayoutInflater inflater;

    /**
     * The constructor replaces this with the caller's list. The adapter calls size() and get() on
     * it, so the list passed in must not be null.
     */
    private List<PoiResult> infos = new ArrayList<>();

    private OnDialogClickListener mOnDialogClickListener;

    private PoiResultDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * The only public constructor. It also builds the inflater that the adapter reuses for every
     * row.
     */
    public PoiResultDialog(Context context, List<PoiResult> infos) {
        this(context, R.style.BottomDialogStyle);
        this.infos = infos;
        inflater = LayoutInflater.from(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_poi_result);
        this.setCanceledOnTouchOutside(true);
        Window window = this.getWindow();
        // Anchors the window to the bottom edge and stretches it to the screen width. The changed
        // params take effect only after setAttributes is called.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ScreenUtils.getScreenWidth();
        window.setAttributes(lp);
        // Must run after setContentView, or findViewById cannot find the list view.
        initView();
    }

    private void initView() {
        ListView mListView = findViewById(R.id.poi_result_listView);
        MyAdapter myAdapter = new MyAdapter();
        mListView.setAdapter(myAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Taps are ignored when no listener is set. For example, tapping the third row
                // reports position 2, which is infos.get(2).
                if (mOnDialogClickListener != null) {
                    mOnDialogClickListener.click(i);
                }
            }
        });
    }

    /**
     * Passing null keeps any listener set earlier. The method returns this so the call can be
     * chained after construction.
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
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder;
            // Inflates a row and stores its two text views in a ViewHolder tag only when the list
            // gives no view to recycle. Recycled rows reuse the stored holder.
            if (view == null) {
                viewHolder = new ViewHolder();
                view = inflater.inflate(R.layout.item_poi_query, viewGroup, false);
                viewHolder.tv1 = view.findViewById(R.id.tv_1);
                viewHolder.tv2 = view.findViewById(R.id.tv_2);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            // Prefixes each field with a label. A distance of 120, for example, is shown as
            // 距离：120米.
            viewHolder.tv1.setText("名称：" + infos.get(i).getName());
            viewHolder.tv2.setText("距离：" + infos.get(i).getDistance() + "米");
            return view;
        }

        class ViewHolder {
            TextView tv1;
            TextView tv2;
        }
    }
}
