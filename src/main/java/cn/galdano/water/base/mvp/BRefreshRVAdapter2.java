/*
 * Serves a RecyclerView list of items followed by exactly one footer row. getItemCount reports the
 * data size plus one, getItemViewType marks the last position as the footer, and
 * onCreateViewHolder inflates either the item layout or the footer layout. onBindViewHolder hands
 * each item row to the subclass's bindView and sets the footer text from fadeTips and hasMore.
 * Data is replaced by setDatas, appended by updateList and dropped by resetDatas. The ViewHolder
 * offers chained setters that look up a child view by id and cast it, and it forwards taps to the
 * listeners with the adapter position.
 */
package cn.galdano.water.base.mvp;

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
import cn.galdano.water.mobilepatrol.activity.ProgressView;
import cn.galdano.water.base.RoundScaleView;
import cn.galdano.water.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class BRefreshRVAdapter2<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "BRefreshRVAdapter";
    private Context context;
    /**
     * Backs the item rows only; row i shows datas.get(i), and the footer has no entry here.
     */
    private List<T> datas = new ArrayList();
    private ItemClickListener itemClickListener;
    private ItemLongClickListener itemLongClickListener;
    private int mItemLayoutId;
    /**
     * normalType and footType are the view type ids that getItemViewType returns and
     * onCreateViewHolder checks.
     */
    private int normalType = 0;
    private int footType = 1;
    private boolean hasMore = true;
    /**
     * While true the footer text is hidden; it starts true, so the footer stays blank until
     * setFadeTips(false).
     */
    private boolean fadeTips = true;
    /**
     * Stored for callers through isFlag/setFlag; nothing in this adapter reads it.
     */
    private boolean flag = true;

    /**
     * Called for every non-footer row with the item at the same position, so pos indexes into
     * getDatas().
     */
    public abstract void bindView(BRefreshRVAdapter2<T>.ViewHolder holder, T item, int pos);

    protected BRefreshRVAdapter2(Context context, int itemLayoutId, boolean hasMore) {
        this.context = context;
        this.datas.clear();
        this.mItemLayoutId = itemLayoutId;
        this.hasMore = hasMore;
    }

    public List<T> getDatas() {
        return this.datas;
    }

    /**
     * Copies into the existing list, so a list obtained from getDatas stays in sync; unlike
     * updateList, a null argument reaches addAll.
     */
    public void setDatas(List<T> datas) {
        this.datas.clear();
        this.datas.addAll(datas);
        this.notifyDataSetChanged();
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == this.normalType) {
            // Inflating against the parent with attachToRoot false keeps the item layout's own
            // width and height params; the footer below is inflated with no parent.
            holder = new ViewHolder(LayoutInflater.from(this.context).inflate(this.mItemLayoutId, parent, false));
        } else {
            holder = new FootHolder(LayoutInflater.from(this.context).inflate(R.layout.footview, null));
        }

        return holder;
    }

    /**
     * Equals the footer's position: with 3 items, the rows are 0 to 2 and the footer is 3.
     */
    public int getRealLastPosition() {
        return this.datas.size();
    }

    public int getItemViewType(int position) {
        // With 3 items the count is 4, so position 3 gets footType and every earlier position gets
        // normalType.
        return position == this.getItemCount() - 1 ? this.footType : this.normalType;
    }

    public boolean isFadeTips() {
        return this.fadeTips;
    }

    public void setFadeTips(boolean fadeTips) {
        LogUtils.debug(TAG, "setFadeTips:" + fadeTips);
        this.fadeTips = fadeTips;
    }

    /**
     * Swaps in a new list rather than clearing it, so a list taken earlier from getDatas no longer
     * tracks the adapter; it calls no notify method, so the caller refreshes or follows with
     * updateList or setDatas.
     */
    public void resetDatas() {
        this.datas = new ArrayList();
        this.hasMore = true;
    }

    /**
     * Appends rather than replaces; a null list adds nothing but still updates hasMore and
     * refreshes, which switches only the footer text.
     */
    public void updateList(List<T> datas, boolean hasMore) {
        if (datas != null) {
            this.datas.addAll(datas);
        }
        this.hasMore = hasMore;
        notifyDataSetChanged();
    }

    /**
     * Only the last position creates a FootHolder, so every other holder is an item row and its
     * position is a valid index into datas.
     */
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BRefreshRVAdapter2.ViewHolder) {
            this.bindView((BRefreshRVAdapter2.ViewHolder) holder, this.datas.get(position), position);
        } else if (this.fadeTips) {
            ((BRefreshRVAdapter2.FootHolder) holder).tips.setVisibility(View.GONE);
        } else {
            // Shown only when fadeTips is false; hasMore picks the loading text over the
            // no-more-data text.
            if (this.hasMore) {
                ((BRefreshRVAdapter2.FootHolder) holder).tips.setText("正在加载更多");
            } else {
                ((BRefreshRVAdapter2.FootHolder) holder).tips.setText("没有更多数据了");
            }

            ((BRefreshRVAdapter2.FootHolder) holder).tips.setVisibility(View.VISIBLE);
        }

    }

    public int getItemCount() {
        // The extra row is the footer, so an empty list still yields one row.
        return this.datas == null ? 0 : this.datas.size() + 1;
    }

    public void setOnItemLongClickListener(ItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    //设置监听
    public interface ItemClickListener {
        void onClick(int position);
    }

    public interface ItemLongClickListener {
        void onLongClick(int position);
    }

    /**
     * Registers itself for taps and long presses on the whole row; the footer holder registers
     * neither, so the footer never reaches the listeners.
     */
    public class ViewHolder extends android.support.v7.widget.RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        //设置TextView的值
        public BRefreshRVAdapter2<T>.ViewHolder setTextView(int id, String text) {
            ((TextView) this.getItemView(id)).setText(text);
            // Returning the holder lets bindView chain calls such as
            // setTextView(...).setVisibility(...).
            return this;
        }

        //设置TextView的背景
        public BRefreshRVAdapter2<T>.ViewHolder setBackground(int id, int drawableId) {
            ((TextView) this.getItemView(id)).setBackground(context.getResources().getDrawable(drawableId));
            return this;
        }

        /**
         * Works on any View, whereas the other setters cast to a specific type and throw
         * ClassCastException if the id names a different kind of view.
         */
        public BRefreshRVAdapter2<T>.ViewHolder setVisibility(int id, int visibility) {
            this.getItemView(id).setVisibility(visibility);
            return this;
        }

        public BRefreshRVAdapter2<T>.ViewHolder setImageResource(int id, int drawableId) {
            ((ImageView) this.getItemView(id)).setImageResource(drawableId);
            return this;
        }

        public BRefreshRVAdapter2<T>.ViewHolder setImageResource(int id, int drawableIdLeft, int drawableIdRight) {
            ((ImageView) this.getItemView(id)).setImageResource(drawableIdLeft);
            return this;
        }

        //获取ImageView的资源
        public Drawable getDrawable(int id) {
            return ((ImageView) this.getItemView(id)).getDrawable();
        }

        //设置ImageView的资源
        public BRefreshRVAdapter2<T>.ViewHolder setImageBitmap(int id, Bitmap bitmap) {
            ((ImageView) this.getItemView(id)).setImageBitmap(bitmap);
            return this;
        }

        //设置ProgressView的percent
        public BRefreshRVAdapter2<T>.ViewHolder setPercent(int id, float percent) {
            ((ProgressView) this.getItemView(id)).setPercent(percent);
            return this;
        }

        //设置ImageView的监听
        public BRefreshRVAdapter2<T>.ViewHolder setOnClickListener(int id, View.OnClickListener onClickListener) {
            ((ImageView) this.getItemView(id)).setOnClickListener(onClickListener);
            // The id must belong to an ImageView, because the cast is done before the listener is
            // attached.
            return this;
        }

        //设置RoundScaleView的target的数据
        public BRefreshRVAdapter2<T>.ViewHolder setTarget(int id, String target) {
            ((RoundScaleView) this.getItemView(id)).setTarget(target);
            // These RoundScaleView setters only store values, which that view draws on its next
            // onDraw.
            return this;
        }

        //设置RoundScaleView的scale的数据
        public BRefreshRVAdapter2<T>.ViewHolder setScale(int id, float scale) {
            ((RoundScaleView) this.getItemView(id)).setScale(scale);
            return this;
        }

        //设置RoundScaleView的minScale的数据
        public BRefreshRVAdapter2<T>.ViewHolder setMinScale(int id, double minScale) {
            ((RoundScaleView) this.getItemView(id)).setMinScale(minScale);
            return this;
        }

        //设置RoundScaleView的maxScale的数据
        public BRefreshRVAdapter2<T>.ViewHolder setMaxScale(int id, double maxScale) {
            ((RoundScaleView) this.getItemView(id)).setMaxScale(maxScale);
            return this;
        }


        /**
         * The return type is inferred from the caller's cast; the search covers only this row's
         * view tree, and findViewById returns null when nothing in the row matches the id.
         */
        private <I extends View> I getItemView(int id) {
            return this.itemView.findViewById(id);
        }

        //条目点击与长按监听
        public void onClick(View v) {
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while a data change is still
            // pending layout, so listeners may receive -1.
            if (BRefreshRVAdapter2.this.itemClickListener != null) {
                BRefreshRVAdapter2.this.itemClickListener.onClick(this.getAdapterPosition());
            }

        }

        public boolean onLongClick(View v) {
            if (BRefreshRVAdapter2.this.itemLongClickListener != null) {
                BRefreshRVAdapter2.this.itemLongClickListener.onLongClick(this.getAdapterPosition());
                return true;
            }
            // With no long-click listener, returning false leaves the long press unconsumed, so the
            // click listener may also fire when the finger lifts.
            return false;
        }
    }

    /**
     * Holds the footer's tips TextView, which onBindViewHolder shows, hides or retitles.
     */
    class FootHolder extends android.support.v7.widget.RecyclerView.ViewHolder {
        private TextView tips;

        FootHolder(View footView) {
            super(footView);
            this.tips = footView.findViewById(R.id.tips);
        }
    }
}
