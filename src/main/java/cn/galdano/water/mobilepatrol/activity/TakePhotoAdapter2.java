/*
 * Shows a square-tile photo grid. Server images come first, then photos stored on the device.
 * Unless status is 3, position 0 is an "add" tile, so data indexes are the adapter position minus
 * one. Binding loads server files through Picasso from the configured server's showpic endpoint
 * and local files through ImageUtils. Photo taps and delete-icon taps go to the
 * OnItemClickListener as type 1 or 2, which then decides whether to call showPhoto or deletePhoto.
 */
package cn.galdano.water.mobilepatrol.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.galdano.water.R;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.util.ImageUtils;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.ScreenUtils;
import cn.galdano.water.util.ToastUtils;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class TakePhotoAdapter2 extends RecyclerView.Adapter<TakePhotoAdapter2.ViewHolder> {
    public static final String TAG = "TakePhotoAdapter2";
    /**
     * Server-side file names; in the grid they come right after the add tile and before any local
     * path.
     */
    private List<String> urls;
    /**
     * Local file paths of photos on the device; in the grid they follow every url.
     */
    private List<String> paths;
    private Context context;
    /**
     * A value of 3 means view-only: no add tile, no delete icons, and positions map straight onto
     * urls. Any other value puts the add tile at position 0.
     */
    private int status;
    private OnItemClickListener itemClickListener;

    TakePhotoAdapter2(Context context) {
        this.context = context;
        urls = new ArrayList<>();
        paths = new ArrayList<>();
    }


    /**
     * Copies the given entries into the adapter's own list, so later changes to the caller's list
     * are not seen; null just empties it.
     */
    public void setPaths(List<String> paths) {
        this.paths.clear();
        if (paths != null) {
            this.paths.addAll(paths);
        }
        notifyDataSetChanged();
    }

    public void setUrls(int status, List<String> urls) {
        this.urls.clear();
        if (urls != null) {
            this.urls.addAll(urls);
        }
        this.status = status;
        notifyDataSetChanged();
    }

    /**
     * Only stores the value; the grid redraws only when a notify call follows.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    void addPhoto(String photo) {
        this.paths.add(photo);
        notifyDataSetChanged();
    }

    /**
     * The position includes the add tile. If urls and paths hold one photo between them, it is
     * refused with a toast. Example: 2 urls and 3 paths, position 4 is past the urls, so paths
     * index 4-1-2=1 is removed.
     */
    void deletePhoto(int position) {
        LogUtils.debug(TAG, urls.size() + "aaa");
        if ((urls.size() + paths.size()) == 1) {
            ToastUtils.showToast("最后一张图片不能删除");
            return;
        }
        if (urls.size() != 0) {
            if (position <= urls.size()) {
                urls.remove(position - 1);
            } else {
                paths.remove(position - 1 - urls.size());
            }
        } else {
            paths.remove(position - 1);
        }
        notifyDataSetChanged();
    }

    /**
     * Uses the same offset as binding: 0 in status 3, otherwise 1 for the add tile. A position up
     * to urls.size() is treated as a url and anything beyond as a local path, e.g. status 2 with 2
     * urls, position 3 gives paths index 3-1-2=0.
     */
    void showPhoto(int position) {
        ShowPhotoDialog dialog = new ShowPhotoDialog(context);
        int status_coe = 1;
        if (this.status == 3) {
            status_coe = 0;
        }
        if (position <= urls.size()) {
            dialog.setUrl(urls.get(position - status_coe));
        } else {
            dialog.setBitmmap(BitmapFactory.decodeFile(paths.get(position - status_coe - urls.size())));
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_takephoto_sz, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Each tile is a square a quarter of the screen width wide, set on every bind because
        // holders are recycled.
        int w = ScreenUtils.getScreenWidth() / 4;
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(w, w);
        holder.rl.setLayoutParams(lp);
        holder.photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The listener captures the bound position, so the value reported is the position at bind
        // time.
        holder.photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.clickListener(1, position);
                }
            }
        });
        // View-only mode shows only urls with no delete icon, indexed by position with no offset.
        if (this.status == 3) {
            holder.close.setVisibility(View.GONE);
            String url = urls.get(position);
            Picasso.with(context).load(ConfigManager.getInstance().getSzServer() + "/tools/showpic?filename=" + url).placeholder(R.drawable.pic_place).into(holder.photo);
        } else {
            if (position == 0) {
                holder.photo.setImageResource(R.drawable.add_pic);
                holder.close.setVisibility(View.GONE);
            } else {
                if (position <= urls.size()) {
                    String url = urls.get(position - 1);
                    Picasso.with(context).load(ConfigManager.getInstance().getSzServer() + "/tools/showpic?filename=" + url).placeholder(R.drawable.pic_place).into(holder.photo);
                } else {
                    // Local files are decoded through ImageUtils.getSmallBitmap rather than
                    // Picasso.
                    Bitmap bitmap = ImageUtils.getSmallBitmap(paths.get(position - 1 - urls.size()));
                    holder.photo.setImageBitmap(bitmap);
                }
                holder.close.setVisibility(View.VISIBLE);
                // The delete icon reports type 2; the listener must call deletePhoto itself for
                // anything to be removed.
                holder.close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClickListener != null) {
                            itemClickListener.clickListener(2, position);
                        }
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // Both lists are created in the constructor and never reassigned, so the count is urls
        // plus paths plus the add tile. For example, 2 urls and 1 path give 4 in status 2 but 3 in
        // status 3.
        int status_coe = 1;
        if (this.status == 3) {
            status_coe = 0;
        }
        if (urls == null && paths == null) {
            return status_coe;
        } else {
            return (urls == null ? paths.size() : (paths == null ? urls.size() : paths.size() + urls.size())) + status_coe;
        }
    }

    /**
     * Caches the tile container, the image and the delete icon so binding avoids repeated lookups.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout rl;
        private ImageView photo;
        private ImageView close;

        ViewHolder(View itemView) {
            super(itemView);
            this.rl = itemView.findViewById(R.id.rl);
            this.photo = itemView.findViewById(R.id.photo);
            this.close = itemView.findViewById(R.id.close_iv);
        }
    }

    void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * The type is 1 for a tap on the photo, including the add tile, and 2 for a tap on the delete
     * icon. The position is the raw adapter position, counting the add tile.
     */
    public interface OnItemClickListener {
        void clickListener(int type, int position);
    }
}
