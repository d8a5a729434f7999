package cn.galdano.water.base.mvp;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.galdano.water.base.BaseListAdapter;
import cn.galdano.water.base.ViewHolder;

import java.util.List;

/**
 * Like BaseListAdapter, but every row is inflated anew instead of reusing a scrolled-out one, so
 * state that a row's own clicks set on its views (an expanded detail, an arrow) never shows up on
 * another item's row.
 */
public abstract class BaseListAdapter2<T> extends BaseListAdapter<T> {

    public BaseListAdapter2(Context context, List<T> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.getHolder(mContext, mLayoutId, null, parent);
        convert(holder, getItem(position));
        return holder.getmConvertView();
    }
}
