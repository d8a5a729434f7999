/*
 * Adapts a list to a RecyclerView and adds a footer row after the data that reads either as
 * loading more or as having no more data. The adapter keeps the caller's list reference, and
 * updateList appends each page into that same list before refreshing. Subclasses fill data rows in
 * bindView through chainable setters, and a row click reports its adapter position to one
 * listener.
 */
package cn.galdano.water.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.galdano.water.R;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRefreshRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<T> datas;
    //数据布局ID
    private int mItemLayoutId;
    private Context context;
    private ItemClickListener itemClickListener;

    private int normalType = 0;
    private int footType = 1;

    private boolean hasMore = true;
    private boolean fadeTips = false;

    protected BaseRefreshRecyclerViewAdapter(Context context, List<T> datas, int itemLeyoutId, boolean hasMore) {
        this.context = context;
        // Not copied: updateList later calls addAll on this list, so the caller's list grows too
        // and must support adding.
        this.datas = datas;
        this.mItemLayoutId = itemLeyoutId;
        this.hasMore = hasMore;
    }

    public List<T> getDatas() {
        return datas;
    }

    public void setDatas(List<T> datas) {
        // Replaces the reference without notifying; a null list makes getItemCount return 0, while
        // getRealLastPosition and updateList would then throw.
        this.datas = datas;
    }

    /**
     * 绑定视图数据
     */
    public abstract void bindView(ViewHolder holder, T bean);


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        //判断当前页面显示的view是普通项还是加载更多的提示
        if (viewType == normalType) {
            // Inflating against the parent keeps the layout_* attributes of the item root.
            return new ViewHolder(LayoutInflater.from(context).inflate(mItemLayoutId,viewGroup,false));
        } else {
            // 底部加载更多的布局
            return new FootHolder(LayoutInflater.from(context).inflate(R.layout.footview,null));
        }
    }

    public int getRealLastPosition(){
        // The footer's position: with 2 items this returns 2, the index just past the last data
        // row.
        return datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With 2 items the count is 3, so position 2 gets footType.
        if (position == getItemCount()-1){
            return footType;
        }
        return normalType;
    }

    public boolean isFadeTips() {
        return fadeTips;
    }

    public void resetDatas(){
        // Drops the old reference for a new empty list; hasMore keeps its value and no notify call
        // is made.
        datas = new ArrayList<>();
    }

    //更新列表
    public void updateList(List<T> items, boolean hasMore){
        if (items != null){
            datas.addAll(items);
        }
        this.hasMore = hasMore;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof BaseRefreshRecyclerViewAdapter.ViewHolder) {
            // bindView receives the element but not the position; the holder's getAdapterPosition
            // supplies the position when needed.
            bindView((ViewHolder)viewHolder,datas.get(i));
        } else {
            FootHolder footHolder = (FootHolder)viewHolder;
            //判断是否在加载更多数据 如果是则在底部显示正在加载更多数据，如果不是则显示加载完成
            footHolder.tips.setVisibility(View.VISIBLE);
            // Text is set only when data exists: with an empty list the footer keeps the text from
            // its layout or from an earlier bind of this holder.
            if (hasMore) {
                fadeTips = false;
                if (datas.size() > 0) {
                    footHolder.tips.setText("正在加载更多...");
                }
            } else {
                if (datas.size() > 0) {
                    footHolder.tips.setText("没有更多数据了");
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Adds one row for the footer only when a list exists: null gives 0 rows and an empty list
        // gives 1.
        return (datas == null ? 0 : datas.size()+1);
    }

    public void setOnItemClickListener(ItemClickListener l){
        this.itemClickListener = l;
    }

    public interface ItemClickListener{
        void onClick(int position);
    }


    /**
     * Every row forwards clicks to the adapter's listener; the setters return the holder for
     * chaining.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        //文本控件赋值
        public ViewHolder setTextView(int viewId,String text){
            ((TextView)getItemView(viewId)).setText(text);
            return this;
        }

        //ImageView的资源图片设置
        public ViewHolder setImageResource(int viewId, int resId){
            ((ImageView)getItemView(viewId)).setImageResource(resId);
            return this;
        }

        //ImageView的位图资源
        public ViewHolder setImageBitmap(int viewId, Bitmap bitmap){
            ((ImageView)getItemView(viewId)).setImageBitmap(bitmap);
            return this;
        }
        //根据view的ID获取对应的view
        @SuppressWarnings("unchecked")
        private <I extends View> I getItemView(int viewId) {
            return (I) itemView.findViewById(viewId);
        }

        @Override
        public void onClick(View v) {
            //RV自带的是没有点击和长按事件的 这里要自己添加
            if (null != itemClickListener) {
                // May be RecyclerView.NO_POSITION (-1) when the row's position is not known.
                itemClickListener.onClick(getAdapterPosition());
            }
        }
    }

    //加载更多的ViewHolder
    class FootHolder extends RecyclerView.ViewHolder{
        private TextView tips;
        FootHolder(View itemView) {
            super(itemView);
            // Looked up once per footer holder from the footview layout and reused on each bind.
            tips = (TextView) itemView.findViewById(R.id.tips);
        }
    }
}
