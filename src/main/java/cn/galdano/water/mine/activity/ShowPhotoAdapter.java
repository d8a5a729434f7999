/*
 * Shows a list of image URLs as square thumbnails and reports taps by position. setDatas replaces
 * the list and refreshes. onBindViewHolder loads each URL with Picasso and stores the adapter
 * position as the item view's tag. The listener set in onCreateViewHolder reads that tag back and
 * passes it to the registered OnClickListener. showPhoto opens a ShowPhotoDialog for the URL at a
 * given position.
 */
package cn.galdano.water.mine.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.galdano.water.R;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.ScreenUtils;

import com.squareup.picasso.Picasso;

import java.util.List;

public class ShowPhotoAdapter extends RecyclerView.Adapter<ShowPhotoAdapter.ViewHolder> {
    private Context context;
    public static final String TAG="ShowPhotoAdapter";
    private List<String> infos;
    ShowPhotoAdapter(Context context) {
        this.context=context;
    }
    public void setDatas(Context context,List<String> infos){
        this.context=context;
        this.infos=infos;
        notifyDataSetChanged();
    }
    /**
     * Builds a new dialog on every call; setUrl both stores the URL and shows the dialog, so one
     * call is enough. pos must be a valid index into the list given to setDatas.
     */
    void showPhoto(int pos){
        ShowPhotoDialog photoDialog=new ShowPhotoDialog(context);
        photoDialog.setUrl(infos.get(pos));
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_takephoto_sz,parent,false);
        // The position comes from the tag written at bind time, so it stays correct after this
        // view is rebound to another row.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener!=null){
                    onClickListener.clickListener((int)v.getTag());
                }
            }
        });
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        LogUtils.debug(TAG,"position:"+position);
        holder.itemView.setTag(position);
        // Each thumbnail is a square one fifth of the screen width, e.g. 1080 px gives 216 × 216
        // px; integer division drops any remainder.
        int width=ScreenUtils.getScreenWidth();
        RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams(width/5,width/5);
        holder.rl.setLayoutParams(layoutParams);
        Picasso.with(context).load(infos.get(position)).into(holder.photo);
        holder.close.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before setDatas is called.
        return infos==null?0:infos.size();
    }
    class ViewHolder extends RecyclerView.ViewHolder{
        private ImageView photo,close;
        private RelativeLayout rl;
        ViewHolder(View itemView) {
            super(itemView);
            photo=itemView.findViewById(R.id.photo);
            close=itemView.findViewById(R.id.close_iv);
            rl=itemView.findViewById(R.id.rl);
        }
    }
    public interface OnClickListener{
        public void clickListener(int pos);
    }
    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
