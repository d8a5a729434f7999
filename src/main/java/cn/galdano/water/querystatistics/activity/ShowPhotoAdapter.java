/*
 * Shows photo URLs as square thumbnails loaded with Picasso and hides each delete icon, so the
 * grid is view-only. A tapped item reports its position to an optional listener, and showPhoto
 * opens a full-screen ShowPhotoDialog for one URL.
 */
package cn.galdano.water.querystatistics.activity;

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
    public static final String TAG = "ShowPhotoAdapter";

    private Context context;

    private List<String> infos;

    /**
     * infos stays null until setDatas, and getItemCount reports 0 until then.
     */
    ShowPhotoAdapter(Context context) {
        this.context = context;
    }

    /**
     * Also replaces the context, which later inflation, Picasso loads and showPhoto dialogs all
     * use.
     */
    public void setDatas(Context context,List<String> infos) {
        this.context = context;
        this.infos = infos;
        notifyDataSetChanged();
    }

    /**
     * Creating the dialog is enough, because setUrl both stores the URL and shows it.
     */
    void showPhoto(int position) {
        ShowPhotoDialog photoDialog = new ShowPhotoDialog(context);
        photoDialog.setUrl(infos.get(position));
    }

    @Override
    public ShowPhotoAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_takephoto_sz, parent, false);

        // The listener is attached once per created view and reads the position from the tag that
        // every bind refreshes, so a recycled view reports its current position.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.clickListener((Integer) v.getTag());
                }
            }
        });

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ShowPhotoAdapter.ViewHolder holder, final int position) {

        LogUtils.debug(TAG, "position:" + position);

        holder.itemView.setTag(position);

        // square thumbnails, five per screen width
        int screenWidth = ScreenUtils.getScreenWidth();
        // A 1080 px wide screen gives 216 × 216 px thumbnails.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(screenWidth / 5, screenWidth / 5);

        holder.rl.setLayoutParams(params);

        Picasso.with(context)
                .load(infos.get(position))
                .placeholder(R.drawable.pic_place)
                .into(holder.photo);

        holder.close.setVisibility(View.GONE);

    }

    @Override
    public int getItemCount() {
        return infos == null ? 0 : infos.size();
    }

    public interface OnClickListener {
        void clickListener(int position);
    }

    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView photo;
        private ImageView close;
        private RelativeLayout rl;

        ViewHolder(View itemView) {
            super(itemView);
            photo = (ImageView) itemView.findViewById(R.id.photo);
            close = (ImageView) itemView.findViewById(R.id.close_iv);
            rl = (RelativeLayout) itemView.findViewById(R.id.rl);
        }
    }
}
