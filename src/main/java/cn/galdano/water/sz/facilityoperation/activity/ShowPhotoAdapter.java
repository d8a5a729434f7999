/*
 * Shows a grid of photos loaded with Picasso from string URLs or paths, each cell a square one
 * fifth of the screen wide with its close icon hidden. Each cell's tag carries its bound position,
 * which the row click hands to an optional listener. showPhoto opens a full-screen viewer for one
 * entry.
 */
package cn.galdano.water.sz.facilityoperation.activity;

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
    private List<String> infos;
    private Context context;



    public ShowPhotoAdapter(Context context) {
        this.context = context;
    }


    /**
     * Replaces both the context used for loading and inflating and the list itself, then redraws
     * all cells.
     */
    public void setDatas(Context context, List<String> s) {
        this.context = context;
        this.infos = s;
        notifyDataSetChanged();
    }


    public void showPhoto(int position) {
        // Passing the URL through setUrl also shows the dialog, so no separate show() call is
        // needed.
        ShowPhotoDialog dialog = new ShowPhotoDialog(context);
        dialog.setUrl(infos.get(position));

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_takephoto_sz, parent, false);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickListener != null) {
                    // The tag holds the position set in onBindViewHolder, so the click reports the
                    // index into the current list.
                    onClickListener.clickListener((Integer) view.getTag());
                }
            }
        });
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        LogUtils.debug(TAG, "position:" + position);
        holder.itemView.setTag(position);
        int width = ScreenUtils.getScreenWidth();
        // Square cells sized from the screen width, for example 216 by 216 px on a 1080 px wide
        // screen.
        RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(width / 5, width / 5);
        holder.rl.setLayoutParams(rl);
        Picasso.with(context).load(infos.get(position)).into(holder.photo);

        // The delete icon in the shared item layout is hidden, so cells here can only be viewed.
        holder.close.setVisibility(View.GONE);

    }

    public interface OnClickListener {

        void clickListener(int position);

    }

    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }


    @Override
    public int getItemCount() {
        // Zero rows until setDatas has given a list.
        return infos == null ? 0 : infos.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView photo;
        private ImageView close;
        private RelativeLayout rl;

        ViewHolder(View itemView) {
            super(itemView);
            photo = itemView.findViewById(R.id.photo);
            close = itemView.findViewById(R.id.close_iv);
            rl = itemView.findViewById(R.id.rl);
        }
    }
}
