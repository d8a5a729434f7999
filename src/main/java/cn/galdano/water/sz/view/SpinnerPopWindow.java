/*
 * Shows a list of items in a popup ListView and reports the tapped position to a listener. The
 * constructor keeps the given list and builds the popup, and the inner adapter reads rows from
 * that same list, one per element. Each row's text is the element's toString.
 * setOnItemClickListener must be called before any row is tapped, or the click handler
 * dereferences a null listener.
 */
package cn.galdano.water.sz.view;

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
        inflater=LayoutInflater.from(context);
        this.list=list;
        init();
    }

    private void init(){
        View view=inflater.inflate(R.layout.apinner_window_layout,null);
        setContentView(view);
        // The popup sizes to its content. Being focusable lets it take input while shown, and the
        // fully transparent background leaves only the inflated layout visible.
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        ColorDrawable colorDrawable=new ColorDrawable(0x00000000);
        setBackgroundDrawable(colorDrawable);
        mListView=(ListView)view.findViewById(R.id.listview);
        mAdapter=new MyAdapter();
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The position i is the index into list, the same value getItemId returns.
                onItemClickListener.ItemClickListener(i);
            }
        });
    }

    private class MyAdapter extends BaseAdapter{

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
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Each row view is inflated once and its TextView cached in the view tag. A recycled
            // row reads the holder back instead of searching by id again.
            ViewHolder holder = null;
            if (view == null) {
                holder = new ViewHolder();
                view = inflater.inflate(R.layout.spinner_item_layout, viewGroup, false);
                holder.tvName = (TextView) view.findViewById(R.id.tv_name);
                view.setTag(holder);
            } else {
                view.getTag();
                holder = (ViewHolder) view.getTag();
            }
            // Elements need a readable toString, since that string is what the row displays.
            holder.tvName.setText(getItem(i).toString());

            return view;
        }

        private class ViewHolder{
            private TextView tvName;
        }

    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener{
        /**
         * Receives the tapped row's index within the list passed to the constructor.
         */
        void ItemClickListener(int i);
    }
}
