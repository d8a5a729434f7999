/*
 * Shows photos stored on a server as a list of square thumbnails, one per filename in infos, each
 * loaded by Picasso from the server's showpic endpoint. onBindViewHolder stores the adapter
 * position as the item view's tag, and the click listener set in onCreateViewHolder reads that tag
 * to report which item was tapped. showPhoto opens a full-screen dialog for one filename.
 */
package cn.galdano.water.mobilepatrol.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.galdano.water.R;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.ScreenUtils;

import com.squareup.picasso.Picasso;

import java.util.List;

public class ShowPhotoAdapter extends RecyclerView.Adapter<ShowPhotoAdapter.ViewHolder> {
    public static final String TAG = "ShowPhotoAdapter";
    private Context context;

    private List<String> infos;
    private OnClickListener onClickListener;

    ShowPhotoAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces both the context used for inflating and loading and the list reference, then
     * redraws every item.
     */
    public void setDatas(Context context,List<String> path) {
        this.context = context;
        this.infos = path;

        notifyDataSetChanged();
    }

    /**
     * setUrl shows the dialog at once. pos must be a valid index into infos, otherwise get throws
     * IndexOutOfBoundsException.
     */
    void showPhoto(int pos){

        new ShowPhotoDialog(context)
                .setUrl(infos.get(pos));
        LogUtils.debug(TAG,"infos:"+infos.get(pos));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_takephoto_sz, parent, false);
        // The listener is attached once per created view and reads the tag when the click happens,
        // so a recycled view reports the position it is bound to now.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickListener != null) {
                    onClickListener.clickListener((Integer) view.getTag());
                }
            }
        });
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The tag must be an Integer, because the click handler casts it back to one.
        holder.itemView.setTag(position);
        // The thumbnail side is one fifth of the screen width; for example, a 1080 px wide screen
        // gives 216 x 216 px tiles.
        final int length = ScreenUtils.getScreenWidth() / 5;
        RelativeLayout.LayoutParams relativeParams
                = new RelativeLayout.LayoutParams(length, length);
        holder.rl.setLayoutParams(relativeParams);
        // The image URL is the server base plus "/tools/showpic?filename=" plus the filename
        // string as it is. The placeholder shows until the load completes.
        Picasso.with(context)
                .load(ConfigManager.getInstance().getSzServer()+"/tools/showpic?filename="+infos.get(position))
                .placeholder(R.drawable.pic_place)
                .into(holder.photo);
        // The close icon from the shared item layout is always hidden here, so these tiles only
        // display photos.
        holder.close.setVisibility(View.GONE);

    }





    @Override
    public int getItemCount() {
        // Before setDatas is called, infos is null and the list shows no items.
        return infos == null ? 0 : infos.size();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }


    public interface OnClickListener {
        void clickListener(int pos);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView photo, close;
        private RelativeLayout rl;

        ViewHolder(View itemView) {
            super(itemView);
            photo = itemView.findViewById(R.id.photo);
            close = itemView.findViewById(R.id.close_iv);
            rl = itemView.findViewById(R.id.rl);
        }
    }
}
