/*
 * Shows a list of in-memory bitmaps as square thumbnails, one per cell. The last bitmap acts as
 * the add button: it has no close button, and tapping it calls OnAddClickListener. Every other
 * cell shows a close button that reports its position to OnDeleteClickListener. The adapter never
 * changes infos itself; the caller changes the list and passes it back through setDatas, which
 * rebinds.
 */
package cn.galdano.water.mobilepatrol.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.galdano.water.R;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.ScreenUtils;

import java.util.List;

public class ListTakePhotoAdapter2 extends RecyclerView.Adapter<ListTakePhotoAdapter2.ViewHolder> {

    public static final String TAG="ListTakePhotoAdapter2";

    private Context                         context;
    /**
     * Stays null until setDatas is called, and getItemCount returns 0 while it is null.
     */
    private List<Bitmap>                     infos;
    private OnDeleteClickListener onDeleteClickListener;
    private OnLongClickListener onLongClickListener;
    private OnAddClickListener onAddClickListener;

    ListTakePhotoAdapter2(Context context) {
        this.context = context;

    }

    /**
     * Also replaces the context used for inflating later views.
     */
    public void setDatas(Context context, List<Bitmap> infos){
        this.context=context;
        this.infos=infos;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LogUtils.debug(TAG,"onCreateViewHolder");
        View view = LayoutInflater.from(context).inflate(R.layout.item_takephoto_sz, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        LogUtils.debug(TAG,holder.toString());
        LogUtils.debug(TAG,"position:"+position);

        // Each cell is a square one fifth of the screen width.
        int width=ScreenUtils.getScreenWidth()/5;
        RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(width,width);
        holder.rl.setLayoutParams(params);

        // The last bitmap is drawn like the others; only its click handling differs.
        Bitmap bitmap=infos.get(position);
        holder.photo.setImageBitmap(bitmap);

        // For example, with 3 bitmaps, positions 0 and 1 get close buttons and position 2 is the
        // add cell.
        if(position!=infos.size()-1){
            holder.close.setVisibility(View.VISIBLE);
            holder.photo.setClickable(false);

        }else {

            holder.close.setVisibility(View.GONE);
            holder.photo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onAddClickListener!=null){
                        onAddClickListener.onAddClickListener(position);
                    }
                }
            });
        }
        // The close listener is set on every cell, including the last one, where the button is
        // hidden.
        holder.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDeleteClickListener.onDeleteClickListener(position);
            }
        });


    }

    @Override
    public int getItemCount() {
        return infos==null?0:infos.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView photo;
        private ImageView close;
        private RelativeLayout rl;

        ViewHolder(View v) {
            super(v);
            photo = (ImageView) v.findViewById(R.id.photo);
            close = (ImageView) v.findViewById(R.id.close_iv);
            rl= (RelativeLayout) v.findViewById(R.id.rl);
        }
    }

    public interface OnLongClickListener{

        void onLongClickListener(int position);
    }
    /**
     * Registers the OnLongClickListener despite the method name.
     */
    public void setOnClickListener(OnLongClickListener olcl){
        this.onLongClickListener=olcl;
    }

    /**
     * The position passed is the adapter position, which equals the index in infos.
     */
    public interface OnDeleteClickListener{

        void onDeleteClickListener(int position);
    }
    void setOnDeleteClickListener(OnDeleteClickListener odcl){
        this.onDeleteClickListener=odcl;
    }

    public interface OnAddClickListener{

        void onAddClickListener(int position);
    }
    void setOnAddClickListener(OnAddClickListener dacl){
        this.onAddClickListener=dacl;
    }

}
