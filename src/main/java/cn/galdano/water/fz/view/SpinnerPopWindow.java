/*
 * Shows a list of items in a full-width, wrap-height popup, one row per item displaying its
 * toString(), and reports the tapped row's position to a listener. The adapter reads the list
 * passed to the constructor on every call, and rows are recycled through a ViewHolder stored in
 * each row's tag. setOnItemClickListener has to be called before the user can tap a row, because
 * the click handler calls the listener without a null check.
 */
package cn.galdano.water.fz.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.galdano.water.R;

import java.util.List;

public class SpinnerPopWindow<T> extends PopupWindow {

    private LayoutInflater inflater;
    private ListView mListView;
    private List<T> list;
    private MyAdapter mAdapter;

    public SpinnerPopWindow(Context context, List<T> list) {
        super(context);

        inflater = LayoutInflater.from(context);
        this.list = list;

        init();
    }

    private void init() {
        View view = inflater.inflate(R.layout.apinner_window_layout, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // Alpha 0, so the popup's own background is fully transparent and only the inflated layout
        // shows.
        ColorDrawable dw = new ColorDrawable(0x0000);
        this.setBackgroundDrawable(dw);

        mListView = (ListView) view.findViewById(R.id.listview);
        mAdapter = new MyAdapter();
        mListView.setAdapter(mAdapter);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                onItemClickListener.ItemClickListener(position);

            }
        });
    }

    private class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Inflate a row and look up its TextView only when there is nothing to recycle;
            // recycled rows get their holder back from the tag.
            if (convertView == null){
                viewHolder = new ViewHolder();
                convertView = inflater.inflate(R.layout.spinner_item_layout, null);
                viewHolder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
                convertView.setTag(viewHolder);
            }else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            viewHolder.tvName.setText(getItem(position).toString());

            return convertView;
        }

        private class ViewHolder{
            private TextView tvName;
        }
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * Callback receiving the zero-based position of the tapped row.
     */
    public interface OnItemClickListener{
        public void ItemClickListener(int position);
    }
}
