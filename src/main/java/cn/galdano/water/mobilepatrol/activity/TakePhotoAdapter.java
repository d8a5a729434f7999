/*
 * Shows a grid of photo thumbnails from two sources. `urls` holds file names loaded from the
 * configured server's showpic endpoint with Picasso, and `paths` holds local files decoded as
 * small bitmaps. Status 3 is view-only: there is no add cell and no close icons, and positions map
 * straight onto `urls`. In any other status, position 0 is the add cell, then come the urls, then
 * the paths. Taps go to the listener as which=1 for a cell and which=2 for its close icon,
 * together with the adapter position. The owner then calls `showPhoto`, `deletePhoto` or
 * `addPhoto`, all of which use that same position scheme.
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

public class TakePhotoAdapter extends RecyclerView.Adapter<TakePhotoAdapter.ViewHolder> {

    public static final String TAG = "TakePhotoAdapter2";
    private Context context;
    private List<String> urls;
    private List<String> paths;
    private int status;
    private OnItemClickListener itemClickListener;

    /**
     * Both lists are created here, and the setters copy into them, so the adapter keeps its own
     * lists.
     */
    TakePhotoAdapter(Context context) {
        this.context = context;
        urls = new ArrayList<>();
        paths = new ArrayList<>();
    }

    /**
     * Replaces the local paths with a copy of the given list. Passing null just empties them.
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
        // The status is stored together with the URLs, so the add-cell offset and the list change
        // in one refresh.
        this.status = status;
        notifyDataSetChanged();
    }

    /**
     * Does not notify, so the item count and layout change only at the next refresh.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    void addPhoto(String photoPath) {
        paths.add(photoPath);
        notifyDataSetChanged();
    }

    /**
     * The position counts the add cell at 0. With 2 urls and 3 paths, position 2 removes urls[1],
     * and position 4 removes paths[1] (4 - 1 - 2). Deletion is refused while only one photo
     * remains in total.
     */
    void deletePhoto(int position) {
        LogUtils.debug(TAG, urls.size() + "aaa");
        int size = urls.size() + paths.size();
        if (size == 1) {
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

    void showPhoto(int position) {
        ShowPhotoDialog dialog = new ShowPhotoDialog(context);

        // 非查看状态下第一项为添加按钮
        int i = status == 3 ? 0 : 1;
        if (position <= urls.size()) {
            dialog.setUrl(urls.get(position - i));
        } else {
            // Decodes the local file at full size for the dialog, unlike the grid, which uses
            // small bitmaps.
            dialog.setBitmmap(BitmapFactory.decodeFile(paths.get(position - i - urls.size())));
        }
    }

    @Override
    public TakePhotoAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_takephoto_sz, parent, false);

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(TakePhotoAdapter.ViewHolder holder, final int position) {
        // Makes each cell a square a quarter of the screen width wide.
        int len = ScreenUtils.getScreenWidth() / 4;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(len, len);
        holder.rl.setLayoutParams(layoutParams);

        holder.photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
        holder.photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.clickListener(1, position);
            }
        });

        if (status == 3) {
            holder.close.setVisibility(View.GONE);
            // In status 3 the position indexes `urls` directly, and local paths are not shown.
            String url = urls.get(position);
            Picasso.with(context).load(ConfigManager.getInstance().getSzServer() + "/tools/showpic?filename=" + url).placeholder(R.drawable.pic_place).into(holder.photo);

        } else {
            if (position == 0) {
                holder.photo.setImageResource(R.drawable.add_pic);
                holder.close.setVisibility(View.GONE);
            } else {

                // With 2 urls, positions 1 and 2 show urls[0] and urls[1]. Position 3 shows
                // paths[0] (3 - 1 - 2).
                if (position <= urls.size()) {
                    String url = urls.get(position - 1);
                    Picasso.with(context).load(ConfigManager.getInstance().getSzServer() + "/tools/showpic?filename=" + url).placeholder(R.drawable.pic_place).into(holder.photo);
                } else {
                    Bitmap bitmap = ImageUtils.getSmallBitmap(paths.get(position - 1 - urls.size()));
                    holder.photo.setImageBitmap(bitmap);
                }
                holder.close.setVisibility(View.VISIBLE);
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

        // One extra cell for the add button, except in view-only status 3. With 2 urls and 3 paths
        // outside status 3, the count is 6.
        int count = status == 3 ? 0 : 1;

        if (urls == null && paths == null) {
            return count;
        } else if (urls == null) {
            return paths.size() + count;
        } else if (paths == null) {
            return urls.size() + count;
        } else {
            return paths.size() + urls.size() + count;
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView photo;
        private ImageView close;
        private RelativeLayout rl;

        ViewHolder(View itemView) {
            super(itemView);

            rl = (RelativeLayout) itemView.findViewById(R.id.rl);
            photo = (ImageView) itemView.findViewById(R.id.photo);
            close = (ImageView) itemView.findViewById(R.id.close_iv);
        }
    }

    public interface OnItemClickListener {
        void clickListener(int which, int position);
    }

    void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }
}
