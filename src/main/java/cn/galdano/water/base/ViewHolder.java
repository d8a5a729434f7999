package cn.galdano.water.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Row holder for BaseListAdapter. The inflated row carries its holder as its tag, and each child
 * view is looked up once per id.
 */
public class ViewHolder {

    private final View mConvertView;
    private final SparseArray<View> mViews = new SparseArray<>();

    private ViewHolder(Context context, int layoutId, ViewGroup parent) {
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        mConvertView.setTag(this);
    }

    /**
     * A null convertView gets a new row; a reused one must have been made here, since its tag is
     * cast back to ViewHolder.
     */
    public static ViewHolder getHolder(Context context, int layoutId, View convertView, ViewGroup parent) {
        if (convertView == null) {
            return new ViewHolder(context, layoutId, parent);
        }
        return (ViewHolder) convertView.getTag();
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public View getmConvertView() {
        return mConvertView;
    }

    public ViewHolder setTextView(int viewId, String text) {
        TextView textView = getView(viewId);
        textView.setText(text);
        return this;
    }

    public ViewHolder setImageResource(int viewId, int resId) {
        ImageView imageView = getView(viewId);
        imageView.setImageResource(resId);
        return this;
    }

    public ViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }

    public ViewHolder setVisibility(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
        return this;
    }

    public int getVisibility(int viewId) {
        return getView(viewId).getVisibility();
    }
}
