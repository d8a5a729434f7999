/*
 * Shows a photo grid in which position 0 is always an add tile, followed by saved photos from
 * urlList and then newly taken local files. Position p from 1 up shows urlList[p - 1] while p is
 * at most the URL count, and files[p - 1 - urlCount] after that. The edit flag controls whether
 * the add tile responds and whether delete icons appear. Deleting a URL row removes that entry
 * from urlList here; deleting a file row only notifies the listener, so the caller must update the
 * files and call setFiles.
 */
package cn.galdano.water.sz.mobilepatrol.activity;

import android.content.Context;
import android.graphics.Bitmap;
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

import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

public class TakePhotoAdapter extends RecyclerView.Adapter<TakePhotoAdapter.ViewHolder> {
    public static final String TAG = "TakePhotoAdapter";
    private Context context;
    private OnLongClickListener onLongClickListener;
    private OnAddClickListener onAddClickListener;
    private OnDeleteClickListener onDeleteClickListener;
    private List<File> files;
    private List<String> urlList;
    /**
     * Set to true in the constructor; false hides delete icons and ignores taps on the add tile.
     */
    private boolean photoEditEnable;

    public interface OnLongClickListener {
        void onLongClickListener(int index);
    }

    public interface OnAddClickListener {
        void onAddClickListener(int index);
    }

    public interface OnDeleteClickListener {
        void onDeleteUrlsListener(int index);
        void onDeleteFileListener(int index);
    }

    /**
     * 是否显示编辑
     */
    public void setPhotoEditEnable(boolean photoEditEnable) {
        this.photoEditEnable = photoEditEnable;
    }

    TakePhotoAdapter(Context context) {
        this.context = context;
        photoEditEnable = true;
    }


    public List<String> getUrlList() {
        return urlList;
    }

    /**
     * Both lists are kept as given, so deleting a URL row also removes the entry from the caller's
     * list.
     */
    public void setDatas(List<File> files, List<String> urls) {
        this.files = files;
        this.urlList = urls;
        notifyDataSetChanged();
    }

    public void setFiles(List<File> files) {
        this.files = files;
        notifyDataSetChanged();
    }

    /**
     * Treats a null list as size 0.
     */
    public int getUrlListSize() {
        return urlList == null ? 0 : urlList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_takephoto_sz, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        LogUtils.debug(TAG, "position:" + position);
        // Position 0 is the add tile: it has no delete icon, and its tap reaches the add listener
        // only while editing is enabled.
        if (position == 0) {
            holder.photo.setImageResource(R.drawable.add_pic);
            holder.close.setVisibility(View.GONE);
            holder.photo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (photoEditEnable) {
                        onAddClickListener.onAddClickListener(position);
                    }
                }
            });
        } else {
            // Clears any add handler a reused holder kept from position 0.
            holder.photo.setOnClickListener(null);
            // Example: with 2 URLs and 3 files, positions 1 to 2 are URLs and 3 to 5 are files, so
            // position 4 shows files[4 - 1 - 2] = files[1].
            if (urlList != null && position <= urlList.size()) {
                //有url列表时，优先展示url中的图片（入口展示已拍照的图片）
                LogUtils.debug("urlList.size()", urlList.size() + "");
                String accessory_url = urlList.get(position - 1);
                // The first and last characters of the stored value are dropped before it is used
                // as the filename.
                String filename = accessory_url.substring(1, accessory_url.length()-1);
                // Loads from the configured server base with the filename as a query parameter,
                // showing a placeholder until the image arrives.
                Picasso.with(context).load(ConfigManager.getInstance().getSzServer() + "/tools/showpic?filename=" + filename).placeholder(R.drawable.pic_place).into(holder.photo);

            } else {
                if (files != null) {
                    //files不为空的时候（新拍照的图片）
                    LogUtils.debug(TAG, "files.size():" + files.size());
                    File _file = null;
                    if (urlList != null) {
                        _file = files.get(position - 1 - urlList.size());
                    } else {
                        _file = files.get(position - 1);
                    }

                    // Local files are decoded on the UI thread through ImageUtils from the file
                    // path.
                    Bitmap bitmap = ImageUtils.getSmallBitmap(_file.getPath());
                    holder.photo.setImageBitmap(bitmap);
                }
            }
        }


        // The long-press handler and delete icon are set only for photo rows; the icon's
        // visibility follows the edit flag.
        if (position > 0){
            //长按事件
            holder.photo.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    onLongClickListener.onLongClickListener(position);
                    return true;
                }
            });

            if (!photoEditEnable) {
                holder.close.setVisibility(View.GONE);
            } else {
                holder.close.setVisibility(View.VISIBLE);
            }
        }
        //删除图片
        holder.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A URL row is removed by value, so with duplicate strings the first equal entry
                // is removed; the list redraws, and then the listener gets the tile position,
                // which is one greater than the URL index.
                if (urlList != null && position <= urlList.size()) {
                    //先从url中移除出去
                    urlList.remove(urlList.get(position-1));
                    notifyDataSetChanged();
                    onDeleteClickListener.onDeleteUrlsListener(position);
                } else {
                    // File rows are not changed here; only the tile position is reported.
                    onDeleteClickListener.onDeleteFileListener(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        int itemCount = 0;
        // With both lists null only the add tile is shown; otherwise the count is the URL count
        // plus the file count plus 1 for the add tile, for example 2 + 3 + 1 = 6.
        if (urlList == null && files == null) {
            //一张照片都没有拍摄时，显示一个itemView
            itemCount = 1;
        } else {
            if (urlList == null){
                itemCount = files.size();
            } else if(files == null){
                itemCount = urlList.size();
            } else {
                itemCount = urlList.size() + files.size();
            }

            itemCount += 1;
        }
        return itemCount;
    }


    /**
     * Despite its name, this sets the long-press listener.
     */
    public void setOnClickListener(OnLongClickListener onLongClickListener) {
        this.onLongClickListener = onLongClickListener;
    }

    void setOnAddClickListener(OnAddClickListener onAddClickListener) {
        this.onAddClickListener = onAddClickListener;
    }

    void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener) {
        this.onDeleteClickListener = onDeleteClickListener;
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
