/*
 * Adapts a list to a RecyclerView that uses one layout for every row, and leaves subclasses to
 * fill each row in bindView through chainable setters that find child views by id. The list is
 * held by reference, not copied, so the caller's own changes show up once the caller notifies the
 * adapter. Row clicks and long clicks reach a single listener through the bind position, which is
 * stored as the row view's tag.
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

import com.squareup.picasso.Picasso;

import java.util.List;

public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    //数据源
    private List<T> datas;
    //数据布局ID
    private int mItemLayoutId;
    private Context context;

    //点击事件的监听器
    public interface OnItemClickListener{
        void onItemClick(int pos);
        void onItemLongClick(int pos);
    }
    private OnItemClickListener mItemClickListener;

    protected BaseRecyclerViewAdapter(Context context, List<T> datas, int itemLeyoutId ) {
        this.context = context;
        // Stored as given; null is allowed and counts as zero rows.
        this.datas = datas;
        this.mItemLayoutId = itemLeyoutId;
    }

    public List<T> getDatas() {
        return datas;
    }

    /**
     * Only swaps the reference; no notify call follows, so the caller must trigger the refresh.
     */
    public void setDatas(List<T> datas) {
        this.datas = datas;
    }

    /**
     * 绑定视图数据
     */
    public abstract void bindView(ViewHolder holder, T bean);


    @Override
    public BaseRecyclerViewAdapter<T>.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(mItemLayoutId, parent, false);
        //点击监听
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    // The tag is the Integer written in onBindViewHolder, so a click reports the
                    // position the row was last bound at.
                    mItemClickListener.onItemClick((Integer) v.getTag());
                }
            }
        });
        //长按监听
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemLongClick((Integer) v.getTag());
                    // Returning true consumes the long press when a listener handles it, so a
                    // click does not fire as well; without a listener the press is left
                    // unconsumed.
                    return true;
                }
                return false;
            }
        });
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof BaseRecyclerViewAdapter.ViewHolder){
            ViewHolder mViewHolder = (ViewHolder) holder;
            // 记录位置，供点击和长按监听使用
            mViewHolder.itemView.setTag(position);
            // bindView receives only the element, not its position; the tag set just above is how
            // the listeners learn the position.
            bindView(mViewHolder,datas.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return (datas == null ? 0 : datas.size());
    }

    /**
     * 设置条目点击监听
     */
    public void setOnViewItemClickListener(OnItemClickListener itemClickListener){
        this.mItemClickListener = itemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }

        //文本控件赋值
        public BaseRecyclerViewAdapter<T>.ViewHolder setTextView(int viewId,String text){
            ((TextView)getItemView(viewId)).setText(text);
            return this;
        }
        //ImageView的位图设置
        public BaseRecyclerViewAdapter<T>.ViewHolder setImageBitmap(int viewId, Bitmap bitmap){
            ((ImageView)getItemView(viewId)).setImageBitmap(bitmap);
            return this;
        }
        //ImageView的资源图片设置
        public BaseRecyclerViewAdapter<T>.ViewHolder setImageResource(int viewId, int resId){
            ((ImageView)getItemView(viewId)).setImageResource(resId);
            return this;
        }
        /**
         * Stores the holder's current adapter position as the tag of a child view, for listeners
         * attached to that child.
         */
        public void setTag(int viewId){
            getItemView(viewId).setTag(getAdapterPosition());
        }

        //View的隐藏与显示
        public ViewHolder setVisibility(int viewId, int visibility) {
            getItemView(viewId).setVisibility(visibility);
            return this;
        }

        //根据URl加载图片
        public void setImageView(int viewId, String url){
            // Picasso loads the URL off the main thread and puts the image into the view when it
            // arrives.
            ImageView imageView = (ImageView)getItemView(viewId);
            Picasso.with(context).load(url).into(imageView);
        }

        //根据view的ID获取对应的view
        @SuppressWarnings("unchecked")
        public <I extends View> I getItemView(int viewId) {
            return (I) itemView.findViewById(viewId);
        }


    }
}
