/*
 * Adapts a list of items to a RecyclerView and adds one footer row after the data, whose text says
 * either that more data is loading or that none is left. Subclasses supply the row layout and fill
 * each row in bindView through the chainable ViewHolder setters, which find child views by id.
 * Pages arrive through updateList, which appends to the internal list and records hasMore;
 * setDatas replaces the contents instead. The footer stays hidden while fadeTips is true, which is
 * its starting value, so callers switch fadeTips off to show the tips.
 */
package cn.galdano.water.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class BRefreshRVAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "BRefreshRVAdapter";

    /**
     * Owned by the adapter and never null: setDatas copies into it and resetDatas swaps in a new
     * empty list, so getItemCount always counts at least the footer.
     */
    private List<T> datas = new ArrayList<>();
    //数据布局ID
    private int mItemLayoutId;
    private Context context;
    private ItemClickListener itemClickListener;
    private ItemLongClickListener itemLongClickListener;

    /**
     * View type codes: getItemViewType gives footType only to the last position and normalType to
     * every other.
     */
    private int normalType = 0;
    private int footType = 1;

    /**
     * Chooses the footer text while the tips are shown; updateList and resetDatas set it.
     */
    private boolean hasMore = true;
    private boolean fadeTips = true;

    private boolean flag = true;

    /**
     * The item layout id is inflated for every data row; hasMore sets the footer text until
     * updateList supplies a new value.
     */
    protected BRefreshRVAdapter(Context context, int itemLayoutId, boolean hasMore) {
        this.context = context;
        this.datas.clear();
        this.mItemLayoutId = itemLayoutId;
        this.hasMore = hasMore;
    }

    public List<T> getDatas() {
        return datas;
    }

    /**
     * Copies the given elements, so later changes to the caller's list do not reach the adapter; a
     * null argument makes addAll throw.
     */
    public void setDatas(List<T> datas) {
        this.datas.clear();
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * 绑定视图数据
     */
    public abstract void bindView(BRefreshRVAdapter<T>.ViewHolder holder, T bean, int position);

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        //判断当前页面显示的view是普通项还是加载更多的提示
        if (viewType == normalType) {
            // Inflating against the parent without attaching keeps the layout_* attributes of the
            // item layout's root view.
            return new ViewHolder(LayoutInflater.from(context).inflate(mItemLayoutId, viewGroup, false));
        } else {
            // 底部加载更多的布局
            return new FootHolder(LayoutInflater.from(context).inflate(R.layout.footview, null));
        }
    }

    /**
     * Equals the footer's position, since data rows take positions 0 to size - 1; with 3 items
     * this returns 3.
     */
    public int getRealLastPosition() {
        return datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 items getItemCount is 4, so position 3 is the footer and positions 0 to 2 are
        // data rows.
        if (position == getItemCount() - 1) {
            return footType;
        }
        return normalType;
    }

    public boolean isFadeTips() {
        return fadeTips;
    }

    public void setFadeTips(boolean fadeTips) {
        LogUtils.debug(TAG, "setFadeTips:" + fadeTips);
        this.fadeTips = fadeTips;
    }

    /**
     * Starts a fresh page sequence: the old list object is dropped rather than cleared, and
     * hasMore goes back to true so the footer reads as loading; no notify call is made here, so
     * the view changes on the next updateList or setDatas.
     */
    public void resetDatas() {
        datas = new ArrayList<>();
        hasMore = true;
    }

    //更新列表
    public void updateList(List<T> items, boolean hasMore) {
        // A null page still updates hasMore and refreshes, which lets the caller end paging
        // without adding items.
        if (items != null) {
            datas.addAll(items);
        }
        this.hasMore = hasMore;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Data rows index datas directly, which works because the footer is always last and never
        // reaches this branch.
        if (viewHolder instanceof BRefreshRVAdapter.ViewHolder) {
            bindView((ViewHolder) viewHolder, datas.get(position), position);
        } else {
            // fadeTips takes priority over hasMore: while fadeTips is true the tips view is hidden
            // whatever hasMore says.
            if (fadeTips) {
                ((FootHolder) viewHolder).tips.setVisibility(View.GONE);
            } else {
                if (hasMore) {
                    ((FootHolder) viewHolder).tips.setText("正在加载更多");
                } else {
                    ((FootHolder) viewHolder).tips.setText("没有更多数据了");
                }
                ((FootHolder) viewHolder).tips.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // One more than the data size, to make room for the footer; an empty list still yields 1,
        // the footer alone.
        return (datas == null ? 0 : datas.size() + 1);
    }

    //点击事件相关代码
    public void setOnItemLongClickListener(BRefreshRVAdapter.ItemLongClickListener l) {
        this.itemLongClickListener = l;
    }

    public void setOnItemClickListener(BRefreshRVAdapter.ItemClickListener l) {
        this.itemClickListener = l;
    }

    public interface ItemClickListener {
        void onClick(int position);
    }

    public interface ItemLongClickListener {
        void onLongClick(int position);
    }

    /**
     * Sends clicks and long clicks on the whole row to the adapter's listeners, and offers setters
     * that each return the holder so calls can be chained inside bindView.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        //文本控件赋值
        public BRefreshRVAdapter<T>.ViewHolder setTextView(int viewId, String text) {
            ((TextView) getItemView(viewId)).setText(text);
            return this;
        }

        //控件设置背景
        public BRefreshRVAdapter<T>.ViewHolder setBackground(int viewId, int background) {
            ((TextView) getItemView(viewId)).setBackground(context.getResources().getDrawable(background));
            return this;
        }

        //View的隐藏与显示
        public BRefreshRVAdapter<T>.ViewHolder setVisibility(int viewId, int visibility) {
            getItemView(viewId).setVisibility(visibility);
            return this;
        }

        //ImageView的资源图片设置
        public BRefreshRVAdapter<T>.ViewHolder setImageResource(int viewId, int resId) {
            ((ImageView) getItemView(viewId)).setImageResource(resId);
            return this;
        }

        public BRefreshRVAdapter<T>.ViewHolder setImageResource(int viewId, int resId, int resId2) {
            ((ImageView) getItemView(viewId)).setImageResource(resId);
            return this;
        }

        public Drawable getDrawable(int viewId) {
            return ((ImageView) getItemView(viewId)).getDrawable();
        }

        //ImageView的位图设置
        public BRefreshRVAdapter<T>.ViewHolder setImageBitmap(int viewId, Bitmap bitmap) {
            ((ImageView) getItemView(viewId)).setImageBitmap(bitmap);
            return this;
        }

        /**
         * Casts the view to ProgressView, so viewId must name one; percent goes straight to its
         * setPercent.
         */
        public BRefreshRVAdapter<T>.ViewHolder setPercent(int viewId, float percent) {
            ((ProgressView) getItemView(viewId)).setPercent(percent);
            return this;
        }

        //ImageView的点击监听设置
        public BRefreshRVAdapter<T>.ViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
            ((ImageView) getItemView(viewId)).setOnClickListener(listener);
            return this;
        }

        /**
         * These helpers cast to RoundScaleView, so the id must name a view of that type or a
         * ClassCastException follows.
         */
        public BRefreshRVAdapter<T>.ViewHolder setTarget(int viewId, String number) {
            ((RoundScaleView) getItemView(viewId)).setTarget(number);
            return this;
        }

        public BRefreshRVAdapter<T>.ViewHolder setScale(int viewId, float scale) {
            ((RoundScaleView) getItemView(viewId)).setScale(scale);
            return this;
        }

        //用于设置显示最小刻度
        public BRefreshRVAdapter<T>.ViewHolder setMinScale(int viewId, double minScale) {
            ((RoundScaleView) getItemView(viewId)).setMinScale(minScale);
            return this;
        }

        //用于设置显示的最大刻度
        public BRefreshRVAdapter<T>.ViewHolder setMaxScale(int viewId, double maxScale) {
            ((RoundScaleView) getItemView(viewId)).setMaxScale(maxScale);
            return this;
        }

        //根据view的ID获取对应的view
        @SuppressWarnings("unchecked")
        private <I extends View> I getItemView(int viewId) {
            // Searches the row's view tree on every setter call; an id that is not in the row
            // gives null, and the setter then fails with a NullPointerException.
            return (I) itemView.findViewById(viewId);
        }

        @Override
        public void onClick(View v) {
            //RV自带的是没有点击和长按事件的 这里要自己添加
            if (null != itemClickListener) {
                // getAdapterPosition gives the row's current place in the adapter, or
                // RecyclerView.NO_POSITION (-1) when that position is not known.
                itemClickListener.onClick(getAdapterPosition());
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (null != itemLongClickListener) {
                itemLongClickListener.onLongClick(getAdapterPosition());
            }
            // Consuming the long press when a listener is set keeps the normal click from firing on release.
            return null != itemLongClickListener;
        }
    }

    //加载更多的ViewHolder
    class FootHolder extends RecyclerView.ViewHolder {
        /**
         * Found by R.id.tips in footview; onBindViewHolder sets its text and visibility each time
         * the footer is bound.
         */
        private TextView tips;

        FootHolder(View itemView) {
            super(itemView);
            tips = (TextView) itemView.findViewById(R.id.tips);
        }
    }
}
