/*
 * Serves list adapters that hand back a recycled convertView. getHolder either inflates a new item
 * layout and tags it with a new holder, or returns the holder already stored on the recycled
 * view's tag. Child views are found by id on first use and cached, and the setters return the
 * holder so calls can be chained.
 */
package cn.galdano.water.fz.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class ViewHolder {

    private View mConvertView;
    /**
     * Maps a view id to the child found for it; filled lazily by getItemView.
     */
    private SparseArray<View> mViews;

    private ViewHolder(Context mContext, int resId, ViewGroup parent) {
        mViews = new SparseArray<>();
        //初始化条目布局并返回条目布局
        mConvertView = LayoutInflater.from(mContext).inflate(resId, parent, false);
        //代表每一个条目，每次重写后使全新的
        mConvertView.setTag(this);
    }

    //获取条目的ViewHolder
    public static ViewHolder getHolder(Context context, int resId, View convertView, ViewGroup parent) {
        // A recycled view must come from this class, since its tag is cast to ViewHolder; resId
        // and parent are then ignored.
        if (convertView == null) {
            return new ViewHolder(context, resId, parent);
        } else {
            //如果存在
            return (ViewHolder) convertView.getTag();
        }
    }

    //创建子组建
    private <T extends View> T getItemView(int viewID) {
        //从缓存区取View
        View convertView = mViews.get(viewID);
        //若不存在，再进行实例化
        if (convertView == null) {
            // Only a cache miss pays for findViewById; later requests for the same id read the
            // SparseArray.
            convertView = mConvertView.findViewById(viewID);
            mViews.put(viewID, convertView);
        }
        // The cast is unchecked, so asking for the wrong view type fails with a ClassCastException
        // where the result is assigned.
        return (T) convertView;
    }

    public View getmConvertView() {
        return mConvertView;
    }

    /**
     * 为TextView设置字符串
     *
     * @param viewId
     * @param str
     */
    public ViewHolder setTextView(int viewId, String str) {
        TextView textView = getItemView(viewId);
        textView.setText(str);
        return this;
    }

    /**
     * 为ImageView设置图片
     *
     * @param viewId
     * @param resId
     */
    public ViewHolder setImageResource(int viewId, int resId) {
        ImageView imageView = getItemView(viewId);
        imageView.setImageResource(resId);
        return this;
    }

    /**
     * 为ImageView设置图片
     *
     * @param viewId
     * @param bitmap
     */
    public ViewHolder setImageBitmap(int viewId, Bitmap bitmap) {
        ImageView imageView = getItemView(viewId);
        imageView.setImageBitmap(bitmap);
        return this;
    }

}
