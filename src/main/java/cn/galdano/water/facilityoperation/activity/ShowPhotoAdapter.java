/*
 * Shows a list of photo URLs as square tiles loaded through Picasso, with the close icon always
 * hidden. setDatas replaces the list and refreshes it. Taps go through one listener per item view,
 * which reads the position from the view's tag, and onBindViewHolder updates that tag on each
 * bind. showPhoto opens the photo at a position in a ShowPhotoDialog.
 */
package cn.galdano.water.facilityoperation.activity;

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
    private List<String> infos;

    private OnClickListener onClickListener;

    public static final String TAG = "ShowPhotoAdapter";

    ShowPhotoAdapter(Context context) {
        this.context = context;
    }

    public void setDatas(Context context, List<String> infos) {
        this.context = context;
        this.infos = infos;
        notifyDataSetChanged();
    }

    void showPhoto(int position) {
        new ShowPhotoDialog(context).setUrl(infos.get(position));
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_takephoto_sz, parent, false);

        // Created once per view. It reads the tag rather than a captured position, so the same
        // listener reports the right index after the view is rebound to another row.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null)
                    onClickListener.clickListener((Integer) v.getTag());
            }
        });
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        LogUtils.debug(TAG, "position:" + position);
        // Must be set before any tap, because the click handler casts this tag to Integer.
        holder.itemView.setTag(position);
        // Square tile a fifth of the screen width wide, e.g. 216 pixels on a 1080-pixel-wide
        // screen.
        int width = ScreenUtils.getScreenWidth() / 5;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, width);
        holder.rl.setLayoutParams(params);
        // Picasso loads asynchronously into the reused ImageView and cancels any earlier request
        // still pending for that view.
        Picasso.with(context).load(infos.get(position)).into(holder.photo);
        holder.close.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return infos == null ? 0 : infos.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView photo, close;
        private RelativeLayout rl;

         ViewHolder(View itemView) {
            super(itemView);
            photo = (ImageView) itemView.findViewById(R.id.photo);
            close = (ImageView) itemView.findViewById(R.id.close_iv);
            rl = (RelativeLayout) itemView.findViewById(R.id.rl);
        }
    }


    public interface OnClickListener {
        void clickListener(int position);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
